/*
 * Wraps the coupon layout in typed references. Either inflate overload builds the tree from
 * R.layout.fragment_coupon and hands its root to bind. bind looks up the RecyclerView and the
 * included title by id, wraps the title view in a ViewCommonTitleBinding, and passes all of them
 * to the private constructor. If a required view is absent, bind throws rather than returning a
 * partly filled binding.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listCoupon;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listCoupon, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listCoupon = listCoupon;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the inflated root rather than the parent,
    // and bind always receives that root. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so breaking out leaves it naming the first missing view in
    // lookup order.
    missingId: {
      id = R.id.listCoupon;
      RecyclerView listCoupon = ViewBindings.findChildViewById(rootView, id);
      if (listCoupon == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Binding a root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new FragmentCouponBinding((LinearLayoutCompat) rootView, listCoupon,
          binding_viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
