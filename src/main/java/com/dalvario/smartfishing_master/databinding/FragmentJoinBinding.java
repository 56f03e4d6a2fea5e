/*
 * Binds the join form layout, R.layout.fragment_join, to typed fields: four LinearLayoutCompat
 * rows, nine AppCompatTextView views, eight CustomEditView inputs and one nested
 * ViewCommonTitleBinding. The two inflate overloads create the tree and hand its root to bind.
 * bind performs twenty-two lookups in declaration order and stops at the first id that is absent.
 * A successful bind passes every found view, plus the root cast to LinearLayoutCompat, to the
 * private constructor. A failed one throws a NullPointerException with that id's resource name, so
 * a binding is never partly filled.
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

public final class FragmentJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * llAgreeTerm, llAgreeTerm0 and llAgreeTerm2 are three distinct ids; each is required, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayoutCompat llAgreeTerm;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm0;

  @NonNull
  public final LinearLayoutCompat llAgreeTerm2;

  @NonNull
  public final LinearLayoutCompat llCityName;

  /**
   * The nine text-view fields start here; like every field, each is final and set once by the
   * constructor.
   */
  @NonNull
  public final AppCompatTextView txtAgreeTermComment;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment0;

  @NonNull
  public final AppCompatTextView txtAgreeTermComment2;

  @NonNull
  public final AppCompatTextView txtCityName;

  @NonNull
  public final AppCompatTextView txtEmailWarningComment;

  @NonNull
  public final AppCompatTextView txtJoinNext;

  @NonNull
  public final AppCompatTextView txtMobileAuthFuction;

  @NonNull
  public final AppCompatTextView txtPasswordConfirmWarningComment;

  @NonNull
  public final AppCompatTextView txtPasswordWarningComment;

  /**
   * The eight CustomEditView fields start here; each id must resolve to that class in the layout,
   * because bind stores the lookup in a local of this type and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final CustomEditView viewAuthNumber;

  @NonNull
  public final CustomEditView viewCompanyName;

  @NonNull
  public final CustomEditView viewEmail;

  @NonNull
  public final CustomEditView viewMobile;

  @NonNull
  public final CustomEditView viewPassword;

  @NonNull
  public final CustomEditView viewPasswordConfirm;

  @NonNull
  public final CustomEditView viewRegion;

  @NonNull
  public final CustomEditView viewRepresentativeName;

  /**
   * Holds the include's own binding rather than its View, so title children are reached through
   * viewTitle's fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Takes 23 arguments by position; many neighbours share a type, so the call in bind must keep
   * this exact order, since a swap would compile and bind the wrong view.
   */
  private FragmentJoinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAgreeTerm, @NonNull LinearLayoutCompat llAgreeTerm0,
      @NonNull LinearLayoutCompat llAgreeTerm2, @NonNull LinearLayoutCompat llCityName,
      @NonNull AppCompatTextView txtAgreeTermComment,
      @NonNull AppCompatTextView txtAgreeTermComment0,
      @NonNull AppCompatTextView txtAgreeTermComment2, @NonNull AppCompatTextView txtCityName,
      @NonNull AppCompatTextView txtEmailWarningComment, @NonNull AppCompatTextView txtJoinNext,
      @NonNull AppCompatTextView txtMobileAuthFuction,
      @NonNull AppCompatTextView txtPasswordConfirmWarningComment,
      @NonNull AppCompatTextView txtPasswordWarningComment, @NonNull CustomEditView viewAuthNumber,
      @NonNull CustomEditView viewCompanyName, @NonNull CustomEditView viewEmail,
      @NonNull CustomEditView viewMobile, @NonNull CustomEditView viewPassword,
      @NonNull CustomEditView viewPasswordConfirm, @NonNull CustomEditView viewRegion,
      @NonNull CustomEditView viewRepresentativeName, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llAgreeTerm = llAgreeTerm;
    this.llAgreeTerm0 = llAgreeTerm0;
    this.llAgreeTerm2 = llAgreeTerm2;
    this.llCityName = llCityName;
    this.txtAgreeTermComment = txtAgreeTermComment;
    this.txtAgreeTermComment0 = txtAgreeTermComment0;
    this.txtAgreeTermComment2 = txtAgreeTermComment2;
    this.txtCityName = txtCityName;
    this.txtEmailWarningComment = txtEmailWarningComment;
    this.txtJoinNext = txtJoinNext;
    this.txtMobileAuthFuction = txtMobileAuthFuction;
    this.txtPasswordConfirmWarningComment = txtPasswordConfirmWarningComment;
    this.txtPasswordWarningComment = txtPasswordWarningComment;
    this.viewAuthNumber = viewAuthNumber;
    this.viewCompanyName = viewCompanyName;
    this.viewEmail = viewEmail;
    this.viewMobile = viewMobile;
    this.viewPassword = viewPassword;
    this.viewPasswordConfirm = viewPasswordConfirm;
    this.viewRegion = viewRegion;
    this.viewRepresentativeName = viewRepresentativeName;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the root that bind received, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_join, parent, false);
    // Attaching requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView need not come from inflate: any tree works as long as every id below is found under
   * it and the root itself is a LinearLayoutCompat.
   */
  @NonNull
  public static FragmentJoinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The first lookup; each following step reuses id, so after a break it names the view that
      // was not found.
      id = R.id.llAgreeTerm;
      LinearLayoutCompat llAgreeTerm = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm == null) {
        break missingId;
      }

      id = R.id.llAgreeTerm0;
      LinearLayoutCompat llAgreeTerm0 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm0 == null) {
        break missingId;
      }

      id = R.id.llAgreeTerm2;
      LinearLayoutCompat llAgreeTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (llAgreeTerm2 == null) {
        break missingId;
      }

      id = R.id.llCityName;
      LinearLayoutCompat llCityName = ViewBindings.findChildViewById(rootView, id);
      if (llCityName == null) {
        break missingId;
      }

      id = R.id.txtAgreeTermComment;
      AppCompatTextView txtAgreeTermComment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTermComment == null) {
        break missingId;
      }

      id = R.id.txtAgreeTermComment0;
      AppCompatTextView txtAgreeTermComment0 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTermComment0 == null) {
        break missingId;
      }

      id = R.id.txtAgreeTermComment2;
      AppCompatTextView txtAgreeTermComment2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreeTermComment2 == null) {
        break missingId;
      }

      id = R.id.txtCityName;
      AppCompatTextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txtEmailWarningComment;
      AppCompatTextView txtEmailWarningComment = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailWarningComment == null) {
        break missingId;
      }

      id = R.id.txtJoinNext;
      AppCompatTextView txtJoinNext = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinNext == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthFuction;
      AppCompatTextView txtMobileAuthFuction = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthFuction == null) {
        break missingId;
      }

      id = R.id.txtPasswordConfirmWarningComment;
      AppCompatTextView txtPasswordConfirmWarningComment = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordConfirmWarningComment == null) {
        break missingId;
      }

      id = R.id.txtPasswordWarningComment;
      AppCompatTextView txtPasswordWarningComment = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordWarningComment == null) {
        break missingId;
      }

      id = R.id.viewAuthNumber;
      CustomEditView viewAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthNumber == null) {
        break missingId;
      }

      id = R.id.viewCompanyName;
      CustomEditView viewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyName == null) {
        break missingId;
      }

      // viewEmail, viewPassword and viewPasswordConfirm are separate required inputs; bind only
      // checks that they exist, not their contents.
      id = R.id.viewEmail;
      CustomEditView viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      CustomEditView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.viewPasswordConfirm;
      CustomEditView viewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.viewRegion;
      CustomEditView viewRegion = ViewBindings.findChildViewById(rootView, id);
      if (viewRegion == null) {
        break missingId;
      }

      id = R.id.viewRepresentativeName;
      CustomEditView viewRepresentativeName = ViewBindings.findChildViewById(rootView, id);
      if (viewRepresentativeName == null) {
        break missingId;
      }

      // viewTitle is the last lookup, so its absence is reported only when the other twenty-one
      // views exist.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Wrapping happens after the null check, so ViewCommonTitleBinding.bind never receives null
      // from here.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Only reached when all twenty-two lookups succeeded; the cast assumes the layout's top view
      // is a LinearLayoutCompat.
      return new FragmentJoinBinding((LinearLayoutCompat) rootView, llAgreeTerm, llAgreeTerm0,
          llAgreeTerm2, llCityName, txtAgreeTermComment, txtAgreeTermComment0, txtAgreeTermComment2,
          txtCityName, txtEmailWarningComment, txtJoinNext, txtMobileAuthFuction,
          txtPasswordConfirmWarningComment, txtPasswordWarningComment, viewAuthNumber,
          viewCompanyName, viewEmail, viewMobile, viewPassword, viewPasswordConfirm, viewRegion,
          viewRepresentativeName, binding_viewTitle);
    }
    // For example, if viewEmail is the only absent view, the fifteen lookups before it pass, id
    // equals R.id.viewEmail, and the thrown message is the prefix followed by a
    // package:id/viewEmail style name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
