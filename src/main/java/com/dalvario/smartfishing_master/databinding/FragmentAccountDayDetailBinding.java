/*
 * Binds the per-day account screen, whose vertical root holds a breakdown list and a title bar
 * wrapped in its own binding. inflate creates the layout and hands its root to bind. bind finds
 * the list and then the title, wraps the title, and builds the instance; if either child is absent
 * it throws with that child's resource name.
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

public final class FragmentAccountDayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listDayAccountBreakdown;

  /**
   * Built from the view under R.id.viewTitle by ViewCommonTitleBinding.bind, so its fields belong
   * to that included sub-tree.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAccountDayDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listDayAccountBreakdown, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listDayAccountBreakdown = listDayAccountBreakdown;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the inflater only uses the parent for layout
    // parameters, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDayDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.listDayAccountBreakdown;
      RecyclerView listDayAccountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listDayAccountBreakdown == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root is cast only after both searches succeed, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException only when both children exist.
      return new FragmentAccountDayDetailBinding((LinearLayoutCompat) rootView,
          listDayAccountBreakdown, binding_viewTitle);
    }
    // With the list missing, id is still R.id.listDayAccountBreakdown, so the message names the
    // list and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
