/*
 * Gives typed access to the views of the item_my_ship layout. Inflation goes through the inflate
 * overloads into bind; bind alone collects the nine child views and the root and constructs the
 * object. If any child id cannot be found, bind throws a NullPointerException naming that id and
 * no binding is created.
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

public final class ItemMyShipBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts whatever view it receives to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as RadiusImageView, so the layout's view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final RadiusImageView imgShip;

  @NonNull
  public final LinearLayoutCompat llProductAdd;

  @NonNull
  public final AppCompatTextView txtCaptainModify;

  @NonNull
  public final AppCompatTextView txtCaptainName;

  @NonNull
  public final AppCompatTextView txtShipDelete;

  @NonNull
  public final AppCompatTextView txtShipModify;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtShipProduct;

  @NonNull
  public final AppCompatTextView txtUpdate;

  /**
   * Private constructor; bind supplies a verified non-null view for each parameter.
   */
  private ItemMyShipBinding(@NonNull LinearLayoutCompat rootView, @NonNull RadiusImageView imgShip,
      @NonNull LinearLayoutCompat llProductAdd, @NonNull AppCompatTextView txtCaptainModify,
      @NonNull AppCompatTextView txtCaptainName, @NonNull AppCompatTextView txtShipDelete,
      @NonNull AppCompatTextView txtShipModify, @NonNull AppCompatTextView txtShipName,
      @NonNull AppCompatTextView txtShipProduct, @NonNull AppCompatTextView txtUpdate) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.llProductAdd = llProductAdd;
    this.txtCaptainModify = txtCaptainModify;
    this.txtCaptainName = txtCaptainName;
    this.txtShipDelete = txtShipDelete;
    this.txtShipModify = txtShipModify;
    this.txtShipName = txtShipName;
    this.txtShipProduct = txtShipProduct;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout params are not derived from any container.
   */
  @NonNull
  public static ItemMyShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only shapes the layout params, and
    // the add happens in the next step when requested.
    View root = inflater.inflate(R.layout.item_my_ship, parent, false);
    // A true flag with a null parent cannot work here, because addView is called on parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in a fixed order and returns a binding only if every one resolves beneath
   * rootView.
   */
  @NonNull
  public static ItemMyShipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id ahead of each lookup lets the code after the block report exactly which view
      // was missing.
      id = R.id.imgShip;
      RadiusImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.llProductAdd;
      LinearLayoutCompat llProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (llProductAdd == null) {
        break missingId;
      }

      id = R.id.txtCaptainModify;
      AppCompatTextView txtCaptainModify = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptainModify == null) {
        break missingId;
      }

      id = R.id.txtCaptainName;
      AppCompatTextView txtCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptainName == null) {
        break missingId;
      }

      id = R.id.txtShipDelete;
      AppCompatTextView txtShipDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtShipDelete == null) {
        break missingId;
      }

      id = R.id.txtShipModify;
      AppCompatTextView txtShipModify = ViewBindings.findChildViewById(rootView, id);
      if (txtShipModify == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtShipProduct;
      AppCompatTextView txtShipProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtShipProduct == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      AppCompatTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block.
      return new ItemMyShipBinding((LinearLayoutCompat) rootView, imgShip, llProductAdd,
          txtCaptainModify, txtCaptainName, txtShipDelete, txtShipModify, txtShipName,
          txtShipProduct, txtUpdate);
    }
    // Resolves the failing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
