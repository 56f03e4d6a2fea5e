/*
 * Binds the birth-search dialog layout. The dialog holds a confirm text view and two
 * CustomEditView fields for name and birthday. Both inflate overloads end in bind, which looks
 * each child up by ID, throws naming the first one not found, and otherwise builds a binding whose
 * final fields all refer to views in the root's tree.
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

public final class DlgBirthSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final CustomEditView viewBirthday;

  @NonNull
  public final CustomEditView viewName;

  private DlgBirthSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtConfirm, @NonNull CustomEditView viewBirthday,
      @NonNull CustomEditView viewName) {
    this.rootView = rootView;
    this.txtConfirm = txtConfirm;
    this.viewBirthday = viewBirthday;
    this.viewName = viewName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBirthSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBirthSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // still returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.dlg_birth_search, parent, false);
    // Attaching is done manually; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBirthSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // The lookup order is txtConfirm, viewBirthday, viewName. id always holds the ID being
    // searched, so a break carries the first absent one; for example, a missing viewBirthday means
    // viewName is never checked.
    missingId: {
      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewBirthday;
      CustomEditView viewBirthday = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthday == null) {
        break missingId;
      }

      id = R.id.viewName;
      CustomEditView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DlgBirthSearchBinding((ConstraintLayout) rootView, txtConfirm, viewBirthday,
          viewName);
    }
    // getResourceName maps the int ID to a readable package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
