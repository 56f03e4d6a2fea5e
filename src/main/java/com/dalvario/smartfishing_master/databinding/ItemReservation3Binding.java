/*
 * Binds the R.layout.item_reservation3 row: a LinearLayoutCompat root holding ship name, sailing
 * time and reservation count texts plus a RecyclerView. These are the same views as the
 * reservation2 binding, without its viewBottomLine. inflate and bind share one path, and bind
 * throws if any of the four children is absent, so every field of a returned binding is non-null.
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

public final class ItemReservation3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The list's adapter and layout manager are left to the caller; this class only locates the
   * view.
   */
  @NonNull
  public final RecyclerView listReservationUser;

  @NonNull
  public final AppCompatTextView txtReservationCount;

  @NonNull
  public final AppCompatTextView txtSailingTime;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ItemReservation3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReservationUser, @NonNull AppCompatTextView txtReservationCount,
      @NonNull AppCompatTextView txtSailingTime, @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.listReservationUser = listReservationUser;
    this.txtReservationCount = txtReservationCount;
    this.txtSailingTime = txtSailingTime;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservation3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservation3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the inflater returns the row root, which bind needs;
    // attaching, when requested, is done by hand right after.
    View root = inflater.inflate(R.layout.item_reservation3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservation3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported by name.
    int id;
    // If several children are absent, the error names the first one checked here; for example,
    // missing both txtSailingTime and txtShipName reports txtSailingTime.
    missingId: {
      id = R.id.listReservationUser;
      RecyclerView listReservationUser = ViewBindings.findChildViewById(rootView, id);
      if (listReservationUser == null) {
        break missingId;
      }

      id = R.id.txtReservationCount;
      AppCompatTextView txtReservationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationCount == null) {
        break missingId;
      }

      id = R.id.txtSailingTime;
      AppCompatTextView txtSailingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSailingTime == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      return new ItemReservation3Binding((LinearLayoutCompat) rootView, listReservationUser,
          txtReservationCount, txtSailingTime, txtShipName);
    }
    // Converts the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
