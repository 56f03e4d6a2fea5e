/*
 * Holds three views of the item_ship_reservation_month layout under its LinearLayoutCompat root:
 * an indicator image, the llMonth container and the month text. Both inflate overloads lead into
 * bind. bind resolves the ids in the order imgIndicator, llMonth, txtMonth and stops at the first
 * one that is absent, reporting it in a NullPointerException.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemShipReservationMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgIndicator;

  /**
   * Typed as FrameLayout, and the lookup below assigns to the same type, so the layout must
   * declare this id on a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout llMonth;

  @NonNull
  public final AppCompatTextView txtMonth;

  private ItemShipReservationMonthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgIndicator, @NonNull FrameLayout llMonth,
      @NonNull AppCompatTextView txtMonth) {
    this.rootView = rootView;
    this.imgIndicator = imgIndicator;
    this.llMonth = llMonth;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipReservationMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipReservationMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ship_reservation_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipReservationMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If imgIndicator resolves but llMonth does not, the break leaves id at R.id.llMonth, so the
      // message names that view and txtMonth is never looked up.
      id = R.id.imgIndicator;
      AppCompatImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.llMonth;
      FrameLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      AppCompatTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      return new ItemShipReservationMonthBinding((LinearLayoutCompat) rootView, imgIndicator,
          llMonth, txtMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
