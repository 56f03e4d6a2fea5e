/*
 * Binds the dlg_service_rule layout, a LinearLayoutCompat root holding the shared title section
 * and a WebView. bind locates viewTitle, wraps it in ViewCommonTitleBinding, then locates web. It
 * throws a NullPointerException naming the first id not found, and otherwise returns the binding.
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

public final class DlgServiceRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the nested title binding rather than the raw view, so title children are reached through
   * it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  @NonNull
  public final WebView web;

  private DlgServiceRuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewCommonTitleBinding viewTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgServiceRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgServiceRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by hand below and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dlg_service_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgServiceRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding viewBinding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast without any id check, so the layout's root must be a LinearLayoutCompat
      // or a ClassCastException follows.
      return new DlgServiceRuleBinding((LinearLayoutCompat) rootView, viewBinding_viewTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
