/*
 * Gives typed access to the image view and two text views of the item_recommand_place layout.
 * inflate builds the layout and hands the root to bind, which finds all three children once, in
 * field order, and throws a NullPointerException naming the first missing id.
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

public final class ItemRecommandPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up as an AppCompatImageView; the view with this id in the layout must match that type
   * for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView imgRecommandShip;

  @NonNull
  public final AppCompatTextView txtRecommandPlace;

  @NonNull
  public final AppCompatTextView txtRecommandShipInfo;

  private ItemRecommandPlaceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgRecommandShip,
      @NonNull AppCompatTextView txtRecommandPlace,
      @NonNull AppCompatTextView txtRecommandShipInfo) {
    this.rootView = rootView;
    this.imgRecommandShip = imgRecommandShip;
    this.txtRecommandPlace = txtRecommandPlace;
    this.txtRecommandShipInfo = txtRecommandShipInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommandPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommandPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets the parent's layout params;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommand_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommandPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress, so whichever of the three views is first missing, such as
    // txtRecommandPlace when imgRecommandShip is present, is the one named in the exception.
    missingId: {
      id = R.id.imgRecommandShip;
      AppCompatImageView imgRecommandShip = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommandShip == null) {
        break missingId;
      }

      id = R.id.txtRecommandPlace;
      AppCompatTextView txtRecommandPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommandPlace == null) {
        break missingId;
      }

      id = R.id.txtRecommandShipInfo;
      AppCompatTextView txtRecommandShipInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommandShipInfo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat.
      return new ItemRecommandPlaceBinding((LinearLayoutCompat) rootView, imgRecommandShip,
          txtRecommandPlace, txtRecommandShipInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
