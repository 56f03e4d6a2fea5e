/*
 * Wraps the ship-review-detail layout so that callers reach its review list, its average-score
 * text and the shared title bar through typed fields instead of looking up ids. Both inflate
 * overloads create the root view and pass it to bind. bind resolves every required child before
 * the private constructor runs, so a returned instance never holds a null field.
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

public final class FragmentShipReviewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView listShipReview;

  @NonNull
  public final AppCompatTextView txtAvgReviewScore;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  private FragmentShipReviewDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listShipReview, @NonNull AppCompatTextView txtAvgReviewScore,
      @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.listShipReview = listShipReview;
    this.txtAvgReviewScore = txtAvgReviewScore;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters. Attaching is
    // done by hand afterwards, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ship_review_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipReviewDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.listShipReview;
      RecyclerView listShipReview = ViewBindings.findChildViewById(rootView, id);
      if (listShipReview == null) {
        break missingId;
      }

      id = R.id.txtAvgReviewScore;
      AppCompatTextView txtAvgReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgReviewScore == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // The title is found as a plain View and wrapped by ViewCommonTitleBinding.bind; only that
      // wrapper reaches the constructor.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast needs the layout's root to be a LinearLayoutCompat; any other class throws
      // ClassCastException even after every child was found.
      return new FragmentShipReviewDetailBinding((LinearLayoutCompat) rootView, listShipReview,
          txtAvgReviewScore, binding_viewTitle);
    }
    // Only the id of the first failed lookup reaches here. For example, a missing
    // txtAvgReviewScore leaves id set to R.id.txtAvgReviewScore, so the message ends with that
    // resource's package:id/txtAvgReviewScore name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
