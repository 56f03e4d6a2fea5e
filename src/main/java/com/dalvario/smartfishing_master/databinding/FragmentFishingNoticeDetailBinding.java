/*
 * Binds the views of the fragment_fishing_notice_detail layout to typed fields: an image
 * RecyclerView, a NestedScrollView, two text views and the shared title block, which is held as
 * its own ViewCommonTitleBinding. Callers can inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view they already have. bind looks up each
 * required child in turn and either builds the binding or throws naming the first id it could not
 * find, so every public field of a constructed instance is non-null.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentFishingNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listNoticeImage;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView txtContent;

  @NonNull
  public final AppCompatTextView txtNoticeDate;

  /**
   * Holds the nested binding for the included title layout rather than a raw View, so the title's
   * children are reached through viewTitle's own fields.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so an instance can only come from bind, after every view has passed its null check.
   */
  private FragmentFishingNoticeDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listNoticeImage, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView txtContent, @NonNull AppCompatTextView txtNoticeDate,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listNoticeImage = listNoticeImage;
    this.scroll = scroll;
    this.txtContent = txtContent;
    this.txtNoticeDate = txtNoticeDate;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new layout root itself rather than
    // parent, and that root is what bind needs; parent, when given, still supplies layout params.
    // Attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_fishing_notice_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingNoticeDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.listNoticeImage;
      RecyclerView listNoticeImage = ViewBindings.findChildViewById(rootView, id);
      if (listNoticeImage == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txtContent;
      AppCompatTextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtNoticeDate;
      AppCompatTextView txtNoticeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeDate == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast requires the root handed to bind to be a LinearLayoutCompat; any other root type
      // ends in a ClassCastException.
      return new FragmentFishingNoticeDetailBinding((LinearLayoutCompat) rootView, listNoticeImage,
          scroll, txtContent, txtNoticeDate, binding_viewTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name, one ending in
    // "id/scroll" when the scroll view is absent, so the message names the view instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
