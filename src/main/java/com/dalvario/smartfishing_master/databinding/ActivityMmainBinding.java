/*
 * Binds the activity_mmain layout: a LinearLayoutCompat root holding a RecyclerView plus two
 * included layouts, each wrapped in its own binding. bind checks the list, the bottom view and the
 * title in that order, so the first one absent decides which id the exception names.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ActivityMmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listExistTodaySailing;

  @NonNull
  public final ViewBottomBinding viewBottom;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private ActivityMmainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listExistTodaySailing, @NonNull ViewBottomBinding viewBottom,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listExistTodaySailing = listExistTodaySailing;
    this.viewBottom = viewBottom;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attaching is manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listExistTodaySailing;
      RecyclerView listExistTodaySailing = ViewBindings.findChildViewById(rootView, id);
      if (listExistTodaySailing == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      // The bottom binding is built before the title is looked up, so a fault inside the included
      // bottom layout is reported ahead of a missing viewTitle.
      ViewBottomBinding binding_viewBottom = ViewBottomBinding.bind(viewBottom);

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Casting to LinearLayoutCompat requires the layout's top view to be of that type.
      return new ActivityMmainBinding((LinearLayoutCompat) rootView, listExistTodaySailing,
          binding_viewBottom, binding_viewTitle);
    }
    // Reached only through a break; getResourceName turns the stored id of the first missing view
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
