/*
 * Wraps the item_recommand_place_large layout with no child fields, so bind only checks and casts
 * the root, and getRoot is the one way to reach its views.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_master.R;

public final class ItemRecommandPlaceLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemRecommandPlaceLargeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommandPlaceLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommandPlaceLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommand_place_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommandPlaceLargeBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null guard, and its message is
    // the parameter name rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRecommandPlaceLargeBinding((LinearLayoutCompat) rootView);
  }
}
