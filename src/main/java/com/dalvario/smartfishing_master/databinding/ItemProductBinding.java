/*
 * Gives typed access to the item_product layout: six text views and a plain View named
 * viewProductLine, all under a LinearLayoutCompat root. inflate builds the tree and hands it to
 * bind, and bind can also be called directly on an existing view with this layout. bind resolves
 * all seven children in field order before constructing the binding, so a binding never exists
 * with a missing field. If any id is absent it throws a NullPointerException naming the first one
 * not found.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtProductFishSpecies;

  @NonNull
  public final AppCompatTextView txtProductMemo;

  @NonNull
  public final AppCompatTextView txtProductMemoAllShow;

  @NonNull
  public final AppCompatTextView txtProductPrice;

  @NonNull
  public final AppCompatTextView txtProductRemainCount;

  @NonNull
  public final AppCompatTextView txtProductTimeInfo;

  /**
   * Typed as a plain View, so any view class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View viewProductLine;

  /**
   * Private; bind is the only caller and passes views it has already checked to be non-null.
   */
  private ItemProductBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtProductFishSpecies, @NonNull AppCompatTextView txtProductMemo,
      @NonNull AppCompatTextView txtProductMemoAllShow,
      @NonNull AppCompatTextView txtProductPrice, @NonNull AppCompatTextView txtProductRemainCount,
      @NonNull AppCompatTextView txtProductTimeInfo, @NonNull View viewProductLine) {
    this.rootView = rootView;
    this.txtProductFishSpecies = txtProductFishSpecies;
    this.txtProductMemo = txtProductMemo;
    this.txtProductMemoAllShow = txtProductMemoAllShow;
    this.txtProductPrice = txtProductPrice;
    this.txtProductRemainCount = txtProductRemainCount;
    this.txtProductTimeInfo = txtProductTimeInfo;
    this.viewProductLine = viewProductLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view joins the parent only through addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the constructor and lands on the lines after the block with id
    // still set to the failed lookup, for example R.id.txtProductPrice if that is the first view
    // absent.
    missingId: {
      id = R.id.txtProductFishSpecies;
      AppCompatTextView txtProductFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtProductFishSpecies == null) {
        break missingId;
      }

      id = R.id.txtProductMemo;
      AppCompatTextView txtProductMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMemo == null) {
        break missingId;
      }

      id = R.id.txtProductMemoAllShow;
      AppCompatTextView txtProductMemoAllShow = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMemoAllShow == null) {
        break missingId;
      }

      id = R.id.txtProductPrice;
      AppCompatTextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txtProductRemainCount;
      AppCompatTextView txtProductRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRemainCount == null) {
        break missingId;
      }

      id = R.id.txtProductTimeInfo;
      AppCompatTextView txtProductTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTimeInfo == null) {
        break missingId;
      }

      id = R.id.viewProductLine;
      View viewProductLine = ViewBindings.findChildViewById(rootView, id);
      if (viewProductLine == null) {
        break missingId;
      }

      return new ItemProductBinding((LinearLayoutCompat) rootView, txtProductFishSpecies,
          txtProductMemo, txtProductMemoAllShow, txtProductPrice, txtProductRemainCount,
          txtProductTimeInfo, viewProductLine);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
