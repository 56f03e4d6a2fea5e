/*
 * Binds the ten views of the fragment_fishing_review_write layout to typed fields: an image, a
 * file-attachment RecyclerView, a RatingBar, five text views, a CustomEditView and the shared
 * title block as a nested ViewCommonTitleBinding. The inflate overloads create the layout and hand
 * its root to bind; bind can also wrap a view inflated elsewhere. bind resolves each id in
 * declaration order and keeps the current id in one variable. On the first failed lookup it leaves
 * the labelled block, so only that id is reported in the thrown exception. A returned instance
 * therefore has every field set.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

public final class FragmentFishingReviewWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgShip;

  @NonNull
  public final RecyclerView listFileAttach;

  /**
   * A plain android.widget.RatingBar, not an AppCompat variant like the other views in this
   * binding.
   */
  @NonNull
  public final RatingBar ratingbarScore;

  /**
   * txtReUseValue1 to txtReUseValue3 are three separate text views, each looked up and
   * null-checked on its own in bind.
   */
  @NonNull
  public final AppCompatTextView txtReUseValue1;

  @NonNull
  public final AppCompatTextView txtReUseValue2;

  @NonNull
  public final AppCompatTextView txtReUseValue3;

  @NonNull
  public final AppCompatTextView txtShipInfo;

  @NonNull
  public final AppCompatTextView txtWrite;

  @NonNull
  public final CustomEditView viewContent;

  @NonNull
  public final ViewCommonTitleBinding viewTitle;

  /**
   * Private; every argument has already passed a null check in bind before this runs.
   */
  private FragmentFishingReviewWriteBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgShip, @NonNull RecyclerView listFileAttach,
      @NonNull RatingBar ratingbarScore, @NonNull AppCompatTextView txtReUseValue1,
      @NonNull AppCompatTextView txtReUseValue2, @NonNull AppCompatTextView txtReUseValue3,
      @NonNull AppCompatTextView txtShipInfo, @NonNull AppCompatTextView txtWrite,
      @NonNull CustomEditView viewContent, @NonNull ViewCommonTitleBinding viewTitle) {
    this.rootView = rootView;
    this.imgShip = imgShip;
    this.listFileAttach = listFileAttach;
    this.ratingbarScore = ratingbarScore;
    this.txtReUseValue1 = txtReUseValue1;
    this.txtReUseValue2 = txtReUseValue2;
    this.txtReUseValue3 = txtReUseValue3;
    this.txtShipInfo = txtShipInfo;
    this.txtWrite = txtWrite;
    this.viewContent = viewContent;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishingReviewWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishingReviewWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root; attaching happens
    // in the next step only if asked.
    View root = inflater.inflate(R.layout.fragment_fishing_review_write, parent, false);
    if (attachToParent) {
      // parent has to be non-null here; a null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishingReviewWriteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if imgShip and listFileAttach are found but ratingbarScore is not, id is left as
    // R.id.ratingbarScore and the seven later lookups never run.
    missingId: {
      id = R.id.imgShip;
      AppCompatImageView imgShip = ViewBindings.findChildViewById(rootView, id);
      if (imgShip == null) {
        break missingId;
      }

      id = R.id.listFileAttach;
      RecyclerView listFileAttach = ViewBindings.findChildViewById(rootView, id);
      if (listFileAttach == null) {
        break missingId;
      }

      id = R.id.ratingbarScore;
      RatingBar ratingbarScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingbarScore == null) {
        break missingId;
      }

      id = R.id.txtReUseValue1;
      AppCompatTextView txtReUseValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReUseValue1 == null) {
        break missingId;
      }

      id = R.id.txtReUseValue2;
      AppCompatTextView txtReUseValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReUseValue2 == null) {
        break missingId;
      }

      id = R.id.txtReUseValue3;
      AppCompatTextView txtReUseValue3 = ViewBindings.findChildViewById(rootView, id);
      if (txtReUseValue3 == null) {
        break missingId;
      }

      id = R.id.txtShipInfo;
      AppCompatTextView txtShipInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtShipInfo == null) {
        break missingId;
      }

      id = R.id.txtWrite;
      AppCompatTextView txtWrite = ViewBindings.findChildViewById(rootView, id);
      if (txtWrite == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CustomEditView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // Reached only when the title view was found, so the nested bind always gets a non-null
      // view.
      ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

      // The cast needs rootView to be a LinearLayoutCompat; any other root type throws a
      // ClassCastException.
      return new FragmentFishingReviewWriteBinding((LinearLayoutCompat) rootView, imgShip,
          listFileAttach, ratingbarScore, txtReUseValue1, txtReUseValue2, txtReUseValue3,
          txtShipInfo, txtWrite, viewContent, binding_viewTitle);
    }
    // getResourceName yields the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
