/*
 * Binds the item_embarkation_user layout, keeping its LinearLayoutCompat root and ten children:
 * eight text views, a LinearLayoutCompat and a plain View. inflate builds the tree and passes it
 * to bind. bind resolves each child by id in field order and only then calls the private
 * constructor, so every public field of a returned binding is non-null. A missing child stops
 * binding with a NullPointerException that names it.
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

public final class ItemEmbarkationUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtBirthday;

  @NonNull
  public final AppCompatTextView txtBoardingDelete;

  @NonNull
  public final AppCompatTextView txtBoardingPay;

  @NonNull
  public final AppCompatTextView txtBoardingState;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  /**
   * Typed as LinearLayoutCompat, not as a text view; bind assigns it as such, so the layout must
   * declare that type under this id.
   */
  @NonNull
  public final LinearLayoutCompat txtReportFingerPrintGo;

  /**
   * Held as a plain View, so any view class with this id satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewReportFingerPrintGo;

  /**
   * Private: only bind calls it, after each argument has been found.
   */
  private ItemEmbarkationUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtBirthday,
      @NonNull AppCompatTextView txtBoardingDelete, @NonNull AppCompatTextView txtBoardingPay,
      @NonNull AppCompatTextView txtBoardingState, @NonNull AppCompatTextView txtEmergencyMobile,
      @NonNull AppCompatTextView txtMobile, @NonNull AppCompatTextView txtName,
      @NonNull LinearLayoutCompat txtReportFingerPrintGo, @NonNull View viewReportFingerPrintGo) {
    this.rootView = rootView;
    this.txtAddress = txtAddress;
    this.txtBirthday = txtBirthday;
    this.txtBoardingDelete = txtBoardingDelete;
    this.txtBoardingPay = txtBoardingPay;
    this.txtBoardingState = txtBoardingState;
    this.txtEmergencyMobile = txtEmergencyMobile;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtReportFingerPrintGo = txtReportFingerPrintGo;
    this.viewReportFingerPrintGo = viewReportFingerPrintGo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater only borrows parent's LayoutParams; the attach
    // step below is separate.
    View root = inflater.inflate(R.layout.item_embarkation_user, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationUserBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share this block, and the first null breaks out. For example, if txtName is
    // missing, the seven earlier lookups succeed, id is left as R.id.txtName, and the last two
    // lookups never run.
    missingId: {
      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBirthday;
      AppCompatTextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txtBoardingDelete;
      AppCompatTextView txtBoardingDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingDelete == null) {
        break missingId;
      }

      id = R.id.txtBoardingPay;
      AppCompatTextView txtBoardingPay = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingPay == null) {
        break missingId;
      }

      id = R.id.txtBoardingState;
      AppCompatTextView txtBoardingState = ViewBindings.findChildViewById(rootView, id);
      if (txtBoardingState == null) {
        break missingId;
      }

      id = R.id.txtEmergencyMobile;
      AppCompatTextView txtEmergencyMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyMobile == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      AppCompatTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtReportFingerPrintGo;
      LinearLayoutCompat txtReportFingerPrintGo = ViewBindings.findChildViewById(rootView, id);
      if (txtReportFingerPrintGo == null) {
        break missingId;
      }

      id = R.id.viewReportFingerPrintGo;
      // Assigned to View, so no narrowing cast can fail for this lookup.
      View viewReportFingerPrintGo = ViewBindings.findChildViewById(rootView, id);
      if (viewReportFingerPrintGo == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a LinearLayoutCompat or a
      // ClassCastException follows.
      return new ItemEmbarkationUserBinding((LinearLayoutCompat) rootView, txtAddress, txtBirthday,
          txtBoardingDelete, txtBoardingPay, txtBoardingState, txtEmergencyMobile, txtMobile, txtName,
          txtReportFingerPrintGo, viewReportFingerPrintGo);
    }
    // Turns the failing id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
