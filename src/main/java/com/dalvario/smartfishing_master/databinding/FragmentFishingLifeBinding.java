/*
 * Wraps the fragment_fishing_life layout so callers reach its seven required child views through
 * typed final fields instead of repeated id lookups. The two inflate methods both end in bind, and
 * a caller holding an already inflated view can call bind directly. bind finds every child by id
 * and throws if any is absent. Only then does it run the private constructor, so a returned
 * instance never holds a null view. The FrameLayout root is kept privately and handed out through
 * getRoot.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentFishingLifeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a plain cast, so that view must be a FrameLayout or the
   * cast fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final AppCompatImageView imgLifeWriteGo;

  @NonNull
  public final RecyclerView listFishingLife;

  @NonNull
  public final LinearLayoutCompat llBoardFilter;

  @NonNull
  public final AppCompatTextView txtEmpty;

  @NonNull
  public final AppCompatTextView txtFilterOption1;

  @NonNull
  public final AppCompatTextView txtFilterOption2;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentFishingLifeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imgFilter, @NonNull AppCompatImageView imgLifeWriteGo,
      @NonNull RecyclerView listFishingLife, @NonNull LinearLayoutCompat llBoardFilter,
      @NonNull AppCompatTextView txtEmpty, @NonNull AppCompatTextView txtFilterOption1,
      @NonNull AppCompatTextView txtFilterOption2) {
    this.rootView = rootView;
    this.imgFilter = imgFilter;
    this.imgLifeWriteGo = imgLifeWriteGo;
    this.listFishingLife = listFishingLife;
    this.llBoardFilter = llBoardFilter;
    this.txtEmpty = txtEmpty;
    this.txtFilterOption1 = txtFilterOption1;
    this.txtFilterOption2 = txtFilterOption2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates no LayoutParams from the root's layout
    // attributes until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies LayoutParams, and
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_fishing_life, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFishingLifeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view not found; e.g. with
      // imgFilter present and imgLifeWriteGo absent, id still holds R.id.imgLifeWriteGo when the
      // block is left.
      id = R.id.imgFilter;
      // findChildViewById is generic, so a view under this id of another class throws
      // ClassCastException at this assignment instead of yielding null.
      AppCompatImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgLifeWriteGo;
      AppCompatImageView imgLifeWriteGo = ViewBindings.findChildViewById(rootView, id);
      if (imgLifeWriteGo == null) {
        break missingId;
      }

      id = R.id.listFishingLife;
      RecyclerView listFishingLife = ViewBindings.findChildViewById(rootView, id);
      if (listFishingLife == null) {
        break missingId;
      }

      id = R.id.llBoardFilter;
      LinearLayoutCompat llBoardFilter = ViewBindings.findChildViewById(rootView, id);
      if (llBoardFilter == null) {
        break missingId;
      }

      id = R.id.txtEmpty;
      AppCompatTextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      id = R.id.txtFilterOption1;
      AppCompatTextView txtFilterOption1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterOption1 == null) {
        break missingId;
      }

      id = R.id.txtFilterOption2;
      AppCompatTextView txtFilterOption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterOption2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentFishingLifeBinding((FrameLayout) rootView, imgFilter, imgLifeWriteGo,
          listFishingLife, llBoardFilter, txtEmpty, txtFilterOption1, txtFilterOption2);
    }
    // The label and this local share the name missingId, which Java allows; getResourceName turns
    // the int id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
