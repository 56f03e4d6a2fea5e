/*
 * Gives a fragment typed references to the views of the product-management layout, so it never has
 * to look up ids itself. Both inflate overloads build the view tree and then hand its root to
 * bind, and bind is also the entry point for a root inflated elsewhere. bind resolves each id
 * once, in a fixed order, and passes the results to the private constructor, so a returned binding
 * never has a null field. The nested title block is wrapped in its own ViewCommonTitleBinding
 * instead of being exposed as a raw view. If any required view is absent, no binding is built and
 * bind throws.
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
 * Implementing ViewBinding lets generic fragment code reach the layout root through getRoot
 * without knowing this class's field set.
 */
public final class FragmentProductManageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that llBg refers to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ChipGroup chipFishSpecies;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgShipMore;

  /**
   * Resolved from R.id.list_cal, so its field name does not match the XML id spelling the way the
   * other fields do.
   */
  @NonNull
  public final RecyclerView listCal;

  @NonNull
  public final RecyclerView listShipReservationMonth;

  /**
   * Not looked up by id: bind sets it to the root view itself, so llBg and getRoot() return the
   * same object.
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
  public final AppCompatTextView txtCurrentYear;

  @NonNull
  public final AppCompatTextView txtFishSpeciesTitle;

  @NonNull
  public final AppCompatTextView txtFishingType1;

  @NonNull
  public final AppCompatTextView txtFishingType2;

  @NonNull
  public final AppCompatTextView txtFixedNumber;

  @NonNull
  public final AppCompatTextView txtProductPriceTitle;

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
  public final CustomEditView viewMemo;

  @NonNull
  public final CustomEditView viewProductPrice;

  /**
   * Holds a nested binding rather than a view; the title's inner views are reached through this
   * binding's own fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentProductManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ChipGroup chipFishSpecies, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatImageView imgPlus, @NonNull AppCompatImageView imgShipMore,
      @NonNull RecyclerView listCal, @NonNull RecyclerView listShipReservationMonth,
      @NonNull LinearLayoutCompat llBg, @NonNull LinearLayoutCompat llSailingEndHour,
      @NonNull LinearLayoutCompat llSailingEndMin, @NonNull LinearLayoutCompat llSailingStartHour,
      @NonNull LinearLayoutCompat llSailingStartMin, @NonNull LinearLayoutCompat llSelectShip,
      @NonNull AppCompatTextView txtAddProduct, @NonNull AppCompatTextView txtCurrentYear,
      @NonNull AppCompatTextView txtFishSpeciesTitle, @NonNull AppCompatTextView txtFishingType1,
      @NonNull AppCompatTextView txtFishingType2, @NonNull AppCompatTextView txtFixedNumber,
      @NonNull AppCompatTextView txtProductPriceTitle,
      @NonNull AppCompatTextView txtProductStateTab1,
      @NonNull AppCompatTextView txtProductStateTab2,
      @NonNull AppCompatTextView txtProductStateTab3, @NonNull AppCompatTextView txtSailingEndHour,
      @NonNull AppCompatTextView txtSailingEndMin, @NonNull AppCompatTextView txtSailingStartHour,
      @NonNull AppCompatTextView txtSailingStartMin, @NonNull AppCompatTextView txtSelectShipName,
      @NonNull AppCompatTextView txtTopTitle, @NonNull CustomEditView viewMemo,
      @NonNull CustomEditView viewProductPrice, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.chipFishSpecies = chipFishSpecies;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgShipMore = imgShipMore;
    this.listCal = listCal;
    this.listShipReservationMonth = listShipReservationMonth;
    this.llBg = llBg;
    this.llSailingEndHour = llSailingEndHour;
    this.llSailingEndMin = llSailingEndMin;
    this.llSailingStartHour = llSailingStartHour;
    this.llSailingStartMin = llSailingStartMin;
    this.llSelectShip = llSelectShip;
    this.txtAddProduct = txtAddProduct;
    this.txtCurrentYear = txtCurrentYear;
    this.txtFishSpeciesTitle = txtFishSpeciesTitle;
    this.txtFishingType1 = txtFishingType1;
    this.txtFishingType2 = txtFishingType2;
    this.txtFixedNumber = txtFixedNumber;
    this.txtProductPriceTitle = txtProductPriceTitle;
    this.txtProductStateTab1 = txtProductStateTab1;
    this.txtProductStateTab2 = txtProductStateTab2;
    this.txtProductStateTab3 = txtProductStateTab3;
    this.txtSailingEndHour = txtSailingEndHour;
    this.txtSailingEndMin = txtSailingEndMin;
    this.txtSailingStartHour = txtSailingStartHour;
    this.txtSailingStartMin = txtSailingStartMin;
    this.txtSelectShipName = txtSelectShipName;
    this.txtTopTitle = txtTopTitle;
    this.viewMemo = viewMemo;
    this.viewProductPrice = viewProductPrice;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Narrows ViewBinding's View return type to LinearLayoutCompat, which is the type bind casts
    // the root to.
    return rootView;
  }

  @NonNull
  public static FragmentProductManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's LayoutParams;
    // attaching, when requested, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_product_manage, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so both paths resolve ids against the same tree.
    return bind(root);
  }

  @NonNull
  public static FragmentProductManageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    // Only a complete set of views reaches the return inside this labeled block. When several
    // views are missing, the one reported is the first in this lookup order; for example, if
    // imgMinus and txtTopTitle are both absent, imgMinus is named.
    missingId: {
      id = R.id.chipFishSpecies;
      // The library call is generic, so the assignment casts the result; a view that has this id
      // but a different class throws ClassCastException here instead of taking the null path.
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

      // This is the list_cal id, so renaming that id in the layout means changing this constant as
      // well.
      id = R.id.list_cal;
      RecyclerView listCal = ViewBindings.findChildViewById(rootView, id);
      if (listCal == null) {
        break missingId;
      }

      id = R.id.listShipReservationMonth;
      RecyclerView listShipReservationMonth = ViewBindings.findChildViewById(rootView, id);
      if (listShipReservationMonth == null) {
        break missingId;
      }

      // There is no id check here, because the root is taken as the background container; a root
      // that is not a LinearLayoutCompat fails with ClassCastException.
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

      id = R.id.txtCurrentYear;
      AppCompatTextView txtCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentYear == null) {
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

      id = R.id.txtProductPriceTitle;
      AppCompatTextView txtProductPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPriceTitle == null) {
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
      // Only the included title's own root id is checked here; its inner views are resolved by
      // ViewCommonTitleBinding.bind on the next line.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The root is cast once more for the rootView field, so rootView and llBg end up as the same
      // instance.
      return new FragmentProductManageBinding((LinearLayoutCompat) rootView, chipFishSpecies,
          imgMinus, imgPlus, imgShipMore, listCal, listShipReservationMonth, llBg,
          llSailingEndHour, llSailingEndMin, llSailingStartHour, llSailingStartMin, llSelectShip,
          txtAddProduct, txtCurrentYear, txtFishSpeciesTitle, txtFishingType1, txtFishingType2,
          txtFixedNumber, txtProductPriceTitle, txtProductStateTab1, txtProductStateTab2,
          txtProductStateTab3, txtSailingEndHour, txtSailingEndMin, txtSailingStartHour,
          txtSailingStartMin, txtSelectShipName, txtTopTitle, viewMemo, viewProductPrice,
          binding_viewTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the package:type/entry form, for example a missing imgPlus yields a message ending
    // in id/imgPlus.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never receives a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
