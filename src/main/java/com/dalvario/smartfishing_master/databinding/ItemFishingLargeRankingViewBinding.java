/*
 * Wraps the item_fishing_large_ranking_view layout and exposes only its root LinearLayoutCompat,
 * with no child views. The inflate overloads build the view and hand it to bind, which only checks
 * for null and then casts. A root of another type therefore fails with ClassCastException.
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

public final class ItemFishingLargeRankingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemFishingLargeRankingViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingLargeRankingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingLargeRankingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params while leaving the attach step
    // to the addView below.
    View root = inflater.inflate(R.layout.item_fishing_large_ranking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingLargeRankingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFishingLargeRankingViewBinding((LinearLayoutCompat) rootView);
  }
}
