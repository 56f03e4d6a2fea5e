/*
 * Binds the item_fishing_life_total layout, a LinearLayoutCompat root that hosts one
 * FishingLifeView. The inflate overloads create the root and pass it to bind, which searches for
 * the FishingLifeView by id. bind returns a binding holding that view, or throws a
 * NullPointerException carrying the id's resource name when it is absent.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.screen.view.FishingLifeView;

public final class ItemFishingLifeTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FishingLifeView viewFishingLifeView;

  private ItemFishingLifeTotalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FishingLifeView viewFishingLifeView) {
    this.rootView = rootView;
    this.viewFishingLifeView = viewFishingLifeView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingLifeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingLifeTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the layout params, and the
    // addView below adds the view when requested.
    View root = inflater.inflate(R.layout.item_fishing_life_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingLifeTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewFishingLifeView;
      // The search runs beneath rootView, and the assignment types the result as FishingLifeView,
      // so a view with this id but of another class fails with ClassCastException.
      FishingLifeView viewFishingLifeView = ViewBindings.findChildViewById(rootView, id);
      if (viewFishingLifeView == null) {
        break missingId;
      }

      return new ItemFishingLifeTotalBinding((LinearLayoutCompat) rootView, viewFishingLifeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
