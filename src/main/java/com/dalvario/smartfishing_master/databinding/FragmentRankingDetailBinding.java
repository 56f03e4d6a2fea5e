/*
 * Binds the ranking-detail layout, exposing an app bar, two RecyclerViews, three
 * LinearLayoutCompat rows and a nested title binding. inflate creates the tree and passes it to
 * bind. bind resolves each child by id in declaration order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. The binding holds no state
 * beyond these final view references.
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

import com.google.android.material.appbar.AppBarLayout;
import com.dalvario.smartfishing_master.R;

public final class FragmentRankingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nothing here sets an adapter or layout manager on either list; the binding only hands out the
   * two RecyclerView references.
   */
  @NonNull
  public final RecyclerView listSmallLargeRanking;

  @NonNull
  public final RecyclerView listTopLargeRanking;

  @NonNull
  public final LinearLayoutCompat llRankingInformationGo;

  @NonNull
  public final LinearLayoutCompat llTab1;

  @NonNull
  public final LinearLayoutCompat llTab2;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The two RecyclerViews and the three rows are matched only by position, so the call in bind
   * must keep this parameter order or they would be assigned to the wrong fields silently.
   */
  private FragmentRankingDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView listSmallLargeRanking,
      @NonNull RecyclerView listTopLargeRanking,
      @NonNull LinearLayoutCompat llRankingInformationGo, @NonNull LinearLayoutCompat llTab1,
      @NonNull LinearLayoutCompat llTab2, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.listSmallLargeRanking = listSmallLargeRanking;
    this.listTopLargeRanking = listTopLargeRanking;
    this.llRankingInformationGo = llRankingInformationGo;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given parent layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent. parent only
    // supplies layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if llTab2 were absent, the five earlier checks pass (appBar, both lists,
   * llRankingInformationGo, llTab1). id stays R.id.llTab2, the thrown message names it, and
   * viewTitle is never looked up.
   */
  @NonNull
  public static FragmentRankingDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.listSmallLargeRanking;
      RecyclerView listSmallLargeRanking = ViewBindings.findChildViewById(rootView, id);
      if (listSmallLargeRanking == null) {
        break missingId;
      }

      id = R.id.listTopLargeRanking;
      RecyclerView listTopLargeRanking = ViewBindings.findChildViewById(rootView, id);
      if (listTopLargeRanking == null) {
        break missingId;
      }

      id = R.id.llRankingInformationGo;
      LinearLayoutCompat llRankingInformationGo = ViewBindings.findChildViewById(rootView, id);
      if (llRankingInformationGo == null) {
        break missingId;
      }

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

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Only the title needs a second step: its found view is wrapped in its own binding before
      // being stored.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Throws ClassCastException if the layout's top-level view is not a LinearLayoutCompat,
      // since the field and getRoot() are typed that way.
      return new FragmentRankingDetailBinding((LinearLayoutCompat) rootView, appBar,
          listSmallLargeRanking, listTopLargeRanking, llRankingInformationGo, llTab1, llTab2,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
