/*
 * Wraps the fragment_my_reservation layout, which has a LinearLayoutCompat root with a
 * RecyclerView and an included title section below it. inflate builds the view tree and passes its
 * root to bind. bind resolves both required children by id, checking the list first and then the
 * title, and throws with the name of the first one absent.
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

public final class FragmentMyReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as RecyclerView, so a view under this id of another class fails at the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final RecyclerView lisyMyReservation;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMyReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView lisyMyReservation, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.lisyMyReservation = lisyMyReservation;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView rather than by the inflater, so a non-null parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReservationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in field order and the first null ends the block. If both views are missing,
    // id is still R.id.lisyMyReservation, so only that one is reported.
    missingId: {
      id = R.id.lisyMyReservation;
      RecyclerView lisyMyReservation = ViewBindings.findChildViewById(rootView, id);
      if (lisyMyReservation == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title view is handed to ViewCommonTitleBinding.bind, which wraps it in its own binding
      // before this one is built.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      return new FragmentMyReservationBinding((LinearLayoutCompat) rootView, lisyMyReservation,
          binding_viewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
