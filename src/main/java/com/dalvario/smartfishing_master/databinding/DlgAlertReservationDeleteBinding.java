/*
 * Binds the reservation-delete dialog layout to typed fields. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up five required children and wraps them, with
 * the root, in a holder whose fields are final. The constructor is private and bind throws on the
 * first missing ID, so a returned binding always holds every view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgAlertReservationDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llCancelReason1;

  @NonNull
  public final LinearLayoutCompat llCancelReason2;

  @NonNull
  public final AppCompatTextView txtAlertMessage;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtConfirm;

  private DlgAlertReservationDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llCancelReason1, @NonNull LinearLayoutCompat llCancelReason2,
      @NonNull AppCompatTextView txtAlertMessage, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtConfirm) {
    this.rootView = rootView;
    this.llCancelReason1 = llCancelReason1;
    this.llCancelReason2 = llCancelReason2;
    this.txtAlertMessage = txtAlertMessage;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAlertReservationDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAlertReservationDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, because LayoutInflater would
    // otherwise return the parent instead of the inflated root. The parent here only supplies
    // layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dlg_alert_reservation_delete, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAlertReservationDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing
    // view's ID, and the views after it are never checked. For example, if llCancelReason2 is
    // absent, id is R.id.llCancelReason2 and txtAlertMessage is not looked up.
    missingId: {
      id = R.id.llCancelReason1;
      LinearLayoutCompat llCancelReason1 = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason1 == null) {
        break missingId;
      }

      id = R.id.llCancelReason2;
      LinearLayoutCompat llCancelReason2 = ViewBindings.findChildViewById(rootView, id);
      if (llCancelReason2 == null) {
        break missingId;
      }

      id = R.id.txtAlertMessage;
      AppCompatTextView txtAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertMessage == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DlgAlertReservationDeleteBinding((ConstraintLayout) rootView, llCancelReason1,
          llCancelReason2, txtAlertMessage, txtCancel, txtConfirm);
    }
    // This is reached only through a break. getResourceName turns the int ID into a name of the
    // form package:id/entry, so the message ends with something like id/txtCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
