/*
 * Wraps the dlg_embarkation_sailor layout so callers reach its sailor list, its background
 * container and its title section through typed fields. A caller either inflates the layout
 * through an inflate method, which ends in bind, or passes an already built tree to bind directly.
 * bind checks each required child in turn and returns an instance only when all are present, so
 * every public field is non-null.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgEmbarkationSailorBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; llBg refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listSailor;

  @NonNull
  public final ConstraintLayout llBg;

  /**
   * Holds a nested binding built from the included title view, not the raw view itself.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private DlgEmbarkationSailorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listSailor, @NonNull ConstraintLayout llBg,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listSailor = listSailor;
    this.llBg = llBg;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgEmbarkationSailorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgEmbarkationSailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it, and
    // attaching is left to the next step, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dlg_embarkation_sailor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgEmbarkationSailorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so breaking out of the labeled block leaves it naming
      // the view that was missing; with both listSailor and viewTitle absent, only listSailor is
      // reported.
      id = R.id.listSailor;
      RecyclerView listSailor = ViewBindings.findChildViewById(rootView, id);
      if (listSailor == null) {
        break missingId;
      }

      // The background field is the root itself, cast; a root that is not a ConstraintLayout
      // throws ClassCastException here, but only after the list lookup has succeeded.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new DlgEmbarkationSailorBinding((ConstraintLayout) rootView, listSailor, llBg,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
