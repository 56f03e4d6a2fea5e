/*
 * Binds the dlg_service_rule_all layout: a LinearLayoutCompat root with four tab containers, a
 * shared title section and a WebView. bind reuses the root as llBg, then resolves llTab1 to
 * llTab4, the title view and the web view in that order. It wraps the title in a
 * ViewCommonTitleBinding. The first missing view stops the walk and raises a NullPointerException
 * naming its id, and later views are not checked.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgServiceRuleAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final LinearLayoutCompat llTab1;

  @NonNull
  public final LinearLayoutCompat llTab2;

  @NonNull
  public final LinearLayoutCompat llTab3;

  @NonNull
  public final LinearLayoutCompat llTab4;

  /**
   * Nested binding, so the title's own children are reached through this field and not through
   * this class.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  @NonNull
  public final WebView web;

  private DlgServiceRuleAllBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBg, @NonNull LinearLayoutCompat llTab1,
      @NonNull LinearLayoutCompat llTab2, @NonNull LinearLayoutCompat llTab3,
      @NonNull LinearLayoutCompat llTab4, @NonNull ViewCommonTitleBinding viewTitle,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.viewTitle = viewTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgServiceRuleAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgServiceRuleAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_service_rule_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgServiceRuleAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // The cast is not covered by any id check: a root of another type throws ClassCastException,
      // not the missing-view error.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

      id = R.id.llTab1;
      LinearLayoutCompat llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayoutCompat llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.llTab3;
      LinearLayoutCompat llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.llTab4;
      LinearLayoutCompat llTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs before the web lookup, so if binding the title fails, that failure comes before any
      // report of a missing web view.
      ViewCommonTitleBinding viewBinding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new DlgServiceRuleAllBinding((LinearLayoutCompat) rootView, llBg, llTab1, llTab2,
          llTab3, llTab4, viewBinding_viewTitle, web);
    }
    // Example: with llTab3 absent, id holds R.id.llTab3 at the break, the message ends in
    // :id/llTab3, and llTab4, the title and web are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
