/*
 * Binds the withdrawal dialog layout: a reason list, a reason input, a withdrawal text view and a
 * shared title bar wrapped in its own binding. inflate creates the layout and forwards its root to
 * bind. bind searches the required children in a fixed order and either builds the instance or
 * throws, naming the first missing ID. The nested title binding is built from the title view found
 * here, so its fields come from that sub-tree.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class DlgWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listWithdrawalReason;

  @NonNull
  public final ConstraintLayout llBg;

  @NonNull
  public final AppCompatTextView txtWithdrawal;

  /**
   * Wraps the included title view in its own binding object, which ViewCommonTitleBinding.bind
   * creates while this class's bind runs.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  @NonNull
  public final CustomEditView viewWithdrawalReason;

  private DlgWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listWithdrawalReason, @NonNull ConstraintLayout llBg,
      @NonNull AppCompatTextView txtWithdrawal, @NonNull ViewCommonTitleBinding viewTitle,
      @NonNull CustomEditView viewWithdrawalReason) {
    this.rootView = rootView;
    this.listWithdrawalReason = listWithdrawalReason;
    this.llBg = llBg;
    this.txtWithdrawal = txtWithdrawal;
    this.viewTitle = viewTitle;
    this.viewWithdrawalReason = viewWithdrawalReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout parameters; when attachToParent is
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dlg_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.listWithdrawalReason;
      RecyclerView listWithdrawalReason = ViewBindings.findChildViewById(rootView, id);
      if (listWithdrawalReason == null) {
        break missingId;
      }

      // The cast comes after the list search, so a missing list is reported before a wrong root
      // type could fail the cast.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      id = R.id.txtWithdrawal;
      AppCompatTextView txtWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawal == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Found as a plain View because it is wrapped by its own binding below rather than stored
      // directly.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs before viewWithdrawalReason is checked, so anything the nested bind throws surfaces
      // ahead of a missing reason input.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      id = R.id.viewWithdrawalReason;
      CustomEditView viewWithdrawalReason = ViewBindings.findChildViewById(rootView, id);
      if (viewWithdrawalReason == null) {
        break missingId;
      }

      return new DlgWithdrawalBinding((ConstraintLayout) rootView, listWithdrawalReason, llBg,
          txtWithdrawal, binding_viewTitle, viewWithdrawalReason);
    }
    // id still holds the last ID assigned before the break: if txtWithdrawal is missing, the
    // message names txtWithdrawal and the title and reason views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
