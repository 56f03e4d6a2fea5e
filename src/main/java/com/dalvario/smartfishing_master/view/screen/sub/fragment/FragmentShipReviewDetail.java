/*
 * Shows every review of one boat together with its average score. setData supplies the boat before
 * the view is created. init fills in the score and attaches a ReviewLargeAdapter to the list, and
 * onStart requests the REVIEW board entries for that ship_id each time the fragment starts.
 * onNetworkEnd hands the returned list to the adapter and redraws it.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentShipReviewDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.ReviewLargeAdapter;

import java.util.ArrayList;

/**
 * 선박 리뷰 전체 목록 (큰 리뷰) 화면
 */
public class FragmentShipReviewDetail extends BaseFragment {

    public FragmentShipReviewDetail() {
    }

    private FragmentShipReviewDetailBinding binding;

    /**
     * Set through setData. init and dataUpdate read its fields without a null check, so it must be
     * set before the view is created.
     */
    private NetworkData shipData;
    private ArrayList<NetworkData> shipReviewList;

    private ReviewLargeAdapter reviewLargeAdapter;

    public void setData(NetworkData data) {
        shipData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShipReviewDetailBinding.inflate(inflater, container, false);
        // init runs before onStart, so the adapter exists before the first request is sent.
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so coming back to this screen fetches a fresh list.
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("평점 보기");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // 배 평점
        binding.txtAvgReviewScore.setText(shipData.avg_review_score);


        // 리뷰 어댑터
        reviewLargeAdapter = new ReviewLargeAdapter(baseActivity);
        reviewLargeAdapter.setParentAct(baseActivity);
        // Every handler body is empty, so tapping or long-pressing a review does nothing here.
        reviewLargeAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {
            }
        });

        // 리뷰 목록
        binding.listShipReview.setNestedScrollingEnabled(true);
        // LinearLayoutManager lays the reviews out as a vertical list, one per row.
        binding.listShipReview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listShipReview.setAdapter(reviewLargeAdapter);
    }

    @Override
    public void dataUpdate() {
        // 선박 평점 목록 가져오기
        NetworkData data = new NetworkData();
        data.func_type = "select";
        data.board_type = "REVIEW";
        data.ship_id = shipData.ship_id;
        // No request code is passed here. onNetworkEnd only updates the list for type 2.
        callRetrofit.board(data, null);
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onNetworkStart(int type) {
        super.onNetworkStart(type);
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson resultData) {
        super.onNetworkEnd(type, resultData);
        switch (type) {
            case 2: {
                // 선박 평점 목록 가져오기
                shipReviewList = null;
                // The new list replaces the adapter's data, and notifyDataSetChanged redraws all
                // rows.
                shipReviewList = resultData.list;
                reviewLargeAdapter.setArrayList(shipReviewList);
                reviewLargeAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void onNetworkFail(int type, NetworkJson resultData) {
        // Adds nothing to the base class failure handling, so the list keeps its previous content.
        super.onNetworkFail(type, resultData);
    }
}
