/*
 * Binds the fragment_account_page2 layout to typed fields, checking that nine required children
 * exist beneath a LinearLayoutCompat root. inflate builds the tree and passes it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. Lookups run in declaration order and
 * stop at the first absent view, whose resource name goes into the thrown exception. As a result,
 * every field of a returned instance is non-null.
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

public final class FragmentAccountPage2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view handed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listAccountCancelBreakdown;

  /**
   * A LinearLayoutCompat, not a text view; bind assigns its lookup to this type, so the element
   * with this id must be one or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayoutCompat llShipSelect;

  @NonNull
  public final AppCompatTextView txtCancelAccountEmpty;

  @NonNull
  public final AppCompatTextView txtCancelCount;

  @NonNull
  public final AppCompatTextView txtCancelDateInfo;

  @NonNull
  public final AppCompatTextView txtCancelPrice;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtShipSelect;

  @NonNull
  public final AppCompatTextView txtStartDate;

  /**
   * Reachable only from bind, which passes views it has already null-checked.
   */
  private FragmentAccountPage2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listAccountCancelBreakdown, @NonNull LinearLayoutCompat llShipSelect,
      @NonNull AppCompatTextView txtCancelAccountEmpty, @NonNull AppCompatTextView txtCancelCount,
      @NonNull AppCompatTextView txtCancelDateInfo, @NonNull AppCompatTextView txtCancelPrice,
      @NonNull AppCompatTextView txtEndDate, @NonNull AppCompatTextView txtShipSelect,
      @NonNull AppCompatTextView txtStartDate) {
    this.rootView = rootView;
    this.listAccountCancelBreakdown = listAccountCancelBreakdown;
    this.llShipSelect = llShipSelect;
    this.txtCancelAccountEmpty = txtCancelAccountEmpty;
    this.txtCancelCount = txtCancelCount;
    this.txtCancelDateInfo = txtCancelDateInfo;
    this.txtCancelPrice = txtCancelPrice;
    this.txtEndDate = txtEndDate;
    this.txtShipSelect = txtShipSelect;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is inflated without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only guides layout params, and addView below
    // attaches when asked. A true attachToParent with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPage2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.listAccountCancelBreakdown;
      // findChildViewById looks among rootView's descendants; null means no view with this id
      // exists there.
      RecyclerView listAccountCancelBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listAccountCancelBreakdown == null) {
        break missingId;
      }

      id = R.id.llShipSelect;
      LinearLayoutCompat llShipSelect = ViewBindings.findChildViewById(rootView, id);
      if (llShipSelect == null) {
        break missingId;
      }

      id = R.id.txtCancelAccountEmpty;
      AppCompatTextView txtCancelAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelAccountEmpty == null) {
        break missingId;
      }

      id = R.id.txtCancelCount;
      AppCompatTextView txtCancelCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelCount == null) {
        break missingId;
      }

      id = R.id.txtCancelDateInfo;
      AppCompatTextView txtCancelDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDateInfo == null) {
        break missingId;
      }

      id = R.id.txtCancelPrice;
      AppCompatTextView txtCancelPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelPrice == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtShipSelect;
      AppCompatTextView txtShipSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtShipSelect == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all nine views were found.
      id = R.id.txtStartDate;
      AppCompatTextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is of another type.
      return new FragmentAccountPage2Binding((LinearLayoutCompat) rootView,
          listAccountCancelBreakdown, llShipSelect, txtCancelAccountEmpty, txtCancelCount,
          txtCancelDateInfo, txtCancelPrice, txtEndDate, txtShipSelect, txtStartDate);
    }
    // Example: if llShipSelect is absent, the second check breaks with id = R.id.llShipSelect and
    // the seven later lookups are skipped. This line then resolves that id to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
