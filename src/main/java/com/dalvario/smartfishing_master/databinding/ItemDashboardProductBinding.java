/*
 * Binds the item_dashboard_product layout, whose LinearLayoutCompat root has one required child,
 * txtProductName. inflate creates the tree, and bind resolves that single child before building
 * the holder.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemDashboardProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set only by the private constructor after bind has found the view, so it stays non-null for
   * the holder's lifetime.
   */
  @NonNull
  public final AppCompatTextView txtProductName;

  private ItemDashboardProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtProductName) {
    this.rootView = rootView;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardProductBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.txtProductName;
      AppCompatTextView txtProductName = ViewBindings.findChildViewById(rootView, id);
      if (txtProductName == null) {
        break missingId;
      }

      // Reached only when txtProductName was found; otherwise the break skips straight to the
      // error below with id still set to it.
      return new ItemDashboardProductBinding((LinearLayoutCompat) rootView, txtProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing on the first bind turns a layout mismatch into one exception naming the id, instead
    // of a later null dereference on the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
