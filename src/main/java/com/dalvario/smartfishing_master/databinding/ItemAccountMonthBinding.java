/*
 * Binds item_account_month, a LinearLayoutCompat row with three text views, and hands them out as
 * final fields. Both inflate overloads end in bind, which checks the three ids in a fixed order
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id.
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

public final class ItemAccountMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtAccountDate;

  @NonNull
  public final AppCompatTextView txtAccountPrice;

  @NonNull
  public final AppCompatTextView txtAccountState;

  /**
   * Private constructor: bind is the only way in, so the fields are never null.
   */
  private ItemAccountMonthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtAccountDate, @NonNull AppCompatTextView txtAccountPrice,
      @NonNull AppCompatTextView txtAccountState) {
    this.rootView = rootView;
    this.txtAccountDate = txtAccountDate;
    this.txtAccountPrice = txtAccountPrice;
    this.txtAccountState = txtAccountState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the row root; parent may be
    // null unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountMonthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; if txtAccountDate is present but txtAccountPrice is not,
    // the break leaves id at R.id.txtAccountPrice and that name is reported, with txtAccountState
    // never checked.
    missingId: {
      id = R.id.txtAccountDate;
      AppCompatTextView txtAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountDate == null) {
        break missingId;
      }

      id = R.id.txtAccountPrice;
      AppCompatTextView txtAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountPrice == null) {
        break missingId;
      }

      id = R.id.txtAccountState;
      AppCompatTextView txtAccountState = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is another view type.
      return new ItemAccountMonthBinding((LinearLayoutCompat) rootView, txtAccountDate,
          txtAccountPrice, txtAccountState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
