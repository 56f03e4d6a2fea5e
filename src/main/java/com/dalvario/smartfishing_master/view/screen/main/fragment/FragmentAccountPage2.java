/*
 * Lists cancellations for a date range that runs from one month ago to today. init sets up the
 * list, computes the range and asks for the ship list. onNetworkEnd stores the response it takes
 * under code 27 and calls dataUpdate, which requests cancellations under code 51 with the range
 * and, if shipInfo is set, a ship id. The code-51 response supplies a summary object and a row
 * list that uiRefresh renders, so no cancellation request is sent until the code-27 response
 * arrives.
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
import com.dalvario.smartfishing_master.databinding.FragmentAccountPage2Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.AccountCancelBreakdownAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentAccountPage2 extends BaseFragment {

    private FragmentAccountPage2Binding binding;
    private AccountCancelBreakdownAdapter accountCancelBreakdownAdapter;

    private ArrayList<NetworkData> cancelList;
    private ArrayList<NetworkData> myShipList;
    /**
     * Range bounds as yyyy-MM-dd strings; they are set in init before any request, so uiRefresh
     * can reformat them without a null check.
     */
    private String startDate;
    private String endDate;
    private NetworkData cancelInfo;
    private NetworkData shipInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountPage2Binding.inflate(inflater, container, false);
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
        // 취소내역 리스트 어댑터 설정
        accountCancelBreakdownAdapter = new AccountCancelBreakdownAdapter(getActivity());
        accountCancelBreakdownAdapter.setParentAct(baseActivity);
        //***************************************************************************
        // 리스트 아이템이 클릭되었을 경우의 리스너
        //***************************************************************************
        accountCancelBreakdownAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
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
        binding.listAccountCancelBreakdown.setNestedScrollingEnabled(true);
        binding.listAccountCancelBreakdown.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listAccountCancelBreakdown.setAdapter(accountCancelBreakdownAdapter);
        // 기본 월 셋
        Calendar cal = Calendar.getInstance();
        // endDate is today; subtracting one month on the same Calendar then gives startDate.
        // Calendar clamps the day, so starting from the 31st the start falls on the last day of a
        // shorter previous month.
        endDate = TimeUtil.calToDateString(cal,"yyyy-MM-dd");
        cal.add(Calendar.MONTH,-1);
        startDate = TimeUtil.calToDateString(cal,"yyyy-MM-dd");

        // The cancellation query is chained off this response in onNetworkEnd rather than issued
        // here, and onStart does not refetch.
        callRetrofit.ship("my_ship", null);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        NetworkData reqData = new NetworkData();
        reqData.func_type = "cancel";
        reqData.start_date = startDate;
        reqData.end_date = endDate;

        // Without a selected ship, the request carries only the function type and the two dates.
        if(shipInfo!=null) {
            reqData.ship_id = shipInfo.ship_id;
        }
        callRetrofit.account_manage(51, reqData);
    }

    @Override
    public void uiRefresh() {
        // 날짜 설정
        String startDateDot = startDate.replace("-", ".");
        String endDateDot = endDate.replace("-", ".");
        // Dashes become dots for the banner, so it reads yyyy.MM.dd ~ yyyy.MM.dd followed by the
        // cancellation label, while the two date fields keep the dashed form.
        String CancelDateInfo = startDateDot + " ~ " + endDateDot;
        String accountCancelDate = CancelDateInfo + " 취소내역";

        binding.txtStartDate.setText(startDate);
        binding.txtEndDate.setText(endDate);

        binding.txtCancelDateInfo.setText(accountCancelDate);
        // Only the dotted range part of the banner is recolored and set semibold; the trailing
        // label keeps the default style.
        TextUtil.setTextViewColorPartial(binding.txtCancelDateInfo, binding.txtCancelDateInfo.getText().toString(), CancelDateInfo, "#3b5cdf", DefineUtil.semiboldFont, false);

        // Dashes are the placeholder shown when no summary came back; with a summary, each value
        // gets its count or won suffix and only the number is recolored.
        binding.txtCancelCount.setText("-");
        binding.txtCancelPrice.setText("-");
        if(cancelInfo!=null) {
            binding.txtCancelCount.setText(TextUtil.makeStringWithComma(cancelInfo.cancel_count, false) + "건");
            binding.txtCancelPrice.setText(TextUtil.makeStringWithComma(cancelInfo.cancel_price, false) + "원");

            TextUtil.setTextViewColorPartial(binding.txtCancelCount, binding.txtCancelCount.getText().toString(), TextUtil.makeStringWithComma(cancelInfo.cancel_count, false), "#3b5cdf", DefineUtil.semiboldFont, false);
            TextUtil.setTextViewColorPartial(binding.txtCancelPrice, binding.txtCancelPrice.getText().toString(), TextUtil.makeStringWithComma(cancelInfo.cancel_price, false), "#3b5cdf", DefineUtil.semiboldFont, false);
        }

        // 취소내역
        binding.txtCancelAccountEmpty.setVisibility(View.GONE);
        // The adapter is updated before the empty check, and the empty message appears for a null
        // list as well as an empty one.
        accountCancelBreakdownAdapter.setArrayList(cancelList);
        accountCancelBreakdownAdapter.notifyDataSetChanged();
        if(cancelList==null || cancelList.size()==0) {
            binding.txtCancelAccountEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if(networkCode==27) {
            myShipList = resultData.list;
            dataUpdate();
        } else if(networkCode==51) {
            // Both fields are replaced from this response before redrawing, so parts missing from
            // it show as placeholders rather than as the previous results.
            cancelInfo=null;
            cancelList=null;
            cancelInfo = resultData.data;
            cancelList = resultData.list;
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
