/*
 * Binds the views of the item_ship_board layout: each inflate call builds the view tree and passes
 * its root to bind, which looks up eleven child views by id and wraps them, with the
 * LinearLayoutCompat root, in one holder. The lookups run in a fixed order and stop at the first
 * id that finds nothing. A layout lacking any of these views therefore fails with a
 * NullPointerException naming that id, rather than producing a partial binding. Callers then read
 * the public final fields directly, and no state is shared between instances.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemShipBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgBoard;

  @NonNull
  public final AppCompatImageView imgDiv;

  @NonNull
  public final LinearLayout llShipReview;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtRegdate;

  @NonNull
  public final AppCompatTextView txtReqeustDelete;

  @NonNull
  public final AppCompatTextView txtReviewScore;

  @NonNull
  public final AppCompatTextView txtSelectCount;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtWriter;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * from construction on.
   */
  private ItemShipBoardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgBoard, @NonNull AppCompatImageView imgDiv,
      @NonNull LinearLayout llShipReview, @NonNull AppCompatTextView txtContent,
      @NonNull AppCompatTextView txtRegdate, @NonNull AppCompatTextView txtReqeustDelete,
      @NonNull AppCompatTextView txtReviewScore, @NonNull AppCompatTextView txtSelectCount,
      @NonNull AppCompatTextView txtShipName, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtWriter) {
    this.rootView = rootView;
    this.imgBoard = imgBoard;
    this.imgDiv = imgDiv;
    this.llShipReview = llShipReview;
    this.txtContent = txtContent;
    this.txtRegdate = txtRegdate;
    this.txtReqeustDelete = txtReqeustDelete;
    this.txtReviewScore = txtReviewScore;
    this.txtSelectCount = txtSelectCount;
    this.txtShipName = txtShipName;
    this.txtTitle = txtTitle;
    this.txtWriter = txtWriter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from it; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ship_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is already inflated. It must be a LinearLayoutCompat, or the cast on
   * success throws ClassCastException.
   */
  @NonNull
  public static ItemShipBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup, so after a break it still holds the id that came back
      // null. For example, if imgBoard and imgDiv resolve but llShipReview does not, id is
      // R.id.llShipReview at the throw and the later eight ids are never searched.
      id = R.id.imgBoard;
      AppCompatImageView imgBoard = ViewBindings.findChildViewById(rootView, id);
      if (imgBoard == null) {
        break missingId;
      }

      id = R.id.imgDiv;
      AppCompatImageView imgDiv = ViewBindings.findChildViewById(rootView, id);
      if (imgDiv == null) {
        break missingId;
      }

      id = R.id.llShipReview;
      LinearLayout llShipReview = ViewBindings.findChildViewById(rootView, id);
      if (llShipReview == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtRegdate;
      AppCompatTextView txtRegdate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegdate == null) {
        break missingId;
      }

      id = R.id.txtReqeustDelete;
      AppCompatTextView txtReqeustDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtReqeustDelete == null) {
        break missingId;
      }

      id = R.id.txtReviewScore;
      AppCompatTextView txtReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewScore == null) {
        break missingId;
      }

      id = R.id.txtSelectCount;
      AppCompatTextView txtSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCount == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWriter;
      AppCompatTextView txtWriter = ViewBindings.findChildViewById(rootView, id);
      if (txtWriter == null) {
        break missingId;
      }

      // Eight of these arguments are AppCompatTextView, so swapping two would still compile but
      // bind the wrong view; keep this order matched to the constructor's parameters.
      return new ItemShipBoardBinding((LinearLayoutCompat) rootView, imgBoard, imgDiv,
          llShipReview, txtContent, txtRegdate, txtReqeustDelete, txtReviewScore, txtSelectCount,
          txtShipName, txtTitle, txtWriter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
