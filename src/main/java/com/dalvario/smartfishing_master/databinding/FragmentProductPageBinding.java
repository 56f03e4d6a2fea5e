/*
 * Binds the fragment_product_page layout to final references for two lists, three text views and a
 * nested title binding. The inflate overloads build the tree and pass its root to bind, which
 * checks each id in turn, wraps the title view in ViewCommonTitleBinding, and only then calls the
 * private constructor. A returned binding therefore has no null fields. The root must be a
 * LinearLayoutCompat, and a missing view makes bind throw a NullPointerException that names its
 * id.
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

public final class FragmentProductPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listCal;

  @NonNull
  public final RecyclerView listShipReservationMonth;

  @NonNull
  public final AppCompatTextView txtAddProduct;

  @NonNull
  public final AppCompatTextView txtCurrentYear;

  @NonNull
  public final AppCompatTextView txtProductAdd;

  /**
   * A nested binding rather than a view; the title's inner views are reached through its fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private FragmentProductPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listCal, @NonNull RecyclerView listShipReservationMonth,
      @NonNull AppCompatTextView txtAddProduct, @NonNull AppCompatTextView txtCurrentYear,
      @NonNull AppCompatTextView txtProductAdd, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listCal = listCal;
    this.listShipReservationMonth = listShipReservationMonth;
    this.txtAddProduct = txtAddProduct;
    this.txtCurrentYear = txtCurrentYear;
    this.txtProductAdd = txtProductAdd;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent then only shapes LayoutParams, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's ID.
    int id;
    // The first failing lookup in this order decides which id the exception reports.
    missingId: {
      // Resolved from R.id.list_cal, so renaming that layout id means changing this constant.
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

      id = R.id.txtProductAdd;
      AppCompatTextView txtProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAdd == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      // Only the included title's root id is checked here; its contents are resolved by
      // ViewCommonTitleBinding.bind on the next line.
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new FragmentProductPageBinding((LinearLayoutCompat) rootView, listCal,
          listShipReservationMonth, txtAddProduct, txtCurrentYear, txtProductAdd,
          binding_viewTitle);
    }
    // Reached only through a break; for example, a missing txtCurrentYear yields a message ending
    // in id/txtCurrentYear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
