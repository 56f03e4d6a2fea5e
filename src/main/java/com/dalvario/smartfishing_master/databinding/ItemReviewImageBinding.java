/*
 * Binds the item_review_image layout, whose LinearLayoutCompat root contains a single required
 * child, imgFile. Either inflate overload or a direct bind call yields the same kind of object,
 * and bind throws if imgFile cannot be found below the root.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemReviewImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFile;

  private ItemReviewImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFile) {
    this.rootView = rootView;
    this.imgFile = imgFile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root rather than parent; attaching,
    // when requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewImageBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself, so imgFile must sit
    // inside the root element.
    missingId: {
      id = R.id.imgFile;
      AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
      if (imgFile == null) {
        break missingId;
      }

      return new ItemReviewImageBinding((LinearLayoutCompat) rootView, imgFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
