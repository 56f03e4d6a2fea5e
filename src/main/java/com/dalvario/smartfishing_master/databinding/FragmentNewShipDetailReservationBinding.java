/*
 * Holds typed references to the views of the fragment_new_ship_detail_reservation layout: five
 * RecyclerViews, a LinearLayoutCompat date container and a year text view under a
 * LinearLayoutCompat root. inflate creates the view tree and hands it to bind. bind either returns
 * an instance with every field set, or throws naming the first missing id.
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

public final class FragmentNewShipDetailReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to R.id.list_cal, and listReservation likewise to R.id.list_reservation. Field names are
   * camelCase forms of the layout ids, so searching the layout for the field name will not find
   * these two.
   */
  @NonNull
  public final RecyclerView listCal;

  @NonNull
  public final RecyclerView listReservation;

  @NonNull
  public final RecyclerView listShipNames;

  @NonNull
  public final RecyclerView listShipReservation;

  @NonNull
  public final RecyclerView listShipReservationMonth;

  @NonNull
  public final LinearLayoutCompat llDateReservation;

  @NonNull
  public final AppCompatTextView txtCurrentYear;

  /**
   * Private, so only bind creates instances, and every stored reference has passed a null check
   * there.
   */
  private FragmentNewShipDetailReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listCal, @NonNull RecyclerView listReservation,
      @NonNull RecyclerView listShipNames, @NonNull RecyclerView listShipReservation,
      @NonNull RecyclerView listShipReservationMonth,
      @NonNull LinearLayoutCompat llDateReservation, @NonNull AppCompatTextView txtCurrentYear) {
    this.rootView = rootView;
    this.listCal = listCal;
    this.listReservation = listReservation;
    this.listShipNames = listShipNames;
    this.listShipReservation = listShipReservation;
    this.listShipReservationMonth = listShipReservationMonth;
    this.llDateReservation = llDateReservation;
    this.txtCurrentYear = txtCurrentYear;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewShipDetailReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewShipDetailReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the returned view is this layout's root,
    // which is what bind needs. Attaching happens separately through addView. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ship_detail_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewShipDetailReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // Lookups run from list_cal to txtCurrentYear and stop at the first null. If list_cal and
    // txtCurrentYear are both absent, only list_cal is named in the exception.
    missingId: {
      id = R.id.list_cal;
      RecyclerView listCal = ViewBindings.findChildViewById(rootView, id);
      if (listCal == null) {
        break missingId;
      }

      id = R.id.list_reservation;
      RecyclerView listReservation = ViewBindings.findChildViewById(rootView, id);
      if (listReservation == null) {
        break missingId;
      }

      id = R.id.listShipNames;
      RecyclerView listShipNames = ViewBindings.findChildViewById(rootView, id);
      if (listShipNames == null) {
        break missingId;
      }

      id = R.id.listShipReservation;
      RecyclerView listShipReservation = ViewBindings.findChildViewById(rootView, id);
      if (listShipReservation == null) {
        break missingId;
      }

      id = R.id.listShipReservationMonth;
      RecyclerView listShipReservationMonth = ViewBindings.findChildViewById(rootView, id);
      if (listShipReservationMonth == null) {
        break missingId;
      }

      id = R.id.llDateReservation;
      LinearLayoutCompat llDateReservation = ViewBindings.findChildViewById(rootView, id);
      if (llDateReservation == null) {
        break missingId;
      }

      id = R.id.txtCurrentYear;
      AppCompatTextView txtCurrentYear = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentYear == null) {
        break missingId;
      }

      // Reached only after all seven children were found.
      return new FragmentNewShipDetailReservationBinding((LinearLayoutCompat) rootView, listCal,
          listReservation, listShipNames, listShipReservation, listShipReservationMonth,
          llDateReservation, txtCurrentYear);
    }
    // The failed id is turned into a resource name such as one ending in id/list_cal, which makes
    // the exception message readable. It is the underscore id, not the field name, that appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
