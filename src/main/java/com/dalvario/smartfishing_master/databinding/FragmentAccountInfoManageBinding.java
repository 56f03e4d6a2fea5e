/*
 * Binds the account information screen: an account image, two alternative containers for the empty
 * and existing states, a bank name row and label, a save text view, two input fields for the
 * number and owner name, and a shared title bar. inflate creates the layout and hands its root to
 * bind, which searches all nine children in a fixed order. Every child is required: both state
 * containers must exist in the layout even if only one is shown at a time. The first absent child
 * aborts the search, and bind throws with its resource name. The root is cast to
 * LinearLayoutCompat only after every search succeeds.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;
import com.dalvario.smartfishing_master.view.custom.RadiusImageView;

public final class FragmentAccountInfoManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadiusImageView imgAccountFile;

  /**
   * Required alongside llAccountExist; bind fails if either container is absent, whichever one is
   * visible.
   */
  @NonNull
  public final LinearLayoutCompat llAccountEmpty;

  @NonNull
  public final FrameLayout llAccountExist;

  @NonNull
  public final LinearLayoutCompat llBankName;

  @NonNull
  public final AppCompatTextView txtAccountBankName;

  @NonNull
  public final AppCompatTextView txtAccountInfoSave;

  @NonNull
  public final CustomEditView viewAccountNumber;

  @NonNull
  public final CustomEditView viewAccountOwnerName;

  /**
   * Nested binding for the included title, built from the view found under R.id.viewTitle.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentAccountInfoManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadiusImageView imgAccountFile, @NonNull LinearLayoutCompat llAccountEmpty,
      @NonNull FrameLayout llAccountExist, @NonNull LinearLayoutCompat llBankName,
      @NonNull AppCompatTextView txtAccountBankName, @NonNull AppCompatTextView txtAccountInfoSave,
      @NonNull CustomEditView viewAccountNumber, @NonNull CustomEditView viewAccountOwnerName,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgAccountFile = imgAccountFile;
    this.llAccountEmpty = llAccountEmpty;
    this.llAccountExist = llAccountExist;
    this.llBankName = llBankName;
    this.txtAccountBankName = txtAccountBankName;
    this.txtAccountInfoSave = txtAccountInfoSave;
    this.viewAccountNumber = viewAccountNumber;
    this.viewAccountOwnerName = viewAccountOwnerName;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; with a parent supplied it only yields layout
    // parameters, and a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_account_info_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoManageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The search order decides which ID is reported when several views are missing; with both
      // the image and the bank name absent, only imgAccountFile is named.
      id = R.id.imgAccountFile;
      RadiusImageView imgAccountFile = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountFile == null) {
        break missingId;
      }

      id = R.id.llAccountEmpty;
      LinearLayoutCompat llAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llAccountEmpty == null) {
        break missingId;
      }

      id = R.id.llAccountExist;
      FrameLayout llAccountExist = ViewBindings.findChildViewById(rootView, id);
      if (llAccountExist == null) {
        break missingId;
      }

      id = R.id.llBankName;
      LinearLayoutCompat llBankName = ViewBindings.findChildViewById(rootView, id);
      if (llBankName == null) {
        break missingId;
      }

      id = R.id.txtAccountBankName;
      AppCompatTextView txtAccountBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountBankName == null) {
        break missingId;
      }

      id = R.id.txtAccountInfoSave;
      AppCompatTextView txtAccountInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountInfoSave == null) {
        break missingId;
      }

      id = R.id.viewAccountNumber;
      CustomEditView viewAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountNumber == null) {
        break missingId;
      }

      id = R.id.viewAccountOwnerName;
      CustomEditView viewAccountOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountOwnerName == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // The title is searched last, so its nested bind runs only after the eight other children
      // have all been found.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast comes after every search, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException only when all children are present.
      return new FragmentAccountInfoManageBinding((LinearLayoutCompat) rootView, imgAccountFile,
          llAccountEmpty, llAccountExist, llBankName, txtAccountBankName, txtAccountInfoSave,
          viewAccountNumber, viewAccountOwnerName, binding_viewTitle);
    }
    // id is the last value assigned before the break: if viewAccountOwnerName is the only missing
    // view, the eight earlier searches succeed, the message names viewAccountOwnerName, and the
    // title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
