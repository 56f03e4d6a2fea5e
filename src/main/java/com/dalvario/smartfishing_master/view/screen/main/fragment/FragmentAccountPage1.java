/*
 * Shows the current month's settlement summary. On every onStart it sends a settlement request
 * under code 50, and onNetworkEnd stores the returned data object and calls uiRefresh. uiRefresh
 * splits that object into an account summary, a per-ship list and a history list, and fills a
 * header plus three RecyclerViews whose adapters init creates once per view. The per-ship list
 * feeds both the ship and the product adapters, while the history list feeds the month adapter. A
 * null response object sends the hosting activity back instead of drawing.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentAccountPage1Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.AccountMonthBreakdownAdapter;
import com.dalvario.smartfishing_master.view.adapter.AccountProductBreakdownAdapter;
import com.dalvario.smartfishing_master.view.adapter.AccountShipBreakdownAdapter;

import java.util.ArrayList;

public class FragmentAccountPage1 extends BaseFragment {

    private FragmentAccountPage1Binding binding;
    private AccountShipBreakdownAdapter accountShipBreakdownAdapter;
    private AccountMonthBreakdownAdapter accountMonthBreakdownAdapter;
    private AccountProductBreakdownAdapter accountProductBreakdownAdapter;

    /**
     * Last payload received for code 50; the three fields below are read out of it in uiRefresh
     * and are replaced on every refresh.
     */
    private NetworkData detailInfo;
    private NetworkData accountInfo;
    private ArrayList<NetworkData> accountShipList;
    private ArrayList<NetworkData> accountHistoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountPage1Binding.inflate(inflater, container, false);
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
        binding.llAccountDayDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a sub screen through the hosting activity with type 38 and no extra data.
                baseActivity.goSubTypeAct(38, null, false);
            }
        });

        // 선박별 정산내역 어댑터 설정
        accountShipBreakdownAdapter = new AccountShipBreakdownAdapter(getActivity());
        accountShipBreakdownAdapter.setParentAct(baseActivity);
        //***************************************************************************
        // 리스트 아이템이 클릭되었을 경우의 리스너
        //***************************************************************************
        accountShipBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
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
        // 어댑터 설정
        binding.listShipAccountBreakdown.setNestedScrollingEnabled(true);
        // Each list gets its own vertical LinearLayoutManager; a RecyclerView without a layout
        // manager lays out no items.
        binding.listShipAccountBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listShipAccountBreakdown.setAdapter(accountShipBreakdownAdapter);

        // 월별 정산내역 어댑터 설정
        accountMonthBreakdownAdapter = new AccountMonthBreakdownAdapter(getActivity());
        accountMonthBreakdownAdapter.setParentAct(baseActivity);
        //***************************************************************************
        // 리스트 아이템이 클릭되었을 경우의 리스너
        //***************************************************************************
        accountMonthBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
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
        // 어댑터 설정
        binding.listMonthAccountBreakdown.setNestedScrollingEnabled(true);
        binding.listMonthAccountBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listMonthAccountBreakdown.setAdapter(accountMonthBreakdownAdapter);

        // 상품별 정산내역 어댑터 설정
        accountProductBreakdownAdapter = new AccountProductBreakdownAdapter(getActivity());
        accountProductBreakdownAdapter.setParentAct(baseActivity);
        //***************************************************************************
        // 리스트 아이템이 클릭되었을 경우의 리스너
        //***************************************************************************
        accountProductBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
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
        // 어댑터 설정
        binding.listProductAccountBreakdown.setNestedScrollingEnabled(true);
        binding.listProductAccountBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listProductAccountBreakdown.setAdapter(accountProductBreakdownAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetching in onStart means the summary is requested again every time the fragment
        // becomes visible, not just on first creation.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        NetworkData reqData = new NetworkData();
        reqData.func_type = "main";
        // 50 is the request code that onNetworkEnd matches to route this response into detailInfo.
        callRetrofit.account_manage(50, reqData);
    }

    @Override
    public void uiRefresh() {
        // With no payload there is nothing to draw, so the screen is left through the activity's
        // back handling; the return also keeps the field reads below from hitting a null
        // detailInfo.
        if(detailInfo==null) {
            baseActivity.onBackPressed();
            return;
        }

        accountInfo = detailInfo.account_info;
        accountShipList = detailInfo.account_ship_list;
        accountHistoryList = detailInfo.account_history_list;

        // Clearing first keeps an earlier refresh's date and amount from lingering when this
        // response has no account_info.
        binding.txtCurrentMonth.setText(null);
        binding.txtExpectAccountDate.setText(null);
        binding.txtCurrentAccountPrice.setText(null);

        // 현재 월 셋업
        binding.txtCurrentMonth.setText(detailInfo.current_month);
        // 예상정산금액
        if(accountInfo!=null) {
            binding.txtExpectAccountDate.setText("(정산예정일 " + accountInfo.expect_account_date + ")");
            // The amount text is the formatted account_price followed by the won suffix; the next
            // line recolors and bolds just the formatted number inside it, leaving the suffix in
            // the default style.
            binding.txtCurrentAccountPrice.setText(TextUtil.makeStringWithComma(accountInfo.account_price, false) + "원");
            TextUtil.setTextViewColorPartial(binding.txtCurrentAccountPrice, binding.txtCurrentAccountPrice.getText().toString(), TextUtil.makeStringWithComma(accountInfo.account_price, false), "#3b5cdf", DefineUtil.boldFont, false);
        }
        // 선박별

        binding.llAccountShip.setVisibility(View.GONE);
        // The ship block and both empty messages start hidden, so what ends up visible reflects
        // only this response.
        binding.txtShipAccountEmpty.setVisibility(View.GONE);
        binding.txtProductAccountEmpty.setVisibility(View.GONE);
        // A null list and an empty list are treated alike: both show the ship and product empty
        // messages and leave those two adapters untouched.
        if(accountShipList!=null && accountShipList.size()>0) {
            binding.llAccountShip.setVisibility(View.VISIBLE);
            binding.listProductAccountBreakdown.setVisibility(View.VISIBLE);
            accountShipBreakdownAdapter.setArrayList(accountShipList);
            accountShipBreakdownAdapter.notifyDataSetChanged();
            // The product adapter is filled from the same per-ship list as the ship adapter; no
            // separate product list is read from the payload.
            accountProductBreakdownAdapter.setArrayList(accountShipList);
            accountProductBreakdownAdapter.notifyDataSetChanged();
        } else {
            binding.txtShipAccountEmpty.setVisibility(View.VISIBLE);
            binding.txtProductAccountEmpty.setVisibility(View.VISIBLE);
        }

        binding.txtMonthAccountEmpty.setVisibility(View.GONE);
        // History rows go to the month adapter; when they are absent, only the month empty message
        // is shown.
        if(accountHistoryList!=null && accountHistoryList.size()>0) {
            accountMonthBreakdownAdapter.setArrayList(accountHistoryList);
            accountMonthBreakdownAdapter.notifyDataSetChanged();
        } else {
            binding.txtMonthAccountEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if(networkCode==50) {
            // resultData.data replaces the previous payload whole, so a null here reaches
            // uiRefresh's early exit.
            detailInfo=null;
            detailInfo = resultData.data;
            uiRefresh();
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
