/*
 * Binds the report-fingerprint layout: a fingerprint image, five numbered indicator images, a
 * boarding-info row, five text views and a nested title binding. inflate creates the tree and
 * passes it to bind. bind looks up the thirteen required children in declaration order and wraps
 * the title in its own binding. It then either returns the binding or throws a
 * NullPointerException naming the first id it could not find. All references are final and tied to
 * the bound tree.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentReportFingerprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgFingerPrint;

  /**
   * The five indicators are separate fields rather than an array, so code that treats them as a
   * group must name each one.
   */
  @NonNull
  public final AppCompatImageView imgIndicator1;

  @NonNull
  public final AppCompatImageView imgIndicator2;

  @NonNull
  public final AppCompatImageView imgIndicator3;

  @NonNull
  public final AppCompatImageView imgIndicator4;

  @NonNull
  public final AppCompatImageView imgIndicator5;

  @NonNull
  public final LinearLayoutCompat llBoardingInfo;

  @NonNull
  public final AppCompatTextView txtFingerComment;

  @NonNull
  public final AppCompatTextView txtFingerWarning;

  @NonNull
  public final AppCompatTextView txtOperationDate;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The six image views and the five text views are matched to fields only by position. The call
   * in bind must list them in this same order, or views would land in the wrong fields without any
   * error.
   */
  private FragmentReportFingerprintBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgFingerPrint, @NonNull AppCompatImageView imgIndicator1,
      @NonNull AppCompatImageView imgIndicator2, @NonNull AppCompatImageView imgIndicator3,
      @NonNull AppCompatImageView imgIndicator4, @NonNull AppCompatImageView imgIndicator5,
      @NonNull LinearLayoutCompat llBoardingInfo, @NonNull AppCompatTextView txtFingerComment,
      @NonNull AppCompatTextView txtFingerWarning, @NonNull AppCompatTextView txtOperationDate,
      @NonNull AppCompatTextView txtProductInfo, @NonNull AppCompatTextView txtShipName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgFingerPrint = imgFingerPrint;
    this.imgIndicator1 = imgIndicator1;
    this.imgIndicator2 = imgIndicator2;
    this.imgIndicator3 = imgIndicator3;
    this.imgIndicator4 = imgIndicator4;
    this.imgIndicator5 = imgIndicator5;
    this.llBoardingInfo = llBoardingInfo;
    this.txtFingerComment = txtFingerComment;
    this.txtFingerWarning = txtFingerWarning;
    this.txtOperationDate = txtOperationDate;
    this.txtProductInfo = txtProductInfo;
    this.txtShipName = txtShipName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout params and no attaching; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. parent, when given, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if imgIndicator4 were missing, the lookups for imgFingerPrint and indicators 1 to 3
   * succeed and the fifth breaks out with id equal to R.id.imgIndicator4. The remaining eight
   * children are never searched.
   */
  @NonNull
  public static FragmentReportFingerprintBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.imgFingerPrint;
      // The result is cast to the declared local type. A view with the right id but another class
      // fails here with ClassCastException rather than at the null check.
      AppCompatImageView imgFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imgFingerPrint == null) {
        break missingId;
      }

      id = R.id.imgIndicator1;
      AppCompatImageView imgIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator1 == null) {
        break missingId;
      }

      id = R.id.imgIndicator2;
      AppCompatImageView imgIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator2 == null) {
        break missingId;
      }

      id = R.id.imgIndicator3;
      AppCompatImageView imgIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator3 == null) {
        break missingId;
      }

      id = R.id.imgIndicator4;
      AppCompatImageView imgIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator4 == null) {
        break missingId;
      }

      id = R.id.imgIndicator5;
      AppCompatImageView imgIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator5 == null) {
        break missingId;
      }

      id = R.id.llBoardingInfo;
      LinearLayoutCompat llBoardingInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBoardingInfo == null) {
        break missingId;
      }

      id = R.id.txtFingerComment;
      AppCompatTextView txtFingerComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerComment == null) {
        break missingId;
      }

      id = R.id.txtFingerWarning;
      AppCompatTextView txtFingerWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerWarning == null) {
        break missingId;
      }

      id = R.id.txtOperationDate;
      AppCompatTextView txtOperationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationDate == null) {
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

      id = R.id.viewTitle;
      // Kept as a plain View because it is only handed to ViewCommonTitleBinding.bind.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires the top-level view to be a LinearLayoutCompat, matching the type of
      // rootView and getRoot().
      return new FragmentReportFingerprintBinding((LinearLayoutCompat) rootView, imgFingerPrint,
          imgIndicator1, imgIndicator2, imgIndicator3, imgIndicator4, imgIndicator5, llBoardingInfo,
          txtFingerComment, txtFingerWarning, txtOperationDate, txtProductInfo, txtShipName,
          binding_viewTitle);
    }
    // Reached only through a break, so id holds the one missing id. getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
