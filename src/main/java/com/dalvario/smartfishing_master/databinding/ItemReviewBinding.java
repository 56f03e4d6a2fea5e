/*
 * Binds the item_review layout: a LinearLayoutCompat root holding five image views, imgRating1 to
 * imgRating5, two text views and viewBottomLine. Every inflate call goes through bind, and bind
 * can also wrap a root inflated elsewhere. bind searches for all eight children in declaration
 * order and builds the object only when every one is found, so callers can use the public fields
 * without null checks. Otherwise it throws, naming the first absent ID.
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

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  @NonNull
  public final AppCompatTextView txtReviewContent;

  @NonNull
  public final AppCompatTextView txtReviewScore;

  /**
   * Held as a plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewBottomLine;

  private ItemReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgRating1, @NonNull AppCompatImageView imgRating2,
      @NonNull AppCompatImageView imgRating3, @NonNull AppCompatImageView imgRating4,
      @NonNull AppCompatImageView imgRating5, @NonNull AppCompatTextView txtReviewContent,
      @NonNull AppCompatTextView txtReviewScore, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgRating1 = imgRating1;
    this.imgRating2 = imgRating2;
    this.imgRating3 = imgRating3;
    this.imgRating4 = imgRating4;
    this.imgRating5 = imgRating5;
    this.txtReviewContent = txtReviewContent;
    this.txtReviewScore = txtReviewScore;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams from,
    // so the root carries none until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the inflated root
    // rather than the parent, which is what bind needs; addView then attaches it.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw below with
    // id still set; if imgRating3 is missing, imgRating4 onward are not looked up and the message
    // names imgRating3.
    missingId: {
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

      id = R.id.txtReviewContent;
      AppCompatTextView txtReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewContent == null) {
        break missingId;
      }

      id = R.id.txtReviewScore;
      AppCompatTextView txtReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewScore == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat, the type getRoot exposes.
      return new ItemReviewBinding((LinearLayoutCompat) rootView, imgRating1, imgRating2,
          imgRating3, imgRating4, imgRating5, txtReviewContent, txtReviewScore, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
