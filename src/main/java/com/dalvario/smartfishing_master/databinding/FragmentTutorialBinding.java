/*
 * Wraps the fragment_tutorial layout so callers reach its pager, end text and three progress
 * images through typed final fields instead of id lookups. Both inflate overloads lead into bind,
 * which finds each child by id and either builds the object or throws a NullPointerException
 * naming the first missing id. The root is held privately and handed out through getRoot, typed as
 * LinearLayoutCompat.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomViewPager;

public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * Inflated root; bind casts whatever view it is given to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomViewPager pagerTutorial;

  @NonNull
  public final AppCompatTextView txtTutorialEnd;

  @NonNull
  public final AppCompatImageView viewProgress1;

  @NonNull
  public final AppCompatImageView viewProgress2;

  @NonNull
  public final AppCompatImageView viewProgress3;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentTutorialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomViewPager pagerTutorial, @NonNull AppCompatTextView txtTutorialEnd,
      @NonNull AppCompatImageView viewProgress1, @NonNull AppCompatImageView viewProgress2,
      @NonNull AppCompatImageView viewProgress3) {
    this.rootView = rootView;
    this.pagerTutorial = pagerTutorial;
    this.txtTutorialEnd = txtTutorialEnd;
    this.viewProgress1 = viewProgress1;
    this.viewProgress2 = viewProgress2;
    this.viewProgress3 = viewProgress3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself while the parent still supplies
    // LayoutParams; attaching is left to addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so on break id holds the first one not found,
    // in field order; if only viewProgress2 is absent, the message names R.id.viewProgress2.
    missingId: {
      id = R.id.pagerTutorial;
      CustomViewPager pagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (pagerTutorial == null) {
        break missingId;
      }

      id = R.id.txtTutorialEnd;
      AppCompatTextView txtTutorialEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtTutorialEnd == null) {
        break missingId;
      }

      id = R.id.viewProgress1;
      AppCompatImageView viewProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress1 == null) {
        break missingId;
      }

      id = R.id.viewProgress2;
      AppCompatImageView viewProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress2 == null) {
        break missingId;
      }

      id = R.id.viewProgress3;
      AppCompatImageView viewProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress3 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new FragmentTutorialBinding((LinearLayoutCompat) rootView, pagerTutorial,
          txtTutorialEnd, viewProgress1, viewProgress2, viewProgress3);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
