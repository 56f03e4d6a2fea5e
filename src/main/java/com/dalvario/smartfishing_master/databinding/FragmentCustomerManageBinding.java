/*
 * Gives typed access to eleven views of the customer manage layout. One of them, the included
 * title, is held as a nested ViewCommonTitleBinding. inflate creates the tree from
 * R.layout.fragment_customer_manage and always routes through bind, which resolves each child id
 * in a fixed order. bind calls the private constructor only after every lookup succeeds, so no
 * public field is null once a binding exists. The first absent id aborts with a
 * NullPointerException that names that id.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentCustomerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnComposeAll;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final LinearLayoutCompat llComposeBody;

  @NonNull
  public final LinearLayoutCompat llCustomerList;

  @NonNull
  public final LinearLayoutCompat llDetailBody;

  @NonNull
  public final LinearLayoutCompat llListArea;

  @NonNull
  public final ScrollView svComposeArea;

  @NonNull
  public final ScrollView svDetailArea;

  @NonNull
  public final AppCompatTextView txtEmpty;

  /**
   * This field is a nested binding rather than a View, so the title's own children are reached
   * through it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentCustomerManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnComposeAll, @NonNull AppCompatTextView btnSearch,
      @NonNull AppCompatEditText etSearch, @NonNull LinearLayoutCompat llComposeBody,
      @NonNull LinearLayoutCompat llCustomerList, @NonNull LinearLayoutCompat llDetailBody,
      @NonNull LinearLayoutCompat llListArea, @NonNull ScrollView svComposeArea,
      @NonNull ScrollView svDetailArea, @NonNull AppCompatTextView txtEmpty,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.btnComposeAll = btnComposeAll;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.llComposeBody = llComposeBody;
    this.llCustomerList = llCustomerList;
    this.llDetailBody = llDetailBody;
    this.llListArea = llListArea;
    this.svComposeArea = svComposeArea;
    this.svDetailArea = svDetailArea;
    this.txtEmpty = txtEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the result is always the inflated root. A non-null parent
    // only supplies its layout parameters here.
    View root = inflater.inflate(R.layout.fragment_customer_manage, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only passing
    // all eleven checks reaches the return.
    missingId: {
      id = R.id.btnComposeAll;
      // The lookup result is cast to the declared type. A view of another class under this id
      // throws ClassCastException instead of producing null.
      AppCompatTextView btnComposeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnComposeAll == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llComposeBody;
      LinearLayoutCompat llComposeBody = ViewBindings.findChildViewById(rootView, id);
      if (llComposeBody == null) {
        break missingId;
      }

      id = R.id.llCustomerList;
      LinearLayoutCompat llCustomerList = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerList == null) {
        break missingId;
      }

      id = R.id.llDetailBody;
      LinearLayoutCompat llDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (llDetailBody == null) {
        break missingId;
      }

      id = R.id.llListArea;
      LinearLayoutCompat llListArea = ViewBindings.findChildViewById(rootView, id);
      if (llListArea == null) {
        break missingId;
      }

      id = R.id.svComposeArea;
      ScrollView svComposeArea = ViewBindings.findChildViewById(rootView, id);
      if (svComposeArea == null) {
        break missingId;
      }

      id = R.id.svDetailArea;
      ScrollView svDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (svDetailArea == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The included title is found as a plain View and then wrapped, so callers reach its
      // children through ViewCommonTitleBinding.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // Binding a root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new FragmentCustomerManageBinding((LinearLayoutCompat) rootView, btnComposeAll,
          btnSearch, etSearch, llComposeBody, llCustomerList, llDetailBody, llListArea,
          svComposeArea, svDetailArea, txtEmpty, binding_viewTitle);
    }
    // Converts the last id tried into its resource name in package:type/entry form. For example,
    // if etSearch is absent, the message ends with the name of R.id.etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
