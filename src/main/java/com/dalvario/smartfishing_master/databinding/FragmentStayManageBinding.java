/*
 * Gives typed access to twenty-one child views of the stay-management layout: text views named as
 * mode and action buttons, other text views, three linear containers, a horizontal scroller and
 * the shared title bar. inflate creates the root and hands it to bind. bind looks up every child
 * in a fixed order and calls the private constructor only after all of them are found, so each
 * public field of a returned instance is non-null. A layout that lacks any of these ids makes bind
 * throw rather than return a partly filled binding.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

/**
 * Instances cannot change after construction. Every field is final and is assigned once in the
 * constructor, and a new instance comes only from bind.
 */
public final class FragmentStayManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The btn fields are typed as AppCompatTextView, so whatever sits at those ids in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnCarryover;

  @NonNull
  public final AppCompatTextView btnDisembark;

  @NonNull
  public final AppCompatTextView btnModeCarryover;

  @NonNull
  public final AppCompatTextView btnModeDisembark;

  @NonNull
  public final AppCompatTextView btnModeStay;

  @NonNull
  public final AppCompatTextView btnModeTransfer;

  @NonNull
  public final AppCompatTextView btnPoliceNotify;

  @NonNull
  public final AppCompatTextView btnSelectAll;

  @NonNull
  public final AppCompatTextView btnStayBivouac;

  @NonNull
  public final AppCompatTextView btnStayCamp;

  @NonNull
  public final AppCompatTextView btnStayDay;

  @NonNull
  public final AppCompatTextView btnStayMinbak;

  @NonNull
  public final AppCompatTextView btnTransfer;

  /**
   * These three containers are typed as LinearLayoutCompat. If the layout places a different view
   * class at one of these ids, the lookup assignment in bind throws ClassCastException; it does
   * not return null.
   */
  @NonNull
  public final LinearLayoutCompat llPassengerList;

  @NonNull
  public final LinearLayoutCompat llStayButtons;

  @NonNull
  public final LinearLayoutCompat llTransferTargets;

  @NonNull
  public final HorizontalScrollView scrollTransferTargets;

  @NonNull
  public final AppCompatTextView txtGuide;

  @NonNull
  public final AppCompatTextView txtOperationInfo;

  @NonNull
  public final AppCompatTextView txtSummary;

  /**
   * viewTitle stores the nested binding for the title area rather than a View, so callers go
   * through that binding's own members.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * The constructor is private and is called only from bind, after all lookups succeed. Its
   * parameter order must match the argument order of the call there, because many arguments share
   * the same type and a swap would still compile.
   */
  private FragmentStayManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCarryover, @NonNull AppCompatTextView btnDisembark,
      @NonNull AppCompatTextView btnModeCarryover, @NonNull AppCompatTextView btnModeDisembark,
      @NonNull AppCompatTextView btnModeStay, @NonNull AppCompatTextView btnModeTransfer,
      @NonNull AppCompatTextView btnPoliceNotify, @NonNull AppCompatTextView btnSelectAll,
      @NonNull AppCompatTextView btnStayBivouac, @NonNull AppCompatTextView btnStayCamp,
      @NonNull AppCompatTextView btnStayDay, @NonNull AppCompatTextView btnStayMinbak,
      @NonNull AppCompatTextView btnTransfer, @NonNull LinearLayoutCompat llPassengerList,
      @NonNull LinearLayoutCompat llStayButtons, @NonNull LinearLayoutCompat llTransferTargets,
      @NonNull HorizontalScrollView scrollTransferTargets, @NonNull AppCompatTextView txtGuide,
      @NonNull AppCompatTextView txtOperationInfo, @NonNull AppCompatTextView txtSummary,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnCarryover = btnCarryover;
    this.btnDisembark = btnDisembark;
    this.btnModeCarryover = btnModeCarryover;
    this.btnModeDisembark = btnModeDisembark;
    this.btnModeStay = btnModeStay;
    this.btnModeTransfer = btnModeTransfer;
    this.btnPoliceNotify = btnPoliceNotify;
    this.btnSelectAll = btnSelectAll;
    this.btnStayBivouac = btnStayBivouac;
    this.btnStayCamp = btnStayCamp;
    this.btnStayDay = btnStayDay;
    this.btnStayMinbak = btnStayMinbak;
    this.btnTransfer = btnTransfer;
    this.llPassengerList = llPassengerList;
    this.llStayButtons = llStayButtons;
    this.llTransferTargets = llTransferTargets;
    this.scrollTransferTargets = scrollTransferTargets;
    this.txtGuide = txtGuide;
    this.txtOperationInfo = txtOperationInfo;
    this.txtSummary = txtSummary;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed from ViewBinding's View to LinearLayoutCompat, matching the cast
    // made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentStayManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStayManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent provide layout parameters. The root is
    // added by hand afterwards, so a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_stay_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStayManageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned just before each one. When several views
      // are missing, only the first in this sequence is reported.
      id = R.id.btnCarryover;
      AppCompatTextView btnCarryover = ViewBindings.findChildViewById(rootView, id);
      if (btnCarryover == null) {
        break missingId;
      }

      id = R.id.btnDisembark;
      AppCompatTextView btnDisembark = ViewBindings.findChildViewById(rootView, id);
      if (btnDisembark == null) {
        break missingId;
      }

      id = R.id.btnModeCarryover;
      AppCompatTextView btnModeCarryover = ViewBindings.findChildViewById(rootView, id);
      if (btnModeCarryover == null) {
        break missingId;
      }

      id = R.id.btnModeDisembark;
      AppCompatTextView btnModeDisembark = ViewBindings.findChildViewById(rootView, id);
      if (btnModeDisembark == null) {
        break missingId;
      }

      id = R.id.btnModeStay;
      AppCompatTextView btnModeStay = ViewBindings.findChildViewById(rootView, id);
      if (btnModeStay == null) {
        break missingId;
      }

      id = R.id.btnModeTransfer;
      AppCompatTextView btnModeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnModeTransfer == null) {
        break missingId;
      }

      id = R.id.btnPoliceNotify;
      AppCompatTextView btnPoliceNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnPoliceNotify == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      AppCompatTextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnStayBivouac;
      AppCompatTextView btnStayBivouac = ViewBindings.findChildViewById(rootView, id);
      if (btnStayBivouac == null) {
        break missingId;
      }

      id = R.id.btnStayCamp;
      AppCompatTextView btnStayCamp = ViewBindings.findChildViewById(rootView, id);
      if (btnStayCamp == null) {
        break missingId;
      }

      id = R.id.btnStayDay;
      AppCompatTextView btnStayDay = ViewBindings.findChildViewById(rootView, id);
      if (btnStayDay == null) {
        break missingId;
      }

      id = R.id.btnStayMinbak;
      AppCompatTextView btnStayMinbak = ViewBindings.findChildViewById(rootView, id);
      if (btnStayMinbak == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      AppCompatTextView btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.llPassengerList;
      LinearLayoutCompat llPassengerList = ViewBindings.findChildViewById(rootView, id);
      if (llPassengerList == null) {
        break missingId;
      }

      id = R.id.llStayButtons;
      LinearLayoutCompat llStayButtons = ViewBindings.findChildViewById(rootView, id);
      if (llStayButtons == null) {
        break missingId;
      }

      id = R.id.llTransferTargets;
      LinearLayoutCompat llTransferTargets = ViewBindings.findChildViewById(rootView, id);
      if (llTransferTargets == null) {
        break missingId;
      }

      id = R.id.scrollTransferTargets;
      // The scroller is a framework HorizontalScrollView, not an AppCompat widget, so the view at
      // this id must be that class or a subclass of it.
      HorizontalScrollView scrollTransferTargets = ViewBindings.findChildViewById(rootView, id);
      if (scrollTransferTargets == null) {
        break missingId;
      }

      id = R.id.txtGuide;
      AppCompatTextView txtGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtGuide == null) {
        break missingId;
      }

      id = R.id.txtOperationInfo;
      AppCompatTextView txtOperationInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtOperationInfo == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      AppCompatTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is fetched as a plain View because only the nested binding built from it is
      // kept.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires the layout root to be a LinearLayoutCompat. It happens only after all
      // twenty-one lookups have passed.
      return new FragmentStayManageBinding((LinearLayoutCompat) rootView, btnCarryover, btnDisembark,
          btnModeCarryover, btnModeDisembark, btnModeStay, btnModeTransfer, btnPoliceNotify,
          btnSelectAll, btnStayBivouac, btnStayCamp, btnStayDay, btnStayMinbak, btnTransfer,
          llPassengerList, llStayButtons, llTransferTargets, scrollTransferTargets, txtGuide,
          txtOperationInfo, txtSummary, binding_viewTitle);
    }
    // If, say, btnModeStay is missing, id was last set to R.id.btnModeStay before the break, so
    // the later lookups never run and the message names that id as package:id/btnModeStay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a broken layout surfaces at bind time and
    // not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
