/*
 * Binds the dlg_location_map layout, exposing four text views and the ConstraintLayout root, the
 * root being reachable through both getRoot and llBg. inflate builds the view tree from the layout
 * resource and then calls bind, which callers may also invoke on a tree they already hold. bind
 * looks each text view up in turn and either constructs an instance with all fields set or throws
 * naming the first one it could not find.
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

public final class DlgLocationMapBinding implements ViewBinding {
  /**
   * Same object as llBg; both hold the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtChipValue;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final AppCompatTextView txtMyAddr;

  private DlgLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llBg, @NonNull AppCompatTextView txtAddress,
      @NonNull AppCompatTextView txtChipValue, @NonNull AppCompatTextView txtConfirm,
      @NonNull AppCompatTextView txtMyAddr) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.txtAddress = txtAddress;
    this.txtChipValue = txtChipValue;
    this.txtConfirm = txtConfirm;
    this.txtMyAddr = txtMyAddr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; when attachToParent is true it is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dlg_location_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgLocationMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // immediately; id is not yet assigned here, but each break below follows an assignment.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      // Lookups run txtAddress, txtChipValue, txtConfirm, txtMyAddr; if txtChipValue and txtMyAddr
      // are both absent, the message names txtChipValue.
      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtChipValue;
      AppCompatTextView txtChipValue = ViewBindings.findChildViewById(rootView, id);
      if (txtChipValue == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtMyAddr;
      AppCompatTextView txtMyAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAddr == null) {
        break missingId;
      }

      return new DlgLocationMapBinding((ConstraintLayout) rootView, llBg, txtAddress, txtChipValue,
          txtConfirm, txtMyAddr);
    }
    // getResourceName gives the package:id/entry form used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
