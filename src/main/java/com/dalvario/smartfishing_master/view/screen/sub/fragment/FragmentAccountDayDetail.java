package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentAccountDayDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.AccountDayBreakdownAdapter;

import java.util.ArrayList;

/**
 * @brief 일별 정산내역 화면 (SUB 38, FragmentAccountPage1 에서 진입)
 * 진입시 넘겨받는 데이터가 없으므로 정산관리(account_manage, func_type "main")를 직접 조회하여
 * 정산일별 내역(account_history_list)을 AccountDayBreakdownAdapter 로 보여준다.
 */
public class FragmentAccountDayDetail extends BaseFragment {

    private FragmentAccountDayDetailBinding binding;
    private AccountDayBreakdownAdapter accountDayBreakdownAdapter;

    private NetworkData detailInfo;
    private ArrayList<NetworkData> accountHistoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountDayDetailBinding.inflate(inflater, container, false);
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
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("일별 정산내역");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // 일별 정산내역 어댑터 설정
        accountDayBreakdownAdapter = new AccountDayBreakdownAdapter(getActivity());
        accountDayBreakdownAdapter.setParentAct(baseActivity);
        accountDayBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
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
        binding.listDayAccountBreakdown.setNestedScrollingEnabled(true);
        binding.listDayAccountBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listDayAccountBreakdown.setAdapter(accountDayBreakdownAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        NetworkData reqData = new NetworkData();
        reqData.func_type = "main";
        callRetrofit.account_manage(50, reqData);
    }

    @Override
    public void uiRefresh() {
        if (binding == null) return;

        if (detailInfo == null) {
            baseActivity.onBackPressed();
            return;
        }

        accountHistoryList = detailInfo.account_history_list;

        // 내역이 없으면 목록을 숨긴다
        if (accountHistoryList != null && accountHistoryList.size() > 0) {
            binding.listDayAccountBreakdown.setVisibility(View.VISIBLE);
            accountDayBreakdownAdapter.setArrayList(accountHistoryList);
            accountDayBreakdownAdapter.notifyDataSetChanged();
        } else {
            binding.listDayAccountBreakdown.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if (networkCode == 50) {
            detailInfo = null;
            detailInfo = resultData.data;
            uiRefresh();
        }
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }
}
