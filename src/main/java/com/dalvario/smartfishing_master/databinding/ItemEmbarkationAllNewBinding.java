/*
 * Binds the item_embarkation_all_new layout, resolving ten required views under a
 * LinearLayoutCompat root: the image imgFaceDetection, the llStatus container and eight text views
 * from tvStatus to txtMobile. inflate builds the tree and passes its root to bind. bind resolves
 * the ten ids in the order the fields are declared and calls the private constructor only once
 * every one is found. A holder therefore never carries a null field, and a layout that lacks a
 * view fails at bind time with the first missing id.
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

public final class ItemEmbarkationAllNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Checked first in bind, so if it is absent the error names imgFaceDetection even when other
   * views are missing too.
   */
  @NonNull
  public final AppCompatImageView imgFaceDetection;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtBirthday;

  @NonNull
  public final AppCompatTextView txtBoardingPay;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  /**
   * Takes ten views besides the root, eight of them AppCompatTextView, so arguments passed in the
   * wrong order from bind would compile and silently swap fields.
   */
  private ItemEmbarkationAllNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFaceDetection, @NonNull LinearLayoutCompat llStatus,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvUserInfo,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtBirthday,
      @NonNull AppCompatTextView txtBoardingPay, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtEmergencyMobile, @NonNull AppCompatTextView txtMobile) {
    this.rootView = rootView;
    this.imgFaceDetection = imgFaceDetection;
    this.llStatus = llStatus;
    this.tvStatus = tvStatus;
    this.tvUserInfo = tvUserInfo;
    this.txtAddress = txtAddress;
    this.txtBirthday = txtBirthday;
    this.txtBoardingPay = txtBoardingPay;
    this.txtDelete = txtDelete;
    this.txtEmergencyMobile = txtEmergencyMobile;
    this.txtMobile = txtMobile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationAllNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, the only combination in which the three-argument form
    // accepts a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationAllNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_embarkation_all_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the item's own root in both branches, because attaching is done by addView
    // rather than by the inflater.
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationAllNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id set to the lookup just attempted; the return at the end
    // is the only way out when all ten succeed.
    missingId: {
      id = R.id.imgFaceDetection;
      AppCompatImageView imgFaceDetection = ViewBindings.findChildViewById(rootView, id);
      if (imgFaceDetection == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      AppCompatTextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txtBoardingPay;
      AppCompatTextView txtBoardingPay = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingPay == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtEmergencyMobile;
      AppCompatTextView txtEmergencyMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyMobile == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      AppCompatTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all ten lookups, so a wrong root type is
      // reported as a ClassCastException, not as a missing view.
      return new ItemEmbarkationAllNewBinding((LinearLayoutCompat) rootView, imgFaceDetection,
          llStatus, tvStatus, tvUserInfo, txtAddress, txtBirthday, txtBoardingPay, txtDelete,
          txtEmergencyMobile, txtMobile);
    }
    // The resolved name takes the package:type/entry form, for example ending in id/txtBoardingPay
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
