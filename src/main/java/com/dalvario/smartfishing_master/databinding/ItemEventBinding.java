/*
 * Binds the item_event layout: a LinearLayoutCompat root with three text views, txtRegdate,
 * txtState and txtTitle. inflate builds the tree from R.layout.item_event and passes it to bind.
 * bind finds all three children before constructing, so a returned binding never holds a null
 * view.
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

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtRegdate;

  @NonNull
  public final AppCompatTextView txtState;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtRegdate, @NonNull AppCompatTextView txtState,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtRegdate = txtRegdate;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so parent only provides LayoutParams. attachToParent then decides
    // the add and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run txtRegdate, txtState, txtTitle. If txtState is absent, the block breaks with id
    // at R.id.txtState, and txtTitle is skipped.
    missingId: {
      id = R.id.txtRegdate;
      AppCompatTextView txtRegdate = ViewBindings.findChildViewById(rootView, id);
      if (txtRegdate == null) {
        break missingId;
      }

      id = R.id.txtState;
      AppCompatTextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat.
      return new ItemEventBinding((LinearLayoutCompat) rootView, txtRegdate, txtState, txtTitle);
    }
    // Names the missing view by resource name instead of a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
