/*
 * Wraps the item_new_embarkation layout so callers reach its eight text views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * and bind can also be called directly on a view that already holds this layout. bind resolves
 * every field once, so getRoot and the fields always point into the same view tree. A layout
 * lacking any expected id fails inside bind rather than later, when a field is used.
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

import com.dalvario.smartfishing_master.R;

public final class ItemNewEmbarkationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPeriod;

  @NonNull
  public final AppCompatTextView tvPeriod2;

  @NonNull
  public final AppCompatTextView tvReportStatus;

  @NonNull
  public final AppCompatTextView tvShipPersonnelComment;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtEmbarkationDetailGo;

  @NonNull
  public final AppCompatTextView txtEmbarkationReportGo;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private so that instances come only from bind, where every argument has been found and
   * null-checked in the same view tree.
   */
  private ItemNewEmbarkationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvPeriod, @NonNull AppCompatTextView tvPeriod2,
      @NonNull AppCompatTextView tvReportStatus,
      @NonNull AppCompatTextView tvShipPersonnelComment, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtEmbarkationDetailGo,
      @NonNull AppCompatTextView txtEmbarkationReportGo, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
    this.tvPeriod2 = tvPeriod2;
    this.tvReportStatus = tvReportStatus;
    this.tvShipPersonnelComment = tvShipPersonnelComment;
    this.txtDelete = txtDelete;
    this.txtEmbarkationDetailGo = txtEmbarkationDetailGo;
    this.txtEmbarkationReportGo = txtEmbarkationReportGo;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewEmbarkationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewEmbarkationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the adding to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_embarkation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewEmbarkationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when one returns null the break lands below
    // the block with id naming the first missing view; a layout missing both txtDelete and
    // txtShipName, for example, reports txtDelete.
    missingId: {
      id = R.id.tvPeriod;
      AppCompatTextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriod2;
      AppCompatTextView tvPeriod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod2 == null) {
        break missingId;
      }

      id = R.id.tvReportStatus;
      AppCompatTextView tvReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReportStatus == null) {
        break missingId;
      }

      id = R.id.tvShipPersonnelComment;
      AppCompatTextView tvShipPersonnelComment = ViewBindings.findChildViewById(rootView, id);
      if (tvShipPersonnelComment == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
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

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ItemNewEmbarkationBinding((LinearLayoutCompat) rootView, tvPeriod, tvPeriod2,
          tvReportStatus, tvShipPersonnelComment, txtDelete, txtEmbarkationDetailGo,
          txtEmbarkationReportGo, txtShipName);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
