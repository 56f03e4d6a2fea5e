/*
 * Binds R.layout.view_notice_media, whose root is a LinearLayoutCompat, to its single
 * NoticeMediaView child. inflate creates the root and bind checks for that one id. If the child is
 * absent, bind throws with its resource name, so a binding always holds a non-null view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.screen.view.NoticeMediaView;

public final class ViewNoticeMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NoticeMediaView viewNoticeMediaView;

  private ViewNoticeMediaBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoticeMediaView viewNoticeMediaView) {
    this.rootView = rootView;
    this.viewNoticeMediaView = viewNoticeMediaView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root instead of the parent, and the
    // root is added by hand only when asked.
    View root = inflater.inflate(R.layout.view_notice_media, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeMediaBinding bind(@NonNull View rootView) {
    // With only one child to resolve, the lookup and its error path are written inline rather than
    // through a labeled block.
    int id = R.id.viewNoticeMediaView;
    NoticeMediaView viewNoticeMediaView = ViewBindings.findChildViewById(rootView, id);
    if (viewNoticeMediaView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs after the child check, so a root of another type fails with ClassCastException
    // rather than the missing-view error.
    return new ViewNoticeMediaBinding((LinearLayoutCompat) rootView, viewNoticeMediaView);
  }
}
