/*
 * Holds typed references to the fragment_password_setting layout: one text view and an included
 * title bar, under a LinearLayoutCompat root. inflate passes the new tree to bind. bind finds the
 * text view, then the title include, and wraps the include in a ViewCommonTitleBinding. It returns
 * the populated binding or throws naming the first missing id.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentPasswordSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtPasswordSettingComplete;

  /**
   * A nested binding for the included title bar, built in bind from the include's root view.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentPasswordSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtPasswordSettingComplete,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.txtPasswordSettingComplete = txtPasswordSettingComplete;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the layout root, rather than parent, is
   * what bind searches. If attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // The text view is checked before the title include. If both are absent, only
    // txtPasswordSettingComplete is reported.
    missingId: {
      id = R.id.txtPasswordSettingComplete;
      AppCompatTextView txtPasswordSettingComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordSettingComplete == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only when the include root exists. Exceptions from the nested bind propagate
      // unchanged.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only after both lookups succeed. The root must be a LinearLayoutCompat or the cast
      // throws.
      return new FragmentPasswordSettingBinding((LinearLayoutCompat) rootView,
          txtPasswordSettingComplete, binding_viewTitle);
    }
    // The failing id is turned into its resource name, for example one ending in id/viewTitle, so
    // the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
