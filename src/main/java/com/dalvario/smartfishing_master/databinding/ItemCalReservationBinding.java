/*
 * Binds the item_cal_reservation layout, a LinearLayoutCompat root with five required
 * AppCompatTextViews, to final fields. Calling inflate creates the view tree, passes it to bind
 * and can optionally add it to a parent. bind resolves the five ids in declaration order and stops
 * at the first absent one, turning its id into a named NullPointerException. Only a complete set
 * reaches the private constructor, so callers never see a partly bound instance.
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

public final class ItemCalReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * txtCal shares its id name with ItemCalBinding, but each lookup searches only under its own
   * root, so the two layouts do not interfere.
   */
  @NonNull
  public final AppCompatTextView txtCal;

  @NonNull
  public final AppCompatTextView txtProductCount;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductMore;

  @NonNull
  public final AppCompatTextView txtReservationState;

  /**
   * All five view parameters are AppCompatTextView and matched by position, so the argument order
   * in bind must follow this list or text lands in the wrong view.
   */
  private ItemCalReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtCal, @NonNull AppCompatTextView txtProductCount,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtProductMore,
      @NonNull AppCompatTextView txtReservationState) {
    this.rootView = rootView;
    this.txtCal = txtCal;
    this.txtProductCount = txtProductCount;
    this.txtProductInfo = txtProductInfo;
    this.txtProductMore = txtProductMore;
    this.txtReservationState = txtReservationState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and its XML layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is deferred to the explicit addView so
    // the call always returns the layout root.
    View root = inflater.inflate(R.layout.item_cal_reservation, parent, false);
    // Requesting attachment with a null parent throws at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a LinearLayoutCompat
   * that holds all five ids somewhere beneath it.
   */
  @NonNull
  public static ItemCalReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.txtCal;
      AppCompatTextView txtCal = ViewBindings.findChildViewById(rootView, id);
      if (txtCal == null) {
        break missingId;
      }

      id = R.id.txtProductCount;
      AppCompatTextView txtProductCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductCount == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtProductMore;
      AppCompatTextView txtProductMore = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMore == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
        break missingId;
      }

      // The root cast is the final check; a root of another class throws ClassCastException here
      // even though every text view was found.
      return new ItemCalReservationBinding((LinearLayoutCompat) rootView, txtCal, txtProductCount,
          txtProductInfo, txtProductMore, txtReservationState);
    }
    // id still holds the failing lookup: with txtProductMore and txtReservationState both absent,
    // the message names txtProductMore, the fourth id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
