/*
 * Wraps the FrameLayout root of the activity_sub layout with no children bound. An instance can be
 * made by inflating that layout or from an existing view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvario.smartfishing_master.R;

public final class ActivitySubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySubBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubBinding bind(@NonNull View rootView) {
    // This is the only check before the FrameLayout cast, since this layout has no required child
    // views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySubBinding((FrameLayout) rootView);
  }
}
