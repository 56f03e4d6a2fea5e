/*
 * Holds typed references to the views of the fragment_ship_manage_backup layout, so callers can
 * reach them without their own id lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind resolves every required child by id in a fixed sequence. The first absent
 * view stops the process with an exception naming that id. Otherwise bind passes all the
 * references to the private constructor, which stores them in final fields. The views are fixed
 * once bound, so a new binding is needed whenever a new view tree is inflated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class FragmentShipManageBackupBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind; getRoot returns it, and llBg refers to the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled from id chipConvenientFacilities; like every public field here, it is non-null once
   * bind succeeds, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ChipGroup chipConvenientFacilities;

  @NonNull
  public final ChipGroup chipFishSpecies;

  @NonNull
  public final ChipGroup chipSupplyService;

  @NonNull
  public final AppCompatImageView imgRefundInfo1;

  /**
   * Filled from the view with id imgRefundInfo2_1; the underscore is dropped in the field name, as
   * for the other numbered refund fields.
   */
  @NonNull
  public final AppCompatImageView imgRefundInfo21;

  @NonNull
  public final AppCompatImageView imgRefundInfo31;

  @NonNull
  public final AppCompatImageView imgRefundInfo4;

  @NonNull
  public final RecyclerView listFileAttach;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final LinearLayoutCompat llShipInfo;

  @NonNull
  public final AppCompatTextView txtAddShip;

  @NonNull
  public final AppCompatTextView txtAddressSearch1;

  @NonNull
  public final AppCompatTextView txtAddressSearch2;

  @NonNull
  public final AppCompatTextView txtFishSpeciesTitle;

  @NonNull
  public final AppCompatTextView txtHarborSearch1;

  @NonNull
  public final AppCompatTextView txtHarborSearch2;

  @NonNull
  public final AppCompatTextView txtLat;

  @NonNull
  public final AppCompatTextView txtLon;

  @NonNull
  public final AppCompatTextView txtShipPictureTitle;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle1;

  @NonNull
  public final CustomEditView viewAddressDetail;

  @NonNull
  public final CustomEditView viewConvenientFacilitiesDetail;

  @NonNull
  public final CustomEditView viewFishSpeciesDetail;

  @NonNull
  public final CustomEditView viewRefundInfo;

  /**
   * Filled from id viewRefundInfo1, which is distinct from viewRefundInfo (id viewRefundInfo) just
   * above.
   */
  @NonNull
  public final CustomEditView viewRefundInfo1;

  /**
   * Filled from id viewRefundInfo2_1; viewRefundInfo22, 23, 31, 32 and 33 likewise come from the
   * ids with an underscore between the digits.
   */
  @NonNull
  public final CustomEditView viewRefundInfo21;

  @NonNull
  public final CustomEditView viewRefundInfo22;

  @NonNull
  public final CustomEditView viewRefundInfo23;

  @NonNull
  public final CustomEditView viewRefundInfo31;

  @NonNull
  public final CustomEditView viewRefundInfo32;

  @NonNull
  public final CustomEditView viewRefundInfo33;

  @NonNull
  public final CustomEditView viewRefundInfo4;

  @NonNull
  public final CustomEditView viewShipName;

  @NonNull
  public final CustomEditView viewShipNumber;

  @NonNull
  public final CustomEditView viewSupplyServiceDetail;

  /**
   * A nested binding over the included title layout, not a raw view; bind wraps the view found at
   * id viewTitle with ViewCommonTitleBinding.bind.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * argument order in bind exactly. Many parameters share a type (fifteen CustomEditView, eleven
   * AppCompatTextView), so a swapped pair would still compile but would wire the wrong widget to a
   * field.
   */
  private FragmentShipManageBackupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipConvenientFacilities, @NonNull ChipGroup chipFishSpecies,
      @NonNull ChipGroup chipSupplyService, @NonNull AppCompatImageView imgRefundInfo1,
      @NonNull AppCompatImageView imgRefundInfo21, @NonNull AppCompatImageView imgRefundInfo31,
      @NonNull AppCompatImageView imgRefundInfo4, @NonNull RecyclerView listFileAttach,
      @NonNull LinearLayoutCompat llBg, @NonNull LinearLayoutCompat llShipInfo,
      @NonNull AppCompatTextView txtAddShip, @NonNull AppCompatTextView txtAddressSearch1,
      @NonNull AppCompatTextView txtAddressSearch2, @NonNull AppCompatTextView txtFishSpeciesTitle,
      @NonNull AppCompatTextView txtHarborSearch1, @NonNull AppCompatTextView txtHarborSearch2,
      @NonNull AppCompatTextView txtLat, @NonNull AppCompatTextView txtLon,
      @NonNull AppCompatTextView txtShipPictureTitle, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle1, @NonNull CustomEditView viewAddressDetail,
      @NonNull CustomEditView viewConvenientFacilitiesDetail,
      @NonNull CustomEditView viewFishSpeciesDetail, @NonNull CustomEditView viewRefundInfo,
      @NonNull CustomEditView viewRefundInfo1, @NonNull CustomEditView viewRefundInfo21,
      @NonNull CustomEditView viewRefundInfo22, @NonNull CustomEditView viewRefundInfo23,
      @NonNull CustomEditView viewRefundInfo31, @NonNull CustomEditView viewRefundInfo32,
      @NonNull CustomEditView viewRefundInfo33, @NonNull CustomEditView viewRefundInfo4,
      @NonNull CustomEditView viewShipName, @NonNull CustomEditView viewShipNumber,
      @NonNull CustomEditView viewSupplyServiceDetail, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.chipConvenientFacilities = chipConvenientFacilities;
    this.chipFishSpecies = chipFishSpecies;
    this.chipSupplyService = chipSupplyService;
    this.imgRefundInfo1 = imgRefundInfo1;
    this.imgRefundInfo21 = imgRefundInfo21;
    this.imgRefundInfo31 = imgRefundInfo31;
    this.imgRefundInfo4 = imgRefundInfo4;
    this.listFileAttach = listFileAttach;
    this.llBg = llBg;
    this.llShipInfo = llShipInfo;
    this.txtAddShip = txtAddShip;
    this.txtAddressSearch1 = txtAddressSearch1;
    this.txtAddressSearch2 = txtAddressSearch2;
    this.txtFishSpeciesTitle = txtFishSpeciesTitle;
    this.txtHarborSearch1 = txtHarborSearch1;
    this.txtHarborSearch2 = txtHarborSearch2;
    this.txtLat = txtLat;
    this.txtLon = txtLon;
    this.txtShipPictureTitle = txtShipPictureTitle;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle1 = txtTitle1;
    this.viewAddressDetail = viewAddressDetail;
    this.viewConvenientFacilitiesDetail = viewConvenientFacilitiesDetail;
    this.viewFishSpeciesDetail = viewFishSpeciesDetail;
    this.viewRefundInfo = viewRefundInfo;
    this.viewRefundInfo1 = viewRefundInfo1;
    this.viewRefundInfo21 = viewRefundInfo21;
    this.viewRefundInfo22 = viewRefundInfo22;
    this.viewRefundInfo23 = viewRefundInfo23;
    this.viewRefundInfo31 = viewRefundInfo31;
    this.viewRefundInfo32 = viewRefundInfo32;
    this.viewRefundInfo33 = viewRefundInfo33;
    this.viewRefundInfo4 = viewRefundInfo4;
    this.viewShipName = viewShipName;
    this.viewShipNumber = viewShipNumber;
    this.viewSupplyServiceDetail = viewSupplyServiceDetail;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind received, which is the object a fragment would
    // hand back as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentShipManageBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is never
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipManageBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With true, LayoutInflater returns the
    // parent rather than the inflated root, and bind would then look up and cast the wrong view.
    // Passing parent still lets the inflater build layout parameters that suit that container.
    View root = inflater.inflate(R.layout.fragment_ship_manage_backup, parent, false);
    // attachToParent set to true needs a non-null parent, since the root is added here by a direct
    // addView call on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the freshly inflated root, whether or not it was attached above.
    return bind(root);
  }

  @NonNull
  public static FragmentShipManageBackupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it. Only a
    // complete set of views reaches the return statement inside, so a partly filled binding is
    // never built.
    missingId: {
      id = R.id.chipConvenientFacilities;
      // ViewBindings.findChildViewById searches beneath rootView by id and returns null when
      // nothing matches. The assignment to a ChipGroup variable casts the result, so a view of a
      // different class under this id fails with a ClassCastException, not with the missing-view
      // error.
      ChipGroup chipConvenientFacilities = ViewBindings.findChildViewById(rootView, id);
      if (chipConvenientFacilities == null) {
        break missingId;
      }

      id = R.id.chipFishSpecies;
      ChipGroup chipFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (chipFishSpecies == null) {
        break missingId;
      }

      id = R.id.chipSupplyService;
      ChipGroup chipSupplyService = ViewBindings.findChildViewById(rootView, id);
      if (chipSupplyService == null) {
        break missingId;
      }

      id = R.id.imgRefundInfo1;
      AppCompatImageView imgRefundInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundInfo1 == null) {
        break missingId;
      }

      id = R.id.imgRefundInfo2_1;
      AppCompatImageView imgRefundInfo21 = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundInfo21 == null) {
        break missingId;
      }

      id = R.id.imgRefundInfo3_1;
      AppCompatImageView imgRefundInfo31 = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundInfo31 == null) {
        break missingId;
      }

      id = R.id.imgRefundInfo4;
      AppCompatImageView imgRefundInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRefundInfo4 == null) {
        break missingId;
      }

      id = R.id.listFileAttach;
      RecyclerView listFileAttach = ViewBindings.findChildViewById(rootView, id);
      if (listFileAttach == null) {
        break missingId;
      }

      // The root is taken by cast, not by id lookup, because the search above covers only views
      // beneath rootView.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

      // llShipInfo is a separate LinearLayoutCompat found by id below the root, unlike llBg.
      id = R.id.llShipInfo;
      LinearLayoutCompat llShipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llShipInfo == null) {
        break missingId;
      }

      id = R.id.txtAddShip;
      AppCompatTextView txtAddShip = ViewBindings.findChildViewById(rootView, id);
      if (txtAddShip == null) {
        break missingId;
      }

      id = R.id.txtAddressSearch1;
      AppCompatTextView txtAddressSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSearch1 == null) {
        break missingId;
      }

      id = R.id.txtAddressSearch2;
      AppCompatTextView txtAddressSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressSearch2 == null) {
        break missingId;
      }

      id = R.id.txtFishSpeciesTitle;
      AppCompatTextView txtFishSpeciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFishSpeciesTitle == null) {
        break missingId;
      }

      id = R.id.txtHarborSearch1;
      AppCompatTextView txtHarborSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (txtHarborSearch1 == null) {
        break missingId;
      }

      id = R.id.txtHarborSearch2;
      AppCompatTextView txtHarborSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHarborSearch2 == null) {
        break missingId;
      }

      id = R.id.txtLat;
      AppCompatTextView txtLat = ViewBindings.findChildViewById(rootView, id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLon;
      AppCompatTextView txtLon = ViewBindings.findChildViewById(rootView, id);
      if (txtLon == null) {
        break missingId;
      }

      id = R.id.txtShipPictureTitle;
      AppCompatTextView txtShipPictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShipPictureTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.viewAddressDetail;
      CustomEditView viewAddressDetail = ViewBindings.findChildViewById(rootView, id);
      // The CustomEditView lookups follow the same pattern; the order of the checks only decides
      // which missing id is reported when several are absent.
      if (viewAddressDetail == null) {
        break missingId;
      }

      id = R.id.viewConvenientFacilitiesDetail;
      CustomEditView viewConvenientFacilitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewConvenientFacilitiesDetail == null) {
        break missingId;
      }

      id = R.id.viewFishSpeciesDetail;
      CustomEditView viewFishSpeciesDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewFishSpeciesDetail == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo;
      CustomEditView viewRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo1;
      CustomEditView viewRefundInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo1 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo2_1;
      CustomEditView viewRefundInfo21 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo21 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo2_2;
      CustomEditView viewRefundInfo22 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo22 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo2_3;
      CustomEditView viewRefundInfo23 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo23 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo3_1;
      CustomEditView viewRefundInfo31 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo31 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo3_2;
      CustomEditView viewRefundInfo32 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo32 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo3_3;
      CustomEditView viewRefundInfo33 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo33 == null) {
        break missingId;
      }

      id = R.id.viewRefundInfo4;
      CustomEditView viewRefundInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo4 == null) {
        break missingId;
      }

      id = R.id.viewShipName;
      CustomEditView viewShipName = ViewBindings.findChildViewById(rootView, id);
      if (viewShipName == null) {
        break missingId;
      }

      id = R.id.viewShipNumber;
      CustomEditView viewShipNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewShipNumber == null) {
        break missingId;
      }

      id = R.id.viewSupplyServiceDetail;
      CustomEditView viewSupplyServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplyServiceDetail == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Read as a plain View because its contents are bound by ViewCommonTitleBinding.bind. That
      // call does its own required-view checks and can throw for views missing inside the title
      // layout.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Casts rootView again for the rootView field; it is the same object already held in llBg.
      return new FragmentShipManageBackupBinding((LinearLayoutCompat) rootView,
          chipConvenientFacilities, chipFishSpecies, chipSupplyService, imgRefundInfo1,
          imgRefundInfo21, imgRefundInfo31, imgRefundInfo4, listFileAttach, llBg, llShipInfo,
          txtAddShip, txtAddressSearch1, txtAddressSearch2, txtFishSpeciesTitle, txtHarborSearch1,
          txtHarborSearch2, txtLat, txtLon, txtShipPictureTitle, txtSubTitle, txtTitle1,
          viewAddressDetail, viewConvenientFacilitiesDetail, viewFishSpeciesDetail,
          viewRefundInfo, viewRefundInfo1, viewRefundInfo21, viewRefundInfo22, viewRefundInfo23,
          viewRefundInfo31, viewRefundInfo32, viewRefundInfo33, viewRefundInfo4, viewShipName,
          viewShipNumber, viewSupplyServiceDetail, binding_viewTitle);
    }
    // Reached only through a break, when id still holds the failed lookup. For example, if
    // chipFishSpecies is absent, the first lookup passes and the second sets id to
    // R.id.chipFishSpecies before breaking. getResourceName then gives a name of the form
    // package:id/chipFishSpecies.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required view. It is raised at bind
    // time, not later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
