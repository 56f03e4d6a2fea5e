/*
 * Binds the R.layout.item_reservation row, the largest of these bindings: a profile image, six
 * text views, a plain View named viewBottomLine and a LinearLayoutCompat root. The static inflate
 * overloads create the row and defer to bind. bind looks up all eight children by id in a fixed
 * order and only then calls the private constructor, so callers can rely on every public field
 * being non-null. A missing child stops the sequence early and is reported as a
 * NullPointerException carrying its resource name.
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

public final class ItemReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatTextView txtEtcMemo;

  @NonNull
  public final AppCompatTextView txtPayInfo;

  @NonNull
  public final AppCompatTextView txtReservationState;

  @NonNull
  public final AppCompatTextView txtSailingTime;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtUserInfo;

  /**
   * Typed as View rather than a subclass, so only generic View calls such as setVisibility apply.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Private, and bind is the only caller, so no instance exists with a null field.
   */
  private ItemReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatTextView txtEtcMemo,
      @NonNull AppCompatTextView txtPayInfo, @NonNull AppCompatTextView txtReservationState,
      @NonNull AppCompatTextView txtSailingTime, @NonNull AppCompatTextView txtShipName,
      @NonNull AppCompatTextView txtUserInfo, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtEtcMemo = txtEtcMemo;
    this.txtPayInfo = txtPayInfo;
    this.txtReservationState = txtReservationState;
    this.txtSailingTime = txtSailingTime;
    this.txtShipName = txtShipName;
    this.txtUserInfo = txtUserInfo;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the root are not resolved against a container
    // and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the row root instead of the parent;
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    // Checks run in declaration order and the first null ends them; for example, without
    // txtPayInfo and txtUserInfo the exception names txtPayInfo, and the later views are never
    // looked up.
    missingId: {
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtEtcMemo;
      AppCompatTextView txtEtcMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtEtcMemo == null) {
        break missingId;
      }

      id = R.id.txtPayInfo;
      AppCompatTextView txtPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPayInfo == null) {
        break missingId;
      }

      id = R.id.txtReservationState;
      AppCompatTextView txtReservationState = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationState == null) {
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

      id = R.id.txtUserInfo;
      AppCompatTextView txtUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtUserInfo == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Requires the top-level view to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemReservationBinding((LinearLayoutCompat) rootView, imgProfile, txtEtcMemo,
          txtPayInfo, txtReservationState, txtSailingTime, txtShipName, txtUserInfo,
          viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
