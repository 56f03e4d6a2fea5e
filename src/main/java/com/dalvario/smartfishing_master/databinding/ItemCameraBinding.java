/*
 * Wraps the item_camera layout. It inflates or accepts a LinearLayoutCompat root and resolves
 * three required children, imgCameraOnOff, imgShip (a RadiusImageView) and txtShipName, into final
 * public fields. Both inflate overloads funnel into bind, which checks every child before the
 * constructor runs. A caller therefore gets either a holder with all fields set or an exception
 * naming the first absent id.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.RadiusImageView;

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCameraOnOff;

  @NonNull
  public final RadiusImageView imgShip;

  @NonNull
  public final AppCompatTextView txtShipName;

  private ItemCameraBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCameraOnOff, @NonNull RadiusImageView imgShip,
      @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.imgCameraOnOff = imgCameraOnOff;
    this.imgShip = imgShip;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped until some container adds the view. attachToParent is false,
    // so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the returned view
    // the item's own root. If asked to attach, LayoutInflater would return the parent instead,
    // which bind could not use. The parent is still passed so that its layout params apply.
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgCameraOnOff;
      AppCompatImageView imgCameraOnOff = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraOnOff == null) {
        break missingId;
      }

      id = R.id.imgShip;
      RadiusImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      return new ItemCameraBinding((LinearLayoutCompat) rootView, imgCameraOnOff, imgShip,
          txtShipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
