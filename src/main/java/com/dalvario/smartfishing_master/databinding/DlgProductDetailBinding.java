/*
 * Binds the dlg_product_detail layout: a ConstraintLayout root with a close image and two text
 * views. inflate creates the tree and calls bind. bind resolves imgClose, txtProductInfo and
 * txtProductMemo in that order and stops at the first missing one with a NullPointerException
 * naming its id. The root serves both as getRoot() and as llBg.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Not a separate child: bind assigns the root here, so llBg and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductMemo;

  private DlgProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtProductMemo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBg = llBg;
    this.txtProductInfo = txtProductInfo;
    this.txtProductMemo = txtProductMemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params for the root; attaching happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Cast before the text lookups, so a root of the wrong type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtProductMemo;
      AppCompatTextView txtProductMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMemo == null) {
        break missingId;
      }

      return new DlgProductDetailBinding((ConstraintLayout) rootView, imgClose, llBg,
          txtProductInfo, txtProductMemo);
    }
    // Example: a layout lacking txtProductMemo passes the first two checks, breaks with id set to
    // R.id.txtProductMemo, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
