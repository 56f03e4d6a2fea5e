/*
 * Binds the views of the fragment_ship_detail layout to typed, final fields: three lists, a map
 * container, a review section, many text views and a nested title binding. Creation always runs
 * through bind, either directly on an existing view or after one of the inflate overloads has
 * built the hierarchy. bind looks up all twenty-three required children in a fixed order, and the
 * private constructor is reached only when every one exists. A missing child ends in a
 * NullPointerException naming its resource, so a layout edit that drops or renames an id fails at
 * bind time rather than later when the field is used.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentShipDetailBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; callers needing the root hierarchy use that
     * instead of a field.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView listShipImage;

    @NonNull
    public final RecyclerView listShipProduct;

    @NonNull
    public final RecyclerView listShipReview;

    /**
     * Declared as FrameLayout, so the element under this id in the layout must be a FrameLayout or
     * a subclass, or the lookup in bind fails with a cast error.
     */
    @NonNull
    public final FrameLayout llMap;

    @NonNull
    public final LinearLayoutCompat llShipReview;

    @NonNull
    public final AppCompatTextView txtAllReviewShow;

    @NonNull
    public final AppCompatTextView txtAvgReviewScore;

    @NonNull
    public final AppCompatTextView txtCouponGo;

    @NonNull
    public final AppCompatTextView txtLocationTag;

    @NonNull
    public final AppCompatTextView txtRefundInfo1;

    @NonNull
    public final AppCompatTextView txtRefundInfo2;

    @NonNull
    public final AppCompatTextView txtRefundInfo3;

    @NonNull
    public final AppCompatTextView txtRefundInfo4;

    @NonNull
    public final AppCompatTextView txtShipAddress;

    @NonNull
    public final AppCompatTextView txtShipAddressCopy;

    @NonNull
    public final AppCompatTextView txtShipConvenientFacilities;

    @NonNull
    public final AppCompatTextView txtShipFishSpecies;

    @NonNull
    public final AppCompatTextView txtShipLike;

    @NonNull
    public final AppCompatTextView txtShipName;

    @NonNull
    public final AppCompatTextView txtShipReservation;

    @NonNull
    public final AppCompatTextView txtShipSupplyService;

    @NonNull
    public final AppCompatTextView txtShipTotalScore;

    /**
     * Holds the binding produced for the title child rather than the child view itself; its inner
     * views are reached through it.
     */
    @NonNull
    public final ViewCommonTitleBinding viewTitle;

    private FragmentShipDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView listShipImage,
            @NonNull RecyclerView listShipProduct, @NonNull RecyclerView listShipReview, @NonNull FrameLayout llMap,
            @NonNull LinearLayoutCompat llShipReview, @NonNull AppCompatTextView txtAllReviewShow,
            @NonNull AppCompatTextView txtAvgReviewScore, @NonNull AppCompatTextView txtCouponGo,
            @NonNull AppCompatTextView txtLocationTag, @NonNull AppCompatTextView txtRefundInfo1,
            @NonNull AppCompatTextView txtRefundInfo2, @NonNull AppCompatTextView txtRefundInfo3,
            @NonNull AppCompatTextView txtRefundInfo4, @NonNull AppCompatTextView txtShipAddress,
            @NonNull AppCompatTextView txtShipAddressCopy, @NonNull AppCompatTextView txtShipConvenientFacilities,
            @NonNull AppCompatTextView txtShipFishSpecies, @NonNull AppCompatTextView txtShipLike,
            @NonNull AppCompatTextView txtShipName, @NonNull AppCompatTextView txtShipReservation,
            @NonNull AppCompatTextView txtShipSupplyService, @NonNull AppCompatTextView txtShipTotalScore,
            @NonNull ViewCommonTitleBinding viewTitle) {
        this.rootView = rootView;
        this.listShipImage = listShipImage;
        this.listShipProduct = listShipProduct;
        this.listShipReview = listShipReview;
        this.llMap = llMap;
        this.llShipReview = llShipReview;
        this.txtAllReviewShow = txtAllReviewShow;
        this.txtAvgReviewScore = txtAvgReviewScore;
        this.txtCouponGo = txtCouponGo;
        this.txtLocationTag = txtLocationTag;
        this.txtRefundInfo1 = txtRefundInfo1;
        this.txtRefundInfo2 = txtRefundInfo2;
        this.txtRefundInfo3 = txtRefundInfo3;
        this.txtRefundInfo4 = txtRefundInfo4;
        this.txtShipAddress = txtShipAddress;
        this.txtShipAddressCopy = txtShipAddressCopy;
        this.txtShipConvenientFacilities = txtShipConvenientFacilities;
        this.txtShipFishSpecies = txtShipFishSpecies;
        this.txtShipLike = txtShipLike;
        this.txtShipName = txtShipName;
        this.txtShipReservation = txtShipReservation;
        this.txtShipSupplyService = txtShipSupplyService;
        this.txtShipTotalScore = txtShipTotalScore;
        this.viewTitle = viewTitle;
    }

    /**
     * Returns the concrete root type, which bind has already cast, so callers need no cast of
     * their own.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShipDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach, giving a detached root with no
        // parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShipDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets the inflater create layout params for
        // that parent without adding the view. The explicit addView below then does the attach.
        // Passing attachToParent true with a null parent reaches addView on null and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ship_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShipDetailBinding bind(@NonNull View rootView) {
        int id;
        // All lookups live in this labeled block. Before each lookup id is set, so a break leaves
        // id naming the view not found. If both txtRefundInfo2 and txtShipName were absent, the
        // message names txtRefundInfo2 because it is checked earlier.
        missingId: {
            id = R.id.listShipImage;
            RecyclerView listShipImage = ViewBindings.findChildViewById(rootView, id);
            if (listShipImage == null) {
                break missingId;
            }

            id = R.id.listShipProduct;
            RecyclerView listShipProduct = ViewBindings.findChildViewById(rootView, id);
            if (listShipProduct == null) {
                break missingId;
            }

            id = R.id.listShipReview;
            RecyclerView listShipReview = ViewBindings.findChildViewById(rootView, id);
            if (listShipReview == null) {
                break missingId;
            }

            // findChildViewById returns whatever type the local variable asks for, so a view of
            // another class under this id raises ClassCastException here instead of taking the
            // missing-id path.
            id = R.id.llMap;
            FrameLayout llMap = ViewBindings.findChildViewById(rootView, id);
            if (llMap == null) {
                break missingId;
            }

            id = R.id.llShipReview;
            LinearLayoutCompat llShipReview = ViewBindings.findChildViewById(rootView, id);
            if (llShipReview == null) {
                break missingId;
            }

            id = R.id.txtAllReviewShow;
            AppCompatTextView txtAllReviewShow = ViewBindings.findChildViewById(rootView, id);
            if (txtAllReviewShow == null) {
                break missingId;
            }

            id = R.id.txtAvgReviewScore;
            AppCompatTextView txtAvgReviewScore = ViewBindings.findChildViewById(rootView, id);
            if (txtAvgReviewScore == null) {
                break missingId;
            }

            id = R.id.txtCouponGo;
            AppCompatTextView txtCouponGo = ViewBindings.findChildViewById(rootView, id);
            if (txtCouponGo == null) {
                break missingId;
            }

            id = R.id.txtLocationTag;
            AppCompatTextView txtLocationTag = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationTag == null) {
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

            id = R.id.txtRefundInfo3;
            AppCompatTextView txtRefundInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (txtRefundInfo3 == null) {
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

            id = R.id.txtShipLike;
            AppCompatTextView txtShipLike = ViewBindings.findChildViewById(rootView, id);
            if (txtShipLike == null) {
                break missingId;
            }

            // Each of these lookups follows the same pattern, and any new required view must add
            // the same set-id, look-up, null-check triple to keep the error message accurate.
            id = R.id.txtShipName;
            AppCompatTextView txtShipName = ViewBindings.findChildViewById(rootView, id);
            if (txtShipName == null) {
                break missingId;
            }

            id = R.id.txtShipReservation;
            AppCompatTextView txtShipReservation = ViewBindings.findChildViewById(rootView, id);
            if (txtShipReservation == null) {
                break missingId;
            }

            id = R.id.txtShipSupplyService;
            AppCompatTextView txtShipSupplyService = ViewBindings.findChildViewById(rootView, id);
            if (txtShipSupplyService == null) {
                break missingId;
            }

            id = R.id.txtShipTotalScore;
            AppCompatTextView txtShipTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (txtShipTotalScore == null) {
                break missingId;
            }

            // Found as a plain View because only the nested binding, not the view type, is stored.
            id = R.id.viewTitle;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            // The title binding is created only after the null check, so
            // ViewCommonTitleBinding.bind always receives a found view.
            ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

            // The argument order must match the constructor's parameter order exactly. Since many
            // are AppCompatTextView, swapping two of them would still compile while binding the
            // wrong views. Casting rootView throws ClassCastException when it is not a
            // LinearLayoutCompat.
            return new FragmentShipDetailBinding((LinearLayoutCompat) rootView, listShipImage, listShipProduct,
                    listShipReview, llMap, llShipReview, txtAllReviewShow, txtAvgReviewScore, txtCouponGo, txtLocationTag, txtRefundInfo1, txtRefundInfo2, txtRefundInfo3, txtRefundInfo4, txtShipAddress, txtShipAddressCopy, txtShipConvenientFacilities, txtShipFishSpecies, txtShipLike, txtShipName, txtShipReservation, txtShipSupplyService, txtShipTotalScore, binding_viewTitle);
        }
        // Reached only through a break. getResourceName turns the id into package:type/entry form,
        // and it throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
