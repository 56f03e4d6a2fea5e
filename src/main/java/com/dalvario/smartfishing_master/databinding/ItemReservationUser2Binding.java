/*
 * Binds the item_reservation_user2 layout to typed fields for its six child views. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or hand an
 * already inflated root to bind. bind resolves each child by ID once and constructs the binding
 * only when all six are found, so every public field is non-null for the object's lifetime. A
 * layout lacking any of the IDs makes bind throw instead of returning a partial binding.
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

public final class ItemReservationUser2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatTextView txtPayInfo;

  @NonNull
  public final AppCompatTextView txtReservationMobile;

  @NonNull
  public final AppCompatTextView txtReservationName;

  @NonNull
  public final AppCompatTextView txtReservationState;

  @NonNull
  public final View viewBottomLine;

  private ItemReservationUser2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatTextView txtPayInfo,
      @NonNull AppCompatTextView txtReservationMobile, @NonNull AppCompatTextView txtReservationName,
      @NonNull AppCompatTextView txtReservationState, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtPayInfo = txtPayInfo;
    this.txtReservationMobile = txtReservationMobile;
    this.txtReservationName = txtReservationName;
    this.txtReservationState = txtReservationState;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationUser2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationUser2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, while parent's
    // attributes still shape the root's layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_reservation_user2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationUser2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first view not found; with
    // txtPayInfo absent, the three text views and viewBottomLine after it are never searched.
    missingId: {
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtPayInfo;
      AppCompatTextView txtPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPayInfo == null) {
        break missingId;
      }

      id = R.id.txtReservationMobile;
      AppCompatTextView txtReservationMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationMobile == null) {
        break missingId;
      }

      id = R.id.txtReservationName;
      AppCompatTextView txtReservationName = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationName == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a LinearLayoutCompat.
      return new ItemReservationUser2Binding((LinearLayoutCompat) rootView, imgProfile, txtPayInfo,
          txtReservationMobile, txtReservationName, txtReservationState, viewBottomLine);
    }
    // The ID becomes its full resource name, for example one ending in id/txtPayInfo, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
