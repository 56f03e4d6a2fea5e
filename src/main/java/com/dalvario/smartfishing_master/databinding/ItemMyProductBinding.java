/*
 * Holds typed references to the views of the item_my_product layout, so callers can reach them
 * without their own id lookups. Either inflate method builds the layout and hands its root to
 * bind. A caller can also pass an already inflated root straight to bind. bind finds the fourteen
 * child views by id and stores them, with the root, through the private constructor, so an
 * instance only exists once every required view has been found. No other state is kept.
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

public final class ItemMyProductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the view it is given to
   * this type, so the layout's top-level element must be a LinearLayoutCompat or a subclass, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the project's RadiusImageView. The view carrying this id in the layout must be that
   * class or a subclass, otherwise the assignment from the generic lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RadiusImageView imgShip;

  @NonNull
  public final LinearLayoutCompat llNoExposureState;

  @NonNull
  public final LinearLayoutCompat llProductControll;

  @NonNull
  public final AppCompatTextView txtFishingSpecies;

  @NonNull
  public final AppCompatTextView txtOperationCount;

  @NonNull
  public final AppCompatTextView txtOperationDateInfo;

  @NonNull
  public final AppCompatTextView txtOperationYoil;

  @NonNull
  public final AppCompatTextView txtProductDelete;

  @NonNull
  public final AppCompatTextView txtProductExposure;

  @NonNull
  public final AppCompatTextView txtProductExposureY;

  @NonNull
  public final AppCompatTextView txtProductModify;

  @NonNull
  public final AppCompatTextView txtSailingTime;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtUpdate;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * checking every argument for null.
   */
  private ItemMyProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgShip, @NonNull LinearLayoutCompat llNoExposureState,
      @NonNull LinearLayoutCompat llProductControll, @NonNull AppCompatTextView txtFishingSpecies,
      @NonNull AppCompatTextView txtOperationCount, @NonNull AppCompatTextView txtOperationDateInfo,
      @NonNull AppCompatTextView txtOperationYoil, @NonNull AppCompatTextView txtProductDelete,
      @NonNull AppCompatTextView txtProductExposure, @NonNull AppCompatTextView txtProductExposureY,
      @NonNull AppCompatTextView txtProductModify, @NonNull AppCompatTextView txtSailingTime,
      @NonNull AppCompatTextView txtShipName, @NonNull AppCompatTextView txtUpdate) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.llNoExposureState = llNoExposureState;
    this.llProductControll = llProductControll;
    this.txtFishingSpecies = txtFishingSpecies;
    this.txtOperationCount = txtOperationCount;
    this.txtOperationDateInfo = txtOperationDateInfo;
    this.txtOperationYoil = txtOperationYoil;
    this.txtProductDelete = txtProductDelete;
    this.txtProductExposure = txtProductExposure;
    this.txtProductExposureY = txtProductExposureY;
    this.txtProductModify = txtProductModify;
    this.txtSailingTime = txtSailingTime;
    this.txtShipName = txtShipName;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets layout
   * params from no container.
   */
  @NonNull
  public static ItemMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated for that container, but
    // attaching is always false here. Attaching is left to the step below, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.item_my_product, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, and throws if the inflated layout lacks one of the required child
    // views.
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView in a fixed order and stops at the first that is
   * missing. It returns a binding only when all of them are present.
   */
  @NonNull
  public static ItemMyProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block it still holds the id
      // that failed. For example, if both llNoExposureState and txtUpdate were absent, the search
      // stops at the second lookup and only llNoExposureState is reported.
      id = R.id.imgShip;
      RadiusImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.llNoExposureState;
      LinearLayoutCompat llNoExposureState = ViewBindings.findChildViewById(rootView, id);
      if (llNoExposureState == null) {
        break missingId;
      }

      id = R.id.llProductControll;
      LinearLayoutCompat llProductControll = ViewBindings.findChildViewById(rootView, id);
      if (llProductControll == null) {
        break missingId;
      }

      id = R.id.txtFishingSpecies;
      AppCompatTextView txtFishingSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingSpecies == null) {
        break missingId;
      }

      id = R.id.txtOperationCount;
      AppCompatTextView txtOperationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationCount == null) {
        break missingId;
      }

      id = R.id.txtOperationDateInfo;
      AppCompatTextView txtOperationDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationDateInfo == null) {
        break missingId;
      }

      id = R.id.txtOperationYoil;
      AppCompatTextView txtOperationYoil = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationYoil == null) {
        break missingId;
      }

      id = R.id.txtProductDelete;
      AppCompatTextView txtProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDelete == null) {
        break missingId;
      }

      id = R.id.txtProductExposure;
      AppCompatTextView txtProductExposure = ViewBindings.findChildViewById(rootView, id);
      if (txtProductExposure == null) {
        break missingId;
      }

      id = R.id.txtProductExposureY;
      AppCompatTextView txtProductExposureY = ViewBindings.findChildViewById(rootView, id);
      if (txtProductExposureY == null) {
        break missingId;
      }

      id = R.id.txtProductModify;
      AppCompatTextView txtProductModify = ViewBindings.findChildViewById(rootView, id);
      if (txtProductModify == null) {
        break missingId;
      }

      id = R.id.txtSailingTime;
      AppCompatTextView txtSailingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingTime == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtUpdate;
      AppCompatTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemMyProductBinding((LinearLayoutCompat) rootView, imgShip, llNoExposureState,
          llProductControll, txtFishingSpecies, txtOperationCount, txtOperationDateInfo,
          txtOperationYoil, txtProductDelete, txtProductExposure, txtProductExposureY,
          txtProductModify, txtSailingTime, txtShipName, txtUpdate);
    }
    // Converts the numeric id into its full resource name, in Android's package:type/entry form,
    // so the error names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
