/*
 * Binds the item_cancel_row layout, whose LinearLayoutCompat root must contain imgCancelCheck, a
 * nested LinearLayoutCompat llCancelBg and txtCancelReason. Callers either go through one of the
 * two inflate methods or pass an existing view to bind. Either way, all three lookups in bind must
 * succeed before a holder exists, and the root is reached only through getRoot.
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

public final class ItemCancelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCancelCheck;

  @NonNull
  public final LinearLayoutCompat llCancelBg;

  @NonNull
  public final AppCompatTextView txtCancelReason;

  private ItemCancelRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCancelCheck, @NonNull LinearLayoutCompat llCancelBg,
      @NonNull AppCompatTextView txtCancelReason) {
    this.rootView = rootView;
    this.imgCancelCheck = imgCancelCheck;
    this.llCancelBg = llCancelBg;
    this.txtCancelReason = txtCancelReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancel_row, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; addView places
      // the item after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelRowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgCancelCheck;
      AppCompatImageView imgCancelCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelCheck == null) {
        break missingId;
      }

      id = R.id.llCancelBg;
      LinearLayoutCompat llCancelBg = ViewBindings.findChildViewById(rootView, id);
      if (llCancelBg == null) {
        break missingId;
      }

      id = R.id.txtCancelReason;
      AppCompatTextView txtCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelReason == null) {
        break missingId;
      }

      // The lookups above do not check the root's type, so a layout whose root is not a
      // LinearLayoutCompat passes them and fails only here with a ClassCastException.
      return new ItemCancelRowBinding((LinearLayoutCompat) rootView, imgCancelCheck, llCancelBg,
          txtCancelReason);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // txtCancelReason is reported with a name ending in id/txtCancelReason rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
