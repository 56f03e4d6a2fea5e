/*
 * Binds the fragment_ship_page layout, exposing its RecyclerView and its add-ship text view as
 * final fields. inflate inflates the layout without attaching it and passes its root to bind. bind
 * looks up both ids in order and either builds the binding or throws, naming the first id it could
 * not find.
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

public final class FragmentShipPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listMyShip;

  @NonNull
  public final AppCompatTextView txtAddShip;

  private FragmentShipPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listMyShip, @NonNull AppCompatTextView txtAddShip) {
    this.rootView = rootView;
    this.listMyShip = listMyShip;
    this.txtAddShip = txtAddShip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_ship_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listMyShip;
      RecyclerView listMyShip = ViewBindings.findChildViewById(rootView, id);
      if (listMyShip == null) {
        break missingId;
      }

      id = R.id.txtAddShip;
      AppCompatTextView txtAddShip = ViewBindings.findChildViewById(rootView, id);
      if (txtAddShip == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat throws ClassCastException if the layout root is any
      // other class.
      return new FragmentShipPageBinding((LinearLayoutCompat) rootView, listMyShip, txtAddShip);
    }
    // Reached only by a break with id still set. For example, if listMyShip is found but
    // txtAddShip is not, the message names R.id.txtAddShip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
