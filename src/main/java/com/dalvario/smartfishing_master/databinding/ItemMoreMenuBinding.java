/*
 * Inflates or wraps the item_more_menu layout and binds its one text child, txtMoreMenu, under a
 * LinearLayoutCompat root. inflate delegates to bind. bind returns a complete binding or throws a
 * NullPointerException that names the missing id.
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

public final class ItemMoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView txtMoreMenu;

  private ItemMoreMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView txtMoreMenu) {
    this.rootView = rootView;
    this.txtMoreMenu = txtMoreMenu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root. Attaching follows by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup guards this block, so any error names txtMoreMenu. The search covers the
    // views beneath rootView, not the root itself.
    missingId: {
      id = R.id.txtMoreMenu;
      AppCompatTextView txtMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreMenu == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemMoreMenuBinding((LinearLayoutCompat) rootView, txtMoreMenu);
    }
    // Turns the failed id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
