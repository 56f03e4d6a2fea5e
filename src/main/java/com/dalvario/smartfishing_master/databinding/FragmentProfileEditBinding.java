/*
 * Binds the profile-edit layout to typed fields: two images, a row, four text views, six
 * CustomEditView inputs and a nested title binding. Both inflate overloads end in bind. bind looks
 * up each required child by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Otherwise it hands every found view to the
 * private constructor. The fields are final and set once, so a binding always points at the tree
 * it was bound to, and a new tree needs a new inflate or bind.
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
 * Every public field is non-null once an instance exists, because bind reaches the constructor
 * only after each lookup has returned a view.
 */
public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Its type matches the cast in bind, so the layout's top-level
   * element must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgProfileEdit;

  @NonNull
  public final LinearLayoutCompat llCityName;

  @NonNull
  public final AppCompatTextView txtCityName;

  @NonNull
  public final AppCompatTextView txtEmailWarningCommenr;

  @NonNull
  public final AppCompatTextView txtNicknameWarningCommenr;

  @NonNull
  public final AppCompatTextView txtProfileUpdate;

  @NonNull
  public final CustomEditView viewCompanyName;

  @NonNull
  public final CustomEditView viewEmail;

  @NonNull
  public final CustomEditView viewMobile;

  @NonNull
  public final CustomEditView viewNickname;

  @NonNull
  public final CustomEditView viewRegion;

  @NonNull
  public final CustomEditView viewRepresentativeName;

  /**
   * The title is held as its own binding rather than as a raw View, so its inner views are reached
   * through that object's members.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgProfileEdit,
      @NonNull LinearLayoutCompat llCityName, @NonNull AppCompatTextView txtCityName,
      @NonNull AppCompatTextView txtEmailWarningCommenr,
      @NonNull AppCompatTextView txtNicknameWarningCommenr,
      @NonNull AppCompatTextView txtProfileUpdate, @NonNull CustomEditView viewCompanyName,
      @NonNull CustomEditView viewEmail, @NonNull CustomEditView viewMobile,
      @NonNull CustomEditView viewNickname, @NonNull CustomEditView viewRegion,
      @NonNull CustomEditView viewRepresentativeName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgProfileEdit = imgProfileEdit;
    this.llCityName = llCityName;
    this.txtCityName = txtCityName;
    this.txtEmailWarningCommenr = txtEmailWarningCommenr;
    this.txtNicknameWarningCommenr = txtNicknameWarningCommenr;
    this.txtProfileUpdate = txtProfileUpdate;
    this.viewCompanyName = viewCompanyName;
    this.viewEmail = viewEmail;
    this.viewMobile = viewMobile;
    this.viewNickname = viewNickname;
    this.viewRegion = viewRegion;
    this.viewRepresentativeName = viewRepresentativeName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which is
    // what bind needs. A non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree of this layout. Example: if txtCityName were absent, the
   * checks for imgProfile, imgProfileEdit and llCityName pass, id is left at R.id.txtCityName, and
   * the thrown message ends with that id's resource name.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.imgProfile;
      // The result is cast to the declared local type. A view with the right id but another class
      // fails here with ClassCastException rather than reaching the null check.
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileEdit;
      AppCompatImageView imgProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileEdit == null) {
        break missingId;
      }

      id = R.id.llCityName;
      LinearLayoutCompat llCityName = ViewBindings.findChildViewById(rootView, id);
      if (llCityName == null) {
        break missingId;
      }

      id = R.id.txtCityName;
      AppCompatTextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txtEmailWarningCommenr;
      AppCompatTextView txtEmailWarningCommenr = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailWarningCommenr == null) {
        break missingId;
      }

      id = R.id.txtNicknameWarningCommenr;
      AppCompatTextView txtNicknameWarningCommenr = ViewBindings.findChildViewById(rootView, id);
      if (txtNicknameWarningCommenr == null) {
        break missingId;
      }

      id = R.id.txtProfileUpdate;
      AppCompatTextView txtProfileUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileUpdate == null) {
        break missingId;
      }

      id = R.id.viewCompanyName;
      CustomEditView viewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (viewCompanyName == null) {
        break missingId;
      }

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

      id = R.id.viewNickname;
      CustomEditView viewNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewNickname == null) {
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

      id = R.id.viewTitle;
      // Looked up as a plain View because it is only handed on to ViewCommonTitleBinding.bind.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only once the title view has been found. The resulting binding, not the raw view,
      // is what gets stored in viewTitle.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Several arguments share a type, such as the six CustomEditView inputs, so they are matched
      // to fields only by position. This call and the constructor's parameter list must stay in
      // the same order, or views land in the wrong fields with no error.
      return new FragmentProfileEditBinding((LinearLayoutCompat) rootView, imgProfile,
          imgProfileEdit, llCityName, txtCityName, txtEmailWarningCommenr,
          txtNicknameWarningCommenr, txtProfileUpdate, viewCompanyName, viewEmail, viewMobile,
          viewNickname, viewRegion, viewRepresentativeName, binding_viewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not declare it. A layout lacking any one of these
    // views fails on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
