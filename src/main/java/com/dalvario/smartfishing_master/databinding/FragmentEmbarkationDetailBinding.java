/*
 * Connects the fragment_embarkation_detail layout to typed view references. inflate builds the
 * view tree from that layout and hands its root to bind, which looks up eighteen required child
 * views by id and only then calls the private constructor. The resulting object holds final
 * references: callers read widgets through its public fields and the top view through getRoot.
 * bind can also be called alone on a tree inflated elsewhere, provided the root is a
 * LinearLayoutCompat and every id is present; otherwise it throws and no instance is created. The
 * viewTitle child is exposed as its own ViewCommonTitleBinding rather than as a plain view.
 */
package com.dalvario.smartfishing_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvario.smartfishing_master.R;

public final class FragmentEmbarkationDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private and reached only through getRoot, which returns it as
     * LinearLayoutCompat so callers need no cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView listEmbarkationUser;

    @NonNull
    public final AppCompatTextView llCaptainAdd;

    @NonNull
    public final AppCompatTextView llContactSearch;

    @NonNull
    public final AppCompatTextView llPassengerAdd;

    @NonNull
    public final ConstraintLayout llPassengerFunc;

    @NonNull
    public final AppCompatTextView llPrint;

    @NonNull
    public final AppCompatTextView llSailorAdd;

    @NonNull
    public final LinearLayoutCompat llSailorDetailGo;

    @NonNull
    public final AppCompatTextView txtBoardingTotalCount;

    @NonNull
    public final AppCompatTextView txtEmbarkationReportGo;

    @NonNull
    public final AppCompatTextView txtEmptyUser;

    @NonNull
    public final AppCompatTextView txtOperationDate;

    @NonNull
    public final AppCompatTextView txtProductInfo;

    @NonNull
    public final AppCompatTextView txtShipCaptainName;

    @NonNull
    public final AppCompatTextView txtShipSailorNames;

    @NonNull
    public final AppCompatTextView txtTab1;

    @NonNull
    public final AppCompatTextView txtTab2;

    /**
     * Unlike the other fields this holds a binding, not a view: its own fields give typed access
     * to the views under the element found by R.id.viewTitle.
     */
    @NonNull
    public final ViewCommonTitleBinding viewTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor itself stores them without any check.
     */
    private FragmentEmbarkationDetailBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView listEmbarkationUser, @NonNull AppCompatTextView llCaptainAdd,
            @NonNull AppCompatTextView llContactSearch, @NonNull AppCompatTextView llPassengerAdd,
            @NonNull ConstraintLayout llPassengerFunc, @NonNull AppCompatTextView llPrint,
            @NonNull AppCompatTextView llSailorAdd, @NonNull LinearLayoutCompat llSailorDetailGo,
            @NonNull AppCompatTextView txtBoardingTotalCount,
            @NonNull AppCompatTextView txtEmbarkationReportGo, @NonNull AppCompatTextView txtEmptyUser,
            @NonNull AppCompatTextView txtOperationDate, @NonNull AppCompatTextView txtProductInfo,
            @NonNull AppCompatTextView txtShipCaptainName, @NonNull AppCompatTextView txtShipSailorNames,
            @NonNull AppCompatTextView txtTab1, @NonNull AppCompatTextView txtTab2,
            @NonNull ViewCommonTitleBinding viewTitle) {
        this.rootView = rootView;
        this.listEmbarkationUser = listEmbarkationUser;
        this.llCaptainAdd = llCaptainAdd;
        this.llContactSearch = llContactSearch;
        this.llPassengerAdd = llPassengerAdd;
        this.llPassengerFunc = llPassengerFunc;
        this.llPrint = llPrint;
        this.llSailorAdd = llSailorAdd;
        this.llSailorDetailGo = llSailorDetailGo;
        this.txtBoardingTotalCount = txtBoardingTotalCount;
        this.txtEmbarkationReportGo = txtEmbarkationReportGo;
        this.txtEmptyUser = txtEmptyUser;
        this.txtOperationDate = txtOperationDate;
        this.txtProductInfo = txtProductInfo;
        this.txtShipCaptainName = txtShipCaptainName;
        this.txtShipSailorNames = txtShipSailorNames;
        this.txtTab1 = txtTab1;
        this.txtTab2 = txtTab2;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so layout attributes on the layout's root tag get no parent to build
     * layout params from; use the three-argument form when the view will be placed in a known
     * ViewGroup.
     */
    @NonNull
    public static FragmentEmbarkationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmbarkationDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent without adding the view; attaching is done by hand below, so bind always receives
        // the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.fragment_embarkation_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayoutCompat, or the cast in the final constructor call
     * throws ClassCastException; each lookup result is also assigned to its declared type, so a
     * view of another class under one of these ids fails at that assignment.
     */
    @NonNull
    public static FragmentEmbarkationDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the return to the shared error path
        // while id still holds the id that failed. Lookups run in a fixed order, so only the first
        // missing view is reported: if only llPrint is absent, the five lookups before it succeed
        // and id ends as R.id.llPrint.
        missingId: {
            id = R.id.listEmbarkationUser;
            RecyclerView listEmbarkationUser = ViewBindings.findChildViewById(rootView, id);
            if (listEmbarkationUser == null) {
                break missingId;
            }

            id = R.id.llCaptainAdd;
            AppCompatTextView llCaptainAdd = ViewBindings.findChildViewById(rootView, id);
            if (llCaptainAdd == null) {
                break missingId;
            }

            id = R.id.llContactSearch;
            AppCompatTextView llContactSearch = ViewBindings.findChildViewById(rootView, id);
            if (llContactSearch == null) {
                break missingId;
            }

            id = R.id.llPassengerAdd;
            AppCompatTextView llPassengerAdd = ViewBindings.findChildViewById(rootView, id);
            if (llPassengerAdd == null) {
                break missingId;
            }

            id = R.id.llPassengerFunc;
            ConstraintLayout llPassengerFunc = ViewBindings.findChildViewById(rootView, id);
            if (llPassengerFunc == null) {
                break missingId;
            }

            id = R.id.llPrint;
            AppCompatTextView llPrint = ViewBindings.findChildViewById(rootView, id);
            if (llPrint == null) {
                break missingId;
            }

            id = R.id.llSailorAdd;
            AppCompatTextView llSailorAdd = ViewBindings.findChildViewById(rootView, id);
            if (llSailorAdd == null) {
                break missingId;
            }

            id = R.id.llSailorDetailGo;
            LinearLayoutCompat llSailorDetailGo = ViewBindings.findChildViewById(rootView, id);
            if (llSailorDetailGo == null) {
                break missingId;
            }

            id = R.id.txtBoardingTotalCount;
            AppCompatTextView txtBoardingTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (txtBoardingTotalCount == null) {
                break missingId;
            }

            id = R.id.txtEmbarkationReportGo;
            AppCompatTextView txtEmbarkationReportGo = ViewBindings.findChildViewById(rootView, id);
            if (txtEmbarkationReportGo == null) {
                break missingId;
            }

            id = R.id.txtEmptyUser;
            AppCompatTextView txtEmptyUser = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyUser == null) {
                break missingId;
            }

            id = R.id.txtOperationDate;
            AppCompatTextView txtOperationDate = ViewBindings.findChildViewById(rootView, id);
            if (txtOperationDate == null) {
                break missingId;
            }

            id = R.id.txtProductInfo;
            AppCompatTextView txtProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtProductInfo == null) {
                break missingId;
            }

            id = R.id.txtShipCaptainName;
            AppCompatTextView txtShipCaptainName = ViewBindings.findChildViewById(rootView, id);
            if (txtShipCaptainName == null) {
                break missingId;
            }

            id = R.id.txtShipSailorNames;
            AppCompatTextView txtShipSailorNames = ViewBindings.findChildViewById(rootView, id);
            if (txtShipSailorNames == null) {
                break missingId;
            }

            id = R.id.txtTab1;
            AppCompatTextView txtTab1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTab1 == null) {
                break missingId;
            }

            id = R.id.txtTab2;
            AppCompatTextView txtTab2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTab2 == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            // Kept as a plain View because it is not stored directly but passed to
            // ViewCommonTitleBinding.bind on the next step.
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

            // Reached only when all eighteen lookups returned non-null views.
            return new FragmentEmbarkationDetailBinding((LinearLayoutCompat) rootView, listEmbarkationUser,
                    llCaptainAdd, llContactSearch, llPassengerAdd, llPassengerFunc, llPrint, llSailorAdd,
                    llSailorDetailGo, txtBoardingTotalCount, txtEmbarkationReportGo, txtEmptyUser, txtOperationDate,
                    txtProductInfo, txtShipCaptainName, txtShipSailorNames, txtTab1, txtTab2, binding_viewTitle);
        }
        // getResourceName turns the numeric id into a readable package:id/entry name, for example
        // ending in id/llPrint, so the message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as a NullPointerException carrying that name; no partially filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
