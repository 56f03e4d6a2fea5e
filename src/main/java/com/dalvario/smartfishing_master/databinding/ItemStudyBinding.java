/*
 * Binds the item_study layout, giving direct access to an image and two text views (select count
 * and title) under a LinearLayoutCompat root. Inflating and binding are separate steps, so a view
 * inflated elsewhere can be passed to bind alone. bind resolves imgStudy, then
 * txtStudySelectCount, then txtStudyTitle, and throws at the first one missing.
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

public final class ItemStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgStudy;

  @NonNull
  public final AppCompatTextView txtStudySelectCount;

  @NonNull
  public final AppCompatTextView txtStudyTitle;

  private ItemStudyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgStudy, @NonNull AppCompatTextView txtStudySelectCount,
      @NonNull AppCompatTextView txtStudyTitle) {
    this.rootView = rootView;
    this.imgStudy = imgStudy;
    this.txtStudySelectCount = txtStudySelectCount;
    this.txtStudyTitle = txtStudyTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgStudy;
      AppCompatImageView imgStudy = ViewBindings.findChildViewById(rootView, id);
      if (imgStudy == null) {
        break missingId;
      }

      // Reached only if imgStudy was found. If txtStudySelectCount is missing, id is left set to
      // it when the block is exited, and txtStudyTitle is never searched.
      id = R.id.txtStudySelectCount;
      AppCompatTextView txtStudySelectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtStudySelectCount == null) {
        break missingId;
      }

      id = R.id.txtStudyTitle;
      AppCompatTextView txtStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStudyTitle == null) {
        break missingId;
      }

      return new ItemStudyBinding((LinearLayoutCompat) rootView, imgStudy, txtStudySelectCount,
          txtStudyTitle);
    }
    // The resource name replaces the raw integer id in the message, so the missing view can be
    // matched to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
