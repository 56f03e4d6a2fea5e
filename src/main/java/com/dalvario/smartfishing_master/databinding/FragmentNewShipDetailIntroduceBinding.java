/*
 * Holds typed references to the views of the fragment_new_ship_detail_introduce layout: two
 * RecyclerViews, one LinearLayoutCompat and twelve AppCompatTextViews under a LinearLayoutCompat
 * root. Both inflate overloads end in bind, and bind can also be given a view tree that already
 * exists. bind looks up each required child in a fixed order. It either returns an instance with
 * every field set or throws, naming the first id it could not find. All fields are final and set
 * once, so an instance never changes after construction.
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

public final class FragmentNewShipDetailIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field references a view found under rootView by the id of the same name. None is
   * null, because the constructor only runs after every lookup in bind has succeeded.
   */
  @NonNull
  public final RecyclerView listShipImage;

  @NonNull
  public final RecyclerView listShipNames;

  @NonNull
  public final LinearLayoutCompat llShipImageIndicator;

  @NonNull
  public final AppCompatTextView txtRefundInfo1;

  @NonNull
  public final AppCompatTextView txtRefundInfo2;

  @NonNull
  public final AppCompatTextView txtRefundInfo4;

  @NonNull
  public final AppCompatTextView txtShipAddress;

  @NonNull
  public final AppCompatTextView txtShipAddressCopy;

  @NonNull
  public final AppCompatTextView txtShipBoardingNumber;

  @NonNull
  public final AppCompatTextView txtShipConvenientFacilities;

  @NonNull
  public final AppCompatTextView txtShipFishSpecies;

  @NonNull
  public final AppCompatTextView txtShipHarborName;

  @NonNull
  public final AppCompatTextView txtShipIntroduce;

  @NonNull
  public final AppCompatTextView txtShipName;

  @NonNull
  public final AppCompatTextView txtShipSupplyService;

  /**
   * Private, so bind is the only way to get an instance. The constructor just stores the
   * references, without checking them.
   */
  private FragmentNewShipDetailIntroduceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView listShipImage, @NonNull RecyclerView listShipNames,
      @NonNull LinearLayoutCompat llShipImageIndicator, @NonNull AppCompatTextView txtRefundInfo1,
      @NonNull AppCompatTextView txtRefundInfo2, @NonNull AppCompatTextView txtRefundInfo4,
      @NonNull AppCompatTextView txtShipAddress, @NonNull AppCompatTextView txtShipAddressCopy,
      @NonNull AppCompatTextView txtShipBoardingNumber,
      @NonNull AppCompatTextView txtShipConvenientFacilities,
      @NonNull AppCompatTextView txtShipFishSpecies, @NonNull AppCompatTextView txtShipHarborName,
      @NonNull AppCompatTextView txtShipIntroduce, @NonNull AppCompatTextView txtShipName,
      @NonNull AppCompatTextView txtShipSupplyService) {
    this.rootView = rootView;
    this.listShipImage = listShipImage;
    this.listShipNames = listShipNames;
    this.llShipImageIndicator = llShipImageIndicator;
    this.txtRefundInfo1 = txtRefundInfo1;
    this.txtRefundInfo2 = txtRefundInfo2;
    this.txtRefundInfo4 = txtRefundInfo4;
    this.txtShipAddress = txtShipAddress;
    this.txtShipAddressCopy = txtShipAddressCopy;
    this.txtShipBoardingNumber = txtShipBoardingNumber;
    this.txtShipConvenientFacilities = txtShipConvenientFacilities;
    this.txtShipFishSpecies = txtShipFishSpecies;
    this.txtShipHarborName = txtShipHarborName;
    this.txtShipIntroduce = txtShipIntroduce;
    this.txtShipName = txtShipName;
    this.txtShipSupplyService = txtShipSupplyService;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewShipDetailIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewShipDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then cast and search the wrong view. Passing parent
    // still lets the inflater build layout params for the root, and the addView below does the
    // attaching. Precondition: parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_ship_detail_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewShipDetailIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in field order and stop at the first miss. For example, if both txtShipName and
    // txtShipSupplyService are absent, only txtShipName is reported.
    missingId: {
      id = R.id.listShipImage;
      RecyclerView listShipImage = ViewBindings.findChildViewById(rootView, id);
      if (listShipImage == null) {
        break missingId;
      }

      id = R.id.listShipNames;
      RecyclerView listShipNames = ViewBindings.findChildViewById(rootView, id);
      if (listShipNames == null) {
        break missingId;
      }

      id = R.id.llShipImageIndicator;
      LinearLayoutCompat llShipImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llShipImageIndicator == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo1;
      AppCompatTextView txtRefundInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo1 == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo2;
      AppCompatTextView txtRefundInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo2 == null) {
        break missingId;
      }

      id = R.id.txtRefundInfo4;
      AppCompatTextView txtRefundInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRefundInfo4 == null) {
        break missingId;
      }

      id = R.id.txtShipAddress;
      AppCompatTextView txtShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShipAddress == null) {
        break missingId;
      }

      id = R.id.txtShipAddressCopy;
      AppCompatTextView txtShipAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtShipAddressCopy == null) {
        break missingId;
      }

      id = R.id.txtShipBoardingNumber;
      AppCompatTextView txtShipBoardingNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtShipBoardingNumber == null) {
        break missingId;
      }

      id = R.id.txtShipConvenientFacilities;
      AppCompatTextView txtShipConvenientFacilities = ViewBindings.findChildViewById(rootView, id);
      if (txtShipConvenientFacilities == null) {
        break missingId;
      }

      id = R.id.txtShipFishSpecies;
      AppCompatTextView txtShipFishSpecies = ViewBindings.findChildViewById(rootView, id);
      if (txtShipFishSpecies == null) {
        break missingId;
      }

      id = R.id.txtShipHarborName;
      AppCompatTextView txtShipHarborName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipHarborName == null) {
        break missingId;
      }

      id = R.id.txtShipIntroduce;
      AppCompatTextView txtShipIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (txtShipIntroduce == null) {
        break missingId;
      }

      id = R.id.txtShipName;
      AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
      if (txtShipName == null) {
        break missingId;
      }

      id = R.id.txtShipSupplyService;
      AppCompatTextView txtShipSupplyService = ViewBindings.findChildViewById(rootView, id);
      if (txtShipSupplyService == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups returned non-null. The constructor therefore
      // never receives a null child.
      return new FragmentNewShipDetailIntroduceBinding((LinearLayoutCompat) rootView,
          listShipImage, listShipNames, llShipImageIndicator, txtRefundInfo1, txtRefundInfo2,
          txtRefundInfo4, txtShipAddress, txtShipAddressCopy, txtShipBoardingNumber,
          txtShipConvenientFacilities, txtShipFishSpecies, txtShipHarborName, txtShipIntroduce,
          txtShipName, txtShipSupplyService);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. A
    // missing txtShipAddressCopy is therefore reported with a name ending in
    // id/txtShipAddressCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and no partly filled binding
    // ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
