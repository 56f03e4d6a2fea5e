/*
 * Shows the board posts of type "LIFE" in a RecyclerView and keeps a filter header in step with
 * the options picked in a filter dialog. dataUpdate runs on every onStart, and the reply with
 * network code 2 replaces the adapter's list and switches between the list and the empty text.
 * Tapping a row opens sub screen 2 with that post, and the write button opens sub screen 16. The
 * four filter fields are shared state: they are handed to the dialog as its current values and
 * overwritten when it is confirmed.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingLifeBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.FishingLifeAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgBoardFilter;

import java.util.ArrayList;

public class FragmentFishingLife extends BaseFragment {

    private FragmentFishingLifeBinding binding;

    /**
     * Read by the row click listener by position, so it must be the same list the adapter is
     * showing; onNetworkEnd sets both from one reference.
     */
    private ArrayList<NetworkData> lifeList;

    /**
     * All four filters start null, which filterSetting shows as "전체". They are passed to each new
     * dialog as its starting selection.
     */
    private String fishSpecies = null;
    private String fishingType = null;
    private String userType = null;
    private String location = null;

    private FishingLifeAdapter fishingLifeAdapter;

    public FragmentFishingLife() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFishingLifeBinding.inflate(inflater, container, false);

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

    public void init() {

        fishingLifeAdapter = new FishingLifeAdapter(getActivity());
        fishingLifeAdapter.setParentAct(baseActivity);
        fishingLifeAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {

                // The position comes from the adapter, which holds the same list object as
                // lifeList, so the index maps to the tapped post.
                NetworkData networkData = lifeList.get(position);
                baseActivity.goSubTypeAct(2, networkData, false);//조행기 보기
            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }
        });
        binding.listFishingLife.setNestedScrollingEnabled(true);
        binding.listFishingLife.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listFishingLife.setAdapter(fishingLifeAdapter);


        binding.imgLifeWriteGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseActivity.goSubTypeAct(16, null, false);
            }
        });

        // Both the filter icon and the filter bar below open the same dialog.
        binding.imgFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDlgFileter();
            }
        });

        binding.llBoardFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDlgFileter();
            }
        });

        // Run once at setup so the header shows "전체" before any filter is chosen.
        filterSetting();

    }

    private DlgBoardFilter dlgBoardFilter;
    /**
     * A new dialog is built on every open. The current values are passed in the order fishSpecies,
     * fishingType, location, userType, while the reply maps option1 to fishingType, option2 to
     * location, option3 to fishSpecies and option4 to userType.
     */
    private void showDlgFileter() {
        // 필터 다이얼로그에 현재 옵션 데이터 전달
        dlgBoardFilter = new DlgBoardFilter();
        dlgBoardFilter.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                // Only button type 1 applies the options; any other button, or a null reply,
                // leaves all four filters unchanged.
                if (dlgData.dlgBtnType == 1) {

                    fishingType = dlgData.dlgOption1Value;
                    location = dlgData.dlgOption2Value;
                    fishSpecies = dlgData.dlgOption3Value;
                    userType = dlgData.dlgOption4Value;

                    // Redraws the header labels from the newly stored values.
                    filterSetting();

                    Debug.showDebug(">>> option 1 : "+ dlgData.dlgOption1Value);
                    Debug.showDebug(">>> option 2 : "+ dlgData.dlgOption2Value);
                    Debug.showDebug(">>> option 3 : "+ dlgData.dlgOption3Value);
                    Debug.showDebug(">>> option 4 : "+ dlgData.dlgOption4Value);

                }
            }
        }, fishSpecies, fishingType, location, userType);
        baseActivity.dialogShow(dlgBoardFilter, "DLG_SHIP_FILTER");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requesting in onStart reloads the list each time the fragment becomes visible again, for
        // example after returning from the write or view screen.
        dataUpdate();
    }

    public void dataUpdate() {
        callRetrofit.board("select", "LIFE", null);
    }

    public void uiRefresh() {

    }

    public void onBack() {
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        // onNetworkEnd only reacts to code 2; other codes pass only to the base class.
        if (networkCode == 2) {
            lifeList = null;
            lifeList = resultData.list;
            // The adapter gets the reply's list as is, which may be null; the visibility check
            // below covers that case.
            fishingLifeAdapter.setArrayList(lifeList);
            fishingLifeAdapter.notifyDataSetChanged();

            // Both views are hidden first, then exactly one is shown: a non-empty list shows the
            // RecyclerView, and null or size 0 shows txtEmpty.
            binding.listFishingLife.setVisibility(View.GONE);
            binding.txtEmpty.setVisibility(View.GONE);
            if (lifeList != null && lifeList.size() != 0) {
                binding.listFishingLife.setVisibility(View.VISIBLE);
            } else {
                binding.txtEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets both labels to "전체", then overwrites a label only when TextUtil.isNull rejects its
     * value. Only fishingType and userType are shown. For example, fishingType "A" and userType
     * null give labels "A" and "전체". filterCount rises once per shown filter.
     */
    private void filterSetting() {
        int filterCount = 0;

        // 전체로 우선 제목 초기화
        binding.txtFilterOption1.setText("전체");
        binding.txtFilterOption2.setText("전체");


        if (!TextUtil.isNull(fishingType)) {
            // 필터 개수 +1
            binding.txtFilterOption1.setText(fishingType);
            filterCount += 1;
        }
        if (!TextUtil.isNull(userType)) {
            // 필터 개수 +1
            binding.txtFilterOption2.setText(userType);
            filterCount += 1;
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
