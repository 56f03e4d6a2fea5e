/*
 * Binds the dlg_pw_confirm layout, a ConstraintLayout root holding a confirm text view and a
 * CustomEditView under the id viewPasswod. bind finds txtConfirm first, then viewPasswod, and
 * throws a NullPointerException naming the first one missing. Otherwise it returns a binding whose
 * getRoot() is the inflated root.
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

public final class DlgPwConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  /**
   * Typed as the app's CustomEditView; the generic result of findChildViewById is cast on
   * assignment, so a view of another class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final CustomEditView viewPasswod;

  private DlgPwConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull CustomEditView viewPasswod) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.viewPasswod = viewPasswod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPwConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPwConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated layout, since the inflater is never asked to
    // attach; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_pw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPwConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewPasswod;
      CustomEditView viewPasswod = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswod == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast is not covered by any id check.
      return new DlgPwConfirmBinding((ConstraintLayout) rootView, txtConfirm, viewPasswod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
