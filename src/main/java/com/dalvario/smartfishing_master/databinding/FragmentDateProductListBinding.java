/*
 * Binds the date product list layout: a RecyclerView, two AppCompatTextViews, and the included
 * title wrapped as a ViewCommonTitleBinding. inflate builds the tree from
 * R.layout.fragment_date_product_list and passes it to bind. bind finds the four ids in order,
 * wraps the title, and only then calls the private constructor. A missing id raises
 * NullPointerException with that id's resource name.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentDateProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listMyProduct;

  @NonNull
  public final AppCompatTextView txtAddProduct;

  @NonNull
  public final AppCompatTextView txtProductEmpty;

  /**
   * This field is a nested binding, so the title's children are reached through it and not through
   * this class.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentDateProductListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listMyProduct, @NonNull AppCompatTextView txtAddProduct,
      @NonNull AppCompatTextView txtProductEmpty, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listMyProduct = listMyProduct;
    this.txtAddProduct = txtAddProduct;
    this.txtProductEmpty = txtProductEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the inflated root. Attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks to the throw, with id still set to the view that was not found.
    missingId: {
      id = R.id.listMyProduct;
      RecyclerView listMyProduct = ViewBindings.findChildViewById(rootView, id);
      if (listMyProduct == null) {
        break missingId;
      }

      id = R.id.txtAddProduct;
      AppCompatTextView txtAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtAddProduct == null) {
        break missingId;
      }

      id = R.id.txtProductEmpty;
      AppCompatTextView txtProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtProductEmpty == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title is looked up as a plain View and then wrapped in its own binding before being
      // stored.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Reached only when all four views exist. A root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new FragmentDateProductListBinding((LinearLayoutCompat) rootView, listMyProduct,
          txtAddProduct, txtProductEmpty, binding_viewTitle);
    }
    // Converts the failed id into its resource name. For example, a missing txtAddProduct yields
    // the package:id/txtAddProduct form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
