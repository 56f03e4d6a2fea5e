/*
 * Binds item_account_product: a row whose text view and nested RecyclerView are required children,
 * returned as final fields. bind looks up the list first and the text view second, throwing a
 * NullPointerException with the resource name of whichever is first missing; inflate just inflates
 * and delegates to bind.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemAccountProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Inner list inside the row; the binding only finds it and sets nothing on it.
   */
  @NonNull
  public final RecyclerView listAccountProductRow;

  @NonNull
  public final AppCompatTextView txtShipName;

  private ItemAccountProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listAccountProductRow, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.listAccountProductRow = listAccountProductRow;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row root and still applies the parent's LayoutParams when a parent
    // is given.
    View root = inflater.inflate(R.layout.item_account_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the list is checked first, a layout missing both views reports
      // listAccountProductRow.
      id = R.id.listAccountProductRow;
      RecyclerView listAccountProductRow = ViewBindings.findChildViewById(rootView, id);
      if (listAccountProductRow == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      return new ItemAccountProductBinding((LinearLayoutCompat) rootView, listAccountProductRow,
          txtShipName);
    }
    // The id left by the last assignment before the break is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
