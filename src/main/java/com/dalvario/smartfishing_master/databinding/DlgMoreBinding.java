/*
 * Binds the dlg_more layout, exposing a menu list and the ConstraintLayout root, which getRoot and
 * llBg both return. inflate builds the tree and calls bind; bind returns an instance only when the
 * list is present.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listMoreMenu;

  @NonNull
  public final ConstraintLayout llBg;

  private DlgMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listMoreMenu, @NonNull ConstraintLayout llBg) {
    this.rootView = rootView;
    this.listMoreMenu = listMoreMenu;
    this.llBg = llBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; with attachToParent true the root is added explicitly,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dlg_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a failure always names listMoreMenu.
      id = R.id.listMoreMenu;
      RecyclerView listMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (listMoreMenu == null) {
        break missingId;
      }

      // The cast comes after the list lookup, so a root of the wrong type throws
      // ClassCastException only when the list exists.
      ConstraintLayout llBg = (ConstraintLayout) rootView;

      return new DlgMoreBinding((ConstraintLayout) rootView, listMoreMenu, llBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
