/*
 * Binds the fragment_fishing_community layout: a FrameLayout root holding a CustomViewPager, two
 * tab text views and an included title section, which is exposed as its own
 * ViewCommonTitleBinding. The inflate overloads inflate the layout and pass it to bind. bind looks
 * up each child by id in order and either builds the instance or throws, naming the first missing
 * id.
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

public final class FragmentFishingCommunityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomViewPager pagerCommunity;

  @NonNull
  public final AppCompatTextView txtCommunityTab1;

  @NonNull
  public final AppCompatTextView txtCommunityTab2;

  /**
   * Stored as a nested binding rather than a View, so callers reach the title's children through
   * it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFishingCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerCommunity, @NonNull AppCompatTextView txtCommunityTab1,
      @NonNull AppCompatTextView txtCommunityTab2, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerCommunity = pagerCommunity;
    this.txtCommunityTab1 = txtCommunityTab1;
    this.txtCommunityTab2 = txtCommunityTab2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other inflate method, the inflater does not attach the root; attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fishing_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagerCommunity;
      CustomViewPager pagerCommunity = ViewBindings.findChildViewById(rootView, id);
      if (pagerCommunity == null) {
        break missingId;
      }

      id = R.id.txtCommunityTab1;
      AppCompatTextView txtCommunityTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityTab1 == null) {
        break missingId;
      }

      id = R.id.txtCommunityTab2;
      AppCompatTextView txtCommunityTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCommunityTab2 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The included title is first found as a plain View, so a missing include is reported by
      // this class before ViewCommonTitleBinding.bind ever runs.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Converts the found title view into its own binding; the wrapped view is the one located
      // above.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentFishingCommunityBinding((FrameLayout) rootView, pagerCommunity,
          txtCommunityTab1, txtCommunityTab2, binding_viewTitle);
    }
    // Same failure path as the other binding: id still holds the last id tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
