/*
 * Binds the views of the fragment_sailor_manage layout to public final fields: five
 * LinearLayoutCompat rows, eight text views, six CustomEditView inputs and the shared title
 * include. The inflate overloads create the tree and hand it to bind. bind resolves every child in
 * a fixed order and stops at the first one that is absent, then builds the binding through the
 * private constructor. Because that constructor is the only way in, each field of a returned
 * binding holds a view that bind actually found.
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
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class FragmentSailorManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm2;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm3;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final LinearLayoutCompat llCeoSame;

  @NonNull
  public final AppCompatTextView txtAddSailor;

  @NonNull
  public final AppCompatTextView txtAddressSearch1;

  @NonNull
  public final AppCompatTextView txtAddressSearch2;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment2;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment3;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtSubTitle1;

  @NonNull
  public final CustomEditView viewAddressDetail;

  @NonNull
  public final CustomEditView viewSailorEmergencyMobie;

  @NonNull
  public final CustomEditView viewSailorMobile;

  @NonNull
  public final CustomEditView viewSailorName;

  @NonNull
  public final CustomEditView viewSailorResidentRegistrationNumber;

  @NonNull
  public final CustomEditView viewSailorShipOfficerNumber;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentSailorManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAgreeTerm, @NonNull LinearLayoutCompat llAgreeTerm2,
      @NonNull LinearLayoutCompat llAgreeTerm3, @NonNull LinearLayoutCompat llBg,
      @NonNull LinearLayoutCompat llCeoSame, @NonNull AppCompatTextView txtAddSailor,
      @NonNull AppCompatTextView txtAddressSearch1, @NonNull AppCompatTextView txtAddressSearch2,
      @NonNull AppCompatTextView txtAgreeTermComment, @NonNull AppCompatTextView txtAgreeTermComment2,
      @NonNull AppCompatTextView txtAgreeTermComment3, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtSubTitle1, @NonNull CustomEditView viewAddressDetail,
      @NonNull CustomEditView viewSailorEmergencyMobie, @NonNull CustomEditView viewSailorMobile,
      @NonNull CustomEditView viewSailorName,
      @NonNull CustomEditView viewSailorResidentRegistrationNumber,
      @NonNull CustomEditView viewSailorShipOfficerNumber,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llAgreeTerm = llAgreeTerm;
    this.llAgreeTerm2 = llAgreeTerm2;
    this.llAgreeTerm3 = llAgreeTerm3;
    this.llBg = llBg;
    this.llCeoSame = llCeoSame;
    this.txtAddSailor = txtAddSailor;
    this.txtAddressSearch1 = txtAddressSearch1;
    this.txtAddressSearch2 = txtAddressSearch2;
    this.txtAgreeTermComment = txtAgreeTermComment;
    this.txtAgreeTermComment2 = txtAgreeTermComment2;
    this.txtAgreeTermComment3 = txtAgreeTermComment3;
    this.txtSubTitle = txtSubTitle;
    this.txtSubTitle1 = txtSubTitle1;
    this.viewAddressDetail = viewAddressDetail;
    this.viewSailorEmergencyMobie = viewSailorEmergencyMobie;
    this.viewSailorMobile = viewSailorMobile;
    this.viewSailorName = viewSailorName;
    this.viewSailorResidentRegistrationNumber = viewSailorResidentRegistrationNumber;
    this.viewSailorShipOfficerNumber = viewSailorShipOfficerNumber;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSailorManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSailorManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment happens through addView below. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sailor_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSailorManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a failed lookup leaves the ID that the error
      // message reports.
      id = R.id.llAgreeTerm;
      LinearLayoutCompat llAgreeTerm = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm == null) {
        break missingId;
      }

      id = R.id.llAgreeTerm2;
      LinearLayoutCompat llAgreeTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm2 == null) {
        break missingId;
      }

      id = R.id.llAgreeTerm3;
      LinearLayoutCompat llAgreeTerm3 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm3 == null) {
        break missingId;
      }

      // llBg is the root view itself, so it is cast rather than looked up. id is not updated here,
      // and if the cast fails, ClassCastException escapes instead of the missing-view error.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

      id = R.id.llCeoSame;
      LinearLayoutCompat llCeoSame = ViewBindings.findChildViewById(rootView, id);
      if (llCeoSame == null) {
        break missingId;
      }

      id = R.id.txtAddSailor;
      AppCompatTextView txtAddSailor = ViewBindings.findChildViewById(rootView, id);
      if (txtAddSailor == null) {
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

      id = R.id.txtAgreeTermComment2;
      AppCompatTextView txtAgreeTermComment2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTermComment2 == null) {
        break missingId;
      }

      id = R.id.txtAgreeTermComment3;
      AppCompatTextView txtAgreeTermComment3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTermComment3 == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle1;
      AppCompatTextView txtSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle1 == null) {
        break missingId;
      }

      id = R.id.viewAddressDetail;
      CustomEditView viewAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressDetail == null) {
        break missingId;
      }

      // The field keeps the layout's own ID name, viewSailorEmergencyMobie; renaming either side
      // breaks the R.id reference.
      id = R.id.viewSailorEmergencyMobie;
      CustomEditView viewSailorEmergencyMobie = ViewBindings.findChildViewById(rootView, id);
      if (viewSailorEmergencyMobie == null) {
        break missingId;
      }

      id = R.id.viewSailorMobile;
      CustomEditView viewSailorMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewSailorMobile == null) {
        break missingId;
      }

      id = R.id.viewSailorName;
      CustomEditView viewSailorName = ViewBindings.findChildViewById(rootView, id);
      if (viewSailorName == null) {
        break missingId;
      }

      id = R.id.viewSailorResidentRegistrationNumber;
      CustomEditView viewSailorResidentRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewSailorResidentRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.viewSailorShipOfficerNumber;
      CustomEditView viewSailorShipOfficerNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewSailorShipOfficerNumber == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title include is fetched as a plain View and then wrapped, so its inner views are
      // reached through viewTitle rather than through fields of this class.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // rootView is passed twice, once as the root and once as llBg, so both fields point at one
      // view.
      return new FragmentSailorManageBinding((LinearLayoutCompat) rootView, llAgreeTerm,
          llAgreeTerm2, llAgreeTerm3, llBg, llCeoSame, txtAddSailor, txtAddressSearch1,
          txtAddressSearch2, txtAgreeTermComment, txtAgreeTermComment2, txtAgreeTermComment3,
          txtSubTitle, txtSubTitle1, viewAddressDetail, viewSailorEmergencyMobie, viewSailorMobile,
          viewSailorName, viewSailorResidentRegistrationNumber, viewSailorShipOfficerNumber,
          binding_viewTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing txtSubTitle1 is reported by that name instead of by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
