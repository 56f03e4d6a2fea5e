/*
 * Wraps an inflated fragment_account_page1 layout so callers read typed final fields instead of
 * repeating view lookups. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the eleven required children in declaration order and builds the instance only when all
 * of them are present. The root must be a LinearLayoutCompat, and any missing child aborts with an
 * exception naming it, so a returned binding never holds a null view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentAccountPage1Binding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayoutCompat; getRoot returns it unchanged as
   * the top of the bound tree.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listMonthAccountBreakdown;

  @NonNull
  public final RecyclerView listProductAccountBreakdown;

  @NonNull
  public final RecyclerView listShipAccountBreakdown;

  @NonNull
  public final LinearLayoutCompat llAccountDayDetailGo;

  /**
   * Declared as CardView, and bind assigns its lookup to that type, so the element with this id
   * must be a CardView or the assignment throws ClassCastException.
   */
  @NonNull
  public final CardView llAccountShip;

  @NonNull
  public final AppCompatTextView txtCurrentAccountPrice;

  @NonNull
  public final AppCompatTextView txtCurrentMonth;

  @NonNull
  public final AppCompatTextView txtExpectAccountDate;

  @NonNull
  public final AppCompatTextView txtMonthAccountEmpty;

  @NonNull
  public final AppCompatTextView txtProductAccountEmpty;

  @NonNull
  public final AppCompatTextView txtShipAccountEmpty;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentAccountPage1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listMonthAccountBreakdown,
      @NonNull RecyclerView listProductAccountBreakdown,
      @NonNull RecyclerView listShipAccountBreakdown,
      @NonNull LinearLayoutCompat llAccountDayDetailGo, @NonNull CardView llAccountShip,
      @NonNull AppCompatTextView txtCurrentAccountPrice, @NonNull AppCompatTextView txtCurrentMonth,
      @NonNull AppCompatTextView txtExpectAccountDate,
      @NonNull AppCompatTextView txtMonthAccountEmpty,
      @NonNull AppCompatTextView txtProductAccountEmpty,
      @NonNull AppCompatTextView txtShipAccountEmpty) {
    this.rootView = rootView;
    this.listMonthAccountBreakdown = listMonthAccountBreakdown;
    this.listProductAccountBreakdown = listProductAccountBreakdown;
    this.listShipAccountBreakdown = listShipAccountBreakdown;
    this.llAccountDayDetailGo = llAccountDayDetailGo;
    this.llAccountShip = llAccountShip;
    this.txtCurrentAccountPrice = txtCurrentAccountPrice;
    this.txtCurrentMonth = txtCurrentMonth;
    this.txtExpectAccountDate = txtExpectAccountDate;
    this.txtMonthAccountEmpty = txtMonthAccountEmpty;
    this.txtProductAccountEmpty = txtProductAccountEmpty;
    this.txtShipAccountEmpty = txtShipAccountEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentAccountPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can supply layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_account_page1, parent, false);
    // Attaching is done here by addView and only on request; attachToParent true with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so the tree is checked the same way whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountPage1Binding bind(@NonNull View rootView) {
    // Reassigned before each lookup; when a break leaves the block, it still holds the id of the
    // view that was not found.
    int id;
    // Each break jumps past the return to the throw below, while success returns from inside the
    // block.
    missingId: {
      id = R.id.listMonthAccountBreakdown;
      // Searches beneath rootView for this id; a null result means the layout has no such view
      // there.
      RecyclerView listMonthAccountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listMonthAccountBreakdown == null) {
        break missingId;
      }

      id = R.id.listProductAccountBreakdown;
      RecyclerView listProductAccountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listProductAccountBreakdown == null) {
        break missingId;
      }

      id = R.id.listShipAccountBreakdown;
      RecyclerView listShipAccountBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (listShipAccountBreakdown == null) {
        break missingId;
      }

      id = R.id.llAccountDayDetailGo;
      LinearLayoutCompat llAccountDayDetailGo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountDayDetailGo == null) {
        break missingId;
      }

      id = R.id.llAccountShip;
      CardView llAccountShip = ViewBindings.findChildViewById(rootView, id);
      if (llAccountShip == null) {
        break missingId;
      }

      id = R.id.txtCurrentAccountPrice;
      AppCompatTextView txtCurrentAccountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentAccountPrice == null) {
        break missingId;
      }

      id = R.id.txtCurrentMonth;
      AppCompatTextView txtCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMonth == null) {
        break missingId;
      }

      id = R.id.txtExpectAccountDate;
      AppCompatTextView txtExpectAccountDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpectAccountDate == null) {
        break missingId;
      }

      id = R.id.txtMonthAccountEmpty;
      AppCompatTextView txtMonthAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthAccountEmpty == null) {
        break missingId;
      }

      id = R.id.txtProductAccountEmpty;
      AppCompatTextView txtProductAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAccountEmpty == null) {
        break missingId;
      }

      id = R.id.txtShipAccountEmpty;
      AppCompatTextView txtShipAccountEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtShipAccountEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a
      // LinearLayoutCompat.
      return new FragmentAccountPage1Binding((LinearLayoutCompat) rootView,
          listMonthAccountBreakdown, listProductAccountBreakdown, listShipAccountBreakdown,
          llAccountDayDetailGo, llAccountShip, txtCurrentAccountPrice, txtCurrentMonth,
          txtExpectAccountDate, txtMonthAccountEmpty, txtProductAccountEmpty, txtShipAccountEmpty);
    }
    // Example: if the first two lists are found but listShipAccountBreakdown is not, the third
    // check breaks with id = R.id.listShipAccountBreakdown and the remaining eight lookups are
    // skipped. This line then turns that id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the first missing element, so the
    // failure points straight at the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
