/*
 * Binds the item_cal layout, a LinearLayoutCompat root with three AppCompatTextViews and one plain
 * View, to final fields. The inflate overloads inflate and then call bind. bind looks the four ids
 * up in order and either builds the binding through the private constructor or throws naming the
 * first id not found.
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

public final class ItemCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtCal;

  @NonNull
  public final AppCompatTextView txtMul;

  @NonNull
  public final AppCompatTextView txtOtherProductCount;

  /**
   * Declared as plain View, so any view class with this id passes bind; only a missing id fails.
   */
  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind once all four lookups are non-null.
   */
  private ItemCalBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView txtCal,
      @NonNull AppCompatTextView txtMul, @NonNull AppCompatTextView txtOtherProductCount,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.txtCal = txtCal;
    this.txtMul = txtMul;
    this.txtOtherProductCount = txtOtherProductCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ parameters cannot be applied and the item is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the next line does it, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.txtCal;
      AppCompatTextView txtCal = ViewBindings.findChildViewById(rootView, id);
      if (txtCal == null) {
        break missingId;
      }

      id = R.id.txtMul;
      AppCompatTextView txtMul = ViewBindings.findChildViewById(rootView, id);
      if (txtMul == null) {
        break missingId;
      }

      id = R.id.txtOtherProductCount;
      AppCompatTextView txtOtherProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherProductCount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after all four
      // children were found.
      return new ItemCalBinding((LinearLayoutCompat) rootView, txtCal, txtMul,
          txtOtherProductCount, viewLine);
    }
    // Builds the message from the first failed id, e.g. txtMul missing yields a name ending in
    // id/txtMul.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
