/*
 * Binds the views of the reservation-complete layout, following the same path as the reservation
 * screen's binding. An inflate method or a caller supplies the view tree, bind checks eleven child
 * IDs in order plus the title view, and the instance is built only when every one is present. The
 * title view is wrapped in a nested ViewCommonTitleBinding, and the root is exposed as a
 * LinearLayoutCompat.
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

/**
 * Every public field is final and non-null, since the private constructor is reached only from
 * bind after all lookups succeed.
 */
public final class FragmentReservationCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgShip;

  @NonNull
  public final LinearLayoutCompat llPayType4Info;

  @NonNull
  public final AppCompatTextView txtAccountNumber;

  @NonNull
  public final AppCompatTextView txtAccountOwnerName;

  @NonNull
  public final AppCompatTextView txtBoardingListWriteGo;

  @NonNull
  public final AppCompatTextView txtInquiryCallGo;

  @NonNull
  public final AppCompatTextView txtMyReservationGo;

  @NonNull
  public final AppCompatTextView txtProductTimeInfo;

  @NonNull
  public final AppCompatTextView txtReservationState;

  @NonNull
  public final AppCompatTextView txtShipInformationShow;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * A nested binding, not a View. The title's own child views are read through it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentReservationCompleteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgShip, @NonNull LinearLayoutCompat llPayType4Info,
      @NonNull AppCompatTextView txtAccountNumber, @NonNull AppCompatTextView txtAccountOwnerName,
      @NonNull AppCompatTextView txtBoardingListWriteGo, @NonNull AppCompatTextView txtInquiryCallGo,
      @NonNull AppCompatTextView txtMyReservationGo, @NonNull AppCompatTextView txtProductTimeInfo,
      @NonNull AppCompatTextView txtReservationState,
      @NonNull AppCompatTextView txtShipInformationShow, @NonNull AppCompatTextView txtShipName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.llPayType4Info = llPayType4Info;
    this.txtAccountNumber = txtAccountNumber;
    this.txtAccountOwnerName = txtAccountOwnerName;
    this.txtBoardingListWriteGo = txtBoardingListWriteGo;
    this.txtInquiryCallGo = txtInquiryCallGo;
    this.txtMyReservationGo = txtMyReservationGo;
    this.txtProductTimeInfo = txtProductTimeInfo;
    this.txtReservationState = txtReservationState;
    this.txtShipInformationShow = txtShipInformationShow;
    this.txtShipName = txtShipName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs; the parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reservation_complete, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required ID resolves under rootView. Otherwise it throws on
   * the first absent ID in the order imgShip, llPayType4Info, and so on down to viewTitle.
   */
  @NonNull
  public static FragmentReservationCompleteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view that was not found.
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID used in the
    // error message.
    missingId: {
      id = R.id.imgShip;
      AppCompatImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.llPayType4Info;
      LinearLayoutCompat llPayType4Info = ViewBindings.findChildViewById(rootView, id);
      if (llPayType4Info == null) {
        break missingId;
      }

      id = R.id.txtAccountNumber;
      AppCompatTextView txtAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtAccountOwnerName;
      AppCompatTextView txtAccountOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountOwnerName == null) {
        break missingId;
      }

      id = R.id.txtBoardingListWriteGo;
      AppCompatTextView txtBoardingListWriteGo = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingListWriteGo == null) {
        break missingId;
      }

      id = R.id.txtInquiryCallGo;
      AppCompatTextView txtInquiryCallGo = ViewBindings.findChildViewById(rootView, id);
      if (txtInquiryCallGo == null) {
        break missingId;
      }

      id = R.id.txtMyReservationGo;
      AppCompatTextView txtMyReservationGo = ViewBindings.findChildViewById(rootView, id);
      if (txtMyReservationGo == null) {
        break missingId;
      }

      id = R.id.txtProductTimeInfo;
      AppCompatTextView txtProductTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimeInfo == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
        break missingId;
      }

      id = R.id.txtShipInformationShow;
      AppCompatTextView txtShipInformationShow = ViewBindings.findChildViewById(rootView, id);
      if (txtShipInformationShow == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Fetched as a plain View because it is only handed to ViewCommonTitleBinding.bind. An
      // exception from that call leaves this method without building an instance.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root cast happens only after all lookups, so a root that is not a LinearLayoutCompat
      // fails here with ClassCastException.
      return new FragmentReservationCompleteBinding((LinearLayoutCompat) rootView, imgShip,
          llPayType4Info, txtAccountNumber, txtAccountOwnerName, txtBoardingListWriteGo,
          txtInquiryCallGo, txtMyReservationGo, txtProductTimeInfo, txtReservationState,
          txtShipInformationShow, txtShipName, binding_viewTitle);
    }
    // For example, if imgShip is absent, the message becomes "Missing required view with ID:
    // com.dalvario.smartfishing_master:id/imgShip", since getResourceName yields the
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
