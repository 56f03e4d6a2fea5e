/*
 * Binds the item_review_large layout to ten typed children under a LinearLayoutCompat root: a
 * profile image, five rating image views, the listAttachImage RecyclerView and three text views.
 * Both inflate overloads funnel into bind, and bind may also be called on a root inflated some
 * other way. bind fetches each child once, in field order, and returns an instance only if all ten
 * exist, so the fields stay non-null and fixed for the binding's lifetime. A missing child ends in
 * a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemReviewLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView imgRating1;

  @NonNull
  public final AppCompatImageView imgRating2;

  @NonNull
  public final AppCompatImageView imgRating3;

  @NonNull
  public final AppCompatImageView imgRating4;

  @NonNull
  public final AppCompatImageView imgRating5;

  /**
   * Only located here; no adapter or layout manager is set, so the code using this binding must
   * configure the RecyclerView before it shows any items.
   */
  @NonNull
  public final RecyclerView listAttachImage;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtFishingDate;

  @NonNull
  public final AppCompatTextView txtNickname;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemReviewLargeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgProfile, @NonNull AppCompatImageView imgRating1,
      @NonNull AppCompatImageView imgRating2, @NonNull AppCompatImageView imgRating3,
      @NonNull AppCompatImageView imgRating4, @NonNull AppCompatImageView imgRating5,
      @NonNull RecyclerView listAttachImage, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtFishingDate, @NonNull AppCompatTextView txtNickname) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgRating1 = imgRating1;
    this.imgRating2 = imgRating2;
    this.imgRating3 = imgRating3;
    this.imgRating4 = imgRating4;
    this.imgRating5 = imgRating5;
    this.listAttachImage = listAttachImage;
    this.txtContent = txtContent;
    this.txtFishingDate = txtFishingDate;
    this.txtNickname = txtNickname;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false so it returns the inflated view itself; with
    // true it would return parent, and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.item_review_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewLargeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first assigns id, so the jump out of this block carries the ID of the first
    // child not found; if txtContent is missing, the two later text views are skipped and the
    // message names txtContent.
    missingId: {
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgRating1;
      AppCompatImageView imgRating1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRating1 == null) {
        break missingId;
      }

      id = R.id.imgRating2;
      AppCompatImageView imgRating2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRating2 == null) {
        break missingId;
      }

      id = R.id.imgRating3;
      AppCompatImageView imgRating3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRating3 == null) {
        break missingId;
      }

      id = R.id.imgRating4;
      AppCompatImageView imgRating4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRating4 == null) {
        break missingId;
      }

      id = R.id.imgRating5;
      AppCompatImageView imgRating5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRating5 == null) {
        break missingId;
      }

      id = R.id.listAttachImage;
      RecyclerView listAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (listAttachImage == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtFishingDate;
      AppCompatTextView txtFishingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingDate == null) {
        break missingId;
      }

      id = R.id.txtNickname;
      AppCompatTextView txtNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtNickname == null) {
        break missingId;
      }

      return new ItemReviewLargeBinding((LinearLayoutCompat) rootView, imgProfile, imgRating1,
          imgRating2, imgRating3, imgRating4, imgRating5, listAttachImage, txtContent,
          txtFishingDate, txtNickname);
    }
    // getResourceName gives the full name rather than the integer, for example one ending in
    // id/txtContent, so the message points to the view in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
