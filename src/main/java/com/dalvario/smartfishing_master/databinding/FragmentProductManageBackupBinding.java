/*
 * Wraps an inflated fragment_product_manage_backup layout as a set of typed references to its
 * views, so callers reach each widget through a final field instead of repeated id lookups. Either
 * inflate method turns the layout resource into a view tree and passes its root to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up every required view by
 * id in a fixed order and builds the object only when all of them are found. Otherwise it throws,
 * naming the first missing id. The object holds no state beyond these references, which never
 * change after construction.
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

/**
 * Holds one non-null reference per required view. The constructor is private and bind calls it
 * only after every lookup has succeeded, so no field needs a null check.
 */
public final class FragmentProductManageBackupBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the same object is also stored in llBg.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChipGroup chipConvenientFacilities;

  @NonNull
  public final ChipGroup chipFishSpecies;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgShipMore;

  /**
   * Looked up under R.id.list_cal, the one lookup whose id name is spelled differently from its
   * field name.
   */
  @NonNull
  public final RecyclerView listCal;

  /**
   * Not looked up by id: bind stores the root itself here, so this field always refers to the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final LinearLayoutCompat llSailingEndHour;

  @NonNull
  public final LinearLayoutCompat llSailingEndMin;

  @NonNull
  public final LinearLayoutCompat llSailingStartHour;

  @NonNull
  public final LinearLayoutCompat llSailingStartMin;

  @NonNull
  public final LinearLayoutCompat llSelectShip;

  @NonNull
  public final AppCompatTextView txtAddProduct;

  @NonNull
  public final AppCompatTextView txtCurrentCal;

  @NonNull
  public final AppCompatTextView txtFishSpeciesTitle;

  @NonNull
  public final AppCompatTextView txtFishingType1;

  @NonNull
  public final AppCompatTextView txtFishingType2;

  @NonNull
  public final AppCompatTextView txtFixedNumber;

  @NonNull
  public final AppCompatTextView txtNextCal;

  @NonNull
  public final AppCompatTextView txtProductStateTab1;

  @NonNull
  public final AppCompatTextView txtProductStateTab2;

  @NonNull
  public final AppCompatTextView txtProductStateTab3;

  @NonNull
  public final AppCompatTextView txtSailingEndHour;

  @NonNull
  public final AppCompatTextView txtSailingEndMin;

  @NonNull
  public final AppCompatTextView txtSailingStartHour;

  @NonNull
  public final AppCompatTextView txtSailingStartMin;

  @NonNull
  public final AppCompatTextView txtSelectShipName;

  @NonNull
  public final AppCompatTextView txtTopTitle;

  @NonNull
  public final CustomEditView viewFishSpeciesDetail;

  @NonNull
  public final CustomEditView viewMemo;

  @NonNull
  public final CustomEditView viewProductPrice;

  /**
   * Nested binding built by ViewCommonTitleBinding.bind from the view with id viewTitle; the field
   * stores that binding rather than the view itself.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Only stores each argument. bind passes the arguments in field order, with the same root object
   * given both as rootView and as llBg.
   */
  private FragmentProductManageBackupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipConvenientFacilities, @NonNull ChipGroup chipFishSpecies,
      @NonNull AppCompatImageView imgMinus, @NonNull AppCompatImageView imgPlus,
      @NonNull AppCompatImageView imgShipMore, @NonNull RecyclerView listCal,
      @NonNull LinearLayoutCompat llBg, @NonNull LinearLayoutCompat llSailingEndHour,
      @NonNull LinearLayoutCompat llSailingEndMin, @NonNull LinearLayoutCompat llSailingStartHour,
      @NonNull LinearLayoutCompat llSailingStartMin, @NonNull LinearLayoutCompat llSelectShip,
      @NonNull AppCompatTextView txtAddProduct, @NonNull AppCompatTextView txtCurrentCal,
      @NonNull AppCompatTextView txtFishSpeciesTitle, @NonNull AppCompatTextView txtFishingType1,
      @NonNull AppCompatTextView txtFishingType2, @NonNull AppCompatTextView txtFixedNumber,
      @NonNull AppCompatTextView txtNextCal, @NonNull AppCompatTextView txtProductStateTab1,
      @NonNull AppCompatTextView txtProductStateTab2, @NonNull AppCompatTextView txtProductStateTab3,
      @NonNull AppCompatTextView txtSailingEndHour, @NonNull AppCompatTextView txtSailingEndMin,
      @NonNull AppCompatTextView txtSailingStartHour, @NonNull AppCompatTextView txtSailingStartMin,
      @NonNull AppCompatTextView txtSelectShipName, @NonNull AppCompatTextView txtTopTitle,
      @NonNull CustomEditView viewFishSpeciesDetail, @NonNull CustomEditView viewMemo,
      @NonNull CustomEditView viewProductPrice, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.chipConvenientFacilities = chipConvenientFacilities;
    this.chipFishSpecies = chipFishSpecies;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgShipMore = imgShipMore;
    this.listCal = listCal;
    this.llBg = llBg;
    this.llSailingEndHour = llSailingEndHour;
    this.llSailingEndMin = llSailingEndMin;
    this.llSailingStartHour = llSailingStartHour;
    this.llSailingStartMin = llSailingStartMin;
    this.llSelectShip = llSelectShip;
    this.txtAddProduct = txtAddProduct;
    this.txtCurrentCal = txtCurrentCal;
    this.txtFishSpeciesTitle = txtFishSpeciesTitle;
    this.txtFishingType1 = txtFishingType1;
    this.txtFishingType2 = txtFishingType2;
    this.txtFixedNumber = txtFixedNumber;
    this.txtNextCal = txtNextCal;
    this.txtProductStateTab1 = txtProductStateTab1;
    this.txtProductStateTab2 = txtProductStateTab2;
    this.txtProductStateTab3 = txtProductStateTab3;
    this.txtSailingEndHour = txtSailingEndHour;
    this.txtSailingEndMin = txtSailingEndMin;
    this.txtSailingStartHour = txtSailingStartHour;
    this.txtSailingStartMin = txtSailingStartMin;
    this.txtSelectShipName = txtSelectShipName;
    this.txtTopTitle = txtTopTitle;
    this.viewFishSpeciesDetail = viewFishSpeciesDetail;
    this.viewMemo = viewMemo;
    this.viewProductPrice = viewProductPrice;
    this.viewTitle = viewTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers get the typed root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; equivalent to calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentProductManageBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly with no null check.
   */
  @NonNull
  public static FragmentProductManageBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false for attach lets the inflater build layout params
    // from the parent without adding the root. With attach true, the inflater would return the
    // parent instead, so attaching is done separately on the next step and bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_product_manage_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. rootView must be a LinearLayoutCompat, because
   * it is cast twice, and every required id must appear among its descendants.
   */
  @NonNull
  public static FragmentProductManageBackupBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    // The labeled block gives all failures one shared exit. Each step writes id before its lookup,
    // so a break leaves id holding exactly the id that failed and skips every later lookup.
    missingId: {
      // Lookups run in field order. If chipConvenientFacilities and imgPlus were both absent, only
      // chipConvenientFacilities would be reported, because the first break ends the search.
      id = R.id.chipConvenientFacilities;
      // findChildViewById returns null when no descendant carries the id. The result is cast to
      // the declared type on assignment, so a view with a matching id but a different class fails
      // with ClassCastException rather than the missing-view error.
      ChipGroup chipConvenientFacilities = ViewBindings.findChildViewById(rootView, id);
      if (chipConvenientFacilities == null) {
        break missingId;
      }

      id = R.id.chipFishSpecies;
      ChipGroup chipFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (chipFishSpecies == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.imgPlus;
      AppCompatImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgShipMore;
      AppCompatImageView imgShipMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShipMore == null) {
        break missingId;
      }

      id = R.id.list_cal;
      RecyclerView listCal = ViewBindings.findChildViewById(rootView, id);
      if (listCal == null) {
        break missingId;
      }

      // The root is cast here with no null check, so llBg can never cause a break; a root of any
      // other class fails with ClassCastException before the remaining lookups run.
      LinearLayoutCompat llBg = (LinearLayoutCompat) rootView;

      id = R.id.llSailingEndHour;
      LinearLayoutCompat llSailingEndHour = ViewBindings.findChildViewById(rootView, id);
      if (llSailingEndHour == null) {
        break missingId;
      }

      id = R.id.llSailingEndMin;
      LinearLayoutCompat llSailingEndMin = ViewBindings.findChildViewById(rootView, id);
      if (llSailingEndMin == null) {
        break missingId;
      }

      id = R.id.llSailingStartHour;
      LinearLayoutCompat llSailingStartHour = ViewBindings.findChildViewById(rootView, id);
      if (llSailingStartHour == null) {
        break missingId;
      }

      id = R.id.llSailingStartMin;
      LinearLayoutCompat llSailingStartMin = ViewBindings.findChildViewById(rootView, id);
      if (llSailingStartMin == null) {
        break missingId;
      }

      id = R.id.llSelectShip;
      LinearLayoutCompat llSelectShip = ViewBindings.findChildViewById(rootView, id);
      if (llSelectShip == null) {
        break missingId;
      }

      id = R.id.txtAddProduct;
      AppCompatTextView txtAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtAddProduct == null) {
        break missingId;
      }

      id = R.id.txtCurrentCal;
      AppCompatTextView txtCurrentCal = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCal == null) {
        break missingId;
      }

      id = R.id.txtFishSpeciesTitle;
      AppCompatTextView txtFishSpeciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFishSpeciesTitle == null) {
        break missingId;
      }

      id = R.id.txtFishingType1;
      AppCompatTextView txtFishingType1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingType1 == null) {
        break missingId;
      }

      id = R.id.txtFishingType2;
      AppCompatTextView txtFishingType2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFishingType2 == null) {
        break missingId;
      }

      id = R.id.txtFixedNumber;
      AppCompatTextView txtFixedNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFixedNumber == null) {
        break missingId;
      }

      id = R.id.txtNextCal;
      AppCompatTextView txtNextCal = ViewBindings.findChildViewById(rootView, id);
      if (txtNextCal == null) {
        break missingId;
      }

      id = R.id.txtProductStateTab1;
      AppCompatTextView txtProductStateTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductStateTab1 == null) {
        break missingId;
      }

      id = R.id.txtProductStateTab2;
      AppCompatTextView txtProductStateTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductStateTab2 == null) {
        break missingId;
      }

      id = R.id.txtProductStateTab3;
      AppCompatTextView txtProductStateTab3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProductStateTab3 == null) {
        break missingId;
      }

      id = R.id.txtSailingEndHour;
      AppCompatTextView txtSailingEndHour = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingEndHour == null) {
        break missingId;
      }

      id = R.id.txtSailingEndMin;
      AppCompatTextView txtSailingEndMin = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingEndMin == null) {
        break missingId;
      }

      id = R.id.txtSailingStartHour;
      AppCompatTextView txtSailingStartHour = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingStartHour == null) {
        break missingId;
      }

      id = R.id.txtSailingStartMin;
      AppCompatTextView txtSailingStartMin = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingStartMin == null) {
        break missingId;
      }

      id = R.id.txtSelectShipName;
      AppCompatTextView txtSelectShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectShipName == null) {
        break missingId;
      }

      id = R.id.txtTopTitle;
      AppCompatTextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      id = R.id.viewFishSpeciesDetail;
      CustomEditView viewFishSpeciesDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewFishSpeciesDetail == null) {
        break missingId;
      }

      id = R.id.viewMemo;
      CustomEditView viewMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewMemo == null) {
        break missingId;
      }

      id = R.id.viewProductPrice;
      CustomEditView viewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewProductPrice == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Checked only for presence as a plain View; its inner views are resolved by
      // ViewCommonTitleBinding.bind on the next line.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind is not caught here, so it propagates to the
      // caller of this method.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only when every lookup succeeded, so every constructor argument is non-null;
      // rootView is cast again here and is also passed in as llBg.
      return new FragmentProductManageBackupBinding((LinearLayoutCompat) rootView,
          chipConvenientFacilities, chipFishSpecies, imgMinus, imgPlus, imgShipMore, listCal, llBg,
          llSailingEndHour, llSailingEndMin, llSailingStartHour, llSailingStartMin, llSelectShip,
          txtAddProduct, txtCurrentCal, txtFishSpeciesTitle, txtFishingType1, txtFishingType2,
          txtFixedNumber, txtNextCal, txtProductStateTab1, txtProductStateTab2, txtProductStateTab3,
          txtSailingEndHour, txtSailingEndMin, txtSailingStartHour, txtSailingStartMin,
          txtSelectShipName, txtTopTitle, viewFishSpeciesDetail, viewMemo, viewProductPrice,
          binding_viewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example com.dalvario.smartfishing_master:id/txtNextCal if that
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resolved name appended after the fixed prefix,
    // so callers that catch it see which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
