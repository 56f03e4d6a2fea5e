/*
 * Wraps the views of the fragment_login layout: two logo images, seven text views and two
 * CustomEditView fields. inflate creates the layout with fragment_login and hands the root to
 * bind. bind finds each view by id in a fixed order and calls the private constructor only when
 * all eleven are present. Otherwise it throws a NullPointerException with the resource name of the
 * first missing id. Unlike several sibling bindings, there is no nested title binding here, so
 * every field is a direct view.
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
 * Typed access to the login screen's views; the object can only be created through bind.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgLoginLogo1;

  @NonNull
  public final AppCompatImageView imgLoginLogo2;

  @NonNull
  public final AppCompatTextView txtCompanyRegGo;

  @NonNull
  public final AppCompatTextView txtDeviceId;

  @NonNull
  public final AppCompatTextView txtEmailJoin;

  @NonNull
  public final AppCompatTextView txtIdOrPwFind;

  @NonNull
  public final AppCompatTextView txtLoginErrorInquiryPopup;

  @NonNull
  public final AppCompatTextView txtLoginGo;

  @NonNull
  public final AppCompatTextView txtLoginWarningComment;

  /**
   * Held as the custom view type, so callers get CustomEditView's own API without casting.
   */
  @NonNull
  public final CustomEditView viewEmail;

  @NonNull
  public final CustomEditView viewPassword;

  /**
   * Private; bind passes the views in the same order as the fields are declared.
   */
  private FragmentLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgLoginLogo1, @NonNull AppCompatImageView imgLoginLogo2,
      @NonNull AppCompatTextView txtCompanyRegGo, @NonNull AppCompatTextView txtDeviceId,
      @NonNull AppCompatTextView txtEmailJoin, @NonNull AppCompatTextView txtIdOrPwFind,
      @NonNull AppCompatTextView txtLoginErrorInquiryPopup, @NonNull AppCompatTextView txtLoginGo,
      @NonNull AppCompatTextView txtLoginWarningComment, @NonNull CustomEditView viewEmail,
      @NonNull CustomEditView viewPassword) {
    this.rootView = rootView;
    this.imgLoginLogo1 = imgLoginLogo1;
    this.imgLoginLogo2 = imgLoginLogo2;
    this.txtCompanyRegGo = txtCompanyRegGo;
    this.txtDeviceId = txtDeviceId;
    this.txtEmailJoin = txtEmailJoin;
    this.txtIdOrPwFind = txtIdOrPwFind;
    this.txtLoginErrorInquiryPopup = txtLoginErrorInquiryPopup;
    this.txtLoginGo = txtLoginGo;
    this.txtLoginWarningComment = txtLoginWarningComment;
    this.viewEmail = viewEmail;
    this.viewPassword = viewPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent; with
    // attachToParent true and a null parent, the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    // All eleven lookups sit inside this labeled block; any null result jumps past the return to
    // the throw.
    missingId: {
      id = R.id.imgLoginLogo1;
      // findChildViewById searches beneath rootView; a root that is not a ViewGroup has no
      // children, so this first lookup fails.
      AppCompatImageView imgLoginLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLogo1 == null) {
        break missingId;
      }

      id = R.id.imgLoginLogo2;
      AppCompatImageView imgLoginLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginLogo2 == null) {
        break missingId;
      }

      id = R.id.txtCompanyRegGo;
      AppCompatTextView txtCompanyRegGo = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyRegGo == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      AppCompatTextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txtEmailJoin;
      AppCompatTextView txtEmailJoin = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailJoin == null) {
        break missingId;
      }

      id = R.id.txtIdOrPwFind;
      AppCompatTextView txtIdOrPwFind = ViewBindings.findChildViewById(rootView, id);
      if (txtIdOrPwFind == null) {
        break missingId;
      }

      id = R.id.txtLoginErrorInquiryPopup;
      AppCompatTextView txtLoginErrorInquiryPopup = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginErrorInquiryPopup == null) {
        break missingId;
      }

      id = R.id.txtLoginGo;
      AppCompatTextView txtLoginGo = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginGo == null) {
        break missingId;
      }

      id = R.id.txtLoginWarningComment;
      AppCompatTextView txtLoginWarningComment = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginWarningComment == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      // The found view must really be a CustomEditView; a different view type under this id would
      // fail with ClassCastException at this assignment.
      CustomEditView viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewPassword;
      CustomEditView viewPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewPassword == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a LinearLayoutCompat or a
      // ClassCastException is thrown.
      return new FragmentLoginBinding((LinearLayoutCompat) rootView, imgLoginLogo1, imgLoginLogo2,
          txtCompanyRegGo, txtDeviceId, txtEmailJoin, txtIdOrPwFind, txtLoginErrorInquiryPopup,
          txtLoginGo, txtLoginWarningComment, viewEmail, viewPassword);
    }
    // Resources.getResourceName gives the full package:type/name string, so the message names the
    // view, for example one ending in id/viewPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
