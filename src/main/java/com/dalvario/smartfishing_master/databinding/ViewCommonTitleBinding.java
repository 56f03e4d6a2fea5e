/*
 * Wraps a title-bar layout whose root is a FrameLayout and exposes eighteen of its child views as
 * final fields, so callers need no id lookups of their own. Control enters either through one of
 * the two inflate overloads, which inflate R.layout.view_common_title and pass the root to bind,
 * or directly through bind with a view the caller already holds. bind resolves every child by id
 * in a fixed order and calls the private constructor only after all eighteen are found. No field
 * changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ViewCommonTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field from here down is assigned once in the constructor from a lookup that
   * bind has already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgBackWhite;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgHome;

  @NonNull
  public final AppCompatImageView imgLeftLogo;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final AppCompatImageView imgNoticeOn;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final AppCompatImageView imgSet;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final FrameLayout llFilter;

  @NonNull
  public final AppCompatTextView txtDevGo;

  @NonNull
  public final AppCompatTextView txtFilterCount;

  @NonNull
  public final AppCompatTextView txtLeftTitle;

  @NonNull
  public final AppCompatTextView txtLeftTitleBlack;

  @NonNull
  public final AppCompatTextView txtRightTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance and it supplies only non-null arguments.
   * Many parameters share a type, so the argument order in bind must match this list: a swap would
   * still compile and bind the wrong views.
   */
  private ViewCommonTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgAlert, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgBackWhite, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgHome, @NonNull AppCompatImageView imgLeftLogo,
      @NonNull AppCompatImageView imgMore, @NonNull AppCompatImageView imgNoticeOn,
      @NonNull AppCompatImageView imgSearch, @NonNull AppCompatImageView imgSet,
      @NonNull AppCompatImageView imgShare, @NonNull FrameLayout llFilter,
      @NonNull AppCompatTextView txtDevGo, @NonNull AppCompatTextView txtFilterCount,
      @NonNull AppCompatTextView txtLeftTitle, @NonNull AppCompatTextView txtLeftTitleBlack,
      @NonNull AppCompatTextView txtRightTitle, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.imgBack = imgBack;
    this.imgBackWhite = imgBackWhite;
    this.imgClose = imgClose;
    this.imgHome = imgHome;
    this.imgLeftLogo = imgLeftLogo;
    this.imgMore = imgMore;
    this.imgNoticeOn = imgNoticeOn;
    this.imgSearch = imgSearch;
    this.imgSet = imgSet;
    this.imgShare = imgShare;
    this.llFilter = llFilter;
    this.txtDevGo = txtDevGo;
    this.txtFilterCount = txtFilterCount;
    this.txtLeftTitle = txtLeftTitle;
    this.txtLeftTitleBlack = txtLeftTitleBlack;
    this.txtRightTitle = txtRightTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, because asking LayoutInflater to attach would make
    // it return the parent rather than the inflated root, which bind needs. The parent is still
    // used to build layout params for the root.
    View root = inflater.inflate(R.layout.view_common_title, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to one shared error path with id still holding
    // the id that failed. The success path returns from inside the block, so code after it runs
    // only after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if imgAlert and txtTitle were
      // both absent, only imgAlert would be named. findChildViewById searches the children of
      // rootView, so rootView itself is never matched.
      id = R.id.imgAlert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBackWhite;
      AppCompatImageView imgBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWhite == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHome;
      AppCompatImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLeftLogo;
      AppCompatImageView imgLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftLogo == null) {
        break missingId;
      }

      id = R.id.imgMore;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgNoticeOn;
      AppCompatImageView imgNoticeOn = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeOn == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgSet;
      AppCompatImageView imgSet = ViewBindings.findChildViewById(rootView, id);
      if (imgSet == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.llFilter;
      FrameLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.txtDevGo;
      AppCompatTextView txtDevGo = ViewBindings.findChildViewById(rootView, id);
      if (txtDevGo == null) {
        break missingId;
      }

      id = R.id.txtFilterCount;
      AppCompatTextView txtFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterCount == null) {
        break missingId;
      }

      id = R.id.txtLeftTitle;
      AppCompatTextView txtLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitle == null) {
        break missingId;
      }

      id = R.id.txtLeftTitleBlack;
      AppCompatTextView txtLeftTitleBlack = ViewBindings.findChildViewById(rootView, id);
      if (txtLeftTitleBlack == null) {
        break missingId;
      }

      id = R.id.txtRightTitle;
      AppCompatTextView txtRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRightTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The FrameLayout cast comes last, so a
      // missing child is reported before a root of the wrong type would throw ClassCastException.
      return new ViewCommonTitleBinding((FrameLayout) rootView, imgAlert, imgBack, imgBackWhite,
          imgClose, imgHome, imgLeftLogo, imgMore, imgNoticeOn, imgSearch, imgSet, imgShare,
          llFilter, txtDevGo, txtFilterCount, txtLeftTitle, txtLeftTitleBlack, txtRightTitle,
          txtTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
