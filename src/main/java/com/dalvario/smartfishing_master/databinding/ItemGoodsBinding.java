/*
 * Inflates or wraps the item_goods layout and exposes a RadiusImageView and two text views under a
 * LinearLayoutCompat root. inflate always routes through bind. bind resolves the children in a
 * fixed order and constructs the binding only after all three are found, otherwise it throws a
 * NullPointerException that names the first missing id.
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
import com.dalvario.smartfishing_master.view.custom.RadiusImageView;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusImageView imgShip;

  @NonNull
  public final AppCompatTextView tvGoodsInfo;

  @NonNull
  public final AppCompatTextView tvShipName;

  /**
   * Private, so instances come only from bind, after every child lookup has passed.
   */
  private ItemGoodsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgShip, @NonNull AppCompatTextView tvGoodsInfo,
      @NonNull AppCompatTextView tvShipName) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvShipName = tvShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the result is this layout's root even when a parent is given; the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // The lookup order fixes which id is reported: if imgShip and tvShipName are both missing, the
    // message names imgShip, because that lookup runs first.
    missingId: {
      id = R.id.imgShip;
      RadiusImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo;
      AppCompatTextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvShipName;
      AppCompatTextView tvShipName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ItemGoodsBinding((LinearLayoutCompat) rootView, imgShip, tvGoodsInfo, tvShipName);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
