/*
 * Wraps the item_fishing_image layout so callers reach its root LinearLayoutCompat and its single
 * RadiusImageView without repeated lookups. Both inflate overloads lead into bind, which finds the
 * image view by id. The private constructor stores only what bind found, so every instance holds a
 * view that was confirmed present.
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
import com.dalvario.smartfishing_master.view.custom.RadiusImageView;

public final class ItemFishingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusImageView imgFishingBoard;

  private ItemFishingImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgFishingBoard) {
    this.rootView = rootView;
    this.imgFishingBoard = imgFishingBoard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root still gets layout params from parent.
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_fishing_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgFishingBoard;
      RadiusImageView imgFishingBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgFishingBoard == null) {
        break missingId;
      }

      return new ItemFishingImageBinding((LinearLayoutCompat) rootView, imgFishingBoard);
    }
    // Reached only through the break, with id still holding the looked-up id. getResourceName
    // turns it into a name of the form package:id/imgFishingBoard for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
