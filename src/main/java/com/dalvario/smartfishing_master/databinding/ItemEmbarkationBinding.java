/*
 * Holds references to the eleven child views of the item_embarkation layout, plus its
 * LinearLayoutCompat root, so callers reach them without repeated lookups. Either inflate method
 * builds the view tree from R.layout.item_embarkation and hands it to bind. bind looks up every
 * child by id and calls the private constructor only after all of them are found. bind can also
 * wrap a tree inflated elsewhere. Every reference is final and set once, so one instance stays
 * tied to one view tree.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalvario.smartfishing_master.R;

public final class ItemEmbarkationBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final LinearLayoutCompat llExistBoarding;

  @NonNull
  public final AppCompatTextView txtBoardingNoRideCount;

  @NonNull
  public final AppCompatTextView txtBoardingNoRideCount2;

  @NonNull
  public final AppCompatTextView txtBoardingRideCount;

  @NonNull
  public final AppCompatTextView txtBoardingTotalCount;

  @NonNull
  public final AppCompatTextView txtEmbarkationDetailGo;

  @NonNull
  public final AppCompatTextView txtEmbarkationReportGo;

  @NonNull
  public final AppCompatTextView txtNoExistBoarding;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemEmbarkationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull LinearLayoutCompat llExistBoarding, @NonNull AppCompatTextView txtBoardingNoRideCount,
      @NonNull AppCompatTextView txtBoardingNoRideCount2,
      @NonNull AppCompatTextView txtBoardingRideCount,
      @NonNull AppCompatTextView txtBoardingTotalCount,
      @NonNull AppCompatTextView txtEmbarkationDetailGo,
      @NonNull AppCompatTextView txtEmbarkationReportGo,
      @NonNull AppCompatTextView txtNoExistBoarding, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.llExistBoarding = llExistBoarding;
    this.txtBoardingNoRideCount = txtBoardingNoRideCount;
    this.txtBoardingNoRideCount2 = txtBoardingNoRideCount2;
    this.txtBoardingRideCount = txtBoardingRideCount;
    this.txtBoardingTotalCount = txtBoardingTotalCount;
    this.txtEmbarkationDetailGo = txtEmbarkationDetailGo;
    this.txtEmbarkationReportGo = txtEmbarkationReportGo;
    this.txtNoExistBoarding = txtNoExistBoarding;
    this.txtProductInfo = txtProductInfo;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type narrows ViewBinding's View to LinearLayoutCompat, so callers can use
    // layout-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams; whether the view is
    // added is decided separately by attachToParent.
    View root = inflater.inflate(R.layout.item_embarkation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below. The return inside runs
    // only when all eleven lookups succeed.
    missingId: {
      // Lookups run in field order. If both txtBoardingRideCount and txtShipName were absent, only
      // txtBoardingRideCount, the earlier one, would be reported, and later lookups would be
      // skipped.
      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.llExistBoarding;
      LinearLayoutCompat llExistBoarding = ViewBindings.findChildViewById(rootView, id);
      if (llExistBoarding == null) {
        break missingId;
      }

      id = R.id.txtBoardingNoRideCount;
      AppCompatTextView txtBoardingNoRideCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingNoRideCount == null) {
        break missingId;
      }

      id = R.id.txtBoardingNoRideCount2;
      AppCompatTextView txtBoardingNoRideCount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingNoRideCount2 == null) {
        break missingId;
      }

      id = R.id.txtBoardingRideCount;
      AppCompatTextView txtBoardingRideCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingRideCount == null) {
        break missingId;
      }

      id = R.id.txtBoardingTotalCount;
      AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingTotalCount == null) {
        break missingId;
      }

      id = R.id.txtEmbarkationDetailGo;
      AppCompatTextView txtEmbarkationDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbarkationDetailGo == null) {
        break missingId;
      }

      id = R.id.txtEmbarkationReportGo;
      AppCompatTextView txtEmbarkationReportGo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmbarkationReportGo == null) {
        break missingId;
      }

      id = R.id.txtNoExistBoarding;
      AppCompatTextView txtNoExistBoarding = ViewBindings.findChildViewById(rootView, id);
      if (txtNoExistBoarding == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat. Any other root type
      // fails here with ClassCastException rather than with the missing-view error.
      return new ItemEmbarkationBinding((LinearLayoutCompat) rootView, circularProgressBar,
          llExistBoarding, txtBoardingNoRideCount, txtBoardingNoRideCount2, txtBoardingRideCount,
          txtBoardingTotalCount, txtEmbarkationDetailGo, txtEmbarkationReportGo, txtNoExistBoarding,
          txtProductInfo, txtShipName);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/txtShipName, so the message names the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
