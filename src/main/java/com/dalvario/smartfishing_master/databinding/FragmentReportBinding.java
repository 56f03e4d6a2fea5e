/*
 * Binds the report layout: an option list, a confirm text, a CustomEditView for the report text
 * and a nested title binding. Both inflate overloads end in bind. bind checks the four children in
 * order and throws a NullPointerException naming the first missing id, or returns a binding whose
 * final fields stay fixed to that tree.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listReportOption;

  @NonNull
  public final AppCompatTextView txtConfirm;

  @NonNull
  public final CustomEditView viewReportContent;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private; only bind calls it, after every argument has been found non-null.
   */
  private FragmentReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReportOption, @NonNull AppCompatTextView txtConfirm,
      @NonNull CustomEditView viewReportContent, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listReportOption = listReportOption;
    this.txtConfirm = txtConfirm;
    this.viewReportContent = viewReportContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any container and gets no parent layout params; the caller adds
    // getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree with listReportOption and txtConfirm but no viewReportContent passes the first
   * two checks and breaks at the third with id set to R.id.viewReportContent. viewTitle is never
   * looked up.
   */
  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.listReportOption;
      RecyclerView listReportOption = ViewBindings.findChildViewById(rootView, id);
      if (listReportOption == null) {
        break missingId;
      }

      id = R.id.txtConfirm;
      AppCompatTextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.viewReportContent;
      CustomEditView viewReportContent = ViewBindings.findChildViewById(rootView, id);
      if (viewReportContent == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding, and that wrapper is what the field stores.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast fails with ClassCastException unless the top-level view is a LinearLayoutCompat.
      return new FragmentReportBinding((LinearLayoutCompat) rootView, listReportOption, txtConfirm,
          viewReportContent, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
