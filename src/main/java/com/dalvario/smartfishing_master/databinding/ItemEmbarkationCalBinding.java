/*
 * Binds the item_embarkation_cal layout: its LinearLayoutCompat root plus llCal, txtCal and
 * txtMul. inflate builds the tree and passes it to bind. bind must find all three children before
 * the private constructor runs, so a returned instance never holds a null view.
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

public final class ItemEmbarkationCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llCal;

  @NonNull
  public final AppCompatTextView txtCal;

  @NonNull
  public final AppCompatTextView txtMul;

  private ItemEmbarkationCalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCal, @NonNull AppCompatTextView txtCal,
      @NonNull AppCompatTextView txtMul) {
    this.rootView = rootView;
    this.llCal = llCal;
    this.txtCal = txtCal;
    this.txtMul = txtMul;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbarkationCalBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbarkationCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies LayoutParams. Adding the view is left
    // to attachToParent, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_embarkation_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbarkationCalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llCal, txtCal, txtMul. If txtCal is missing, the block breaks with id still set
    // to R.id.txtCal, and txtMul is never looked up.
    missingId: {
      id = R.id.llCal;
      LinearLayoutCompat llCal = ViewBindings.findChildViewById(rootView, id);
      if (llCal == null) {
        break missingId;
      }

      id = R.id.txtCal;
      AppCompatTextView txtCal = ViewBindings.findChildViewById(rootView, id);
      if (txtCal == null) {
        break missingId;
      }

      id = R.id.txtMul;
      AppCompatTextView txtMul = ViewBindings.findChildViewById(rootView, id);
      if (txtMul == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a LinearLayoutCompat or this throws
      // ClassCastException.
      return new ItemEmbarkationCalBinding((LinearLayoutCompat) rootView, llCal, txtCal, txtMul);
    }
    // Converts the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
