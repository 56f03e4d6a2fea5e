/*
 * Wraps the views of the fragment_main_ship_and_product layout: a CustomViewPager, two tab text
 * views and a nested title binding, under a FrameLayout root. inflate creates the layout and
 * passes the root to bind. bind finds each child by id in order and builds the object only when
 * all four are found. The first missing id is reported in a NullPointerException.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentMainShipAndProductBinding implements ViewBinding {
  /**
   * Unlike most sibling bindings the root here is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as the CustomViewPager subclass, so its own methods need no cast.
   */
  @NonNull
  public final CustomViewPager pagerShipAndProduct;

  @NonNull
  public final AppCompatTextView txtProductTab;

  @NonNull
  public final AppCompatTextView txtShipTab;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentMainShipAndProductBinding(@NonNull FrameLayout rootView,
      @NonNull CustomViewPager pagerShipAndProduct, @NonNull AppCompatTextView txtProductTab,
      @NonNull AppCompatTextView txtShipTab, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.pagerShipAndProduct = pagerShipAndProduct;
    this.txtProductTab = txtProductTab;
    this.txtShipTab = txtShipTab;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainShipAndProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainShipAndProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's root is returned; addView below attaches it when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_main_ship_and_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainShipAndProductBinding bind(@NonNull View rootView) {
    // Records the id being searched so that the message after a break can name it.
    int id;
    missingId: {
      id = R.id.pagerShipAndProduct;
      CustomViewPager pagerShipAndProduct = ViewBindings.findChildViewById(rootView, id);
      if (pagerShipAndProduct == null) {
        break missingId;
      }

      id = R.id.txtProductTab;
      AppCompatTextView txtProductTab = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTab == null) {
        break missingId;
      }

      id = R.id.txtShipTab;
      AppCompatTextView txtShipTab = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTab == null) {
        break missingId;
      }

      // The title is looked up as a plain View, because it is wrapped in ViewCommonTitleBinding on
      // the following lines.
      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentMainShipAndProductBinding((FrameLayout) rootView, pagerShipAndProduct,
          txtProductTab, txtShipTab, binding_viewTitle);
    }
    // getResourceName gives the package:type/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
