/*
 * Holds typed references to the views of the activity_init layout, so callers reach them as fields
 * instead of searching by id. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up every required child in a fixed order and throws with the name of the first one it
 * can't find. getRoot then returns the ConstraintLayout at the top. viewTitle wraps an included
 * layout in its own ViewCommonTitleBinding, bound from the child view found here.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ActivityInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listShip;

  @NonNull
  public final RecyclerView listShipProduct;

  @NonNull
  public final LinearLayoutCompat llExistProduct;

  @NonNull
  public final LinearLayoutCompat llExistShip;

  @NonNull
  public final LinearLayoutCompat llNotExistProduct;

  @NonNull
  public final LinearLayoutCompat llNotExistShip;

  @NonNull
  public final AppCompatTextView txtGoMain;

  @NonNull
  public final AppCompatTextView txtProductAdd;

  @NonNull
  public final AppCompatTextView txtProductRegisteration;

  @NonNull
  public final AppCompatTextView txtShipAdd;

  @NonNull
  public final AppCompatTextView txtShipRegisteration;

  @NonNull
  public final AppCompatTextView txtWelcomeTitle;

  /**
   * A nested binding rather than a view: its own fields give access to the children of the
   * included title layout.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private ActivityInitBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listShip,
      @NonNull RecyclerView listShipProduct, @NonNull LinearLayoutCompat llExistProduct,
      @NonNull LinearLayoutCompat llExistShip, @NonNull LinearLayoutCompat llNotExistProduct,
      @NonNull LinearLayoutCompat llNotExistShip, @NonNull AppCompatTextView txtGoMain,
      @NonNull AppCompatTextView txtProductAdd, @NonNull AppCompatTextView txtProductRegisteration,
      @NonNull AppCompatTextView txtShipAdd, @NonNull AppCompatTextView txtShipRegisteration,
      @NonNull AppCompatTextView txtWelcomeTitle, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listShip = listShip;
    this.listShipProduct = listShipProduct;
    this.llExistProduct = llExistProduct;
    this.llExistShip = llExistShip;
    this.llNotExistProduct = llNotExistProduct;
    this.llNotExistShip = llNotExistShip;
    this.txtGoMain = txtGoMain;
    this.txtProductAdd = txtProductAdd;
    this.txtProductRegisteration = txtProductRegisteration;
    this.txtShipAdd = txtShipAdd;
    this.txtShipRegisteration = txtShipRegisteration;
    this.txtWelcomeTitle = txtWelcomeTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the tree. parent is passed only so the root's layout
    // params are built from it, and attaching is done by hand below. With attachToParent true a
    // non-null parent is required, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and the block is
    // left, id still names that missing view. For example, if listShip is found but
    // listShipProduct is not, the search stops there and the exception names listShipProduct,
    // whatever else is also absent.
    missingId: {
      id = R.id.listShip;
      // findChildViewById searches the descendants of rootView, not the root itself.
      RecyclerView listShip = ViewBindings.findChildViewById(rootView, id);
      if (listShip == null) {
        break missingId;
      }

      id = R.id.listShipProduct;
      RecyclerView listShipProduct = ViewBindings.findChildViewById(rootView, id);
      if (listShipProduct == null) {
        break missingId;
      }

      id = R.id.llExistProduct;
      LinearLayoutCompat llExistProduct = ViewBindings.findChildViewById(rootView, id);
      if (llExistProduct == null) {
        break missingId;
      }

      id = R.id.llExistShip;
      LinearLayoutCompat llExistShip = ViewBindings.findChildViewById(rootView, id);
      if (llExistShip == null) {
        break missingId;
      }

      id = R.id.llNotExistProduct;
      LinearLayoutCompat llNotExistProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNotExistProduct == null) {
        break missingId;
      }

      id = R.id.llNotExistShip;
      LinearLayoutCompat llNotExistShip = ViewBindings.findChildViewById(rootView, id);
      if (llNotExistShip == null) {
        break missingId;
      }

      id = R.id.txtGoMain;
      AppCompatTextView txtGoMain = ViewBindings.findChildViewById(rootView, id);
      if (txtGoMain == null) {
        break missingId;
      }

      id = R.id.txtProductAdd;
      AppCompatTextView txtProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAdd == null) {
        break missingId;
      }

      id = R.id.txtProductRegisteration;
      AppCompatTextView txtProductRegisteration = ViewBindings.findChildViewById(rootView, id);
      if (txtProductRegisteration == null) {
        break missingId;
      }

      id = R.id.txtShipAdd;
      AppCompatTextView txtShipAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtShipAdd == null) {
        break missingId;
      }

      id = R.id.txtShipRegisteration;
      AppCompatTextView txtShipRegisteration = ViewBindings.findChildViewById(rootView, id);
      if (txtShipRegisteration == null) {
        break missingId;
      }

      id = R.id.txtWelcomeTitle;
      AppCompatTextView txtWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Binding the included title may throw on its own if one of that layout's required children
      // is missing.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast needs the layout's top view to be a ConstraintLayout; any other type raises
      // ClassCastException here.
      return new ActivityInitBinding((ConstraintLayout) rootView, listShip, listShipProduct,
          llExistProduct, llExistShip, llNotExistProduct, llNotExistShip, txtGoMain, txtProductAdd,
          txtProductRegisteration, txtShipAdd, txtShipRegisteration, txtWelcomeTitle,
          binding_viewTitle);
    }
    // Reached only by a break, so id holds the first missing view; getResourceName turns that
    // number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
