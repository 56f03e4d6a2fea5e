/*
 * Gives typed access to the withdrawal warning dialog: three message text views, a text view for
 * moving on to the withdrawal reason, and a title bar with its own binding. inflate creates the
 * layout and passes the root to bind, and bind may also be called on a view inflated elsewhere.
 * The root serves as both the returned root and the background field. Lookups run in a fixed order
 * and stop at the first missing child, and the instance is built only when all of them succeed.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgWithdrawalWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its object with rootView, because bind casts the root instead of searching for a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtWarningMessage1;

  @NonNull
  public final AppCompatTextView txtWarningMessage2;

  @NonNull
  public final AppCompatTextView txtWarningMessage3;

  @NonNull
  public final AppCompatTextView txtWithdrawalReasonGo;

  /**
   * Nested binding for the included title view, built inside bind from the child found under
   * R.id.viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private DlgWithdrawalWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llBg, @NonNull AppCompatTextView txtWarningMessage1,
      @NonNull AppCompatTextView txtWarningMessage2, @NonNull AppCompatTextView txtWarningMessage3,
      @NonNull AppCompatTextView txtWithdrawalReasonGo,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.txtWarningMessage1 = txtWarningMessage1;
    this.txtWarningMessage2 = txtWarningMessage2;
    this.txtWarningMessage3 = txtWarningMessage3;
    this.txtWithdrawalReasonGo = txtWithdrawalReasonGo;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWithdrawalWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWithdrawalWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with a parent it only derives layout parameters, and
    // attaching happens manually afterwards.
    View root = inflater.inflate(R.layout.dlg_withdrawal_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWithdrawalWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast happens before any search, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child is present.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtWarningMessage1;
      AppCompatTextView txtWarningMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningMessage1 == null) {
        break missingId;
      }

      id = R.id.txtWarningMessage2;
      AppCompatTextView txtWarningMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningMessage2 == null) {
        break missingId;
      }

      id = R.id.txtWarningMessage3;
      AppCompatTextView txtWarningMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningMessage3 == null) {
        break missingId;
      }

      id = R.id.txtWithdrawalReasonGo;
      AppCompatTextView txtWithdrawalReasonGo = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawalReasonGo == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is searched last, so its nested bind runs only after the three messages and the
      // reason view are all found.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new DlgWithdrawalWarningBinding((ConstraintLayout) rootView, llBg, txtWarningMessage1,
          txtWarningMessage2, txtWarningMessage3, txtWithdrawalReasonGo, binding_viewTitle);
    }
    // Because lookups stop at the first miss, the message names one ID at most: with
    // txtWarningMessage2 absent it reports txtWarningMessage2, and message 3, the reason view and
    // the title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
