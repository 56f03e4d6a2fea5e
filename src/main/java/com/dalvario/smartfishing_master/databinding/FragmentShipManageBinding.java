/*
 * Ties the fragment_ship_manage layout to typed, final fields so callers can reach its views
 * without their own lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from calling bind directly on a view that already holds this layout. bind
 * resolves every required id in a fixed order and passes the results to the private constructor.
 * If any id is missing, it stops at the first one and throws, naming it. The title area is exposed
 * as a nested binding rather than as a bare view.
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

import com.google.android.material.chip.ChipGroup;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class FragmentShipManageBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; typed as LinearLayoutCompat because bind casts the root it is
   * given to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The chip groups and the list are plain child views found by id; this binding adds no chips,
   * adapter or listeners to them.
   */
  @NonNull
  public final ChipGroup chipConvenientFacilities;

  @NonNull
  public final ChipGroup chipFishSpecies;

  @NonNull
  public final ChipGroup chipSupplyService;

  @NonNull
  public final RecyclerView listFileAttach;

  /**
   * Same object as rootView: bind takes llBg from the root itself instead of looking it up, so any
   * change made through one is seen through the other.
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

  /**
   * The lookup is generic and casts on assignment, so a view of another class under one of these
   * ids fails in bind with ClassCastException instead of producing a wrongly typed field.
   */
  @NonNull
  public final CustomEditView viewAddressDetail;

  @NonNull
  public final CustomEditView viewBoardingNumber;

  @NonNull
  public final CustomEditView viewConvenientFacilitiesDetail;

  @NonNull
  public final CustomEditView viewFishSpeciesDetail;

  @NonNull
  public final CustomEditView viewIntroduce;

  @NonNull
  public final CustomEditView viewRefundInfo;

  @NonNull
  public final CustomEditView viewRefundInfo1;

  @NonNull
  public final CustomEditView viewRefundInfo2;

  @NonNull
  public final CustomEditView viewShipName;

  @NonNull
  public final CustomEditView viewShipNumber;

  @NonNull
  public final CustomEditView viewSupplyServiceDetail;

  /**
   * Holds the nested binding built by ViewCommonTitleBinding.bind from the view found under
   * R.id.viewTitle; the title's own child views are reached through this object.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before any argument gets here.
   */
  private FragmentShipManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipConvenientFacilities, @NonNull ChipGroup chipFishSpecies,
      @NonNull ChipGroup chipSupplyService, @NonNull RecyclerView listFileAttach,
      @NonNull LinearLayoutCompat llBg, @NonNull LinearLayoutCompat llShipInfo,
      @NonNull AppCompatTextView txtAddShip, @NonNull AppCompatTextView txtAddressSearch1,
      @NonNull AppCompatTextView txtAddressSearch2, @NonNull AppCompatTextView txtFishSpeciesTitle,
      @NonNull AppCompatTextView txtHarborSearch1, @NonNull AppCompatTextView txtHarborSearch2,
      @NonNull AppCompatTextView txtLat, @NonNull AppCompatTextView txtLon,
      @NonNull AppCompatTextView txtShipPictureTitle, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle1, @NonNull CustomEditView viewAddressDetail,
      @NonNull CustomEditView viewBoardingNumber,
      @NonNull CustomEditView viewConvenientFacilitiesDetail,
      @NonNull CustomEditView viewFishSpeciesDetail, @NonNull CustomEditView viewIntroduce,
      @NonNull CustomEditView viewRefundInfo, @NonNull CustomEditView viewRefundInfo1,
      @NonNull CustomEditView viewRefundInfo2, @NonNull CustomEditView viewShipName,
      @NonNull CustomEditView viewShipNumber, @NonNull CustomEditView viewSupplyServiceDetail,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.chipConvenientFacilities = chipConvenientFacilities;
    this.chipFishSpecies = chipFishSpecies;
    this.chipSupplyService = chipSupplyService;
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
    this.viewBoardingNumber = viewBoardingNumber;
    this.viewConvenientFacilitiesDetail = viewConvenientFacilitiesDetail;
    this.viewFishSpeciesDetail = viewFishSpeciesDetail;
    this.viewIntroduce = viewIntroduce;
    this.viewRefundInfo = viewRefundInfo;
    this.viewRefundInfo1 = viewRefundInfo1;
    this.viewRefundInfo2 = viewRefundInfo2;
    this.viewShipName = viewShipName;
    this.viewShipNumber = viewShipNumber;
    this.viewSupplyServiceDetail = viewSupplyServiceDetail;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's own root rather than
    // parent, which bind needs, while a non-null parent still supplies layout params for that
    // root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ship_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only reaching the return at the end of this block avoids the exception below; each break
    // skips every remaining lookup.
    missingId: {
      id = R.id.chipConvenientFacilities;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when rootView is not a ViewGroup.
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

      id = R.id.listFileAttach;
      RecyclerView listFileAttach = ViewBindings.findChildViewById(rootView, id);
      if (listFileAttach == null) {
        break missingId;
      }

      // The root is llBg, and the child search would not match it, so it is cast here instead. A
      // root of another class throws ClassCastException at this point, after the first four
      // lookups have run.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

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
      if (viewAddressDetail == null) {
        break missingId;
      }

      id = R.id.viewBoardingNumber;
      CustomEditView viewBoardingNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewBoardingNumber == null) {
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

      id = R.id.viewIntroduce;
      CustomEditView viewIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroduce == null) {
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

      id = R.id.viewRefundInfo2;
      CustomEditView viewRefundInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRefundInfo2 == null) {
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
      // Fetched as a plain View because it is an included layout whose children are wrapped by
      // their own binding class.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Only runs once viewTitle is known to be non-null; whatever checks
      // ViewCommonTitleBinding.bind makes on the included view happen here, before this binding is
      // built.
      ViewCommonTitleBinding viewTitleBinding = ViewCommonTitleBinding.bind(viewTitle);

      // The same cast as for llBg, so the rootView and llBg fields end up referring to one object.
      return new FragmentShipManageBinding((LinearLayoutCompat) rootView, chipConvenientFacilities,
          chipFishSpecies, chipSupplyService, listFileAttach, llBg, llShipInfo, txtAddShip,
          txtAddressSearch1, txtAddressSearch2, txtFishSpeciesTitle, txtHarborSearch1,
          txtHarborSearch2, txtLat, txtLon, txtShipPictureTitle, txtSubTitle, txtTitle1,
          viewAddressDetail, viewBoardingNumber, viewConvenientFacilitiesDetail,
          viewFishSpeciesDetail, viewIntroduce, viewRefundInfo, viewRefundInfo1, viewRefundInfo2,
          viewShipName, viewShipNumber, viewSupplyServiceDetail, viewTitleBinding);
    }
    // Reached only by a break, with id set to the failed lookup. Example: if every view up to
    // txtLon is found but txtShipPictureTitle is not, id is R.id.txtShipPictureTitle and the
    // message ends with its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time so that a layout missing a view fails at once, rather than leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
