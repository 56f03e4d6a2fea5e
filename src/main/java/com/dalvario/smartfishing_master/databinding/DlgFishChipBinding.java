/*
 * Binds the dlg_fish_chip layout: a chip group, two value text views and a confirm text view
 * inside a ConstraintLayout root. An instance comes either from inflate, which builds the tree and
 * hands it to bind, or from bind for a tree the caller already holds. bind resolves the children
 * in a fixed order and either returns a fully populated instance or throws, so no public field is
 * left null.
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

public final class DlgFishChipBinding implements ViewBinding {
  /**
   * Same object as llBg; both are taken from the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupFishSpecies1;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtChipSubValue;

  @NonNull
  public final AppCompatTextView txtChipValue;

  @NonNull
  public final AppCompatTextView txtConfirm;

  private DlgFishChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupFishSpecies1, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtChipSubValue, @NonNull AppCompatTextView txtChipValue,
      @NonNull AppCompatTextView txtConfirm) {
    this.rootView = rootView;
    this.chipGroupFishSpecies1 = chipGroupFishSpecies1;
    this.llBg = llBg;
    this.txtChipSubValue = txtChipSubValue;
    this.txtChipValue = txtChipValue;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFishChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFishChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout parameters, and the
    // explicit addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_fish_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFishChipBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps straight past the return to the error path, with id still holding
    // the resource that was not found; the checks run chipGroupFishSpecies1, txtChipSubValue,
    // txtChipValue, then txtConfirm, which fixes which name is reported when several are missing.
    missingId: {
      id = R.id.chipGroupFishSpecies1;
      ChipGroup chipGroupFishSpecies1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFishSpecies1 == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of the wrong type throws
      // ClassCastException only if the chip group was found first.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtChipSubValue;
      AppCompatTextView txtChipSubValue = ViewBindings.findChildViewById(rootView, id);
      if (txtChipSubValue == null) {
        break missingId;
      }

      id = R.id.txtChipValue;
      AppCompatTextView txtChipValue = ViewBindings.findChildViewById(rootView, id);
      if (txtChipValue == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new DlgFishChipBinding((ConstraintLayout) rootView, chipGroupFishSpecies1, llBg,
          txtChipSubValue, txtChipValue, txtConfirm);
    }
    // getResourceName returns a package:type/entry name, so a missing confirm view gives a message
    // ending in ":id/txtConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
