/*
 * Provides typed references to the views of the item_fishing_talk layout: profile and like images,
 * an image RecyclerView, attachment and like containers, and text views for content, counts,
 * nickname and date. Callers obtain an instance through inflate or bind. bind checks eleven ids in
 * a fixed order and either builds the binding or throws, naming the first missing id. Once an
 * instance exists, its public final fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemFishingTalkBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose LinearLayoutCompat return type narrows the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgLikeYn;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final RecyclerView listFishingImage;

  @NonNull
  public final ConstraintLayout llAttachFile;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtFishingImageCount;

  @NonNull
  public final AppCompatTextView txtLikeCount;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtRegdate;

  @NonNull
  public final AppCompatTextView txtReplyCount;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check, so
   * no validation is repeated here.
   */
  private ItemFishingTalkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgLikeYn, @NonNull AppCompatImageView imgProfile,
      @NonNull RecyclerView listFishingImage, @NonNull ConstraintLayout llAttachFile,
      @NonNull LinearLayoutCompat llLike, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtFishingImageCount, @NonNull AppCompatTextView txtLikeCount,
      @NonNull AppCompatTextView txtNickname, @NonNull AppCompatTextView txtRegdate,
      @NonNull AppCompatTextView txtReplyCount) {
    this.rootView = rootView;
    this.imgLikeYn = imgLikeYn;
    this.imgProfile = imgProfile;
    this.listFishingImage = listFishingImage;
    this.llAttachFile = llAttachFile;
    this.llLike = llLike;
    this.txtContent = txtContent;
    this.txtFishingImageCount = txtFishingImageCount;
    this.txtLikeCount = txtLikeCount;
    this.txtNickname = txtNickname;
    this.txtRegdate = txtRegdate;
    this.txtReplyCount = txtReplyCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching. The explicit
    // addView handles attachment and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fishing_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingTalkBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block, so its last assigned value survives the break and
    // identifies the missing view.
    int id;
    missingId: {
      // Checks run top to bottom and the first null ends the block. If imgLikeYn and txtReplyCount
      // were both missing, only imgLikeYn would appear in the exception.
      id = R.id.imgLikeYn;
      AppCompatImageView imgLikeYn = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeYn == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.listFishingImage;
      RecyclerView listFishingImage = ViewBindings.findChildViewById(rootView, id);
      if (listFishingImage == null) {
        break missingId;
      }

      id = R.id.llAttachFile;
      ConstraintLayout llAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (llAttachFile == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtFishingImageCount;
      AppCompatTextView txtFishingImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingImageCount == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      AppCompatTextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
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

      // The cast assumes the layout's root is a LinearLayoutCompat; a different root type throws
      // ClassCastException.
      return new ItemFishingTalkBinding((LinearLayoutCompat) rootView, imgLikeYn, imgProfile,
          listFishingImage, llAttachFile, llLike, txtContent, txtFishingImageCount, txtLikeCount,
          txtNickname, txtRegdate, txtReplyCount);
    }
    // getResourceName maps the saved id back to its name, for example package:id/txtRegdate, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
