/*
 * Binds the dlg_ship_filter layout: a ConstraintLayout root with three ChipGroups for location,
 * species and type, plus a confirm text view. bind looks up the chip groups in that order, reuses
 * the root as llBg, then looks up txtConfirm. It throws a NullPointerException naming the first id
 * that is missing. On success the binding exposes every view as a final field alongside getRoot().
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dalvario.smartfishing_master.R;

public final class DlgShipFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipFishLocation;

  @NonNull
  public final ChipGroup chipFishSpecies;

  @NonNull
  public final ChipGroup chipFishType;

  /**
   * Points at the root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtConfirm;

  private DlgShipFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipFishLocation, @NonNull ChipGroup chipFishSpecies,
      @NonNull ChipGroup chipFishType, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtConfirm) {
    this.rootView = rootView;
    this.chipFishLocation = chipFishLocation;
    this.chipFishSpecies = chipFishSpecies;
    this.chipFishType = chipFishType;
    this.llBg = llBg;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgShipFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgShipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_ship_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgShipFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.chipFishLocation;
      // The generic result is cast on assignment; a view under this id that is not a ChipGroup
      // throws ClassCastException here rather than the missing-view error.
      ChipGroup chipFishLocation = ViewBindings.findChildViewById(rootView, id);
      if (chipFishLocation == null) {
        break missingId;
      }

      id = R.id.chipFishSpecies;
      ChipGroup chipFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (chipFishSpecies == null) {
        break missingId;
      }

      id = R.id.chipFishType;
      ChipGroup chipFishType = ViewBindings.findChildViewById(rootView, id);
      if (chipFishType == null) {
        break missingId;
      }

      // Sits between lookups but sets no id, so a root of the wrong type surfaces as a
      // ClassCastException.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new DlgShipFilterBinding((ConstraintLayout) rootView, chipFishLocation,
          chipFishSpecies, chipFishType, llBg, txtConfirm);
    }
    // Example: if chipFishSpecies is absent, chipFishLocation passes, id is R.id.chipFishSpecies
    // at the break, and chipFishType and txtConfirm are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
