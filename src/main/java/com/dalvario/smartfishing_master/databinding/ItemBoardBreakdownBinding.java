/*
 * Binds the item_board_breakdown layout: a LinearLayoutCompat root whose required children are one
 * nested LinearLayoutCompat and ten AppCompatTextViews. Views come from one of the inflate
 * overloads, or from a view tree the caller already has, and are passed to bind. bind resolves
 * eleven ids in a fixed order, stops at the first missing one and throws with its resource name.
 * On success it passes every view to the private constructor. The result gives final, non-null
 * references, so a caller can fill the ten text views and handle the container without searching
 * by id again.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class ItemBoardBreakdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The only child that is not a text view; it is looked up as a LinearLayoutCompat, so a view of
   * another class with this id fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayoutCompat llFingerGo;

  /**
   * The ten text view fields below all share the type AppCompatTextView, so their names alone tell
   * which view in the layout each refers to.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvFingerType;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvShipName;

  @NonNull
  public final AppCompatTextView tvUserAddress;

  @NonNull
  public final AppCompatTextView tvUserBirthDate;

  @NonNull
  public final AppCompatTextView tvUserEmergencyPhone;

  @NonNull
  public final AppCompatTextView tvUserInfo;

  @NonNull
  public final AppCompatTextView tvUserPhone;

  @NonNull
  public final AppCompatTextView tvVisitCount;

  /**
   * Eleven child parameters, ten of one type, are matched by position only; swapping two arguments
   * in the call in bind would still compile but bind text to the wrong view.
   */
  private ItemBoardBreakdownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llFingerGo, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvFingerType, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvShipName, @NonNull AppCompatTextView tvUserAddress,
      @NonNull AppCompatTextView tvUserBirthDate,
      @NonNull AppCompatTextView tvUserEmergencyPhone, @NonNull AppCompatTextView tvUserInfo,
      @NonNull AppCompatTextView tvUserPhone, @NonNull AppCompatTextView tvVisitCount) {
    this.rootView = rootView;
    this.llFingerGo = llFingerGo;
    this.tvDate = tvDate;
    this.tvFingerType = tvFingerType;
    this.tvGoodsName = tvGoodsName;
    this.tvShipName = tvShipName;
    this.tvUserAddress = tvUserAddress;
    this.tvUserBirthDate = tvUserBirthDate;
    this.tvUserEmergencyPhone = tvUserEmergencyPhone;
    this.tvUserInfo = tvUserInfo;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitCount = tvVisitCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the root then has no parent to build its XML layout_
    // parameters against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; if requested, the root is added to parent by the
    // explicit call below instead.
    View root = inflater.inflate(R.layout.item_board_breakdown, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here, since the call is made on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an existing root and checks eleven ids, costing up to eleven searches of the tree; the
   * lookup order here decides which id is reported when several are missing.
   */
  @NonNull
  public static ItemBoardBreakdownBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.llFingerGo;
      LinearLayoutCompat llFingerGo = ViewBindings.findChildViewById(rootView, id);
      if (llFingerGo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFingerType;
      AppCompatTextView tvFingerType = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerType == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvShipName;
      AppCompatTextView tvShipName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipName == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      AppCompatTextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserBirthDate;
      AppCompatTextView tvUserBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserBirthDate == null) {
        break missingId;
      }

      id = R.id.tvUserEmergencyPhone;
      AppCompatTextView tvUserEmergencyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmergencyPhone == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      AppCompatTextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      AppCompatTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tvVisitCount;
      AppCompatTextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // The cast of rootView only happens after all eleven lookups succeed, so a root of the wrong
      // class throws ClassCastException rather than the missing-view error.
      return new ItemBoardBreakdownBinding((LinearLayoutCompat) rootView, llFingerGo, tvDate,
          tvFingerType, tvGoodsName, tvShipName, tvUserAddress, tvUserBirthDate,
          tvUserEmergencyPhone, tvUserInfo, tvUserPhone, tvVisitCount);
    }
    // id is the last value assigned before the break: with tvShipName and tvVisitCount both
    // absent, only tvShipName is reported because it is checked fifth and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
