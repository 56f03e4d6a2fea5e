/*
 * Binds the dlg_mobile_auth_check layout, exposing a confirm text view and a CustomEditView input
 * beneath a ConstraintLayout root. inflate creates the tree and hands it to bind, and bind either
 * returns an instance with both fields set or throws naming the first missing view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class DlgMobileAuthCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final CustomEditView viewAuthNumber;

  private DlgMobileAuthCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull CustomEditView viewAuthNumber) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.viewAuthNumber = viewAuthNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMobileAuthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMobileAuthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dlg_mobile_auth_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMobileAuthCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // txtConfirm is checked before viewAuthNumber, so with both missing only txtConfirm is
      // reported.
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewAuthNumber;
      CustomEditView viewAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthNumber == null) {
        break missingId;
      }

      // Unlike layouts that expose the root as a field, the root is cast only here, after both
      // lookups, so a wrong root type surfaces as ClassCastException only once both children
      // exist.
      return new DlgMobileAuthCheckBinding((ConstraintLayout) rootView, txtConfirm, viewAuthNumber);
    }
    // A missing input, for example, yields a message ending in ":id/viewAuthNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
