/*
 * Holds typed references to the views of the face-manage layout so callers reach them without
 * repeated id lookups. Both inflate overloads build the view tree and end in bind, and a caller
 * can also pass an already inflated root to bind directly. bind looks up each required child by id
 * and wraps the included title view in its own ViewCommonTitleBinding. It builds the instance only
 * when every lookup succeeds and throws otherwise, so a binding stays tied to the one tree it was
 * made from.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentFaceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnBoardingAll;

  @NonNull
  public final AppCompatTextView btnWebRegister;

  @NonNull
  public final LinearLayoutCompat llPassengerList;

  @NonNull
  public final AppCompatSpinner spinnerOperation;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtEmpty;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFaceManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnBoardingAll, @NonNull AppCompatTextView btnWebRegister,
      @NonNull LinearLayoutCompat llPassengerList, @NonNull AppCompatSpinner spinnerOperation,
      @NonNull AppCompatTextView txtDate, @NonNull AppCompatTextView txtEmpty,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnBoardingAll = btnBoardingAll;
    this.btnWebRegister = btnWebRegister;
    this.llPassengerList = llPassengerList;
    this.spinnerOperation = spinnerOperation;
    this.txtDate = txtDate;
    this.txtEmpty = txtEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater take layout params from it, and
    // attaching is done separately by addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view;
    // lookups stop at that first failure.
    missingId: {
      id = R.id.btnBoardingAll;
      AppCompatTextView btnBoardingAll = ViewBindings.findChildViewById(rootView, id);
      if (btnBoardingAll == null) {
        break missingId;
      }

      id = R.id.btnWebRegister;
      AppCompatTextView btnWebRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnWebRegister == null) {
        break missingId;
      }

      id = R.id.llPassengerList;
      LinearLayoutCompat llPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerList == null) {
        break missingId;
      }

      id = R.id.spinnerOperation;
      AppCompatSpinner spinnerOperation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOperation == null) {
        break missingId;
      }

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is an included layout, found as a plain View and then given to
      // ViewCommonTitleBinding.bind for typed access to its children.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding viewBinding = ViewCommonTitleBinding.bind(viewTitle);

      // The cast expects the layout's root to be a LinearLayoutCompat; any other root type makes
      // it throw ClassCastException.
      return new FragmentFaceManageBinding((LinearLayoutCompat) rootView, btnBoardingAll,
          btnWebRegister, llPassengerList, spinnerOperation, txtDate, txtEmpty, viewBinding);
    }
    // Reached only through a break; if btnWebRegister is absent, id still holds
    // R.id.btnWebRegister and the message ends with its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
