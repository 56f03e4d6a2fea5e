/*
 * Holds typed references to the views of the time picker dialog layout, so callers reach the
 * picker and its three text views without repeated lookups. Callers get an instance from inflate,
 * which creates the layout and hands its root to bind, or from bind on a view that is already
 * inflated. bind checks each required child in a fixed order and either builds the instance or
 * throws, naming the first ID it could not find.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as the root view, because bind assigns the root itself here instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final AppCompatTextView txtTimePickerTitle;

  private DlgTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llBg,
      @NonNull TimePicker timePicker, @NonNull AppCompatTextView txtCancel,
      @NonNull AppCompatTextView txtConfirm, @NonNull AppCompatTextView txtTimePickerTitle) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.timePicker = timePicker;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTimePickerTitle = txtTimePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout parameters, and attaching is done below; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dlg_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast throws ClassCastException when the layout's top view is not a ConstraintLayout,
      // and no search is needed because the background is the root.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtTimePickerTitle;
      AppCompatTextView txtTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimePickerTitle == null) {
        break missingId;
      }

      return new DlgTimePickerBinding((ConstraintLayout) rootView, llBg, timePicker, txtCancel,
          txtConfirm, txtTimePickerTitle);
    }
    // Reached only through a break, so id holds the view that stopped the search: if txtCancel is
    // absent, the message names txtCancel and txtConfirm is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
