/*
 * Gives typed, non-null access to the views of the fragment_reservation_sailing_detail layout: a
 * RecyclerView list and the shared title include. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each child by ID, wraps the title include in its own
 * ViewCommonTitleBinding, and only then calls the private constructor. getRoot returns that same
 * root, so the caller adds it to the screen and reaches the children through the fields.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentReservationSailingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listReservationSailing;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentReservationSailingDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listReservationSailing, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listReservationSailing = listReservationSailing;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationSailingDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationSailingDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false and added afterwards, so the parent can still
    // supply layout params while attachment follows the flag. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_reservation_sailing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationSailingDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, when one fails, the break leaves it holding the ID
      // of the view that was not found.
      id = R.id.listReservationSailing;
      RecyclerView listReservationSailing = ViewBindings.findChildViewById(rootView, id);
      if (listReservationSailing == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // This cast throws ClassCastException if bind is given a root that is not a
      // LinearLayoutCompat.
      return new FragmentReservationSailingDetailBinding((LinearLayoutCompat) rootView,
          listReservationSailing, binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
