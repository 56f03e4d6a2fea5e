/*
 * Shows a list titled 내 활동내역 in a vertical RecyclerView, with the back icon made visible in the
 * header. When the view is inflated, init builds the adapter, wires its click listener and
 * attaches both to the list. Tapping any row calls goSubTypeAct with 9 and no data, whatever its
 * position. The remaining lifecycle and refresh hooks add nothing beyond the base class.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentMyActBreakdownBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.MyActBreakdownAdapter;

public class FragmentMyActBreakdown extends BaseFragment {
    private FragmentMyActBreakdownBinding binding;
    private MyActBreakdownAdapter myActBreakdownAdapter;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {

        // The layout is inflated without attaching it, and init runs on the fresh binding before
        // the root is handed back.
        binding = FragmentMyActBreakdownBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view alive; init must only run while
        // a binding exists.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("내 활동내역");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        // A fresh adapter is built each time the view is created, and no list data is passed to it
        // here.
        myActBreakdownAdapter = new MyActBreakdownAdapter(getActivity());
        myActBreakdownAdapter.setParentAct(baseActivity);
        // Only the position-based click is handled; the object-click and long-click callbacks are
        // empty, so those gestures do nothing on this list.
        myActBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                baseActivity.goSubTypeAct(9, null,false);
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        // Nested scrolling stays enabled, which lets the list cooperate with a scrolling parent
        // around it.
        binding.lisyMyActBreakdown.setNestedScrollingEnabled(true);
        binding.lisyMyActBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lisyMyActBreakdown.setAdapter(myActBreakdownAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }
}
