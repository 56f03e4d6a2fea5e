/*
 * Binds item_account_day, whose one required child is a RecyclerView, so a caller can reach the
 * nested list without a findViewById call. Inflation goes through bind, which throws a
 * NullPointerException naming the id if that list is absent.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemAccountDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child view this binding checks; any other views in the layout are not reachable
   * through it.
   */
  @NonNull
  public final RecyclerView listDayAccountRowBreakdown;

  private ItemAccountDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listDayAccountRowBreakdown) {
    this.rootView = rootView;
    this.listDayAccountRowBreakdown = listDayAccountRowBreakdown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root; addView attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports listDayAccountRowBreakdown.
      id = R.id.listDayAccountRowBreakdown;
      RecyclerView listDayAccountRowBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listDayAccountRowBreakdown == null) {
        break missingId;
      }

      return new ItemAccountDayBinding((LinearLayoutCompat) rootView, listDayAccountRowBreakdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
