/*
 * Wraps the fragment_new_ship_detail layout, exposing eighteen required child views under a
 * LinearLayoutCompat root. These include an AppBarLayout, three image views, a ViewPager2, a
 * NestedScrollView, three text views, and nine LinearLayoutCompat containers, eight of which form
 * four numbered tab and content pairs. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves each child in a fixed order and constructs the binding only when all
 * eighteen lookups succeed; otherwise it throws with the resource name of the first missing view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.dalvario.smartfishing_master.R;

/**
 * Its references are final and fixed at construction, so one binding describes exactly one
 * inflated tree.
 */
public final class FragmentNewShipDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgCompanyImageEdit;

  @NonNull
  public final AppCompatImageView imgCompanyMain;

  @NonNull
  public final AppCompatImageView imgNoticeWrite;

  /**
   * Despite the list prefix, this is a ViewPager2, not a RecyclerView. The layout must declare
   * that class, or a subclass, under this id.
   */
  @NonNull
  public final ViewPager2 listCompanyNotice;

  /**
   * Held as a plain LinearLayoutCompat; nothing in this class fills or updates it.
   */
  @NonNull
  public final LinearLayoutCompat llNoticeIndicator;

  @NonNull
  public final LinearLayoutCompat llTab1;

  @NonNull
  public final LinearLayoutCompat llTab1Content;

  @NonNull
  public final LinearLayoutCompat llTab2;

  @NonNull
  public final LinearLayoutCompat llTab2Content;

  @NonNull
  public final LinearLayoutCompat llTab3;

  @NonNull
  public final LinearLayoutCompat llTab3Content;

  @NonNull
  public final LinearLayoutCompat llTab4;

  @NonNull
  public final LinearLayoutCompat llTab4Content;

  @NonNull
  public final NestedScrollView scrollShipDetail;

  @NonNull
  public final AppCompatTextView txtCompanyAddress;

  @NonNull
  public final AppCompatTextView txtCompanyName;

  @NonNull
  public final AppCompatTextView txtShipTotalScore;

  private FragmentNewShipDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView imgCompanyImageEdit,
      @NonNull AppCompatImageView imgCompanyMain, @NonNull AppCompatImageView imgNoticeWrite,
      @NonNull ViewPager2 listCompanyNotice, @NonNull LinearLayoutCompat llNoticeIndicator,
      @NonNull LinearLayoutCompat llTab1, @NonNull LinearLayoutCompat llTab1Content,
      @NonNull LinearLayoutCompat llTab2, @NonNull LinearLayoutCompat llTab2Content,
      @NonNull LinearLayoutCompat llTab3, @NonNull LinearLayoutCompat llTab3Content,
      @NonNull LinearLayoutCompat llTab4, @NonNull LinearLayoutCompat llTab4Content,
      @NonNull NestedScrollView scrollShipDetail, @NonNull AppCompatTextView txtCompanyAddress,
      @NonNull AppCompatTextView txtCompanyName, @NonNull AppCompatTextView txtShipTotalScore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgCompanyImageEdit = imgCompanyImageEdit;
    this.imgCompanyMain = imgCompanyMain;
    this.imgNoticeWrite = imgNoticeWrite;
    this.listCompanyNotice = listCompanyNotice;
    this.llNoticeIndicator = llNoticeIndicator;
    this.llTab1 = llTab1;
    this.llTab1Content = llTab1Content;
    this.llTab2 = llTab2;
    this.llTab2Content = llTab2Content;
    this.llTab3 = llTab3;
    this.llTab3Content = llTab3Content;
    this.llTab4 = llTab4;
    this.llTab4Content = llTab4Content;
    this.scrollShipDetail = scrollShipDetail;
    this.txtCompanyAddress = txtCompanyAddress;
    this.txtCompanyName = txtCompanyName;
    this.txtShipTotalScore = txtShipTotalScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewShipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewShipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, and attaching happens through addView. A
    // non-null parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ship_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewShipDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so at a break it holds exactly the failing id. For
    // example, if appBar through llTab3Content are all found but llTab4 is missing, the loop stops
    // at the thirteenth check with id equal to R.id.llTab4. The later views are never looked up,
    // and only llTab4 is named.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns null when nothing carries this id. A match of the wrong class
      // instead fails at this assignment with ClassCastException, before the missing-view path is
      // reached; every later typed lookup behaves the same way.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgCompanyImageEdit;
      AppCompatImageView imgCompanyImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyImageEdit == null) {
        break missingId;
      }

      id = R.id.imgCompanyMain;
      AppCompatImageView imgCompanyMain = ViewBindings.findChildViewById(rootView, id);
      if (imgCompanyMain == null) {
        break missingId;
      }

      id = R.id.imgNoticeWrite;
      AppCompatImageView imgNoticeWrite = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeWrite == null) {
        break missingId;
      }

      id = R.id.listCompanyNotice;
      // The declared type here is ViewPager2, so the implicit cast rejects any other pager or list
      // class found under this id.
      ViewPager2 listCompanyNotice = ViewBindings.findChildViewById(rootView, id);
      if (listCompanyNotice == null) {
        break missingId;
      }

      id = R.id.llNoticeIndicator;
      LinearLayoutCompat llNoticeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeIndicator == null) {
        break missingId;
      }

      id = R.id.llTab1;
      LinearLayoutCompat llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.llTab1Content;
      LinearLayoutCompat llTab1Content = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Content == null) {
        break missingId;
      }

      id = R.id.llTab2;
      LinearLayoutCompat llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.llTab2Content;
      LinearLayoutCompat llTab2Content = ViewBindings.findChildViewById(rootView, id);
      if (llTab2Content == null) {
        break missingId;
      }

      id = R.id.llTab3;
      LinearLayoutCompat llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.llTab3Content;
      LinearLayoutCompat llTab3Content = ViewBindings.findChildViewById(rootView, id);
      if (llTab3Content == null) {
        break missingId;
      }

      id = R.id.llTab4;
      LinearLayoutCompat llTab4 = ViewBindings.findChildViewById(rootView, id);
      if (llTab4 == null) {
        break missingId;
      }

      id = R.id.llTab4Content;
      LinearLayoutCompat llTab4Content = ViewBindings.findChildViewById(rootView, id);
      if (llTab4Content == null) {
        break missingId;
      }

      id = R.id.scrollShipDetail;
      NestedScrollView scrollShipDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollShipDetail == null) {
        break missingId;
      }

      id = R.id.txtCompanyAddress;
      AppCompatTextView txtCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyAddress == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      AppCompatTextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtShipTotalScore;
      AppCompatTextView txtShipTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTotalScore == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat, so the layout's top element must be that type even
      // when every child lookup passed.
      return new FragmentNewShipDetailBinding((LinearLayoutCompat) rootView, appBar,
          imgCompanyImageEdit, imgCompanyMain, imgNoticeWrite, listCompanyNotice,
          llNoticeIndicator, llTab1, llTab1Content, llTab2, llTab2Content, llTab3, llTab3Content,
          llTab4, llTab4Content, scrollShipDetail, txtCompanyAddress, txtCompanyName,
          txtShipTotalScore);
    }
    // Only reached through a break. getResourceName converts the stored numeric id into its
    // resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
