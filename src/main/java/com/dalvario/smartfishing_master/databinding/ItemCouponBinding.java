/*
 * Binds the item_coupon layout, collecting six required children under its LinearLayoutCompat
 * root: imgDownload, the container llCouponDownload, and txtCouponAmount, txtCouponCondition,
 * txtCouponTitle and txtDownloadState. The two inflate methods only create the view tree and
 * delegate to bind. bind checks the six ids in declaration order and constructs the holder once
 * all are found, so the public fields are never seen half filled.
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

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgDownload;

  /**
   * Declared as LinearLayoutCompat, so the child with this id must be one at runtime.
   * findChildViewById returns a generic type, so a view of another type under this id fails with a
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final LinearLayoutCompat llCouponDownload;

  @NonNull
  public final AppCompatTextView txtCouponAmount;

  @NonNull
  public final AppCompatTextView txtCouponCondition;

  @NonNull
  public final AppCompatTextView txtCouponTitle;

  @NonNull
  public final AppCompatTextView txtDownloadState;

  private ItemCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgDownload, @NonNull LinearLayoutCompat llCouponDownload,
      @NonNull AppCompatTextView txtCouponAmount, @NonNull AppCompatTextView txtCouponCondition,
      @NonNull AppCompatTextView txtCouponTitle, @NonNull AppCompatTextView txtDownloadState) {
    this.rootView = rootView;
    this.imgDownload = imgDownload;
    this.llCouponDownload = llCouponDownload;
    this.txtCouponAmount = txtCouponAmount;
    this.txtCouponCondition = txtCouponCondition;
    this.txtCouponTitle = txtCouponTitle;
    this.txtDownloadState = txtDownloadState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever branch ran, bind gets the inflated item root, not the parent it may have been
    // added to.
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives one exit for every failed lookup: a break jumps past the return to
    // the error code, while id still holds the value tried last.
    missingId: {
      id = R.id.imgDownload;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.llCouponDownload;
      LinearLayoutCompat llCouponDownload = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDownload == null) {
        break missingId;
      }

      id = R.id.txtCouponAmount;
      AppCompatTextView txtCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponAmount == null) {
        break missingId;
      }

      // For example, with txtCouponCondition and txtDownloadState both absent, id is left at
      // R.id.txtCouponCondition and only that name appears in the message; the later gap goes
      // unreported.
      id = R.id.txtCouponCondition;
      AppCompatTextView txtCouponCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponCondition == null) {
        break missingId;
      }

      id = R.id.txtCouponTitle;
      AppCompatTextView txtCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponTitle == null) {
        break missingId;
      }

      id = R.id.txtDownloadState;
      AppCompatTextView txtDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadState == null) {
        break missingId;
      }

      return new ItemCouponBinding((LinearLayoutCompat) rootView, imgDownload, llCouponDownload,
          txtCouponAmount, txtCouponCondition, txtCouponTitle, txtDownloadState);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no entry in the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
