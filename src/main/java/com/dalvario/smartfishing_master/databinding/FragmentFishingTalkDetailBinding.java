/*
 * Binds the fragment_fishing_talk_detail layout: a reply edit field, a profile image, a reply
 * RecyclerView, a NestedScrollView, a reply-write text view, a FishingTalkView and the shared
 * title block as a nested ViewCommonTitleBinding. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or from bind directly. bind
 * resolves the seven ids in a fixed order and stops at the first one absent, throwing with its
 * name, so a returned binding never holds a null field.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.screen.view.FishingTalkView;

public final class FragmentFishingTalkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * AppCompatEditText, the only editable view in this binding.
   */
  @NonNull
  public final AppCompatEditText editReply;

  @NonNull
  public final AppCompatImageView imgMyProfile;

  @NonNull
  public final RecyclerView listReply;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView txtReplyWrite;

  /**
   * Typed as the project's FishingTalkView, so the view under R.id.viewFishingTalkView must be of
   * that class.
   */
  @NonNull
  public final FishingTalkView viewFishingTalkView;

  /**
   * A nested binding rather than a View; the title's own children are reached through it.
   */
  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private, so instances only come from bind after all seven lookups succeed.
   */
  private FragmentFishingTalkDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText editReply, @NonNull AppCompatImageView imgMyProfile,
      @NonNull RecyclerView listReply, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView txtReplyWrite, @NonNull FishingTalkView viewFishingTalkView,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.editReply = editReply;
    this.imgMyProfile = imgMyProfile;
    this.listReply = listReply;
    this.scroll = scroll;
    this.txtReplyWrite = txtReplyWrite;
    this.viewFishingTalkView = viewFishingTalkView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingTalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingTalkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root instead of parent, and bind needs that
    // root as its argument.
    View root = inflater.inflate(R.layout.fragment_fishing_talk_detail, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingTalkDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. Example: if editReply and imgMyProfile exist but listReply does
    // not, the block is left with id set to R.id.listReply, and scroll onward is never looked up.
    missingId: {
      id = R.id.editReply;
      AppCompatEditText editReply = ViewBindings.findChildViewById(rootView, id);
      if (editReply == null) {
        break missingId;
      }

      id = R.id.imgMyProfile;
      AppCompatImageView imgMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgMyProfile == null) {
        break missingId;
      }

      id = R.id.listReply;
      RecyclerView listReply = ViewBindings.findChildViewById(rootView, id);
      if (listReply == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.txtReplyWrite;
      AppCompatTextView txtReplyWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtReplyWrite == null) {
        break missingId;
      }

      id = R.id.viewFishingTalkView;
      FishingTalkView viewFishingTalkView = ViewBindings.findChildViewById(rootView, id);
      if (viewFishingTalkView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Runs only after the title view was found, so the nested bind is never given null.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // rootView must be a LinearLayoutCompat or this cast throws a ClassCastException.
      return new FragmentFishingTalkDetailBinding((LinearLayoutCompat) rootView, editReply,
          imgMyProfile, listReply, scroll, txtReplyWrite, viewFishingTalkView, binding_viewTitle);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
