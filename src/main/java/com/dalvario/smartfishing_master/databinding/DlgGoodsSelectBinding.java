/*
 * Binds the dlg_goods_select layout, giving typed access to a close icon, its surrounding
 * container and a goods list; the ConstraintLayout root is exposed both by getRoot and as bgBack.
 * Callers obtain an instance through inflate, which builds the tree and then calls bind, or
 * through bind on a tree they already have. bind either finds every required child and constructs
 * the object or throws naming the first child it could not find.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class DlgGoodsSelectBinding implements ViewBinding {
  /**
   * Same object as bgBack, which is taken from the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgBack;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final RecyclerView listGoods;

  @NonNull
  public final LinearLayoutCompat llClose;

  private DlgGoodsSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgBack, @NonNull AppCompatImageView imgClose,
      @NonNull RecyclerView listGoods, @NonNull LinearLayoutCompat llClose) {
    this.rootView = rootView;
    this.bgBack = bgBack;
    this.imgClose = imgClose;
    this.listGoods = listGoods;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; with attachToParent true the root is added
    // explicitly, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.dlg_goods_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGoodsSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any id is assigned, so a root that is not a ConstraintLayout
      // throws ClassCastException at once; every break below follows an assignment, so id is
      // always set when the error path reads it.
      ConstraintLayout bgBack = (ConstraintLayout) rootView;

      // Children are checked as imgClose, listGoods, then llClose; if both the list and the close
      // container are missing, only listGoods is reported.
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.listGoods;
      RecyclerView listGoods = ViewBindings.findChildViewById(rootView, id);
      if (listGoods == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      return new DlgGoodsSelectBinding((ConstraintLayout) rootView, bgBack, imgClose, listGoods,
          llClose);
    }
    // The resource name turns the numeric id into a readable package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
