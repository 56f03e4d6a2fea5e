/*
 * Builds a titled screen holding a vertical RecyclerView backed by RecommandLargePlaceAdapter.
 * init runs from onCreateView right after inflation and wires the adapter and list once per view
 * creation. All three callbacks of the item click listener are empty, so taps on items trigger
 * nothing in this fragment. dataUpdate, uiRefresh and onBack are empty.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentTopRecommandPlaceBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.RecommandLargePlaceAdapter;

public class FragmentTopRecommandPlace extends BaseFragment {

    private FragmentTopRecommandPlaceBinding binding;
    private RecommandLargePlaceAdapter recommandLargePlaceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentTopRecommandPlaceBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The binding is dropped when the view is destroyed, but the adapter field is kept until
        // the next init replaces it.
        binding = null;
    }

    @Override
    public void init() {

        binding.viewTitle.txtTitle.setText("어복 추천 장소 TOP 5");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);

        // The adapter gets the activity through getActivity() for construction and baseActivity as
        // its parent.
        recommandLargePlaceAdapter = new RecommandLargePlaceAdapter(getActivity());
        recommandLargePlaceAdapter.setParentAct(baseActivity);
        recommandLargePlaceAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {

            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });

        // LinearLayoutManager with only a context lays items out vertically.
        binding.listTopRecommandPlace.setNestedScrollingEnabled(true);
        binding.listTopRecommandPlace.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listTopRecommandPlace.setAdapter(recommandLargePlaceAdapter);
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
