/*
 * Binds the R.layout.item_reservation_date section, the smallest reservation binding here, which
 * holds a date title text and a RecyclerView under a LinearLayoutCompat root. inflate creates the
 * row and hands it to bind, which requires both children and throws naming the first absent one.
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

public final class ItemReservationDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This class only locates the list; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView listReservationUser;

  @NonNull
  public final AppCompatTextView txtDateTitle;

  private ItemReservationDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReservationUser, @NonNull AppCompatTextView txtDateTitle) {
    this.rootView = rootView;
    this.listReservationUser = listReservationUser;
    this.txtDateTitle = txtDateTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservationDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is supplied, the row stays unattached and its layout_* attributes stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root for bind; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_reservation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservationDateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    // If both children are absent, listReservationUser is named because it is checked first.
    missingId: {
      id = R.id.listReservationUser;
      RecyclerView listReservationUser = ViewBindings.findChildViewById(rootView, id);
      if (listReservationUser == null) {
        break missingId;
      }

      id = R.id.txtDateTitle;
      AppCompatTextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the top-level view is a LinearLayoutCompat.
      return new ItemReservationDateBinding((LinearLayoutCompat) rootView, listReservationUser,
          txtDateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
