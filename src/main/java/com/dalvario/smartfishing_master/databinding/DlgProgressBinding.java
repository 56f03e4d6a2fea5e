/*
 * Binds the dlg_progress layout, a LinearLayout root around one ProgressBar. bind needs only
 * progress_common to be present. The root itself fills fullscreenLoading, so that field and
 * getRoot() are the same object. A missing progress bar ends in a NullPointerException naming
 * progress_common.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root view, assigned in bind and not looked up by id.
   */
  @NonNull
  public final LinearLayout fullscreenLoading;

  @NonNull
  public final ProgressBar progressCommon;

  private DlgProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullscreenLoading, @NonNull ProgressBar progressCommon) {
    this.rootView = rootView;
    this.fullscreenLoading = fullscreenLoading;
    this.progressCommon = progressCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the caller's flag decides whether addView follows, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Cast before any id is set, so it cannot lead to the report below; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout fullscreenLoading = (LinearLayout) rootView;

      id = R.id.progress_common;
      ProgressBar progressCommon = ViewBindings.findChildViewById(rootView, id);
      if (progressCommon == null) {
        break missingId;
      }

      return new DlgProgressBinding((LinearLayout) rootView, fullscreenLoading, progressCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
