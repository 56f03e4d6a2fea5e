/*
 * Wraps the item_my_reservation layout in an object holding one final reference per view that the
 * layout must contain. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the ten child views in order and throws on the first one it cannot find. Because the
 * constructor is private and only bind calls it, every reference on a built instance is non-null.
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

public final class ItemMyReservationBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A plain AppCompatImageView here, unlike the RadiusImageView stored under the same id name in
   * the product and ship item bindings. The layout's view must match this declared type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imgShip;

  @NonNull
  public final AppCompatTextView txtBoardingWriteGo;

  @NonNull
  public final AppCompatTextView txtFishingLifeWriteGo;

  @NonNull
  public final AppCompatTextView txtFishingReviewWriteGo;

  @NonNull
  public final AppCompatTextView txtInquiryCallGo;

  @NonNull
  public final AppCompatTextView txtReReservation;

  @NonNull
  public final AppCompatTextView txtReservationGoMap;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtTReservationStaste;

  @NonNull
  public final AppCompatTextView txtTimeInfo;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ItemMyReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgShip, @NonNull AppCompatTextView txtBoardingWriteGo,
      @NonNull AppCompatTextView txtFishingLifeWriteGo,
      @NonNull AppCompatTextView txtFishingReviewWriteGo,
      @NonNull AppCompatTextView txtInquiryCallGo, @NonNull AppCompatTextView txtReReservation,
      @NonNull AppCompatTextView txtReservationGoMap, @NonNull AppCompatTextView txtShipName,
      @NonNull AppCompatTextView txtTReservationStaste, @NonNull AppCompatTextView txtTimeInfo) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.txtBoardingWriteGo = txtBoardingWriteGo;
    this.txtFishingLifeWriteGo = txtFishingLifeWriteGo;
    this.txtFishingReviewWriteGo = txtFishingReviewWriteGo;
    this.txtInquiryCallGo = txtInquiryCallGo;
    this.txtReReservation = txtReReservation;
    this.txtReservationGoMap = txtReservationGoMap;
    this.txtShipName = txtShipName;
    this.txtTReservationStaste = txtTReservationStaste;
    this.txtTimeInfo = txtTimeInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached and no container
   * supplies layout params.
   */
  @NonNull
  public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent, when one is given, to create
    // matching layout params. The optional attach is done separately afterwards.
    View root = inflater.inflate(R.layout.item_my_reservation, parent, false);
    // When this flag is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated root as well as the one produced by inflate. The lookups cover
   * only views beneath rootView, and rootView itself is cast at the end.
   */
  @NonNull
  public static ItemMyReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before searching. A break therefore leaves id naming the first
      // view that was not found, and views later in the order are never searched.
      id = R.id.imgShip;
      AppCompatImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.txtBoardingWriteGo;
      AppCompatTextView txtBoardingWriteGo = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingWriteGo == null) {
        break missingId;
      }

      id = R.id.txtFishingLifeWriteGo;
      AppCompatTextView txtFishingLifeWriteGo = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingLifeWriteGo == null) {
        break missingId;
      }

      id = R.id.txtFishingReviewWriteGo;
      AppCompatTextView txtFishingReviewWriteGo = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingReviewWriteGo == null) {
        break missingId;
      }

      id = R.id.txtInquiryCallGo;
      AppCompatTextView txtInquiryCallGo = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryCallGo == null) {
        break missingId;
      }

      id = R.id.txtReReservation;
      AppCompatTextView txtReReservation = ViewBindings.findChildViewById(rootView, id);
      if (txtReReservation == null) {
        break missingId;
      }

      id = R.id.txtReservationGoMap;
      AppCompatTextView txtReservationGoMap = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationGoMap == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtTReservationStaste;
      AppCompatTextView txtTReservationStaste = ViewBindings.findChildViewById(rootView, id);
      if (txtTReservationStaste == null) {
        break missingId;
      }

      id = R.id.txtTimeInfo;
      AppCompatTextView txtTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeInfo == null) {
        break missingId;
      }

      // All ten views were found, so the binding can be built with the root cast to its layout
      // type.
      return new ItemMyReservationBinding((LinearLayoutCompat) rootView, imgShip,
          txtBoardingWriteGo, txtFishingLifeWriteGo, txtFishingReviewWriteGo, txtInquiryCallGo,
          txtReReservation, txtReservationGoMap, txtShipName, txtTReservationStaste, txtTimeInfo);
    }
    // getResourceName turns the id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
