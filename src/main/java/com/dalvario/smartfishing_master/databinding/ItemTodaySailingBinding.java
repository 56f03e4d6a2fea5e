/*
 * Binds the item_today_sailing layout, whose LinearLayoutCompat root holds a product info text and
 * a ship name text. inflate creates the tree and passes it to bind. bind looks up txtProductInfo
 * before txtShipName and either builds the holder or throws, naming the first absent id.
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

public final class ItemTodaySailingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public and final, so callers read these fields directly and each reference stays fixed for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipName;

  private ItemTodaySailingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.txtProductInfo = txtProductInfo;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodaySailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodaySailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the root is already attached when
    // bind runs; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_today_sailing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodaySailingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // Both lookups returned views by this point; the root cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new ItemTodaySailingBinding((LinearLayoutCompat) rootView, txtProductInfo, txtShipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
