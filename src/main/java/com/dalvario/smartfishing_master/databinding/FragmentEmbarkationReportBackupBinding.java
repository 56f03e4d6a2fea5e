/*
 * Turns the fragment_embarkation_report_backup layout into one object that holds typed references
 * to its root and 14 child views: a RecyclerView, twelve AppCompatTextViews and a nested
 * ViewCommonTitleBinding for the title area. inflate loads the layout and hands the new root to
 * bind, which is the only code that calls the private constructor. bind checks every id and either
 * returns a binding whose fields are all non-null or throws, naming the first missing view.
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

public final class FragmentEmbarkationReportBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is the list view only. Its adapter and layout manager are not set by this class, and a
   * RecyclerView shows no rows until the caller attaches them.
   */
  @NonNull
  public final RecyclerView listReportPassenger;

  @NonNull
  public final AppCompatTextView txtBoardingTotalCount;

  @NonNull
  public final AppCompatTextView txtDepartHarbor;

  @NonNull
  public final AppCompatTextView txtDepartHarborEdit;

  @NonNull
  public final AppCompatTextView txtEnterHarbor;

  @NonNull
  public final AppCompatTextView txtEnterHarborEdit;

  @NonNull
  public final AppCompatTextView txtOperationDepartDate;

  @NonNull
  public final AppCompatTextView txtOperationEnterDate;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtSailingEndTimeEdit;

  @NonNull
  public final AppCompatTextView txtSailingStartTimeEdit;

  @NonNull
  public final AppCompatTextView txtSendReport;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * A nested binding rather than a raw View, built in bind from the view found under
   * R.id.viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The constructor is private, so instances exist only through bind, which ensures every argument
   * was found.
   */
  private FragmentEmbarkationReportBackupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReportPassenger, @NonNull AppCompatTextView txtBoardingTotalCount,
      @NonNull AppCompatTextView txtDepartHarbor, @NonNull AppCompatTextView txtDepartHarborEdit,
      @NonNull AppCompatTextView txtEnterHarbor, @NonNull AppCompatTextView txtEnterHarborEdit,
      @NonNull AppCompatTextView txtOperationDepartDate,
      @NonNull AppCompatTextView txtOperationEnterDate, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtSailingEndTimeEdit,
      @NonNull AppCompatTextView txtSailingStartTimeEdit,
      @NonNull AppCompatTextView txtSendReport, @NonNull AppCompatTextView txtShipName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listReportPassenger = listReportPassenger;
    this.txtBoardingTotalCount = txtBoardingTotalCount;
    this.txtDepartHarbor = txtDepartHarbor;
    this.txtDepartHarborEdit = txtDepartHarborEdit;
    this.txtEnterHarbor = txtEnterHarbor;
    this.txtEnterHarborEdit = txtEnterHarborEdit;
    this.txtOperationDepartDate = txtOperationDepartDate;
    this.txtOperationEnterDate = txtOperationEnterDate;
    this.txtProductInfo = txtProductInfo;
    this.txtSailingEndTimeEdit = txtSailingEndTimeEdit;
    this.txtSailingStartTimeEdit = txtSailingStartTimeEdit;
    this.txtSendReport = txtSendReport;
    this.txtShipName = txtShipName;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the stored root narrowed to LinearLayoutCompat, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root element's layout_ attributes have no parent to produce layout
   * params from.
   */
  @NonNull
  public static FragmentEmbarkationReportBackupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is told not to attach because, when attaching, LayoutInflater returns the parent
   * instead of the new root; passing parent still gives the root matching layout params. If
   * attachToParent is true, parent must be non-null. The root is added before bind runs, so a bind
   * failure leaves it attached.
   */
  @NonNull
  public static FragmentEmbarkationReportBackupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_embarkation_report_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmbarkationReportBackupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id and breaks out of this labelled block on null, so the code
    // after the block always knows which id failed. The order follows the field order, starting
    // with listReportPassenger.
    missingId: {
      id = R.id.listReportPassenger;
      RecyclerView listReportPassenger = ViewBindings.findChildViewById(rootView, id);
      if (listReportPassenger == null) {
        break missingId;
      }

      id = R.id.txtBoardingTotalCount;
      AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingTotalCount == null) {
        break missingId;
      }

      id = R.id.txtDepartHarbor;
      AppCompatTextView txtDepartHarbor = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartHarbor == null) {
        break missingId;
      }

      id = R.id.txtDepartHarborEdit;
      AppCompatTextView txtDepartHarborEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartHarborEdit == null) {
        break missingId;
      }

      id = R.id.txtEnterHarbor;
      AppCompatTextView txtEnterHarbor = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterHarbor == null) {
        break missingId;
      }

      id = R.id.txtEnterHarborEdit;
      AppCompatTextView txtEnterHarborEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterHarborEdit == null) {
        break missingId;
      }

      id = R.id.txtOperationDepartDate;
      AppCompatTextView txtOperationDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationDepartDate == null) {
        break missingId;
      }

      id = R.id.txtOperationEnterDate;
      AppCompatTextView txtOperationEnterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationEnterDate == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtSailingEndTimeEdit;
      AppCompatTextView txtSailingEndTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingEndTimeEdit == null) {
        break missingId;
      }

      id = R.id.txtSailingStartTimeEdit;
      AppCompatTextView txtSailingStartTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingStartTimeEdit == null) {
        break missingId;
      }

      id = R.id.txtSendReport;
      AppCompatTextView txtSendReport = ViewBindings.findChildViewById(rootView, id);
      if (txtSendReport == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Found as a plain View, since only ViewCommonTitleBinding.bind needs it and the nested
      // binding is what gets stored.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast to LinearLayoutCompat happens only after all 14 lookups pass. A root of another
      // type then fails with ClassCastException rather than with the missing-view message.
      return new FragmentEmbarkationReportBackupBinding((LinearLayoutCompat) rootView,
          listReportPassenger, txtBoardingTotalCount, txtDepartHarbor, txtDepartHarborEdit,
          txtEnterHarbor, txtEnterHarborEdit, txtOperationDepartDate, txtOperationEnterDate,
          txtProductInfo, txtSailingEndTimeEdit, txtSailingStartTimeEdit, txtSendReport,
          txtShipName, binding_viewTitle);
    }
    // getResourceName expands the failed id to package:id/name form. With txtSendReport absent but
    // every earlier view present, the message ends with id/txtSendReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
