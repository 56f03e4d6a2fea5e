/*
 * Binds the passenger row of R.layout.item_report_passenger, exposing five text views and the
 * LinearLayoutCompat root as final fields. Callers get an instance either by inflating a new row,
 * optionally added to a parent, or by binding a view that is already inflated. Both routes run
 * bind, which resolves each id in a fixed order and throws rather than return a partial binding.
 * The fields are assigned once in the private constructor, so an instance keeps pointing at the
 * same views for its lifetime.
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

public final class ItemReportPassengerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtBoardType;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtResidentRegistrationNumber;

  private ItemReportPassengerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtBoardType,
      @NonNull AppCompatTextView txtMobile, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtResidentRegistrationNumber) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtBoardType = txtBoardType;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtResidentRegistrationNumber = txtResidentRegistrationNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; passing true to the inflater would
    // return the parent instead of the row root, which bind could not use.
    View root = inflater.inflate(R.layout.item_report_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPassengerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    // Lookups run in this order, so when several views are absent only the earliest is named; a
    // layout lacking both txtMobile and txtName reports txtMobile.
    missingId: {
      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBoardType;
      AppCompatTextView txtBoardType = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardType == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      AppCompatTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtResidentRegistrationNumber;
      AppCompatTextView txtResidentRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtResidentRegistrationNumber == null) {
        break missingId;
      }

      return new ItemReportPassengerBinding((LinearLayoutCompat) rootView, txtAddress, txtBoardType,
          txtMobile, txtName, txtResidentRegistrationNumber);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the view
    // instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
