/*
 * Shows a ranking list and a link to more ranking information, both opening other sub-screens
 * through the host activity. init runs from onCreateView and sets up the title back icon, the list
 * adapter and the click handlers. The binding is cleared when the view is destroyed.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentRankingDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.LargeRankingAdapter;

public class FragmentRankingDetail extends BaseFragment {

    private FragmentRankingDetailBinding binding;
    private LargeRankingAdapter largeRankingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRankingDetailBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);

        // The adapter receives the host activity so its rows can use it; no list data is given to
        // it here.
        largeRankingAdapter = new LargeRankingAdapter(getActivity());
        largeRankingAdapter.setParentAct(baseActivity);
        largeRankingAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {
                baseActivity.goSubTypeAct(14, null, false);
            }

            @Override
            public void onAdapterItemClick(View v, Object data) {}

            @Override
            public void onAdapterItemLongClick(View v, int pos) {}
        });

        binding.listTopLargeRanking.setNestedScrollingEnabled(true);
        binding.listTopLargeRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listTopLargeRanking.setAdapter(largeRankingAdapter);

        binding.llRankingInformationGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The information link opens sub-type screen 20 with no data.
                baseActivity.goSubTypeAct(20, null, false);
            }
        });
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
