/*
 * Binds the fragment_fishing_talk layout, whose root is a FrameLayout, to a write image, a talk
 * RecyclerView and a text view named txtEmpty. The inflate overloads both end in bind. bind checks
 * the three ids in order and throws naming the first one it cannot find, so a returned instance
 * has all fields set. No title block is nested here.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentFishingTalkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgTalkWrite;

  @NonNull
  public final RecyclerView listFishingTalk;

  @NonNull
  public final AppCompatTextView txtEmpty;

  private FragmentFishingTalkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgTalkWrite, @NonNull RecyclerView listFishingTalk,
      @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.imgTalkWrite = imgTalkWrite;
    this.listFishingTalk = listFishingTalk;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the FrameLayout root itself; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_fishing_talk, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingTalkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imgTalkWrite;
      AppCompatImageView imgTalkWrite = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkWrite == null) {
        break missingId;
      }

      id = R.id.listFishingTalk;
      RecyclerView listFishingTalk = ViewBindings.findChildViewById(rootView, id);
      if (listFishingTalk == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws a ClassCastException.
      return new FragmentFishingTalkBinding((FrameLayout) rootView, imgTalkWrite, listFishingTalk,
          txtEmpty);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
