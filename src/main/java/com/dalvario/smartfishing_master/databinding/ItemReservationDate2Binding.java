/*
 * Binds the R.layout.item_reservation_date2 section, exposing a RecyclerView, four text views and
 * the LinearLayoutCompat root. The four texts include the txtAllReservationDelete and
 * txtAllReservationDeleteConfirm pair. Both inflate overloads produce the row and pass it to bind,
 * which finds all five children by id before the private constructor runs. If one is absent, bind
 * throws instead, so a returned binding is complete.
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

public final class ItemReservationDate2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only located here; the adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView listReservationUser;

  /**
   * Both delete texts are bound unconditionally, so each must exist in the layout even if one is
   * hidden at runtime.
   */
  @NonNull
  public final AppCompatTextView txtAllReservationDelete;

  @NonNull
  public final AppCompatTextView txtAllReservationDeleteConfirm;

  @NonNull
  public final AppCompatTextView txtDateTitle;

  @NonNull
  public final AppCompatTextView txtReservationCountTitle;

  private ItemReservationDate2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReservationUser,
      @NonNull AppCompatTextView txtAllReservationDelete,
      @NonNull AppCompatTextView txtAllReservationDeleteConfirm,
      @NonNull AppCompatTextView txtDateTitle,
      @NonNull AppCompatTextView txtReservationCountTitle) {
    this.rootView = rootView;
    this.listReservationUser = listReservationUser;
    this.txtAllReservationDelete = txtAllReservationDelete;
    this.txtAllReservationDeleteConfirm = txtAllReservationDeleteConfirm;
    this.txtDateTitle = txtDateTitle;
    this.txtReservationCountTitle = txtReservationCountTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationDate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller adds the root later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationDate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the row root, which bind needs; the
    // parent is used for layout params only.
    View root = inflater.inflate(R.layout.item_reservation_date2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationDate2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    // Lookup order decides which view is reported when several are absent: if both txtDateTitle
    // and txtReservationCountTitle are missing, the message names txtDateTitle.
    missingId: {
      id = R.id.listReservationUser;
      RecyclerView listReservationUser = ViewBindings.findChildViewById(rootView, id);
      if (listReservationUser == null) {
        break missingId;
      }

      id = R.id.txtAllReservationDelete;
      AppCompatTextView txtAllReservationDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtAllReservationDelete == null) {
        break missingId;
      }

      id = R.id.txtAllReservationDeleteConfirm;
      AppCompatTextView txtAllReservationDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtAllReservationDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.txtDateTitle;
      AppCompatTextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.txtReservationCountTitle;
      AppCompatTextView txtReservationCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationCountTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new ItemReservationDate2Binding((LinearLayoutCompat) rootView, listReservationUser,
          txtAllReservationDelete, txtAllReservationDeleteConfirm, txtDateTitle,
          txtReservationCountTitle);
    }
    // The id is turned into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
