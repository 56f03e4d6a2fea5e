/*
 * Finds the views of the fragment_reservation_manage layout once by ID, and holds the pager, the
 * three tab text views and the nested title binding in final fields. inflate builds the layout and
 * passes its root to bind. bind checks each required ID in order and throws a NullPointerException
 * naming the first one missing. The root must be a FrameLayout.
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

public final class FragmentReservationManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's CustomViewPager, so the view under R.id.pagerCommunity must be of that
   * class or the lookup's cast fails.
   */
  @NonNull
  public final CustomViewPager pagerCommunity;

  @NonNull
  public final AppCompatTextView txtReservationTab0;

  @NonNull
  public final AppCompatTextView txtReservationTab1;

  @NonNull
  public final AppCompatTextView txtReservationTab2;

  /**
   * Built by passing the view found under R.id.viewTitle to ViewCommonTitleBinding.bind, rather
   * than storing that view directly.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentReservationManageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerCommunity, @NonNull AppCompatTextView txtReservationTab0,
      @NonNull AppCompatTextView txtReservationTab1, @NonNull AppCompatTextView txtReservationTab2,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerCommunity = pagerCommunity;
    this.txtReservationTab0 = txtReservationTab0;
    this.txtReservationTab1 = txtReservationTab1;
    this.txtReservationTab2 = txtReservationTab2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root here. When attachToParent is true,
    // parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_reservation_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // The lookups run in source order and stop at the first null. If txtReservationTab1 is
    // missing, id still holds R.id.txtReservationTab1 at the break, and txtReservationTab2 and
    // viewTitle are never looked up.
    missingId: {
      id = R.id.pagerCommunity;
      CustomViewPager pagerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (pagerCommunity == null) {
        break missingId;
      }

      id = R.id.txtReservationTab0;
      AppCompatTextView txtReservationTab0 = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationTab0 == null) {
        break missingId;
      }

      id = R.id.txtReservationTab1;
      AppCompatTextView txtReservationTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationTab1 == null) {
        break missingId;
      }

      id = R.id.txtReservationTab2;
      AppCompatTextView txtReservationTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationTab2 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only after all five lookups succeed. rootView must itself be a FrameLayout,
      // otherwise this cast throws a ClassCastException.
      return new FragmentReservationManageBinding((FrameLayout) rootView, pagerCommunity,
          txtReservationTab0, txtReservationTab1, txtReservationTab2, binding_viewTitle);
    }
    // Converts the ID that failed into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
