/*
 * Wraps the views of the dlg_period_select layout in typed, non-null fields so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes it to
 * bind. bind looks up each required child by id, casts the root, wraps the title child in its own
 * binding and hands everything to the private constructor. A binding is produced only when every
 * required view is found; the first missing one ends the call with a NullPointerException naming
 * its id. The fields are final, so a binding keeps referring to the views it was bound to.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgPeriodSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dlgContent;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtPeriodTab1;

  @NonNull
  public final AppCompatTextView txtPeriodTab2;

  @NonNull
  public final AppCompatTextView txtPeriodTab3;

  @NonNull
  public final AppCompatTextView txtSelect;

  @NonNull
  public final AppCompatTextView txtStartDate;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private DlgPeriodSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dlgContent, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtEndDate, @NonNull AppCompatTextView txtPeriodTab1,
      @NonNull AppCompatTextView txtPeriodTab2, @NonNull AppCompatTextView txtPeriodTab3,
      @NonNull AppCompatTextView txtSelect, @NonNull AppCompatTextView txtStartDate,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.dlgContent = dlgContent;
    this.llBg = llBg;
    this.txtEndDate = txtEndDate;
    this.txtPeriodTab1 = txtPeriodTab1;
    this.txtPeriodTab2 = txtPeriodTab2;
    this.txtPeriodTab3 = txtPeriodTab3;
    this.txtSelect = txtSelect;
    this.txtStartDate = txtStartDate;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPeriodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPeriodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the inflated layout and
    // not the parent, which only supplies layout params here; attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.dlg_period_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPeriodSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its id is reported below.
    int id;
    // Each id is stored before its lookup, so the value reported after a break is the one that
    // failed; if txtEndDate and txtSelect are both absent, only txtEndDate is named.
    missingId: {
      id = R.id.dlgContent;
      LinearLayoutCompat dlgContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgContent == null) {
        break missingId;
      }

      // The root itself is exposed as llBg; no id lookup covers it, and the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtEndDate;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtPeriodTab1;
      AppCompatTextView txtPeriodTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTab1 == null) {
        break missingId;
      }

      id = R.id.txtPeriodTab2;
      AppCompatTextView txtPeriodTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTab2 == null) {
        break missingId;
      }

      id = R.id.txtPeriodTab3;
      AppCompatTextView txtPeriodTab3 = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodTab3 == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      AppCompatTextView txtSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      AppCompatTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Fetched as a plain View because only the nested binding's bind needs it.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding viewBinding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new DlgPeriodSelectBinding((ConstraintLayout) rootView, dlgContent, llBg, txtEndDate,
          txtPeriodTab1, txtPeriodTab2, txtPeriodTab3, txtSelect, txtStartDate,
          viewBinding_viewTitle);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry form, so the
    // message ends in something like :id/txtStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
