/*
 * Binds the view_bottom layout: a LinearLayoutCompat root holding nine LinearLayoutCompat
 * children, exposed as llHomeTab fields. Both inflate paths end in bind. bind looks up the nine
 * ids in declaration order and builds the holder only when every one is present. The first absent
 * id stops the search and is reported in a NullPointerException. All fields are final, so a
 * binding keeps referring to the views found when bind ran.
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

public final class ViewBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llHomeTab0;

  @NonNull
  public final LinearLayoutCompat llHomeTab1;

  @NonNull
  public final LinearLayoutCompat llHomeTab11;

  @NonNull
  public final LinearLayoutCompat llHomeTab12;

  @NonNull
  public final LinearLayoutCompat llHomeTab2;

  /**
   * The id behind this field is R.id.llHomeTab2_1, not R.id.llHomeTab21. Search the layout for
   * llHomeTab2_1 when tracing this view, and expect that name in the error message.
   */
  @NonNull
  public final LinearLayoutCompat llHomeTab21;

  @NonNull
  public final LinearLayoutCompat llHomeTab3;

  @NonNull
  public final LinearLayoutCompat llHomeTab4;

  @NonNull
  public final LinearLayoutCompat llHomeTab5;

  private ViewBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llHomeTab0, @NonNull LinearLayoutCompat llHomeTab1,
      @NonNull LinearLayoutCompat llHomeTab11, @NonNull LinearLayoutCompat llHomeTab12,
      @NonNull LinearLayoutCompat llHomeTab2, @NonNull LinearLayoutCompat llHomeTab21,
      @NonNull LinearLayoutCompat llHomeTab3, @NonNull LinearLayoutCompat llHomeTab4,
      @NonNull LinearLayoutCompat llHomeTab5) {
    this.rootView = rootView;
    this.llHomeTab0 = llHomeTab0;
    this.llHomeTab1 = llHomeTab1;
    this.llHomeTab11 = llHomeTab11;
    this.llHomeTab12 = llHomeTab12;
    this.llHomeTab2 = llHomeTab2;
    this.llHomeTab21 = llHomeTab21;
    this.llHomeTab3 = llHomeTab3;
    this.llHomeTab4 = llHomeTab4;
    this.llHomeTab5 = llHomeTab5;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom, parent, false);
    // Attaching only after inflating with attach set to false keeps the layout params from parent
    // while still handing the same root view to bind; parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llHomeTab0;
      LinearLayoutCompat llHomeTab0 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab0 == null) {
        break missingId;
      }

      id = R.id.llHomeTab1;
      LinearLayoutCompat llHomeTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab1 == null) {
        break missingId;
      }

      id = R.id.llHomeTab11;
      LinearLayoutCompat llHomeTab11 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab11 == null) {
        break missingId;
      }

      id = R.id.llHomeTab12;
      LinearLayoutCompat llHomeTab12 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab12 == null) {
        break missingId;
      }

      // If every lookup above succeeded but this one fails, id is still R.id.llHomeTab2 at the
      // throw, and the four later ids are never checked.
      id = R.id.llHomeTab2;
      LinearLayoutCompat llHomeTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab2 == null) {
        break missingId;
      }

      id = R.id.llHomeTab2_1;
      LinearLayoutCompat llHomeTab21 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab21 == null) {
        break missingId;
      }

      id = R.id.llHomeTab3;
      LinearLayoutCompat llHomeTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab3 == null) {
        break missingId;
      }

      id = R.id.llHomeTab4;
      LinearLayoutCompat llHomeTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab4 == null) {
        break missingId;
      }

      id = R.id.llHomeTab5;
      LinearLayoutCompat llHomeTab5 = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab5 == null) {
        break missingId;
      }

      // Every argument after the root is a LinearLayoutCompat, so swapping two would compile and
      // silently bind the wrong tab. The constructor places 11 and 12 after 1, and 21 after 2, not
      // in plain numeric order, so keep this call matched to it.
      return new ViewBottomBinding((LinearLayoutCompat) rootView, llHomeTab0, llHomeTab1,
          llHomeTab11, llHomeTab12, llHomeTab2, llHomeTab21, llHomeTab3, llHomeTab4, llHomeTab5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
