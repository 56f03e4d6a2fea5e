/*
 * Binds the fragment_fishing_study layout: two LinearLayoutCompat tabs, a CustomViewPager and the
 * shared title block held as a nested ViewCommonTitleBinding. Both inflate overloads inflate the
 * layout and pass the root to bind. bind checks llTab1, llTab2, pager and viewTitle in that order
 * and throws for the first missing one; otherwise it returns an instance with every field set.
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
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentFishingStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llTab1;

  @NonNull
  public final LinearLayoutCompat llTab2;

  /**
   * Typed as the project's CustomViewPager, so the element under R.id.pager has to be that class;
   * a view of another class there fails with a ClassCastException in bind.
   */
  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentFishingStudyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llTab1, @NonNull LinearLayoutCompat llTab2,
      @NonNull CustomViewPager pager, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.pager = pager;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; attachment, if wanted,
    // follows through addView.
    View root = inflater.inflate(R.layout.fragment_fishing_study, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingStudyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llTab1;
      LinearLayoutCompat llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayoutCompat llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // rootView is cast to LinearLayoutCompat, which the root passed to bind must be.
      return new FragmentFishingStudyBinding((LinearLayoutCompat) rootView, llTab1, llTab2, pager,
          binding_viewTitle);
    }
    // Builds the message from the resource name of the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
