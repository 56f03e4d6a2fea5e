/*
 * Gives typed access to the views of the R.layout.item_report row: its LinearLayoutCompat root, a
 * check image and an option text. Both inflate overloads end in bind, which looks up each required
 * child by id. It builds the binding only when every child is found, so a returned instance never
 * holds a null view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgReportCheck;

  @NonNull
  public final AppCompatTextView txtReportOption;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private ItemReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgReportCheck, @NonNull AppCompatTextView txtReportOption) {
    this.rootView = rootView;
    this.imgReportCheck = imgReportCheck;
    this.txtReportOption = txtReportOption;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no container to be resolved against;
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the parent only supplies layout params; adding the view is
    // done explicitly below when attachToParent is set.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.imgReportCheck;
      AppCompatImageView imgReportCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgReportCheck == null) {
        break missingId;
      }

      id = R.id.txtReportOption;
      AppCompatTextView txtReportOption = ViewBindings.findChildViewById(rootView, id);
      if (txtReportOption == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayoutCompat; any other root
      // type fails here with ClassCastException.
      return new ItemReportBinding((LinearLayoutCompat) rootView, imgReportCheck, txtReportOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
