/*
 * Binds the fragment_embarkation_passenger layout, whose root is a FrameLayout, to typed fields: a
 * CustomViewPager, two text views and a nested title binding. inflate builds the layout and passes
 * it to bind, which looks up the four required children in order and throws a NullPointerException
 * naming the first absent one. The title child is found as a plain View and wrapped with
 * ViewCommonTitleBinding.bind, so its inner views are reached through viewTitle rather than
 * directly.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentEmbarkationPassengerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager pagerPassenger;

  @NonNull
  public final AppCompatTextView txtPassengerSailorAddTab;

  @NonNull
  public final AppCompatTextView txtPassengerUserAddTab;

  /**
   * Holds the wrapper built from the view found under R.id.viewTitle, not that View itself.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentEmbarkationPassengerBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerPassenger,
      @NonNull AppCompatTextView txtPassengerSailorAddTab,
      @NonNull AppCompatTextView txtPassengerUserAddTab, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerPassenger = pagerPassenger;
    this.txtPassengerSailorAddTab = txtPassengerSailorAddTab;
    this.txtPassengerUserAddTab = txtPassengerUserAddTab;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmbarkationPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmbarkationPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attach stays false so bind sees this layout's root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_embarkation_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbarkationPassengerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.pagerPassenger;
      // findChildViewById is generic, so the result is cast to CustomViewPager at this assignment;
      // an id on a different view class fails here with ClassCastException.
      CustomViewPager pagerPassenger = ViewBindings.findChildViewById(rootView, id);
      if (pagerPassenger == null) {
        break missingId;
      }

      id = R.id.txtPassengerSailorAddTab;
      AppCompatTextView txtPassengerSailorAddTab = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerSailorAddTab == null) {
        break missingId;
      }

      id = R.id.txtPassengerUserAddTab;
      AppCompatTextView txtPassengerUserAddTab = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerUserAddTab == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so ViewCommonTitleBinding.bind never receives null
      // from this method.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The FrameLayout cast means a layout with another root type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentEmbarkationPassengerBinding((FrameLayout) rootView, pagerPassenger,
          txtPassengerSailorAddTab, txtPassengerUserAddTab, binding_viewTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
