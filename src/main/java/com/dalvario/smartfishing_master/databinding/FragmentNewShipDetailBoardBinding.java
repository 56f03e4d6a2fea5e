/*
 * Wraps the fragment_new_ship_detail_board layout, made of a RecyclerView and a text view under a
 * LinearLayoutCompat root. The inflate overloads inflate the layout and hand the root to bind.
 * bind checks both children by id, list first, and either returns a fully populated binding or
 * throws naming the first absent view.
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

public final class FragmentNewShipDetailBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listShipBoard;

  /**
   * Typed as AppCompatTextView, so a view under this id of another class fails at the assignment
   * in bind.
   */
  @NonNull
  public final AppCompatTextView txtEmpty;

  private FragmentNewShipDetailBoardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listShipBoard, @NonNull AppCompatTextView txtEmpty) {
    this.rootView = rootView;
    this.listShipBoard = listShipBoard;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewShipDetailBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewShipDetailBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ship_detail_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewShipDetailBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, id is still R.id.listShipBoard at the break, because the text
    // view is never looked up.
    missingId: {
      id = R.id.listShipBoard;
      RecyclerView listShipBoard = ViewBindings.findChildViewById(rootView, id);
      if (listShipBoard == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other type fails with
      // ClassCastException.
      return new FragmentNewShipDetailBoardBinding((LinearLayoutCompat) rootView, listShipBoard,
          txtEmpty);
    }
    // Reached only after a break. The message carries the resource entry name rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
