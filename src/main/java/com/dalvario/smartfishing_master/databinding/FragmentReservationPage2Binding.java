/*
 * Binds the same seven IDs, with the same types, as FragmentReservationPage1Binding, but reads
 * them from the fragment_reservation_page2 layout. Both layouts must therefore define every one of
 * these IDs. inflate builds the layout and passes its root to bind. bind checks the IDs in order
 * and throws a NullPointerException naming the first one missing. The root must be a
 * LinearLayoutCompat.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

/**
 * Constructed only through bind, because the constructor is private.
 */
public final class FragmentReservationPage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field refers to the view found beneath rootView under the same-named R.id. The
   * reference is fixed when bind runs and is never null.
   */
  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final RecyclerView listReservationDate;

  @NonNull
  public final LinearLayoutCompat llPeriodSelect;

  @NonNull
  public final LinearLayoutCompat llReservationStateSelect;

  @NonNull
  public final AppCompatTextView txtPeriodOption;

  @NonNull
  public final AppCompatTextView txtReservationStateSelect;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, so a swap would
   * compile and silently mix up widgets.
   */
  private FragmentReservationPage2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText editSearch, @NonNull AppCompatImageView imgSearch,
      @NonNull RecyclerView listReservationDate, @NonNull LinearLayoutCompat llPeriodSelect,
      @NonNull LinearLayoutCompat llReservationStateSelect,
      @NonNull AppCompatTextView txtPeriodOption,
      @NonNull AppCompatTextView txtReservationStateSelect) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.listReservationDate = listReservationDate;
    this.llPeriodSelect = llPeriodSelect;
    this.llReservationStateSelect = llReservationStateSelect;
    this.txtPeriodOption = txtPeriodOption;
    this.txtReservationStateSelect = txtReservationStateSelect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. parent, when given, only provides layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_reservation_page2, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationPage2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there for the
    // message. For example, a missing llPeriodSelect ends the block before
    // llReservationStateSelect and the two text views are looked up.
    missingId: {
      id = R.id.editSearch;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent. A view of a different class under this ID throws a ClassCastException when it is
      // assigned, rather than failing the null check.
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.listReservationDate;
      RecyclerView listReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (listReservationDate == null) {
        break missingId;
      }

      id = R.id.llPeriodSelect;
      LinearLayoutCompat llPeriodSelect = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodSelect == null) {
        break missingId;
      }

      id = R.id.llReservationStateSelect;
      LinearLayoutCompat llReservationStateSelect = ViewBindings.findChildViewById(rootView, id);
      if (llReservationStateSelect == null) {
        break missingId;
      }

      id = R.id.txtPeriodOption;
      AppCompatTextView txtPeriodOption = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriodOption == null) {
        break missingId;
      }

      id = R.id.txtReservationStateSelect;
      AppCompatTextView txtReservationStateSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtReservationStateSelect == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView must itself be a LinearLayoutCompat,
      // or this cast throws.
      return new FragmentReservationPage2Binding((LinearLayoutCompat) rootView, editSearch,
          imgSearch, listReservationDate, llPeriodSelect, llReservationStateSelect,
          txtPeriodOption, txtReservationStateSelect);
    }
    // Converts the failed ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
