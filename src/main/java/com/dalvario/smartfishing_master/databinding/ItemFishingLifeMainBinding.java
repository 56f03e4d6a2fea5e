/*
 * Gives typed access to the item_fishing_life_main layout: a ConstraintLayout root with one image
 * view and two text views. inflate builds the view tree and passes it to bind, which fetches
 * imgBoardLife, txtContent and txtLocation in that order. It returns an instance only when all
 * three exist; otherwise it throws with the missing view's resource name.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemFishingLifeMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBoardLife;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtLocation;

  private ItemFishingLifeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBoardLife, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtLocation) {
    this.rootView = rootView;
    this.imgBoardLife = imgBoardLife;
    this.txtContent = txtContent;
    this.txtLocation = txtLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingLifeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingLifeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false regardless of attachToParent, so parent only supplies layout params.
    // The add happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fishing_life_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingLifeMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the view that
    // failed. With txtContent absent, imgBoardLife passes, the break fires at txtContent, and
    // txtLocation is never looked up.
    missingId: {
      id = R.id.imgBoardLife;
      AppCompatImageView imgBoardLife = ViewBindings.findChildViewById(rootView, id);
      if (imgBoardLife == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      AppCompatTextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ItemFishingLifeMainBinding((ConstraintLayout) rootView, imgBoardLife, txtContent,
          txtLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
