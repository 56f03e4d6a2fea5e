/*
 * Binds the item_ship layout, exposing eleven children of its LinearLayoutCompat root: the imgShip
 * image, a nested LinearLayoutCompat llReservationAble and nine text views. Callers get an
 * instance from inflate, which inflates item_ship and hands the root to bind, or by calling bind
 * on an existing root. bind resolves each ID once, in the order the fields are declared, and
 * constructs the binding only when all eleven are found, so none of the public fields is ever
 * null. The first absent ID aborts the search with a NullPointerException.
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

public final class ItemShipBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, and typed as LinearLayoutCompat because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgShip;

  /**
   * This child is a LinearLayoutCompat container; bind's lookups search all descendants of the
   * root, so views nested inside it can still be bound by their own IDs.
   */
  @NonNull
  public final LinearLayoutCompat llReservationAble;

  @NonNull
  public final AppCompatTextView txtAdTag;

  @NonNull
  public final AppCompatTextView txtLocationTag;

  @NonNull
  public final AppCompatTextView txtProductFishSpecies;

  @NonNull
  public final AppCompatTextView txtProductOptionInfo;

  @NonNull
  public final AppCompatTextView txtReservationNotAble;

  @NonNull
  public final AppCompatTextView txtReservationPrice;

  @NonNull
  public final AppCompatTextView txtReservationState;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtShipTotalScore;

  private ItemShipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgShip, @NonNull LinearLayoutCompat llReservationAble,
      @NonNull AppCompatTextView txtAdTag, @NonNull AppCompatTextView txtLocationTag,
      @NonNull AppCompatTextView txtProductFishSpecies,
      @NonNull AppCompatTextView txtProductOptionInfo,
      @NonNull AppCompatTextView txtReservationNotAble,
      @NonNull AppCompatTextView txtReservationPrice,
      @NonNull AppCompatTextView txtReservationState, @NonNull AppCompatTextView txtShipName,
      @NonNull AppCompatTextView txtShipTotalScore) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.llReservationAble = llReservationAble;
    this.txtAdTag = txtAdTag;
    this.txtLocationTag = txtLocationTag;
    this.txtProductFishSpecies = txtProductFishSpecies;
    this.txtProductOptionInfo = txtProductOptionInfo;
    this.txtReservationNotAble = txtReservationNotAble;
    this.txtReservationPrice = txtReservationPrice;
    this.txtReservationState = txtReservationState;
    this.txtShipName = txtShipName;
    this.txtShipTotalScore = txtShipTotalScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with no parent and no attach; the root's layout_
    // attributes then have no container to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item root that bind expects; attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so breaking out of this block leaves id at the first
    // missing child; with txtLocationTag absent, id ends as R.id.txtLocationTag and the seven
    // later views are not searched.
    missingId: {
      id = R.id.imgShip;
      AppCompatImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.llReservationAble;
      LinearLayoutCompat llReservationAble = ViewBindings.findChildViewById(rootView, id);
      if (llReservationAble == null) {
        break missingId;
      }

      id = R.id.txtAdTag;
      AppCompatTextView txtAdTag = ViewBindings.findChildViewById(rootView, id);
      if (txtAdTag == null) {
        break missingId;
      }

      id = R.id.txtLocationTag;
      AppCompatTextView txtLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationTag == null) {
        break missingId;
      }

      id = R.id.txtProductFishSpecies;
      AppCompatTextView txtProductFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtProductFishSpecies == null) {
        break missingId;
      }

      id = R.id.txtProductOptionInfo;
      AppCompatTextView txtProductOptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductOptionInfo == null) {
        break missingId;
      }

      id = R.id.txtReservationNotAble;
      AppCompatTextView txtReservationNotAble = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationNotAble == null) {
        break missingId;
      }

      id = R.id.txtReservationPrice;
      AppCompatTextView txtReservationPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationPrice == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtShipTotalScore;
      AppCompatTextView txtShipTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTotalScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element of item_ship is a
      // LinearLayoutCompat.
      return new ItemShipBinding((LinearLayoutCompat) rootView, imgShip, llReservationAble, txtAdTag,
          txtLocationTag, txtProductFishSpecies, txtProductOptionInfo, txtReservationNotAble,
          txtReservationPrice, txtReservationState, txtShipName, txtShipTotalScore);
    }
    // Reached only through a break; the ID is turned into its resource name so the message points
    // to the view missing from the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
