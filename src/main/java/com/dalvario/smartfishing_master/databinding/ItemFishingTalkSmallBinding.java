/*
 * Inflates or wraps the item_fishing_talk_small layout and exposes its root LinearLayoutCompat
 * plus six child views as typed, non-null fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up each child by id and builds the object only after every lookup succeeds, so
 * a caller never receives a partly filled binding. A missing child ends in a NullPointerException
 * that names the resource.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemFishingTalkSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgTalkContent;

  @NonNull
  public final LinearLayoutCompat llBoardActInfo;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtLikeCount;

  @NonNull
  public final AppCompatTextView txtRegdate;

  @NonNull
  public final AppCompatTextView txtReplyCount;

  /**
   * Private, so bind is the only way to create an instance, and every field is therefore a view
   * that was actually found.
   */
  private ItemFishingTalkSmallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgTalkContent, @NonNull LinearLayoutCompat llBoardActInfo,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtLikeCount,
      @NonNull AppCompatTextView txtRegdate, @NonNull AppCompatTextView txtReplyCount) {
    this.rootView = rootView;
    this.imgTalkContent = imgTalkContent;
    this.llBoardActInfo = llBoardActInfo;
    this.txtContent = txtContent;
    this.txtLikeCount = txtLikeCount;
    this.txtRegdate = txtRegdate;
    this.txtReplyCount = txtReplyCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingTalkSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingTalkSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching, so the returned view is this layout's root and
    // not the parent. A given parent still supplies the layout params. Attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.item_fishing_talk_small, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingTalkSmallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // id always holds the lookup being tried, so after a break it names the exact view that was
    // missing. Lookups run in this order, so if both txtContent and txtRegdate are absent, the
    // error reports txtContent.
    missingId: {
      id = R.id.imgTalkContent;
      AppCompatImageView imgTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (imgTalkContent == null) {
        break missingId;
      }

      id = R.id.llBoardActInfo;
      LinearLayoutCompat llBoardActInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBoardActInfo == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      AppCompatTextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtRegdate;
      AppCompatTextView txtRegdate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegdate == null) {
        break missingId;
      }

      id = R.id.txtReplyCount;
      AppCompatTextView txtReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayoutCompat.
      return new ItemFishingTalkSmallBinding((LinearLayoutCompat) rootView, imgTalkContent,
          llBoardActInfo, txtContent, txtLikeCount, txtRegdate, txtReplyCount);
    }
    // getResourceName returns the package:type/entry form, so the message reads e.g. "Missing
    // required view with ID: com.dalvario.smartfishing_master:id/txtContent".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
