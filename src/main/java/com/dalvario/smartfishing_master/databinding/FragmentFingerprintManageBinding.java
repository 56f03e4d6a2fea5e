/*
 * Gives typed, non-null access to the views of the fragment_fingerprint_manage layout: a
 * FrameLayout root plus thirty-six child views, among them an image, linear layouts, text views, a
 * spinner and CustomNewEditView inputs. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every child by id and builds the instance through the private constructor. Every reference is
 * final, so the object reflects the view tree as it was when it was bound. If any id is absent, no
 * object is built and bind throws, naming that id.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomNewEditView;

public final class FragmentFingerprintManageBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout because bind casts the root it receives to FrameLayout;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so none of them is null on a built instance.
   */
  @NonNull
  public final AppCompatImageView imgFingerPrint;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm;

  @NonNull
  public final AppCompatTextView llAuthFunc1;

  @NonNull
  public final AppCompatTextView llAuthFunc2;

  @NonNull
  public final LinearLayoutCompat llBirthday;

  @NonNull
  public final LinearLayoutCompat llCheckAuthSelect;

  @NonNull
  public final LinearLayoutCompat llCheckAuthSelectTitle;

  @NonNull
  public final LinearLayoutCompat llDriveNumber;

  @NonNull
  public final LinearLayoutCompat llFingerPrintGo;

  @NonNull
  public final LinearLayoutCompat llGender;

  @NonNull
  public final LinearLayoutCompat llGenderSelect;

  @NonNull
  public final LinearLayoutCompat llIssueDate;

  @NonNull
  public final LinearLayoutCompat llMobileAuthCheck;

  @NonNull
  public final LinearLayoutCompat llMobileAuthCheckTitle;

  @NonNull
  public final LinearLayoutCompat llResidentRegistrationNumber;

  @NonNull
  public final LinearLayoutCompat llSpinnerCompany;

  @NonNull
  public final LinearLayoutCompat llSpinnerCompanyTitle;

  /**
   * The only spinner in this binding; nothing here sets its items or listener, so that is left to
   * whatever code holds the binding.
   */
  @NonNull
  public final AppCompatSpinner spinnerCompany;

  @NonNull
  public final AppCompatTextView txtAddUser;

  @NonNull
  public final AppCompatTextView txtAddressSearch1;

  @NonNull
  public final AppCompatTextView txtAddressSearch2;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment;

  @NonNull
  public final AppCompatTextView txtRequestMobileAuth;

  @NonNull
  public final AppCompatTextView txtRequestMobileAuthCheck;

  @NonNull
  public final AppCompatTextView txtTabMan;

  @NonNull
  public final AppCompatTextView txtTabWoman;

  /**
   * The CustomNewEditView fields start here; this binding only stores the references, and their
   * input behaviour comes from that class.
   */
  @NonNull
  public final CustomNewEditView viewAddress;

  @NonNull
  public final CustomNewEditView viewAddressDetail;

  @NonNull
  public final CustomNewEditView viewBirthday;

  @NonNull
  public final CustomNewEditView viewDriveNumber;

  @NonNull
  public final CustomNewEditView viewEmergencyPhone;

  @NonNull
  public final CustomNewEditView viewIssueDate;

  @NonNull
  public final CustomNewEditView viewMobile;

  @NonNull
  public final CustomNewEditView viewMobileAuthNumber;

  @NonNull
  public final CustomNewEditView viewName;

  @NonNull
  public final CustomNewEditView viewResidentRegistrationNumber;

  /**
   * Private so that instances come only from bind, which passes each argument after its null
   * check. The argument order must match bind's call exactly, because many parameters share a type
   * and a swapped pair would still compile while wiring the wrong views.
   */
  private FragmentFingerprintManageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgFingerPrint, @NonNull LinearLayoutCompat llAgreeTerm,
      @NonNull AppCompatTextView llAuthFunc1, @NonNull AppCompatTextView llAuthFunc2,
      @NonNull LinearLayoutCompat llBirthday, @NonNull LinearLayoutCompat llCheckAuthSelect,
      @NonNull LinearLayoutCompat llCheckAuthSelectTitle,
      @NonNull LinearLayoutCompat llDriveNumber, @NonNull LinearLayoutCompat llFingerPrintGo,
      @NonNull LinearLayoutCompat llGender, @NonNull LinearLayoutCompat llGenderSelect,
      @NonNull LinearLayoutCompat llIssueDate, @NonNull LinearLayoutCompat llMobileAuthCheck,
      @NonNull LinearLayoutCompat llMobileAuthCheckTitle,
      @NonNull LinearLayoutCompat llResidentRegistrationNumber,
      @NonNull LinearLayoutCompat llSpinnerCompany,
      @NonNull LinearLayoutCompat llSpinnerCompanyTitle,
      @NonNull AppCompatSpinner spinnerCompany, @NonNull AppCompatTextView txtAddUser,
      @NonNull AppCompatTextView txtAddressSearch1, @NonNull AppCompatTextView txtAddressSearch2,
      @NonNull AppCompatTextView txtAgreeTermComment,
      @NonNull AppCompatTextView txtRequestMobileAuth,
      @NonNull AppCompatTextView txtRequestMobileAuthCheck, @NonNull AppCompatTextView txtTabMan,
      @NonNull AppCompatTextView txtTabWoman, @NonNull CustomNewEditView viewAddress,
      @NonNull CustomNewEditView viewAddressDetail, @NonNull CustomNewEditView viewBirthday,
      @NonNull CustomNewEditView viewDriveNumber, @NonNull CustomNewEditView viewEmergencyPhone,
      @NonNull CustomNewEditView viewIssueDate, @NonNull CustomNewEditView viewMobile,
      @NonNull CustomNewEditView viewMobileAuthNumber, @NonNull CustomNewEditView viewName,
      @NonNull CustomNewEditView viewResidentRegistrationNumber) {
    this.rootView = rootView;
    this.imgFingerPrint = imgFingerPrint;
    this.llAgreeTerm = llAgreeTerm;
    this.llAuthFunc1 = llAuthFunc1;
    this.llAuthFunc2 = llAuthFunc2;
    this.llBirthday = llBirthday;
    this.llCheckAuthSelect = llCheckAuthSelect;
    this.llCheckAuthSelectTitle = llCheckAuthSelectTitle;
    this.llDriveNumber = llDriveNumber;
    this.llFingerPrintGo = llFingerPrintGo;
    this.llGender = llGender;
    this.llGenderSelect = llGenderSelect;
    this.llIssueDate = llIssueDate;
    this.llMobileAuthCheck = llMobileAuthCheck;
    this.llMobileAuthCheckTitle = llMobileAuthCheckTitle;
    this.llResidentRegistrationNumber = llResidentRegistrationNumber;
    this.llSpinnerCompany = llSpinnerCompany;
    this.llSpinnerCompanyTitle = llSpinnerCompanyTitle;
    this.spinnerCompany = spinnerCompany;
    this.txtAddUser = txtAddUser;
    this.txtAddressSearch1 = txtAddressSearch1;
    this.txtAddressSearch2 = txtAddressSearch2;
    this.txtAgreeTermComment = txtAgreeTermComment;
    this.txtRequestMobileAuth = txtRequestMobileAuth;
    this.txtRequestMobileAuthCheck = txtRequestMobileAuthCheck;
    this.txtTabMan = txtTabMan;
    this.txtTabWoman = txtTabWoman;
    this.viewAddress = viewAddress;
    this.viewAddressDetail = viewAddressDetail;
    this.viewBirthday = viewBirthday;
    this.viewDriveNumber = viewDriveNumber;
    this.viewEmergencyPhone = viewEmergencyPhone;
    this.viewIssueDate = viewIssueDate;
    this.viewMobile = viewMobile;
    this.viewMobileAuthNumber = viewMobileAuthNumber;
    this.viewName = viewName;
    this.viewResidentRegistrationNumber = viewResidentRegistrationNumber;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentFingerprintManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it when asked, then binds it; the result is the same kind of
   * object that bind returns.
   */
  @NonNull
  public static FragmentFingerprintManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The inflater then returns the layout root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_fingerprint_manage, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so an inflated layout that lacks an id fails the same
    // way as a root passed in by hand.
    return bind(root);
  }

  /**
   * Resolves every child id under rootView in a fixed order and stops at the first one that is
   * absent.
   */
  @NonNull
  public static FragmentFingerprintManageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the error message below needs.
    int id;
    // Any failed lookup breaks out of this block. The exception at the end is skipped only by
    // reaching the return at the bottom with every view found.
    missingId: {
      // Each step assigns id before the lookup, so the recorded id is always the one just tried.
      id = R.id.imgFingerPrint;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has this id.
      // Its generic result is assigned straight to the declared type, so a view of a different
      // class under the same id would throw a ClassCastException here instead of taking the null
      // path.
      AppCompatImageView imgFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerPrint == null) {
        break missingId;
      }

      id = R.id.llAgreeTerm;
      LinearLayoutCompat llAgreeTerm = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm == null) {
        break missingId;
      }

      id = R.id.llAuthFunc1;
      AppCompatTextView llAuthFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (llAuthFunc1 == null) {
        break missingId;
      }

      id = R.id.llAuthFunc2;
      AppCompatTextView llAuthFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (llAuthFunc2 == null) {
        break missingId;
      }

      // For example, if the layout lacked llBirthday, the four lookups before it would succeed and
      // this check would break with id set to R.id.llBirthday. The thrown message would then name
      // that resource rather than any later one.
      id = R.id.llBirthday;
      LinearLayoutCompat llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llCheckAuthSelect;
      LinearLayoutCompat llCheckAuthSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAuthSelect == null) {
        break missingId;
      }

      id = R.id.llCheckAuthSelectTitle;
      LinearLayoutCompat llCheckAuthSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAuthSelectTitle == null) {
        break missingId;
      }

      id = R.id.llDriveNumber;
      LinearLayoutCompat llDriveNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDriveNumber == null) {
        break missingId;
      }

      id = R.id.llFingerPrintGo;
      LinearLayoutCompat llFingerPrintGo = ViewBindings.findChildViewById(rootView, id);
      if (llFingerPrintGo == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayoutCompat llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llGenderSelect;
      LinearLayoutCompat llGenderSelect = ViewBindings.findChildViewById(rootView, id);
      if (llGenderSelect == null) {
        break missingId;
      }

      id = R.id.llIssueDate;
      LinearLayoutCompat llIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (llIssueDate == null) {
        break missingId;
      }

      id = R.id.llMobileAuthCheck;
      LinearLayoutCompat llMobileAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (llMobileAuthCheck == null) {
        break missingId;
      }

      id = R.id.llMobileAuthCheckTitle;
      LinearLayoutCompat llMobileAuthCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMobileAuthCheckTitle == null) {
        break missingId;
      }

      id = R.id.llResidentRegistrationNumber;
      LinearLayoutCompat llResidentRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (llResidentRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.llSpinnerCompany;
      LinearLayoutCompat llSpinnerCompany = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerCompany == null) {
        break missingId;
      }

      id = R.id.llSpinnerCompanyTitle;
      LinearLayoutCompat llSpinnerCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerCompanyTitle == null) {
        break missingId;
      }

      id = R.id.spinnerCompany;
      AppCompatSpinner spinnerCompany = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompany == null) {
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

      id = R.id.txtRequestMobileAuth;
      AppCompatTextView txtRequestMobileAuth = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestMobileAuth == null) {
        break missingId;
      }

      id = R.id.txtRequestMobileAuthCheck;
      AppCompatTextView txtRequestMobileAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestMobileAuthCheck == null) {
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

      // The remaining lookups target CustomNewEditView inputs and follow the same sequence of
      // assigning the id, finding the view and checking for null.
      id = R.id.viewAddress;
      CustomNewEditView viewAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewAddress == null) {
        break missingId;
      }

      id = R.id.viewAddressDetail;
      CustomNewEditView viewAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressDetail == null) {
        break missingId;
      }

      id = R.id.viewBirthday;
      CustomNewEditView viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.viewDriveNumber;
      CustomNewEditView viewDriveNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewDriveNumber == null) {
        break missingId;
      }

      id = R.id.viewEmergencyPhone;
      CustomNewEditView viewEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.viewIssueDate;
      CustomNewEditView viewIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (viewIssueDate == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomNewEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewMobileAuthNumber;
      CustomNewEditView viewMobileAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileAuthNumber == null) {
        break missingId;
      }

      id = R.id.viewName;
      CustomNewEditView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // Last lookup; passing this check means every child the binding needs is present.
      id = R.id.viewResidentRegistrationNumber;
      CustomNewEditView viewResidentRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewResidentRegistrationNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of another type throws a
      // ClassCastException here even though every child was found.
      return new FragmentFingerprintManageBinding((FrameLayout) rootView, imgFingerPrint,
          llAgreeTerm, llAuthFunc1, llAuthFunc2, llBirthday, llCheckAuthSelect,
          llCheckAuthSelectTitle, llDriveNumber, llFingerPrintGo, llGender, llGenderSelect,
          llIssueDate, llMobileAuthCheck, llMobileAuthCheckTitle, llResidentRegistrationNumber,
          llSpinnerCompany, llSpinnerCompanyTitle, spinnerCompany, txtAddUser, txtAddressSearch1,
          txtAddressSearch2, txtAgreeTermComment, txtRequestMobileAuth, txtRequestMobileAuthCheck,
          txtTabMan, txtTabWoman, viewAddress, viewAddressDetail, viewBirthday, viewDriveNumber,
          viewEmergencyPhone, viewIssueDate, viewMobile, viewMobileAuthNumber, viewName,
          viewResidentRegistrationNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the view, and it throws Resources.NotFoundException if the id cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of surfacing later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
