/*
 * Binds the views of the fragment_mobile_auth layout to typed fields so callers can reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required child by id, wraps the included title view in a
 * ViewCommonTitleBinding, and builds the instance through the private constructor. A missing child
 * stops bind with a NullPointerException naming that id, so a returned binding never holds a null
 * field.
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

public final class FragmentMobileAuthBinding implements ViewBinding {
  /**
   * bind casts the view it received to this type, so fragment_mobile_auth must have a
   * LinearLayoutCompat at its root or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llMobileReRequest;

  @NonNull
  public final AppCompatTextView txtMobileAuthCheck;

  @NonNull
  public final AppCompatTextView txtMobileAuthFail;

  @NonNull
  public final AppCompatTextView txtMobileAuthGo;

  @NonNull
  public final CustomEditView viewAuth;

  @NonNull
  public final CustomEditView viewMobile;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMobileAuthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llMobileReRequest,
      @NonNull AppCompatTextView txtMobileAuthCheck, @NonNull AppCompatTextView txtMobileAuthFail,
      @NonNull AppCompatTextView txtMobileAuthGo, @NonNull CustomEditView viewAuth,
      @NonNull CustomEditView viewMobile, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llMobileReRequest = llMobileReRequest;
    this.txtMobileAuthCheck = txtMobileAuthCheck;
    this.txtMobileAuthFail = txtMobileAuthFail;
    this.txtMobileAuthGo = txtMobileAuthGo;
    this.viewAuth = viewAuth;
    this.viewMobile = viewMobile;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while the false
    // flag leaves attaching to the next lines; attachToParent true with a null parent therefore
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being checked, so a failed lookup breaks out with it set for the
    // error below; lookups run in the order written, so with both txtMobileAuthCheck and viewAuth
    // absent the message names txtMobileAuthCheck.
    missingId: {
      id = R.id.llMobileReRequest;
      LinearLayoutCompat llMobileReRequest = ViewBindings.findChildViewById(rootView, id);
      if (llMobileReRequest == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthCheck;
      AppCompatTextView txtMobileAuthCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthCheck == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthFail;
      AppCompatTextView txtMobileAuthFail = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthFail == null) {
        break missingId;
      }

      id = R.id.txtMobileAuthGo;
      AppCompatTextView txtMobileAuthGo = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileAuthGo == null) {
        break missingId;
      }

      id = R.id.viewAuth;
      CustomEditView viewAuth = ViewBindings.findChildViewById(rootView, id);
      if (viewAuth == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      CustomEditView viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title child is wrapped in its own binding, which builds its fields from that subtree.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentMobileAuthBinding((LinearLayoutCompat) rootView, llMobileReRequest,
          txtMobileAuthCheck, txtMobileAuthFail, txtMobileAuthGo, viewAuth, viewMobile,
          binding_viewTitle);
    }
    // getResourceName gives the full name, of the form package:id/viewMobile, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
