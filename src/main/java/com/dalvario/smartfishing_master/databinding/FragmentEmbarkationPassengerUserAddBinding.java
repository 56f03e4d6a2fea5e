/*
 * Turns the fragment_embarkation_passenger_user_add layout into one object that holds typed
 * references to its root and 23 child views, so callers reach widgets through fields instead of
 * repeated lookups. Both inflate overloads lead to bind, which is the only caller of the private
 * constructor. bind looks up every id under the root and either returns a fully populated instance
 * or throws, so no field is ever null. The title area is not kept as a raw view; it is wrapped in
 * its own ViewCommonTitleBinding.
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
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

/**
 * The references are final fields, so an instance cannot change once built and stays tied to the
 * one view tree passed to bind. A new tree needs a new binding.
 */
public final class FragmentEmbarkationPassengerUserAddBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, downcast to LinearLayoutCompat. It is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFingerPrint;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm;

  @NonNull
  public final AppCompatTextView llFingerPrintGo;

  @NonNull
  public final LinearLayoutCompat llSailorDetailGo;

  @NonNull
  public final AppCompatTextView txtAddUser;

  @NonNull
  public final AppCompatTextView txtAddressSearch1;

  @NonNull
  public final AppCompatTextView txtAddressSearch2;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment;

  @NonNull
  public final AppCompatTextView txtBoardingTotalCount;

  @NonNull
  public final AppCompatTextView txtOperationDate;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductInfo2;

  @NonNull
  public final AppCompatTextView txtShipCaptainName;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtShipSailorNames;

  @NonNull
  public final AppCompatTextView txtTabMan;

  @NonNull
  public final AppCompatTextView txtTabWoman;

  @NonNull
  public final CustomEditView viewAddressDetail;

  @NonNull
  public final CustomEditView viewBirthday;

  @NonNull
  public final CustomEditView viewEmergencyPhone;

  @NonNull
  public final CustomEditView viewMobile;

  @NonNull
  public final CustomEditView viewName;

  /**
   * This is not a View but a nested binding built from the view found under R.id.viewTitle, so the
   * title's children are reached through this object's own fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The constructor is private so that bind is its only caller. It stores the arguments without
   * checks because bind has already rejected every null lookup.
   */
  private FragmentEmbarkationPassengerUserAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFingerPrint, @NonNull LinearLayoutCompat llAgreeTerm,
      @NonNull AppCompatTextView llFingerPrintGo, @NonNull LinearLayoutCompat llSailorDetailGo,
      @NonNull AppCompatTextView txtAddUser, @NonNull AppCompatTextView txtAddressSearch1,
      @NonNull AppCompatTextView txtAddressSearch2, @NonNull AppCompatTextView txtAgreeTermComment,
      @NonNull AppCompatTextView txtBoardingTotalCount,
      @NonNull AppCompatTextView txtOperationDate, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtProductInfo2, @NonNull AppCompatTextView txtShipCaptainName,
      @NonNull AppCompatTextView txtShipName, @NonNull AppCompatTextView txtShipSailorNames,
      @NonNull AppCompatTextView txtTabMan, @NonNull AppCompatTextView txtTabWoman,
      @NonNull CustomEditView viewAddressDetail, @NonNull CustomEditView viewBirthday,
      @NonNull CustomEditView viewEmergencyPhone, @NonNull CustomEditView viewMobile,
      @NonNull CustomEditView viewName, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgFingerPrint = imgFingerPrint;
    this.llAgreeTerm = llAgreeTerm;
    this.llFingerPrintGo = llFingerPrintGo;
    this.llSailorDetailGo = llSailorDetailGo;
    this.txtAddUser = txtAddUser;
    this.txtAddressSearch1 = txtAddressSearch1;
    this.txtAddressSearch2 = txtAddressSearch2;
    this.txtAgreeTermComment = txtAgreeTermComment;
    this.txtBoardingTotalCount = txtBoardingTotalCount;
    this.txtOperationDate = txtOperationDate;
    this.txtProductInfo = txtProductInfo;
    this.txtProductInfo2 = txtProductInfo2;
    this.txtShipCaptainName = txtShipCaptainName;
    this.txtShipName = txtShipName;
    this.txtShipSailorNames = txtShipSailorNames;
    this.txtTabMan = txtTabMan;
    this.txtTabWoman = txtTabWoman;
    this.viewAddressDetail = viewAddressDetail;
    this.viewBirthday = viewBirthday;
    this.viewEmergencyPhone = viewEmergencyPhone;
    this.viewMobile = viewMobile;
    this.viewName = viewName;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the root with its concrete LinearLayoutCompat type, which narrows the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater cannot build layout params for the root, and the
   * root element's layout_width and layout_height take no effect until something adds it to a
   * container.
   */
  @NonNull
  public static FragmentEmbarkationPassengerUserAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater only so the root gets layout params that fit that parent,
   * while attachToRoot stays false. With true, inflate would return parent instead of the new
   * root, and bind would search the wrong view. Attaching is then done by hand, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static FragmentEmbarkationPassengerUserAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_embarkation_passenger_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in field order and stops at the first one that is
   * absent. rootView must itself be a LinearLayoutCompat, or the cast at the end throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentEmbarkationPassengerUserAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below. id is
    // assigned before every lookup so that, after a break, it still names the view that was not
    // found.
    missingId: {
      id = R.id.imgFingerPrint;
      AppCompatImageView imgFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerPrint == null) {
        break missingId;
      }

      id = R.id.llAgreeTerm;
      LinearLayoutCompat llAgreeTerm = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm == null) {
        break missingId;
      }

      id = R.id.llFingerPrintGo;
      AppCompatTextView llFingerPrintGo = ViewBindings.findChildViewById(rootView, id);
      if (llFingerPrintGo == null) {
        break missingId;
      }

      id = R.id.llSailorDetailGo;
      LinearLayoutCompat llSailorDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (llSailorDetailGo == null) {
        break missingId;
      }

      id = R.id.txtAddUser;
      AppCompatTextView txtAddUser = ViewBindings.findChildViewById(rootView, id);
      if (txtAddUser == null) {
        break missingId;
      }

      id = R.id.txtAddressSearch1;
      AppCompatTextView txtAddressSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSearch1 == null) {
        break missingId;
      }

      id = R.id.txtAddressSearch2;
      AppCompatTextView txtAddressSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSearch2 == null) {
        break missingId;
      }

      id = R.id.txtAgreeTermComment;
      AppCompatTextView txtAgreeTermComment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTermComment == null) {
        break missingId;
      }

      id = R.id.txtBoardingTotalCount;
      AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingTotalCount == null) {
        break missingId;
      }

      id = R.id.txtOperationDate;
      AppCompatTextView txtOperationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationDate == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtProductInfo2;
      AppCompatTextView txtProductInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo2 == null) {
        break missingId;
      }

      id = R.id.txtShipCaptainName;
      AppCompatTextView txtShipCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipCaptainName == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtShipSailorNames;
      AppCompatTextView txtShipSailorNames = ViewBindings.findChildViewById(rootView, id);
      if (txtShipSailorNames == null) {
        break missingId;
      }

      id = R.id.txtTabMan;
      AppCompatTextView txtTabMan = ViewBindings.findChildViewById(rootView, id);
      if (txtTabMan == null) {
        break missingId;
      }

      id = R.id.txtTabWoman;
      AppCompatTextView txtTabWoman = ViewBindings.findChildViewById(rootView, id);
      if (txtTabWoman == null) {
        break missingId;
      }

      id = R.id.viewAddressDetail;
      CustomEditView viewAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressDetail == null) {
        break missingId;
      }

      id = R.id.viewBirthday;
      CustomEditView viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.viewEmergencyPhone;
      CustomEditView viewEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewName;
      CustomEditView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Found as a plain View because it is only handed to ViewCommonTitleBinding.bind, and the
      // nested binding built from it is what gets stored.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // This line is reached only when all 23 lookups succeed. The root is cast here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new FragmentEmbarkationPassengerUserAddBinding((LinearLayoutCompat) rootView,
          imgFingerPrint, llAgreeTerm, llFingerPrintGo, llSailorDetailGo, txtAddUser,
          txtAddressSearch1, txtAddressSearch2, txtAgreeTermComment, txtBoardingTotalCount,
          txtOperationDate, txtProductInfo, txtProductInfo2, txtShipCaptainName, txtShipName,
          txtShipSailorNames, txtTabMan, txtTabWoman, viewAddressDetail, viewBirthday,
          viewEmergencyPhone, viewMobile, viewName, binding_viewTitle);
    }
    // getResourceName turns the numeric id from the failed lookup into its full name in
    // package:id/entry form, for example ending in id/txtTabWoman when that view is the first one
    // missing. The message therefore names the view rather than giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. A layout lacking both viewMobile and viewName yields
    // a message naming viewMobile, because viewMobile is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
