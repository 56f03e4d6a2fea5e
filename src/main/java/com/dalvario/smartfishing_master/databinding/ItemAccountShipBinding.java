/*
 * Binds item_account_ship, a LinearLayoutCompat row with two required text views handed out as
 * final fields. bind finds txtShipAccountPrice then txtShipName and builds the binding only when
 * both exist, otherwise throwing a NullPointerException that names the first missing id.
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

public final class ItemAccountShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtShipAccountPrice;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private: only bind creates instances, so both fields are non-null.
   */
  private ItemAccountShipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtShipAccountPrice, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.txtShipAccountPrice = txtShipAccountPrice;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the row root is returned; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_account_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountShipBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the report: with both views absent, id still holds
    // R.id.txtShipAccountPrice at the break.
    missingId: {
      id = R.id.txtShipAccountPrice;
      AppCompatTextView txtShipAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtShipAccountPrice == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      return new ItemAccountShipBinding((LinearLayoutCompat) rootView, txtShipAccountPrice,
          txtShipName);
    }
    // getResourceName maps the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
