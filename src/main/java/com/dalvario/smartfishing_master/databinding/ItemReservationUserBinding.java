/*
 * Binds the item_reservation_user layout, holding the root LinearLayoutCompat plus three children:
 * imgProfile, txtReservationEtcMemo and txtReservationUserInfo. Both inflate paths end in bind,
 * which looks each child up once. The object is constructed only when all three are present, so
 * the fields are never null afterward.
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

public final class ItemReservationUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatTextView txtReservationEtcMemo;

  @NonNull
  public final AppCompatTextView txtReservationUserInfo;

  private ItemReservationUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatTextView txtReservationEtcMemo,
      @NonNull AppCompatTextView txtReservationUserInfo) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtReservationEtcMemo = txtReservationEtcMemo;
    this.txtReservationUserInfo = txtReservationUserInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // attachment is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reservation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out leaves it holding the ID of the first
    // missing view; if txtReservationEtcMemo is absent, txtReservationUserInfo is not searched and
    // the error names txtReservationEtcMemo.
    missingId: {
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txtReservationEtcMemo;
      AppCompatTextView txtReservationEtcMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationEtcMemo == null) {
        break missingId;
      }

      id = R.id.txtReservationUserInfo;
      AppCompatTextView txtReservationUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationUserInfo == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a LinearLayoutCompat, matching the type
      // getRoot returns.
      return new ItemReservationUserBinding((LinearLayoutCompat) rootView, imgProfile,
          txtReservationEtcMemo, txtReservationUserInfo);
    }
    // The missing view's full resource name, not its integer ID, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
