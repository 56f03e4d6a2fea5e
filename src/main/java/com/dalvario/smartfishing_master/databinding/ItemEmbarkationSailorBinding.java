/*
 * Binds the item_embarkation_sailor layout. It holds the LinearLayoutCompat root plus one image
 * view, one nested LinearLayoutCompat and seven text views. inflate creates the tree from
 * R.layout.item_embarkation_sailor and calls bind. bind resolves all nine children in a fixed
 * order and throws on the first missing one, so a constructed binding has every field set. The
 * fields are public and final, so callers use the views directly but cannot replace them.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemEmbarkationSailorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only image view here; bind assigns it as AppCompatImageView, so the layout must declare a
   * compatible view under this id.
   */
  @NonNull
  public final AppCompatImageView imgDelete;

  /**
   * A container bound as its own field, apart from txtShipOfficerNumber.
   */
  @NonNull
  public final LinearLayoutCompat llShipOfficerNumber;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtEmergencyMobile;

  @NonNull
  public final AppCompatTextView txtMobile;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtResidentRegistrationNumber;

  @NonNull
  public final AppCompatTextView txtSailorTypeTitle;

  @NonNull
  public final AppCompatTextView txtShipOfficerNumber;

  /**
   * Receives views that bind has already found and stores them without further checks.
   */
  private ItemEmbarkationSailorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgDelete, @NonNull LinearLayoutCompat llShipOfficerNumber,
      @NonNull AppCompatTextView txtAddress, @NonNull AppCompatTextView txtEmergencyMobile,
      @NonNull AppCompatTextView txtMobile, @NonNull AppCompatTextView txtName,
      @NonNull AppCompatTextView txtResidentRegistrationNumber,
      @NonNull AppCompatTextView txtSailorTypeTitle,
      @NonNull AppCompatTextView txtShipOfficerNumber) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.llShipOfficerNumber = llShipOfficerNumber;
    this.txtAddress = txtAddress;
    this.txtEmergencyMobile = txtEmergencyMobile;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtResidentRegistrationNumber = txtResidentRegistrationNumber;
    this.txtSailorTypeTitle = txtSailorTypeTitle;
    this.txtShipOfficerNumber = txtShipOfficerNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationSailorBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationSailorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies LayoutParams; attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.item_embarkation_sailor, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationSailorBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share this labeled block. A null from any of them jumps past the return to
    // the throw, leaving id on the failing view.
    missingId: {
      id = R.id.imgDelete;
      // The generic lookup is cast to the declared type on assignment. A view with this id but
      // another class therefore fails with ClassCastException, not with the missing-view message.
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.llShipOfficerNumber;
      LinearLayoutCompat llShipOfficerNumber = ViewBindings.findChildViewById(rootView, id);
      if (llShipOfficerNumber == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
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

      id = R.id.txtResidentRegistrationNumber;
      AppCompatTextView txtResidentRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtResidentRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.txtSailorTypeTitle;
      AppCompatTextView txtSailorTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSailorTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtShipOfficerNumber;
      AppCompatTextView txtShipOfficerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtShipOfficerNumber == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a LinearLayoutCompat.
      return new ItemEmbarkationSailorBinding((LinearLayoutCompat) rootView, imgDelete,
          llShipOfficerNumber, txtAddress, txtEmergencyMobile, txtMobile, txtName,
          txtResidentRegistrationNumber, txtSailorTypeTitle, txtShipOfficerNumber);
    }
    // If txtMobile were absent, id would be R.id.txtMobile here, and the message would end with
    // its name, such as one ending in id/txtMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
