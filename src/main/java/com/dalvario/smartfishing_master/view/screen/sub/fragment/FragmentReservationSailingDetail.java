/*
 * Lists the reservations for one sailing date, in sailing order. The caller supplies the date
 * through setData. On each onStart, dataUpdate sends a "select" request with that date, the fixed
 * sort key and empty state, search and pay type filters. The list in the reply with call order 35
 * is handed to a ReservationDateAdapter shown in a vertical RecyclerView. uiRefresh and the
 * adapter's click callbacks are empty, so the screen only displays rows.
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
import com.dalvario.smartfishing_master.databinding.FragmentReservationSailingDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.ReservationDateAdapter;

import java.util.ArrayList;

// 출항순 예약 목록
public class FragmentReservationSailingDetail extends BaseFragment {

    private FragmentReservationSailingDetailBinding binding;         // View Binding 정의

    /**
     * Only its date is read, as the request's date.
     */
    private NetworkData data;

    private ArrayList<NetworkData> list;
    private ReservationDateAdapter reservationDateAdapter;

    /**
     * Set to "sailing" in the constructor. No code in this class changes it or the filters below.
     */
    private String orderBy;

    /**
     * The filters start as empty strings and are sent unchanged in every request.
     */
    private String state;	    //예약상태
    private String search;	    //검색어
    private String payType;	    //결제방법

    public FragmentReservationSailingDetail(){
        orderBy = "sailing";

        state = "";
        search = "";
        payType = "";
    }

    public void setData(NetworkData data){
        this.data=data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    // View 생성 및 초기화
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentReservationSailingDetailBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    // 생성된 View가 초기화 되고 나서 호출
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // Fragment 종료시 binding null 처리
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // 데이터 및 View 초기화
    @Override
    public void init()
    {
        // 오픈된 화면에 대한 Top 부분 View 설정 및 동작 정의
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // A new adapter is built on each view creation and given view type 3. Its click callbacks
        // do nothing.
        reservationDateAdapter = new ReservationDateAdapter(baseActivity);
        reservationDateAdapter.setParentAct(baseActivity);
        reservationDateAdapter.setViewType(3);
        reservationDateAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View parentView, int position) {

            }

            @Override
            public void onAdapterItemLongClick(View parentView, int position) {

            }

            @Override
            public void onAdapterItemClick(View parentView, Object obj) {

            }
        });

        // 바인딩된 RecyclerView 에 리스트구현에 필요한 LayoutManager 와 Adapter 설정
        binding.listReservationSailing.setNestedScrollingEnabled(false);
        binding.listReservationSailing.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReservationSailing.setAdapter(reservationDateAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        dataUpdate();
    }

    @Override
    public void dataUpdate()
    {
        // The request is filled before the data check, but nothing is sent until a date source has
        // been handed in.
        NetworkData param = new NetworkData();
        param.func_type = "select";
        param.order_by = orderBy;
        param.state = state;
        param.search = search;
        param.pay_type = payType;
        if(data == null){
            return;
        }
        // Only the date comes from the handed-in data.
        param.date = data.date;
        callRetrofit.reservation_manage(param);
    }


    @Override
    public void uiRefresh()
    {

    }

    @Override
    public void onBack() {

    }


    // 통신 완료
    @Override
    public void onNetworkEnd(int callOrder, NetworkJson result) {
        super.onNetworkEnd(callOrder, result);

        // A reply with call order 35 replaces the adapter's whole list, including with null, and
        // notifyDataSetChanged redraws every row.
        if(callOrder == 35){
            list = null;
            list = result.list;
            reservationDateAdapter.setArrayList(list);
            reservationDateAdapter.notifyDataSetChanged();
        }

    }

    // 통신 시작
    @Override
    public void onNetworkStart(int callOrder) {
        super.onNetworkStart(callOrder);
    }

    // 네트워크 결과 오류시
    @Override
    public void onNetworkFail(int callOrder, NetworkJson result) {
        super.onNetworkFail(callOrder, result);
    }

}
