/*
 * Binds the views of the fragment_ship layout to typed fields so callers reach them without
 * repeated id lookups. A caller either inflates the layout through an inflate overload, which ends
 * in bind, or passes an already inflated view straight to bind. bind resolves each required child
 * by id in a fixed order and wraps the nested title view in its own binding. If any child is
 * absent it throws rather than returning a partly filled binding.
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

public final class FragmentShipBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns it as the concrete
     * LinearLayoutCompat type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView listShip;

    @NonNull
    public final LinearLayoutCompat llDateSelect;

    @NonNull
    public final LinearLayoutCompat llShipFilter;

    @NonNull
    public final AppCompatTextView txtFilterOption1;

    @NonNull
    public final AppCompatTextView txtFilterOption2;

    @NonNull
    public final AppCompatTextView txtFilterOption3;

    @NonNull
    public final AppCompatTextView txtShipDate;

    /**
     * A nested binding, not a raw View: bind wraps the view found under viewTitle with
     * ViewCommonTitleBinding.bind.
     */
    @NonNull
    public final ViewCommonTitleBinding viewTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; every field is
     * final and set once here.
     */
    private FragmentShipBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView listShip,
            @NonNull LinearLayoutCompat llDateSelect, @NonNull LinearLayoutCompat llShipFilter,
            @NonNull AppCompatTextView txtFilterOption1, @NonNull AppCompatTextView txtFilterOption2,
            @NonNull AppCompatTextView txtFilterOption3, @NonNull AppCompatTextView txtShipDate,
            @NonNull ViewCommonTitleBinding viewTitle) {
        this.rootView = rootView;
        this.listShip = listShip;
        this.llDateSelect = llDateSelect;
        this.llShipFilter = llShipFilter;
        this.txtFilterOption1 = txtFilterOption1;
        this.txtFilterOption2 = txtFilterOption2;
        this.txtFilterOption3 = txtFilterOption3;
        this.txtShipDate = txtShipDate;
        this.viewTitle = viewTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, since the third argument is false, but parent still lets it
        // build layout params for that parent; attaching happens below instead. With
        // attachToParent true and a null parent, addView is called on null and throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_ship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShipBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id just tried, so
        // the code after the block reports the first missing view in lookup order. Reaching the
        // return means all eight views were found.
        missingId: {
            id = R.id.listShip;
            RecyclerView listShip = ViewBindings.findChildViewById(rootView, id);
            if (listShip == null) {
                break missingId;
            }

            id = R.id.llDateSelect;
            LinearLayoutCompat llDateSelect = ViewBindings.findChildViewById(rootView, id);
            if (llDateSelect == null) {
                break missingId;
            }

            id = R.id.llShipFilter;
            LinearLayoutCompat llShipFilter = ViewBindings.findChildViewById(rootView, id);
            if (llShipFilter == null) {
                break missingId;
            }

            id = R.id.txtFilterOption1;
            AppCompatTextView txtFilterOption1 = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterOption1 == null) {
                break missingId;
            }

            id = R.id.txtFilterOption2;
            AppCompatTextView txtFilterOption2 = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterOption2 == null) {
                break missingId;
            }

            id = R.id.txtFilterOption3;
            AppCompatTextView txtFilterOption3 = ViewBindings.findChildViewById(rootView, id);
            if (txtFilterOption3 == null) {
                break missingId;
            }

            id = R.id.txtShipDate;
            AppCompatTextView txtShipDate = ViewBindings.findChildViewById(rootView, id);
            if (txtShipDate == null) {
                break missingId;
            }

            id = R.id.viewTitle;
            View viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }
            ViewCommonTitleBinding binding_viewTitle = ViewCommonTitleBinding.bind(viewTitle);

            // Casting rootView throws ClassCastException when the given view is not a
            // LinearLayoutCompat.
            return new FragmentShipBinding((LinearLayoutCompat) rootView, listShip, llDateSelect, llShipFilter,
                    txtFilterOption1, txtFilterOption2, txtFilterOption3, txtShipDate, binding_viewTitle);
        }
        // getResourceName gives the package:type/entry form, so a missing txtShipDate ends the
        // message with com.dalvario.smartfishing_master:id/txtShipDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
