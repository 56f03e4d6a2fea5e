/*
 * Binds the dlg_fish_species layout, exposing three chip groups, a confirm text view and the
 * ConstraintLayout root under both getRoot and llBg. inflate builds the view tree from the layout
 * resource and passes it to bind; callers holding an existing tree call bind themselves. bind
 * looks up each child once, stops at the first one absent and throws, and otherwise constructs the
 * object, so every field of a returned instance is non-null.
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

public final class DlgFishSpeciesBinding implements ViewBinding {
  /**
   * Shared with llBg: both fields hold the root view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupFishSpecies1;

  @NonNull
  public final ChipGroup chipGroupFishSpecies2;

  @NonNull
  public final ChipGroup chipGroupFishSpecies3;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtConfirm;

  private DlgFishSpeciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupFishSpecies1, @NonNull ChipGroup chipGroupFishSpecies2,
      @NonNull ChipGroup chipGroupFishSpecies3, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtConfirm) {
    this.rootView = rootView;
    this.chipGroupFishSpecies1 = chipGroupFishSpecies1;
    this.chipGroupFishSpecies2 = chipGroupFishSpecies2;
    this.chipGroupFishSpecies3 = chipGroupFishSpecies3;
    this.llBg = llBg;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgFishSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgFishSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added by hand
    // instead, which throws if parent is null.
    View root = inflater.inflate(R.layout.dlg_fish_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgFishSpeciesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three chip groups are checked in order 1, 2, 3 before anything else, and id tracks the
      // current one so the error path can name it; if groups 2 and 3 are both absent, the message
      // names group 2.
      id = R.id.chipGroupFishSpecies1;
      ChipGroup chipGroupFishSpecies1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFishSpecies1 == null) {
        break missingId;
      }

      id = R.id.chipGroupFishSpecies2;
      ChipGroup chipGroupFishSpecies2 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFishSpecies2 == null) {
        break missingId;
      }

      id = R.id.chipGroupFishSpecies3;
      ChipGroup chipGroupFishSpecies3 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFishSpecies3 == null) {
        break missingId;
      }

      // This cast runs only after all three chip groups were found, so a root of the wrong type
      // shows up as ClassCastException rather than as a missing-view message.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      return new DlgFishSpeciesBinding((ConstraintLayout) rootView, chipGroupFishSpecies1,
          chipGroupFishSpecies2, chipGroupFishSpecies3, llBg, txtConfirm);
    }
    // A missing txtConfirm, for example, produces "Missing required view with ID: " followed by
    // the package name and ":id/txtConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
