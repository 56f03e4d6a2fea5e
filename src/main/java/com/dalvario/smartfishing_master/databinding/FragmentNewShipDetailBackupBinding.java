/*
 * Wraps the fragment_new_ship_detail_backup layout, exposing sixteen required child views under a
 * LinearLayoutCompat root. These include an ExoPlayer PlayerView, a VideoView, a RecyclerView, a
 * NestedScrollView, six LinearLayoutCompat containers and six text views. Callers either inflate
 * the layout through an inflate overload or pass an already inflated root to bind; both paths end
 * in bind. bind resolves the views one by one in a fixed order and constructs the binding only
 * once all sixteen are present, so a caller never receives an instance with a null field.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvario.smartfishing_master.R;

/**
 * Each field is final and assigned once in the constructor; a new view tree needs a new bind call
 * rather than reuse of an existing binding.
 */
public final class FragmentNewShipDetailBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final RecyclerView listShipImage;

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
  public final VideoView screenVideoView;

  @NonNull
  public final NestedScrollView scrollShipDetail;

  @NonNull
  public final AppCompatTextView txtLive;

  @NonNull
  public final AppCompatTextView txtProductModify;

  @NonNull
  public final AppCompatTextView txtShipAddress;

  @NonNull
  public final AppCompatTextView txtShipFishSpecies;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtShipTotalScore;

  private FragmentNewShipDetailBackupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PlayerView exoPlayerView, @NonNull RecyclerView listShipImage,
      @NonNull LinearLayoutCompat llTab1, @NonNull LinearLayoutCompat llTab1Content,
      @NonNull LinearLayoutCompat llTab2, @NonNull LinearLayoutCompat llTab2Content,
      @NonNull LinearLayoutCompat llTab3, @NonNull LinearLayoutCompat llTab3Content,
      @NonNull VideoView screenVideoView, @NonNull NestedScrollView scrollShipDetail,
      @NonNull AppCompatTextView txtLive, @NonNull AppCompatTextView txtProductModify,
      @NonNull AppCompatTextView txtShipAddress, @NonNull AppCompatTextView txtShipFishSpecies,
      @NonNull AppCompatTextView txtShipName, @NonNull AppCompatTextView txtShipTotalScore) {
    this.rootView = rootView;
    this.exoPlayerView = exoPlayerView;
    this.listShipImage = listShipImage;
    this.llTab1 = llTab1;
    this.llTab1Content = llTab1Content;
    this.llTab2 = llTab2;
    this.llTab2Content = llTab2Content;
    this.llTab3 = llTab3;
    this.llTab3Content = llTab3Content;
    this.screenVideoView = screenVideoView;
    this.scrollShipDetail = scrollShipDetail;
    this.txtLive = txtLive;
    this.txtProductModify = txtProductModify;
    this.txtShipAddress = txtShipAddress;
    this.txtShipFishSpecies = txtShipFishSpecies;
    this.txtShipName = txtShipName;
    this.txtShipTotalScore = txtShipTotalScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewShipDetailBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewShipDetailBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is left to addView below. A non-null
    // parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ship_detail_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewShipDetailBackupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field order, and the first null ends the whole block, so only the
    // earliest missing view is reported. For instance, with both txtLive and txtShipName absent,
    // id is R.id.txtLive at the break, and the message names that view.
    missingId: {
      id = R.id.exoPlayerView;
      // findChildViewById returns null when no view with this id is found. A view that exists
      // under this id but is not a PlayerView raises ClassCastException at this assignment instead
      // of the missing-view error; the same holds for each typed lookup below.
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.listShipImage;
      RecyclerView listShipImage = ViewBindings.findChildViewById(rootView, id);
      if (listShipImage == null) {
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

      id = R.id.screenVideoView;
      // VideoView is a framework widget, separate from the PlayerView above; both must be present
      // for the bind to succeed.
      VideoView screenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoView == null) {
        break missingId;
      }

      id = R.id.scrollShipDetail;
      NestedScrollView scrollShipDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollShipDetail == null) {
        break missingId;
      }

      id = R.id.txtLive;
      AppCompatTextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtProductModify;
      AppCompatTextView txtProductModify = ViewBindings.findChildViewById(rootView, id);
      if (txtProductModify == null) {
        break missingId;
      }

      id = R.id.txtShipAddress;
      AppCompatTextView txtShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShipAddress == null) {
        break missingId;
      }

      id = R.id.txtShipFishSpecies;
      AppCompatTextView txtShipFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtShipFishSpecies == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtShipTotalScore;
      AppCompatTextView txtShipTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtShipTotalScore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat. A root of another type
      // fails here even when all sixteen children were found.
      return new FragmentNewShipDetailBackupBinding((LinearLayoutCompat) rootView, exoPlayerView,
          listShipImage, llTab1, llTab1Content, llTab2, llTab2Content, llTab3, llTab3Content,
          screenVideoView, scrollShipDetail, txtLive, txtProductModify, txtShipAddress,
          txtShipFishSpecies, txtShipName, txtShipTotalScore);
    }
    // Reached only by a break out of the block above. The numeric id is turned into its resource
    // entry name so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
