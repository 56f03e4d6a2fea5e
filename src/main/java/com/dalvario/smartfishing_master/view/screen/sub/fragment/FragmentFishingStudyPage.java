/*
 * Shows one of two board lists in a RecyclerView, chosen by the position set from outside.
 * setPosition must run before the view is created, because init reads it to set the header title.
 * dataUpdate runs on every onStart and reads it again to choose the board type for the select
 * request. The reply arrives in onNetworkEnd, where code 2 hands the returned list to StudyAdapter
 * and redraws it.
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
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingStudyPageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.StudyAdapter;

import java.util.ArrayList;

public class FragmentFishingStudyPage extends BaseFragment {

    private FragmentFishingStudyPageBinding binding;

    private StudyAdapter studyAdapter;


    /**
     * Defaults to 0 when setPosition is never called, so the page then behaves as the first board.
     */
    private int position;
    private ArrayList<NetworkData> studyList; //게시물 데이터

    public void setPosition(int position) {
        this.position = position;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding lives only from here until onDestroyView, which sets it back to null.
        binding = FragmentFishingStudyPageBinding.inflate(inflater, container, false);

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
        binding = null;
    }


    @Override
    public void init() {

        // Item clicks are wired, but all three callbacks are empty, so tapping a row does nothing
        // here.
        studyAdapter = new StudyAdapter(getActivity());
        studyAdapter.setParentAct(baseActivity);
        studyAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {

            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listFishingStudy.setNestedScrollingEnabled(true);
        binding.listFishingStudy.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listFishingStudy.setAdapter(studyAdapter);

        // Any position other than 0 or 1 leaves the title as the layout defines it.
        if (position == 0) { //포지션값이 0일때와 1일때 취할 액션을 설정
                binding.txtBoardTitle.setText("홍길동 프로에게 배우는\n포인트 선택과 낚시 이론");
        } else if (position == 1) {
                binding.txtBoardTitle.setText("어복 TV");
            }
        }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading in onStart refreshes the list each time the page becomes visible again, not
        // only on first creation.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {

        String boardType;

        // Every position other than 0 maps to "TV", so position 1 and any larger value request the
        // same board.
        if (position == 0) {
            boardType = "STUDY";
        } else {
            boardType = "TV";
        }

        callRetrofit.board("select", boardType, null);

    }

    @Override
    public void uiRefresh() {

    }


    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if (networkCode == 2) {
            // The previous list is discarded and the response list replaces it as a whole, then
            // notifyDataSetChanged redraws every row.
            studyList = null;
            studyList = resultData.list;
            studyAdapter.setArrayList(studyList);
            studyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }
}
