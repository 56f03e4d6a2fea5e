/*
 * Wraps the item_fishing_small_ranking_view layout and exposes only its LinearLayoutCompat root,
 * because the binding holds no child views. Both inflate overloads end in bind. bind rejects a
 * null view with NullPointerException and casts any other view without an id lookup.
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

public final class ItemFishingSmallRankingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemFishingSmallRankingViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingSmallRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingSmallRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, and the manual addView below performs the
    // attach. parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fishing_small_ranking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingSmallRankingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFishingSmallRankingViewBinding((LinearLayoutCompat) rootView);
  }
}
