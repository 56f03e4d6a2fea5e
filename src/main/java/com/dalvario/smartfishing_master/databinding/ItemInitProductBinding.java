/*
 * Inflates or wraps the item_init_product layout and exposes two image buttons and two text views
 * under a LinearLayoutCompat root. The inflate overloads inflate the layout, optionally add it to
 * a parent, and then delegate to bind. bind checks the four ids in declaration order and returns a
 * binding only when all are present. Otherwise it throws a NullPointerException naming the first
 * id not found.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemInitProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton imgProductDelete;

  @NonNull
  public final AppCompatImageButton imgProductModify;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtShipName;

  /**
   * Private, so a binding exists only after bind has located all four children.
   */
  private ItemInitProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton imgProductDelete,
      @NonNull AppCompatImageButton imgProductModify, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtShipName) {
    this.rootView = rootView;
    this.imgProductDelete = imgProductDelete;
    this.imgProductModify = imgProductModify;
    this.txtProductInfo = txtProductInfo;
    this.txtShipName = txtShipName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInitProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInitProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root. Attaching is done afterwards
    // with addView, which also returns control before bind runs.
    View root = inflater.inflate(R.layout.item_init_product, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInitProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its resource name.
    int id;
    // Checks stop at the first gap: if imgProductModify is missing, txtProductInfo and txtShipName
    // are never looked up, and imgProductModify is the id reported.
    missingId: {
      id = R.id.imgProductDelete;
      AppCompatImageButton imgProductDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgProductDelete == null) {
        break missingId;
      }

      id = R.id.imgProductModify;
      AppCompatImageButton imgProductModify = ViewBindings.findChildViewById(rootView, id);
      if (imgProductModify == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new ItemInitProductBinding((LinearLayoutCompat) rootView, imgProductDelete,
          imgProductModify, txtProductInfo, txtShipName);
    }
    // getResourceName yields the package:id/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
