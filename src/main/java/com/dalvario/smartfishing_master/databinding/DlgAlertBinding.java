/*
 * Binds the dlg_alert layout: a ConstraintLayout root with a message text view and a confirm text
 * view. Both inflate overloads pass the new tree to bind. bind finds the two children in order and
 * throws with the name of the first one missing.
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

public final class DlgAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtAlertMessage;

  @NonNull
  public final AppCompatTextView txtConfirm;

  private DlgAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtAlertMessage, @NonNull AppCompatTextView txtConfirm) {
    this.rootView = rootView;
    this.txtAlertMessage = txtAlertMessage;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is added by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the missing view; if
      // both views are absent, txtAlertMessage is the one named.
      id = R.id.txtAlertMessage;
      AppCompatTextView txtAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMessage == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // The cast requires the dialog layout's top view to be a ConstraintLayout.
      return new DlgAlertBinding((ConstraintLayout) rootView, txtAlertMessage, txtConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
