/*
 * Binds the contact-search dialog layout. It holds two text views, confirm and contact-open, and
 * two CustomEditView inputs for mobile number and name. inflate builds the tree and passes its
 * root to bind. bind resolves each child by ID and either returns a fully populated binding or
 * throws naming the first view it could not find.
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

public final class DlgContactSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final AppCompatTextView txtContactOpen;

  @NonNull
  public final CustomEditView viewMobile;

  @NonNull
  public final CustomEditView viewName;

  private DlgContactSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull AppCompatTextView txtContactOpen,
      @NonNull CustomEditView viewMobile, @NonNull CustomEditView viewName) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.txtContactOpen = txtContactOpen;
    this.viewMobile = viewMobile;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgContactSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgContactSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot is false so the inflated root, not
    // the parent, comes back.
    View root = inflater.inflate(R.layout.dlg_contact_search, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgContactSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // The order is txtConfirm, txtContactOpen, viewMobile, viewName. id is set before each search,
    // so on a break it holds the first absent view's ID. For example, if viewMobile is missing,
    // viewName is not checked and viewMobile is reported.
    missingId: {
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtContactOpen;
      AppCompatTextView txtContactOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtContactOpen == null) {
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

      // This cast needs the root to be a ConstraintLayout, otherwise it throws ClassCastException.
      return new DlgContactSearchBinding((ConstraintLayout) rootView, txtConfirm, txtContactOpen,
          viewMobile, viewName);
    }
    // Reached only after a break; the int ID becomes a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
