/*
 * Gives typed access to the ExoPlayer PlayerView and the image view of the item_notice_image
 * layout, whose root is a ConstraintLayout. inflate builds the view tree and passes it to bind,
 * which looks both children up once and keeps them for the life of the binding.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvario.smartfishing_master.R;

public final class ItemNoticeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final AppCompatImageView imgNoticeImage;

  private ItemNoticeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView exoPlayerView, @NonNull AppCompatImageView imgNoticeImage) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.imgNoticeImage = imgNoticeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent;
    // attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notice_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order exoPlayerView then imgNoticeImage, and id holds the one being
    // tried, so the exception after the block names the first view not found.
    missingId: {
      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.imgNoticeImage;
      AppCompatImageView imgNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeImage == null) {
        break missingId;
      }

      // The cast requires the root of the view passed to bind to be a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new ItemNoticeImageBinding((ConstraintLayout) rootView, exoPlayerView, imgNoticeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
