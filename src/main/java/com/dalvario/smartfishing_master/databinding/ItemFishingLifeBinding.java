/*
 * Holds direct references to every view of the item_fishing_life layout: profile and share images,
 * the image list, like and reply controls, text labels and a nested reply-preview binding. Callers
 * create it through an inflate overload or through bind on an existing view. bind resolves each
 * view by id in a fixed order and either returns a fully populated instance or throws, naming the
 * first id it failed to find. All fields are final and filled only by the private constructor, so
 * a returned binding never contains a null view.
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

public final class ItemFishingLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final RecyclerView listFishingImage;

  @NonNull
  public final ConstraintLayout llAttachFile;

  @NonNull
  public final LinearLayoutCompat llBoardReplyGo;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtFishingImageCount;

  @NonNull
  public final AppCompatTextView txtFishingTypeTag;

  @NonNull
  public final AppCompatTextView txtLikeCount;

  @NonNull
  public final AppCompatTextView txtLocationTag;

  @NonNull
  public final AppCompatTextView txtNickname;

  @NonNull
  public final AppCompatTextView txtRankingChallengeComment;

  @NonNull
  public final AppCompatTextView txtRegdate;

  @NonNull
  public final AppCompatTextView txtReplyCount;

  @NonNull
  public final AppCompatTextView txtShipNameTag;

  /**
   * Unlike the other fields, this is a nested binding for the included reply layout. Callers reach
   * that layout's views through the nested binding's own fields rather than by a second lookup.
   */
  @NonNull
  public final ItemSmallReplyBinding viewLastReplyInfo;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without checks
   * because bind has already rejected every null.
   */
  private ItemFishingLifeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgShare,
      @NonNull RecyclerView listFishingImage, @NonNull ConstraintLayout llAttachFile,
      @NonNull LinearLayoutCompat llBoardReplyGo, @NonNull LinearLayoutCompat llLike,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtFishingImageCount,
      @NonNull AppCompatTextView txtFishingTypeTag, @NonNull AppCompatTextView txtLikeCount,
      @NonNull AppCompatTextView txtLocationTag, @NonNull AppCompatTextView txtNickname,
      @NonNull AppCompatTextView txtRankingChallengeComment, @NonNull AppCompatTextView txtRegdate,
      @NonNull AppCompatTextView txtReplyCount, @NonNull AppCompatTextView txtShipNameTag,
      @NonNull ItemSmallReplyBinding viewLastReplyInfo) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgShare = imgShare;
    this.listFishingImage = listFishingImage;
    this.llAttachFile = llAttachFile;
    this.llBoardReplyGo = llBoardReplyGo;
    this.llLike = llLike;
    this.txtContent = txtContent;
    this.txtFishingImageCount = txtFishingImageCount;
    this.txtFishingTypeTag = txtFishingTypeTag;
    this.txtLikeCount = txtLikeCount;
    this.txtLocationTag = txtLocationTag;
    this.txtNickname = txtNickname;
    this.txtRankingChallengeComment = txtRankingChallengeComment;
    this.txtRegdate = txtRegdate;
    this.txtReplyCount = txtReplyCount;
    this.txtShipNameTag = txtShipNameTag;
    this.viewLastReplyInfo = viewLastReplyInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false means the root is inflated without layout params
    // from any parent; the caller sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent, so parent only supplies layout
    // params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.item_fishing_life, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingLifeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if both txtNickname and
      // txtRegdate were absent, only txtNickname would be reported, because its check comes first.
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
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

      id = R.id.llBoardReplyGo;
      LinearLayoutCompat llBoardReplyGo = ViewBindings.findChildViewById(rootView, id);
      if (llBoardReplyGo == null) {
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

      id = R.id.txtFishingTypeTag;
      AppCompatTextView txtFishingTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingTypeTag == null) {
        break missingId;
      }

      id = R.id.txtLikeCount;
      AppCompatTextView txtLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLikeCount == null) {
        break missingId;
      }

      id = R.id.txtLocationTag;
      AppCompatTextView txtLocationTag = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationTag == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      id = R.id.txtRankingChallengeComment;
      AppCompatTextView txtRankingChallengeComment = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingChallengeComment == null) {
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

      id = R.id.txtShipNameTag;
      AppCompatTextView txtShipNameTag = ViewBindings.findChildViewById(rootView, id);
      if (txtShipNameTag == null) {
        break missingId;
      }

      id = R.id.viewLastReplyInfo;
      // Fetched as a plain View and then wrapped by ItemSmallReplyBinding.bind on the next line,
      // so the field holds that nested binding instead of the view itself.
      View viewLastReplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewLastReplyInfo == null) {
        break missingId;
      }
      ItemSmallReplyBinding binding_viewLastReplyInfo = ItemSmallReplyBinding.bind(viewLastReplyInfo);

      // The cast requires the inflated root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ItemFishingLifeBinding((LinearLayoutCompat) rootView, imgProfile, imgShare,
          listFishingImage, llAttachFile, llBoardReplyGo, llLike, txtContent, txtFishingImageCount,
          txtFishingTypeTag, txtLikeCount, txtLocationTag, txtNickname, txtRankingChallengeComment,
          txtRegdate, txtReplyCount, txtShipNameTag, binding_viewLastReplyInfo);
    }
    // getResourceName turns the stored id into a name such as package:id/txtNickname, so the
    // exception message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
