/*
 * Inflates or wraps the item_my_act_breakdown_row layout, whose binding holds only its root, typed
 * as ConstraintLayout. bind has no children to resolve, so it only rejects a null root and casts
 * it.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_master.R;

public final class ItemMyActBreakdownRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMyActBreakdownRowBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyActBreakdownRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyActBreakdownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root; when attachToParent is true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_my_act_breakdown_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyActBreakdownRowBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null root is caught here and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemMyActBreakdownRowBinding((ConstraintLayout) rootView);
  }
}
