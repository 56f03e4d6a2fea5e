/*
 * Finds the views of the fragment_reservation_detail layout once by ID and keeps them in final
 * fields, so callers reach each widget without searching the view tree again. A caller either
 * calls inflate, which builds the layout and passes its root to bind, or calls bind directly on a
 * root it already holds. bind checks each required ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so an instance exists only when every
 * field is filled. The root must be a LinearLayoutCompat, and the title area is stored as a nested
 * ViewCommonTitleBinding rather than as a bare view.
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

/**
 * Instances come only from bind, because the constructor is private, and no field can be
 * reassigned afterwards.
 */
public final class FragmentReservationDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and exposed only through getRoot, while the child
   * views below are public.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public view field from here on holds a view found beneath rootView under the matching
   * R.id. It is never null, because bind refuses to build the object when any lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat llCancelDate;

  @NonNull
  public final LinearLayoutCompat llCancelPrice;

  @NonNull
  public final LinearLayoutCompat llProductDeitailGo;

  @NonNull
  public final LinearLayoutCompat llReservationCancelState;

  @NonNull
  public final LinearLayoutCompat llReservationNoCancelState;

  @NonNull
  public final AppCompatTextView txtCancelDate;

  @NonNull
  public final AppCompatTextView txtCancelPrice;

  @NonNull
  public final AppCompatTextView txtCouponPrice;

  @NonNull
  public final AppCompatTextView txtEtcMemo;

  @NonNull
  public final AppCompatTextView txtPayPrice;

  @NonNull
  public final AppCompatTextView txtPayType;

  @NonNull
  public final AppCompatTextView txtPersonCount;

  @NonNull
  public final AppCompatTextView txtPersonCount2;

  @NonNull
  public final AppCompatTextView txtProductTimeInfo;

  @NonNull
  public final AppCompatTextView txtRegDate;

  @NonNull
  public final AppCompatTextView txtReservationCancel;

  @NonNull
  public final AppCompatTextView txtReservationMobile;

  @NonNull
  public final AppCompatTextView txtReservationName;

  @NonNull
  public final AppCompatTextView txtReservationNumber;

  @NonNull
  public final AppCompatTextView txtReservationState;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtState;

  @NonNull
  public final AppCompatTextView txtTotalPrice;

  /**
   * Holds a binding for the title area instead of the View itself. bind creates it by passing the
   * view found under R.id.viewTitle to ViewCommonTitleBinding.bind.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Arguments must follow the field order exactly. Many of them share a type, so swapping two
   * would still compile but would point fields at the wrong widgets.
   */
  private FragmentReservationDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCancelDate, @NonNull LinearLayoutCompat llCancelPrice,
      @NonNull LinearLayoutCompat llProductDeitailGo,
      @NonNull LinearLayoutCompat llReservationCancelState,
      @NonNull LinearLayoutCompat llReservationNoCancelState,
      @NonNull AppCompatTextView txtCancelDate, @NonNull AppCompatTextView txtCancelPrice,
      @NonNull AppCompatTextView txtCouponPrice, @NonNull AppCompatTextView txtEtcMemo,
      @NonNull AppCompatTextView txtPayPrice, @NonNull AppCompatTextView txtPayType,
      @NonNull AppCompatTextView txtPersonCount, @NonNull AppCompatTextView txtPersonCount2,
      @NonNull AppCompatTextView txtProductTimeInfo, @NonNull AppCompatTextView txtRegDate,
      @NonNull AppCompatTextView txtReservationCancel,
      @NonNull AppCompatTextView txtReservationMobile,
      @NonNull AppCompatTextView txtReservationName,
      @NonNull AppCompatTextView txtReservationNumber,
      @NonNull AppCompatTextView txtReservationState, @NonNull AppCompatTextView txtShipName,
      @NonNull AppCompatTextView txtState, @NonNull AppCompatTextView txtTotalPrice,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llCancelDate = llCancelDate;
    this.llCancelPrice = llCancelPrice;
    this.llProductDeitailGo = llProductDeitailGo;
    this.llReservationCancelState = llReservationCancelState;
    this.llReservationNoCancelState = llReservationNoCancelState;
    this.txtCancelDate = txtCancelDate;
    this.txtCancelPrice = txtCancelPrice;
    this.txtCouponPrice = txtCouponPrice;
    this.txtEtcMemo = txtEtcMemo;
    this.txtPayPrice = txtPayPrice;
    this.txtPayType = txtPayType;
    this.txtPersonCount = txtPersonCount;
    this.txtPersonCount2 = txtPersonCount2;
    this.txtProductTimeInfo = txtProductTimeInfo;
    this.txtRegDate = txtRegDate;
    this.txtReservationCancel = txtReservationCancel;
    this.txtReservationMobile = txtReservationMobile;
    this.txtReservationName = txtReservationName;
    this.txtReservationNumber = txtReservationNumber;
    this.txtReservationState = txtReservationState;
    this.txtShipName = txtShipName;
    this.txtState = txtState;
    this.txtTotalPrice = txtTotalPrice;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that bind received, so the caller can use it as the fragment's content
    // view.
    return rootView;
  }

  @NonNull
  public static FragmentReservationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. The root then gets no layout parameters from a
    // container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, it only supplies layout
    // parameters for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_reservation_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so with attachToParent set the returned object refers to views
    // that are already in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any root of this layout, whether freshly inflated or already on screen. The cast at
   * the end requires rootView itself to be a LinearLayoutCompat, and that cast is reached only
   * after every lookup succeeds.
   */
  @NonNull
  public static FragmentReservationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. The
    // checks stop at the first gap. For example, if llCancelDate is found but llCancelPrice is
    // not, the block exits with id equal to R.id.llCancelPrice, and no later view is looked up.
    missingId: {
      id = R.id.llCancelDate;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The result is cast to the declared type, so a view with the right ID but a
      // different class fails with a ClassCastException instead of reaching the null check.
      LinearLayoutCompat llCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (llCancelDate == null) {
        break missingId;
      }

      id = R.id.llCancelPrice;
      LinearLayoutCompat llCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (llCancelPrice == null) {
        break missingId;
      }

      id = R.id.llProductDeitailGo;
      LinearLayoutCompat llProductDeitailGo = ViewBindings.findChildViewById(rootView, id);
      if (llProductDeitailGo == null) {
        break missingId;
      }

      id = R.id.llReservationCancelState;
      LinearLayoutCompat llReservationCancelState = ViewBindings.findChildViewById(rootView, id);
      if (llReservationCancelState == null) {
        break missingId;
      }

      id = R.id.llReservationNoCancelState;
      LinearLayoutCompat llReservationNoCancelState = ViewBindings.findChildViewById(rootView, id);
      if (llReservationNoCancelState == null) {
        break missingId;
      }

      id = R.id.txtCancelDate;
      AppCompatTextView txtCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDate == null) {
        break missingId;
      }

      id = R.id.txtCancelPrice;
      AppCompatTextView txtCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelPrice == null) {
        break missingId;
      }

      id = R.id.txtCouponPrice;
      AppCompatTextView txtCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponPrice == null) {
        break missingId;
      }

      id = R.id.txtEtcMemo;
      AppCompatTextView txtEtcMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtEtcMemo == null) {
        break missingId;
      }

      id = R.id.txtPayPrice;
      AppCompatTextView txtPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPayPrice == null) {
        break missingId;
      }

      id = R.id.txtPayType;
      AppCompatTextView txtPayType = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType == null) {
        break missingId;
      }

      id = R.id.txtPersonCount;
      AppCompatTextView txtPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonCount == null) {
        break missingId;
      }

      id = R.id.txtPersonCount2;
      AppCompatTextView txtPersonCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonCount2 == null) {
        break missingId;
      }

      id = R.id.txtProductTimeInfo;
      AppCompatTextView txtProductTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimeInfo == null) {
        break missingId;
      }

      id = R.id.txtRegDate;
      AppCompatTextView txtRegDate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegDate == null) {
        break missingId;
      }

      id = R.id.txtReservationCancel;
      AppCompatTextView txtReservationCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationCancel == null) {
        break missingId;
      }

      id = R.id.txtReservationMobile;
      AppCompatTextView txtReservationMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationMobile == null) {
        break missingId;
      }

      id = R.id.txtReservationName;
      AppCompatTextView txtReservationName = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationName == null) {
        break missingId;
      }

      id = R.id.txtReservationNumber;
      AppCompatTextView txtReservationNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationNumber == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtState;
      AppCompatTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTotalPrice;
      AppCompatTextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Fetched as a plain View, because it is passed on to ViewCommonTitleBinding.bind rather
      // than stored directly.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only when all twenty-four lookups have returned views.
      return new FragmentReservationDetailBinding((LinearLayoutCompat) rootView, llCancelDate,
          llCancelPrice, llProductDeitailGo, llReservationCancelState, llReservationNoCancelState,
          txtCancelDate, txtCancelPrice, txtCouponPrice, txtEtcMemo, txtPayPrice, txtPayType,
          txtPersonCount, txtPersonCount2, txtProductTimeInfo, txtRegDate, txtReservationCancel,
          txtReservationMobile, txtReservationName, txtReservationNumber, txtReservationState,
          txtShipName, txtState, txtTotalPrice, binding_viewTitle);
    }
    // Turns the numeric ID left in id into its resource name for the message, for example
    // "com.dalvario.smartfishing_master:id/txtShipName" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
