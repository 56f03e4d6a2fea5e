/*
 * Holds typed references to thirteen views of the dashboard layout: an AppBarLayout, a
 * CircularProgressBar, a RecyclerView, a CustomViewPager, seven AppCompatTextViews and two plain
 * Views. Every instance is built along the path inflate, then bind, then the private constructor.
 * bind resolves the ids in the order of the fields, and the constructor only copies references
 * into final fields. No nested binding is involved, so each field holds the view that was found by
 * id under the root.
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

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final AppCompatTextView tvCancelCount;

  @NonNull
  public final AppCompatTextView tvConfirmCount;

  @NonNull
  public final AppCompatTextView tvConfirmPercent;

  @NonNull
  public final AppCompatTextView tvFailCount;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab2;

  @NonNull
  public final AppCompatTextView tvWaitCount;

  /**
   * vTab1 and vTab2 are declared as plain View, so a view of any class under these ids passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View vTab1;

  @NonNull
  public final View vTab2;

  private FragmentDashboardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull CircularProgressBar circularProgressBar,
      @NonNull RecyclerView listProduct, @NonNull CustomViewPager pager,
      @NonNull AppCompatTextView tvCancelCount, @NonNull AppCompatTextView tvConfirmCount,
      @NonNull AppCompatTextView tvConfirmPercent, @NonNull AppCompatTextView tvFailCount,
      @NonNull AppCompatTextView tvTab1, @NonNull AppCompatTextView tvTab2,
      @NonNull AppCompatTextView tvWaitCount, @NonNull View vTab1, @NonNull View vTab2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.circularProgressBar = circularProgressBar;
    this.listProduct = listProduct;
    this.pager = pager;
    this.tvCancelCount = tvCancelCount;
    this.tvConfirmCount = tvConfirmCount;
    this.tvConfirmPercent = tvConfirmPercent;
    this.tvFailCount = tvFailCount;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvWaitCount = tvWaitCount;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
  }

  /**
   * Returns the root typed as LinearLayoutCompat, which narrows the View return type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflated root is returned. A non-null parent only
    // lends its layout parameters.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen checks run in fixed order, and if several views are absent only the first is
    // reported. For example, with both tvTab2 and vTab1 missing, id stops at R.id.tvTab2.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.listProduct;
      RecyclerView listProduct = ViewBindings.findChildViewById(rootView, id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view of any class other than CustomViewPager under R.id.pager throws ClassCastException
      // on this assignment.
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tvCancelCount;
      AppCompatTextView tvCancelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCount == null) {
        break missingId;
      }

      id = R.id.tvConfirmCount;
      AppCompatTextView tvConfirmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCount == null) {
        break missingId;
      }

      id = R.id.tvConfirmPercent;
      AppCompatTextView tvConfirmPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPercent == null) {
        break missingId;
      }

      id = R.id.tvFailCount;
      AppCompatTextView tvFailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCount == null) {
        break missingId;
      }

      id = R.id.tvTab1;
      AppCompatTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tvTab2;
      AppCompatTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tvWaitCount;
      AppCompatTextView tvWaitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitCount == null) {
        break missingId;
      }

      id = R.id.vTab1;
      View vTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vTab1 == null) {
        break missingId;
      }

      id = R.id.vTab2;
      View vTab2 = ViewBindings.findChildViewById(rootView, id);
      if (vTab2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. A root that is not a LinearLayoutCompat
      // fails this cast with ClassCastException.
      return new FragmentDashboardBinding((LinearLayoutCompat) rootView, appBar,
          circularProgressBar, listProduct, pager, tvCancelCount, tvConfirmCount, tvConfirmPercent,
          tvFailCount, tvTab1, tvTab2, tvWaitCount, vTab1, vTab2);
    }
    // Resolves the id left by the failed check into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
