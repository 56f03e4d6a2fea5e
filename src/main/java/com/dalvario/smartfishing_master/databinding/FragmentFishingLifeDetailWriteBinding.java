/*
 * Gives typed access to fragment_fishing_life_detail_write: one CheckBox, nine LinearLayoutCompat
 * containers, nine AppCompatTextViews and a nested binding for the included title layout. Either
 * inflate overload inflates the layout without attaching it, optionally adds it to the parent, and
 * finishes in bind; bind may also be called directly on an inflated view. bind resolves twenty ids
 * in declaration order and builds the instance only when every one was found. The first id not
 * found ends the search and becomes the text of a NullPointerException, so any later absent views
 * go unmentioned. The root is cast to LinearLayoutCompat and returned from getRoot.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentFishingLifeDetailWriteBinding implements ViewBinding {
  /**
   * Set by casting the view passed to bind, so that view must be a LinearLayoutCompat or the cast
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A framework CheckBox rather than an AppCompat type; the view under this id must be a CheckBox
   * or a subclass.
   */
  @NonNull
  public final CheckBox checkServiceUseYn;

  /**
   * Each container field must match the class declared here, since the lookup in bind assigns
   * straight into this type.
   */
  @NonNull
  public final LinearLayoutCompat llBaitSelect;

  @NonNull
  public final LinearLayoutCompat llFishingDate;

  @NonNull
  public final LinearLayoutCompat llFishingSpeciesSelect;

  @NonNull
  public final LinearLayoutCompat llFishingTechniqueSelect;

  @NonNull
  public final LinearLayoutCompat llFishingType1;

  @NonNull
  public final LinearLayoutCompat llFishingType2;

  @NonNull
  public final LinearLayoutCompat llLocationAddr;

  @NonNull
  public final LinearLayoutCompat llRankingChallenge;

  @NonNull
  public final LinearLayoutCompat llTideSelect;

  /**
   * Text fields come after all containers in both the field list and the lookup order in bind.
   */
  @NonNull
  public final AppCompatTextView txtBaitSelect;

  @NonNull
  public final AppCompatTextView txtFishingDate;

  @NonNull
  public final AppCompatTextView txtFishingSpeciesSelect;

  @NonNull
  public final AppCompatTextView txtFishingTechniqueSelect;

  @NonNull
  public final AppCompatTextView txtFishingType1;

  @NonNull
  public final AppCompatTextView txtFishingType2;

  @NonNull
  public final AppCompatTextView txtLocationAddr;

  @NonNull
  public final AppCompatTextView txtTideSelect;

  @NonNull
  public final AppCompatTextView txtWrite;

  /**
   * Nested binding built in bind from the view found under R.id.viewTitle, not the view itself.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Many parameters share a type, so swapping two of them here or in the call inside bind still
   * compiles but wires fields to the wrong views; both lists must keep the same order.
   */
  private FragmentFishingLifeDetailWriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox checkServiceUseYn, @NonNull LinearLayoutCompat llBaitSelect,
      @NonNull LinearLayoutCompat llFishingDate,
      @NonNull LinearLayoutCompat llFishingSpeciesSelect,
      @NonNull LinearLayoutCompat llFishingTechniqueSelect,
      @NonNull LinearLayoutCompat llFishingType1, @NonNull LinearLayoutCompat llFishingType2,
      @NonNull LinearLayoutCompat llLocationAddr, @NonNull LinearLayoutCompat llRankingChallenge,
      @NonNull LinearLayoutCompat llTideSelect, @NonNull AppCompatTextView txtBaitSelect,
      @NonNull AppCompatTextView txtFishingDate,
      @NonNull AppCompatTextView txtFishingSpeciesSelect,
      @NonNull AppCompatTextView txtFishingTechniqueSelect,
      @NonNull AppCompatTextView txtFishingType1, @NonNull AppCompatTextView txtFishingType2,
      @NonNull AppCompatTextView txtLocationAddr, @NonNull AppCompatTextView txtTideSelect,
      @NonNull AppCompatTextView txtWrite, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.checkServiceUseYn = checkServiceUseYn;
    this.llBaitSelect = llBaitSelect;
    this.llFishingDate = llFishingDate;
    this.llFishingSpeciesSelect = llFishingSpeciesSelect;
    this.llFishingTechniqueSelect = llFishingTechniqueSelect;
    this.llFishingType1 = llFishingType1;
    this.llFishingType2 = llFishingType2;
    this.llLocationAddr = llLocationAddr;
    this.llRankingChallenge = llRankingChallenge;
    this.llTideSelect = llTideSelect;
    this.txtBaitSelect = txtBaitSelect;
    this.txtFishingDate = txtFishingDate;
    this.txtFishingSpeciesSelect = txtFishingSpeciesSelect;
    this.txtFishingTechniqueSelect = txtFishingTechniqueSelect;
    this.txtFishingType1 = txtFishingType1;
    this.txtFishingType2 = txtFishingType2;
    this.txtLocationAddr = txtLocationAddr;
    this.txtTideSelect = txtTideSelect;
    this.txtWrite = txtWrite;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the same root view that bind received, cast to its layout class.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingLifeDetailWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes yield no LayoutParams until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingLifeDetailWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent only supplies LayoutParams, and
    // attaching depends on the flag below.
    View root = inflater.inflate(R.layout.fragment_fishing_life_detail_write, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFishingLifeDetailWriteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view not found; e.g.
      // with llFishingType1 present and llFishingType2 absent, the message names llFishingType2.
      id = R.id.checkServiceUseYn;
      // findChildViewById is generic, so a view under this id of another class throws
      // ClassCastException here instead of returning null.
      CheckBox checkServiceUseYn = ViewBindings.findChildViewById(rootView, id);
      if (checkServiceUseYn == null) {
        break missingId;
      }

      id = R.id.llBaitSelect;
      LinearLayoutCompat llBaitSelect = ViewBindings.findChildViewById(rootView, id);
      if (llBaitSelect == null) {
        break missingId;
      }

      id = R.id.llFishingDate;
      LinearLayoutCompat llFishingDate = ViewBindings.findChildViewById(rootView, id);
      if (llFishingDate == null) {
        break missingId;
      }

      id = R.id.llFishingSpeciesSelect;
      LinearLayoutCompat llFishingSpeciesSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFishingSpeciesSelect == null) {
        break missingId;
      }

      id = R.id.llFishingTechniqueSelect;
      LinearLayoutCompat llFishingTechniqueSelect = ViewBindings.findChildViewById(rootView, id);
      if (llFishingTechniqueSelect == null) {
        break missingId;
      }

      id = R.id.llFishingType1;
      LinearLayoutCompat llFishingType1 = ViewBindings.findChildViewById(rootView, id);
      if (llFishingType1 == null) {
        break missingId;
      }

      id = R.id.llFishingType2;
      LinearLayoutCompat llFishingType2 = ViewBindings.findChildViewById(rootView, id);
      if (llFishingType2 == null) {
        break missingId;
      }

      id = R.id.llLocationAddr;
      LinearLayoutCompat llLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (llLocationAddr == null) {
        break missingId;
      }

      id = R.id.llRankingChallenge;
      LinearLayoutCompat llRankingChallenge = ViewBindings.findChildViewById(rootView, id);
      if (llRankingChallenge == null) {
        break missingId;
      }

      id = R.id.llTideSelect;
      LinearLayoutCompat llTideSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTideSelect == null) {
        break missingId;
      }

      // Text views are looked up only after all nine containers, so a layout missing both a
      // container and a text view reports the container.
      id = R.id.txtBaitSelect;
      AppCompatTextView txtBaitSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtBaitSelect == null) {
        break missingId;
      }

      id = R.id.txtFishingDate;
      AppCompatTextView txtFishingDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingDate == null) {
        break missingId;
      }

      id = R.id.txtFishingSpeciesSelect;
      AppCompatTextView txtFishingSpeciesSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingSpeciesSelect == null) {
        break missingId;
      }

      id = R.id.txtFishingTechniqueSelect;
      AppCompatTextView txtFishingTechniqueSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingTechniqueSelect == null) {
        break missingId;
      }

      id = R.id.txtFishingType1;
      AppCompatTextView txtFishingType1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingType1 == null) {
        break missingId;
      }

      id = R.id.txtFishingType2;
      AppCompatTextView txtFishingType2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingType2 == null) {
        break missingId;
      }

      id = R.id.txtLocationAddr;
      AppCompatTextView txtLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationAddr == null) {
        break missingId;
      }

      id = R.id.txtTideSelect;
      AppCompatTextView txtTideSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtTideSelect == null) {
        break missingId;
      }

      id = R.id.txtWrite;
      AppCompatTextView txtWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtWrite == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Taken as a plain View because it is the root of an included layout, wrapped in its own
      // binding below.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Called outside the missing-id path, so an exception from ViewCommonTitleBinding.bind
      // propagates unchanged rather than becoming the message below.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only after all twenty lookups succeeded; the argument order must match the
      // constructor's parameter list exactly.
      return new FragmentFishingLifeDetailWriteBinding((LinearLayoutCompat) rootView,
          checkServiceUseYn, llBaitSelect, llFishingDate, llFishingSpeciesSelect,
          llFishingTechniqueSelect, llFishingType1, llFishingType2, llLocationAddr,
          llRankingChallenge, llTideSelect, txtBaitSelect, txtFishingDate, txtFishingSpeciesSelect,
          txtFishingTechniqueSelect, txtFishingType1, txtFishingType2, txtLocationAddr,
          txtTideSelect, txtWrite, binding_viewTitle);
    }
    // The label and this local share the name missingId, which Java allows; getResourceName gives
    // the package:id/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
