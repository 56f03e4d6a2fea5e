/*
 * Holds typed references to the six views of the item_account_cancel layout, a LinearLayoutCompat
 * root with one nested LinearLayoutCompat and five text views. Callers go through either inflate
 * overload, which leaves attaching to addView and then calls bind; bind can also wrap a row that
 * is already inflated. All six children are required, so a layout missing any one of them fails at
 * bind time, not when a field is first used.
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

public final class ItemAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Container looked up by id llPayType4; it is found and stored like the text views, without any
   * check of its own children.
   */
  @NonNull
  public final LinearLayoutCompat llPayType4;

  @NonNull
  public final AppCompatTextView txtCancelDate;

  @NonNull
  public final AppCompatTextView txtName;

  @NonNull
  public final AppCompatTextView txtPayPrice;

  @NonNull
  public final AppCompatTextView txtPayType;

  @NonNull
  public final AppCompatTextView txtProductInfo;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private ItemAccountCancelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llPayType4, @NonNull AppCompatTextView txtCancelDate,
      @NonNull AppCompatTextView txtName, @NonNull AppCompatTextView txtPayPrice,
      @NonNull AppCompatTextView txtPayType, @NonNull AppCompatTextView txtProductInfo) {
    this.rootView = rootView;
    this.llPayType4 = llPayType4;
    this.txtCancelDate = txtCancelDate;
    this.txtName = txtName;
    this.txtPayPrice = txtPayPrice;
    this.txtPayType = txtPayType;
    this.txtProductInfo = txtProductInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here; passing false keeps the return value the inflated
    // row rather than the parent.
    View root = inflater.inflate(R.layout.item_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first, so a row lacking both txtName and txtPayType
    // reports txtName.
    missingId: {
      id = R.id.llPayType4;
      LinearLayoutCompat llPayType4 = ViewBindings.findChildViewById(rootView, id);
      if (llPayType4 == null) {
        break missingId;
      }

      id = R.id.txtCancelDate;
      AppCompatTextView txtCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      AppCompatTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPayPrice;
      AppCompatTextView txtPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPayPrice == null) {
        break missingId;
      }

      id = R.id.txtPayType;
      AppCompatTextView txtPayType = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType == null) {
        break missingId;
      }

      id = R.id.txtProductInfo;
      AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInfo == null) {
        break missingId;
      }

      return new ItemAccountCancelBinding((LinearLayoutCompat) rootView, llPayType4, txtCancelDate,
          txtName, txtPayPrice, txtPayType, txtProductInfo);
    }
    // Turns the int id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
