/*
 * Binds the date-select dialog layout. It holds left and right image views, a RecyclerView for the
 * calendar, and two text views for the selected date and month. bind looks up each child by ID and
 * throws on the first one missing. llBg is the root view itself, cast rather than looked up. The
 * inflate overloads build the tree and delegate to bind.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final RecyclerView listCal;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtDateSelect;

  @NonNull
  public final AppCompatTextView txtSelectMonth;

  private DlgDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLeft, @NonNull AppCompatImageView imgRight,
      @NonNull RecyclerView listCal, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtDateSelect, @NonNull AppCompatTextView txtSelectMonth) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.listCal = listCal;
    this.llBg = llBg;
    this.txtDateSelect = txtDateSelect;
    this.txtSelectMonth = txtSelectMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a given parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.dlg_date_select, parent, false);
    // parent must be non-null if attachToParent is true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDateSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // id is assigned before every lookup, so a break carries the first missing ID and later views
    // go unchecked. With imgRight absent, for example, list_cal and the text views are never
    // searched.
    missingId: {
      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      AppCompatImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // The resource ID is list_cal while the field is listCal, so a failure here reports list_cal
      // in the message.
      id = R.id.list_cal;
      RecyclerView listCal = ViewBindings.findChildViewById(rootView, id);
      if (listCal == null) {
        break missingId;
      }

      // llBg is the root itself, with no lookup or null check, so it is the same object getRoot
      // returns and cannot fail this step. It still needs the root to be a ConstraintLayout.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtDateSelect;
      AppCompatTextView txtDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSelect == null) {
        break missingId;
      }

      id = R.id.txtSelectMonth;
      AppCompatTextView txtSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectMonth == null) {
        break missingId;
      }

      // rootView and llBg refer to one object; the cast throws ClassCastException if the root is
      // another type.
      return new DlgDateSelectBinding((ConstraintLayout) rootView, imgLeft, imgRight, listCal, llBg,
          txtDateSelect, txtSelectMonth);
    }
    // Only a break reaches here; getResourceName converts the ID so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
