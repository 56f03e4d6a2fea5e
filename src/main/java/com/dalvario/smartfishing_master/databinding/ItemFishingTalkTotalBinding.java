/*
 * Inflates or wraps the item_fishing_talk_total layout and binds its single FishingTalkView child,
 * with the root typed as LinearLayoutCompat. As in the other bindings, inflate hands the new root
 * to bind. bind either returns a complete binding or throws a NullPointerException that names the
 * missing id.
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
import com.dalvario.smartfishing_master.view.screen.view.FishingTalkView;

public final class ItemFishingTalkTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FishingTalkView viewFishingTalkView;

  private ItemFishingTalkTotalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FishingTalkView viewFishingTalkView) {
    this.rootView = rootView;
    this.viewFishingTalkView = viewFishingTalkView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingTalkTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingTalkTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_fishing_talk_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingTalkTotalBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block, so any error always names viewFishingTalkView.
    missingId: {
      id = R.id.viewFishingTalkView;
      // The search covers the views beneath rootView, not rootView itself.
      FishingTalkView viewFishingTalkView = ViewBindings.findChildViewById(rootView, id);
      if (viewFishingTalkView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemFishingTalkTotalBinding((LinearLayoutCompat) rootView, viewFishingTalkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
