/*
 * Inflates or wraps the item_init_ship layout and binds two image buttons and one text view under
 * a LinearLayoutCompat root. Inflation always ends in bind. bind resolves imgShipDelete,
 * imgShipModify and txtShipName in that order and builds the binding only when all three exist,
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemInitShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton imgShipDelete;

  @NonNull
  public final AppCompatImageButton imgShipModify;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private so that only bind, after its checks, can build an instance.
   */
  private ItemInitShipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton imgShipDelete, @NonNull AppCompatImageButton imgShipModify,
      @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.imgShipDelete = imgShipDelete;
    this.imgShipModify = imgShipModify;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; the parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_init_ship, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitShipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // With imgShipDelete present but imgShipModify and txtShipName absent, the break occurs at
    // imgShipModify, and that is the name reported.
    missingId: {
      id = R.id.imgShipDelete;
      AppCompatImageButton imgShipDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgShipDelete == null) {
        break missingId;
      }

      id = R.id.imgShipModify;
      AppCompatImageButton imgShipModify = ViewBindings.findChildViewById(rootView, id);
      if (imgShipModify == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemInitShipBinding((LinearLayoutCompat) rootView, imgShipDelete, imgShipModify,
          txtShipName);
    }
    // The message uses the package:id/name string of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
