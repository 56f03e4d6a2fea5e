/*
 * Wraps fragment_fishing_life_detail, giving typed references to eleven required views plus a
 * nested binding for the included title layout. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and finish in bind; bind can also be called
 * directly with an inflated view. bind looks up twelve ids in a fixed order. It stops at the first
 * missing one and throws with that resource's name, and otherwise passes everything to the private
 * constructor. The title is the one member stored as a ViewCommonTitleBinding rather than a view,
 * built by handing the found include root to that class's bind.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.screen.view.FishingLifeView;

public final class FragmentFishingLifeDetailBinding implements ViewBinding {
  /**
   * Set by casting the view given to bind, so that view must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llFishingAddress;

  /**
   * Held as a FrameLayout, so the layout's view with this id must be a FrameLayout or a subclass,
   * or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llMap;

  @NonNull
  public final LinearLayoutCompat llUseShip;

  @NonNull
  public final AppCompatTextView txtFishingAddress;

  @NonNull
  public final AppCompatTextView txtFishingBait;

  @NonNull
  public final AppCompatTextView txtFishingDate;

  @NonNull
  public final AppCompatTextView txtFishingSpecies;

  @NonNull
  public final AppCompatTextView txtFishingTechnique;

  @NonNull
  public final AppCompatTextView txtFishingTide;

  @NonNull
  public final AppCompatTextView txtFishingType;

  /**
   * Project view class; bind only requires that the view under this id is of that class.
   */
  @NonNull
  public final FishingLifeView viewFishingLifeView;

  /**
   * A binding rather than a view, built in bind from the view found under R.id.viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private; bind has already null-checked every argument before calling it.
   */
  private FragmentFishingLifeDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llFishingAddress, @NonNull FrameLayout llMap,
      @NonNull LinearLayoutCompat llUseShip, @NonNull AppCompatTextView txtFishingAddress,
      @NonNull AppCompatTextView txtFishingBait, @NonNull AppCompatTextView txtFishingDate,
      @NonNull AppCompatTextView txtFishingSpecies,
      @NonNull AppCompatTextView txtFishingTechnique, @NonNull AppCompatTextView txtFishingTide,
      @NonNull AppCompatTextView txtFishingType, @NonNull FishingLifeView viewFishingLifeView,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llFishingAddress = llFishingAddress;
    this.llMap = llMap;
    this.llUseShip = llUseShip;
    this.txtFishingAddress = txtFishingAddress;
    this.txtFishingBait = txtFishingBait;
    this.txtFishingDate = txtFishingDate;
    this.txtFishingSpecies = txtFishingSpecies;
    this.txtFishingTechnique = txtFishingTechnique;
    this.txtFishingTide = txtFishingTide;
    this.txtFishingType = txtFishingType;
    this.viewFishingLifeView = viewFishingLifeView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingLifeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingLifeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent is used only to build
    // LayoutParams, and attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.fragment_fishing_life_detail, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingLifeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the absent view; with
      // llFishingAddress and llMap present but llUseShip absent, the exception names llUseShip.
      // Only the first missing view in this order is reported.
      id = R.id.llFishingAddress;
      LinearLayoutCompat llFishingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llFishingAddress == null) {
        break missingId;
      }

      id = R.id.llMap;
      FrameLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llUseShip;
      LinearLayoutCompat llUseShip = ViewBindings.findChildViewById(rootView, id);
      if (llUseShip == null) {
        break missingId;
      }

      id = R.id.txtFishingAddress;
      AppCompatTextView txtFishingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingAddress == null) {
        break missingId;
      }

      id = R.id.txtFishingBait;
      AppCompatTextView txtFishingBait = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingBait == null) {
        break missingId;
      }

      id = R.id.txtFishingDate;
      AppCompatTextView txtFishingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingDate == null) {
        break missingId;
      }

      id = R.id.txtFishingSpecies;
      AppCompatTextView txtFishingSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingSpecies == null) {
        break missingId;
      }

      id = R.id.txtFishingTechnique;
      AppCompatTextView txtFishingTechnique = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingTechnique == null) {
        break missingId;
      }

      id = R.id.txtFishingTide;
      AppCompatTextView txtFishingTide = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingTide == null) {
        break missingId;
      }

      id = R.id.txtFishingType;
      AppCompatTextView txtFishingType = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingType == null) {
        break missingId;
      }

      id = R.id.viewFishingLifeView;
      // A view under this id of any class other than FishingLifeView throws ClassCastException at
      // this assignment.
      FishingLifeView viewFishingLifeView = ViewBindings.findChildViewById(rootView, id);
      if (viewFishingLifeView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Taken as a plain View because it is the root of an included layout, wrapped in its own
      // binding below.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Called outside the missing-id path, so any exception from ViewCommonTitleBinding.bind
      // propagates as is and is not turned into the message below.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Passes the title binding, not the raw view, as the last argument.
      return new FragmentFishingLifeDetailBinding((LinearLayoutCompat) rootView, llFishingAddress,
          llMap, llUseShip, txtFishingAddress, txtFishingBait, txtFishingDate, txtFishingSpecies,
          txtFishingTechnique, txtFishingTide, txtFishingType, viewFishingLifeView,
          binding_viewTitle);
    }
    // Converts the int id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
