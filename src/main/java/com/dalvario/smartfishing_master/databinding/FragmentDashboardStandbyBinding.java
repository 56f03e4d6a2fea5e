/*
 * Binds the standby layout to typed references: one RecyclerView and four AppCompatTextViews,
 * among them three order-by text views. inflate builds the tree from
 * R.layout.fragment_dashboard_standby and always passes the root through bind. bind looks up the
 * five ids in a fixed order and builds the binding only after all of them are found. Any absent id
 * stops the lookup with a NullPointerException that names it.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentDashboardStandbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listBoardingStandBy;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvOrderByNew;

  @NonNull
  public final AppCompatTextView tvOrderByShipName;

  @NonNull
  public final AppCompatTextView tvOrderByUsername;

  /**
   * Only copies the references it receives, so every check happens in bind before this constructor
   * runs.
   */
  private FragmentDashboardStandbyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listBoardingStandBy, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvOrderByNew, @NonNull AppCompatTextView tvOrderByShipName,
      @NonNull AppCompatTextView tvOrderByUsername) {
    this.rootView = rootView;
    this.listBoardingStandBy = listBoardingStandBy;
    this.tvEmpty = tvEmpty;
    this.tvOrderByNew = tvOrderByNew;
    this.tvOrderByShipName = tvOrderByShipName;
    this.tvOrderByUsername = tvOrderByUsername;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and never the parent. parent,
    // when given, only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_dashboard_standby, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardStandbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failed id. For example,
    // if tvOrderByNew is missing, the message names R.id.tvOrderByNew, and the later ids are never
    // checked.
    missingId: {
      id = R.id.listBoardingStandBy;
      // A view under this id that is not a RecyclerView throws ClassCastException on this
      // assignment instead of returning null.
      RecyclerView listBoardingStandBy = ViewBindings.findChildViewById(rootView, id);
      if (listBoardingStandBy == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOrderByNew;
      AppCompatTextView tvOrderByNew = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderByNew == null) {
        break missingId;
      }

      id = R.id.tvOrderByShipName;
      AppCompatTextView tvOrderByShipName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderByShipName == null) {
        break missingId;
      }

      id = R.id.tvOrderByUsername;
      AppCompatTextView tvOrderByUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderByUsername == null) {
        break missingId;
      }

      // Returned only after all five checks pass. The root itself must be a LinearLayoutCompat, or
      // this cast throws ClassCastException.
      return new FragmentDashboardStandbyBinding((LinearLayoutCompat) rootView, listBoardingStandBy,
          tvEmpty, tvOrderByNew, tvOrderByShipName, tvOrderByUsername);
    }
    // Builds the message from the resource name of the failed id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
