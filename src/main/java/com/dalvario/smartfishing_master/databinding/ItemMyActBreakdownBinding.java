/*
 * Inflates or wraps the item_my_act_breakdown layout and binds its single RecyclerView,
 * listBreakdownRow, under a LinearLayoutCompat root. Every inflate call passes through bind. bind
 * either returns a binding that holds the RecyclerView or throws a NullPointerException naming the
 * id.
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

public final class ItemMyActBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listBreakdownRow;

  private ItemMyActBreakdownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listBreakdownRow) {
    this.rootView = rootView;
    this.listBreakdownRow = listBreakdownRow;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyActBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyActBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root. A parent, if given, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.item_my_act_breakdown, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyActBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error can only name listBreakdownRow.
    missingId: {
      id = R.id.listBreakdownRow;
      RecyclerView listBreakdownRow = ViewBindings.findChildViewById(rootView, id);
      if (listBreakdownRow == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemMyActBreakdownBinding((LinearLayoutCompat) rootView, listBreakdownRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
