/*
 * Binds the item_common_chip layout, whose root view is itself a Material Chip with no looked-up
 * children, so the holder carries only that root.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;

public final class ItemCommonChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemCommonChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    // Narrows the ViewBinding return type to Chip, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemCommonChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonChipBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is the only validation; a
    // root that is not a Chip then fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommonChipBinding((Chip) rootView);
  }
}
