/*
 * Binds item_account_product_row, a LinearLayoutCompat holding three text views, so code filling
 * the row writes to typed fields instead of searching by id. bind requires all three and checks
 * them in field order, reporting the first absent id through a NullPointerException; the inflate
 * overloads only inflate and forward the root to bind.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemAccountProductRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Must exist under the id of the same name, or bind throws.
   */
  @NonNull
  public final AppCompatTextView txtProductAccoutPrice;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  @NonNull
  public final AppCompatTextView txtProductTime;

  /**
   * Reachable only from bind, after each of the three lookups has returned non-null.
   */
  private ItemAccountProductRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtProductAccoutPrice, @NonNull AppCompatTextView txtProductInfo,
      @NonNull AppCompatTextView txtProductTime) {
    this.rootView = rootView;
    this.txtProductAccoutPrice = txtProductAccoutPrice;
    this.txtProductInfo = txtProductInfo;
    this.txtProductTime = txtProductTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the row root rather than the parent; attaching, if asked for, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_product_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountProductRowBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so if txtProductInfo alone is missing, id stays
    // R.id.txtProductInfo at the break and the message names it.
    missingId: {
      id = R.id.txtProductAccoutPrice;
      AppCompatTextView txtProductAccoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAccoutPrice == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      id = R.id.txtProductTime;
      AppCompatTextView txtProductTime = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTime == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayoutCompat.
      return new ItemAccountProductRowBinding((LinearLayoutCompat) rootView, txtProductAccoutPrice,
          txtProductInfo, txtProductTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
