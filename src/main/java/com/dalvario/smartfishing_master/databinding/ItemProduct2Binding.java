/*
 * Gives typed access to the item_product2 layout: a nested LinearLayoutCompat llBg and three text
 * views under a LinearLayoutCompat root. Both inflate overloads create the view tree and delegate
 * to bind, which finds each child once and keeps the references in final fields. If a child is
 * absent, bind fails with a NullPointerException naming the first missing id, so no binding is
 * ever built with a null field.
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

public final class ItemProduct2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up as a LinearLayoutCompat, so the view with id llBg must be that type or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llBg;

  @NonNull
  public final AppCompatTextView txtProductFishSpecies;

  @NonNull
  public final AppCompatTextView txtProductRemainCount;

  @NonNull
  public final AppCompatTextView txtProductTimeInfo;

  private ItemProduct2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBg, @NonNull AppCompatTextView txtProductFishSpecies,
      @NonNull AppCompatTextView txtProductRemainCount,
      @NonNull AppCompatTextView txtProductTimeInfo) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.txtProductFishSpecies = txtProductFishSpecies;
    this.txtProductRemainCount = txtProductRemainCount;
    this.txtProductTimeInfo = txtProductTimeInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the parent only shapes the layout params here;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProduct2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that a break leaves it naming the view that was not found;
    // a layout without txtProductRemainCount reports that id even if txtProductTimeInfo is also
    // absent.
    missingId: {
      id = R.id.llBg;
      LinearLayoutCompat llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.txtProductFishSpecies;
      AppCompatTextView txtProductFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtProductFishSpecies == null) {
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

      return new ItemProduct2Binding((LinearLayoutCompat) rootView, llBg, txtProductFishSpecies,
          txtProductRemainCount, txtProductTimeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
