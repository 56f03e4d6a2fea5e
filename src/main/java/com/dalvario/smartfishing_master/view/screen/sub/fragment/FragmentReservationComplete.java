/*
 * Shows a read-only summary of one reservation. The caller hands in the reservation through
 * setData, and init copies its reservation, ship and product parts into fields. Each onStart then
 * asks the server for that reservation's detail. The reply comes back in onNetworkEnd with call
 * order 31, is kept in serverData, and uiRefresh redraws the ship, the status message and the
 * sailing time from it. If nothing was handed in before the view is built, init leaves the screen
 * at once.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentReservationCompleteBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgProductDetail;

/* 예약 내역 상세 (조회 전용) */
public class FragmentReservationComplete extends BaseFragment {

    private FragmentReservationCompleteBinding binding;         // View Binding 정의

    /**
     * Reservation handed in by the caller. It must be set before the view is created, because init
     * reads its reservation, ship and product parts.
     */
    private NetworkData data;
    /**
     * Latest detail reply from the server. uiRefresh does nothing while this is null.
     */
    private NetworkData serverData;

    private NetworkData boardInfo;      // 게시판 정보 Data
    private NetworkData productInfo;    // 출항 정보 Data
    private NetworkData shipInfo;       // 선박 정보 Data
    /**
     * Its reservation_id is what dataUpdate sends, so init has to seed it before onStart runs.
     */
    private NetworkData reservationInfo;    // 예약 정보 Data

    public FragmentReservationComplete(){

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
         binding = FragmentReservationCompleteBinding.inflate(inflater, container, false);

        // init runs here, before onStart, so the fields that dataUpdate reads are already filled
        // when the first request goes out.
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
        // Without handed-in data there is nothing to show, so the screen closes and none of the
        // views or listeners below are set up.
        if(data == null){
            baseActivity.onBackPressed();
            return;
        }

        reservationInfo=data.reservation_info;
        shipInfo=data.ship_info;
        productInfo=data.product_info;

        // 오픈된 화면에 대한 Top 부분 View 설정 및 동작 정의
        binding.viewTitle.txtTitle.setText("예약상세");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // Underlines the text the layout already holds for this view and keeps its wording.
        TextUtil.textviewUnderLine(binding.txtBoardingListWriteGo, binding.txtBoardingListWriteGo.getText().toString());

        // 출항정보 확인 View Click 이벤트 -> 출항정보 DialogFragment로 데이터 전송
        binding.txtShipInformationShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgProductDetail newFragment = new DlgProductDetail();
                // The dialog gets whatever productInfo holds at tap time, which is the server's
                // product once a reply has arrived. Anything the dialog sends back is ignored.
                newFragment.setDialogSetting(productInfo, new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                });

                baseActivity.dialogShow(newFragment, "DLG_PRODUCT_DETAIL");
            }
        });

        // 조황문의 전화 (현재 동작 없음)
        binding.txtInquiryCallGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 내 예약 화면으로 이동
        binding.txtMyReservationGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the hosting activity for sub-screen type 8 with no payload.
                baseActivity.goSubTypeAct(8, null, true);
            }
        });

        // 계좌번호, 예금주 표시
        binding.txtAccountNumber.setText(FishingManager.getContsValue("account_number"));
        binding.txtAccountOwnerName.setText(FishingManager.getContsValue("account_owner_name"));
    }
    
    @Override
    public void onStart() {
        super.onStart();

        // Requesting here fetches again every time the screen becomes visible, so the status
        // follows the server's current state.
        dataUpdate();
    }

    @Override
    public void dataUpdate()
    {
        if(data!=null){
            NetworkData params = new NetworkData();
            params.func_type = "detail";
            // The id comes from reservationInfo, which holds either the seed from init or the last
            // server reply, rather than from data.
            params.reservation_id = reservationInfo.reservation_id;
            callRetrofit.reservation(params);

        }
    }

    @Override
    public void uiRefresh()
    {
        if(serverData==null) return;

        // Every reply replaces all four parts. A part the server leaves out becomes null, and its
        // section is then skipped.
        reservationInfo = serverData.reservation_info;
        boardInfo = serverData.board_info;
        shipInfo = serverData.ship_info;
        productInfo = serverData.product_info;

        // The ship name is cleared first, so a reply without ship info does not leave the previous
        // name on screen.
        binding.txtShipName.setText(null);

        if(shipInfo != null){
            binding.txtShipName.setText(shipInfo.ship_name);
            // An empty or null image URL is turned into null before it reaches Picasso.
            Picasso.get().load(TextUtil.isNull(shipInfo.ship_image_url) ? null : shipInfo.ship_image_url).into(binding.imgShip);
        }

        if(reservationInfo != null){
            // 예약 상태가 신청(REQUEST)인 경우와 그 외 상태를 구분
            if("REQUEST".equals(reservationInfo.state)){
                binding.txtReservationState.setText("예약이 완료되었습니다");
                // Only pay type "4" shows the account block. Nothing here hides it again, so it
                // stays visible on later refreshes.
                if("4".equals(reservationInfo.pay_type)){
                    // 계좌이체일 경우 계좌번호, 예금주 보여줌
                    binding.llPayType4Info.setVisibility(View.VISIBLE);
                }

            }else{
                String dayCntText = "";
                String msgText = "예약이 완료되었습니다";

                if(productInfo != null && !TextUtil.isNull(productInfo.reservation_d_day))
                {
                    // A non-numeric value falls back to 0. For example, "3" adds the line "출항까지 3일
                    // 남았어요!" and sets dayCntText to "3일". A value of 0 or less adds no countdown
                    // line.
                    int dayCnt = TextUtil.parseIntSafe(productInfo.reservation_d_day, 0);

                    if(dayCnt>0)
                        msgText += "\n출항까지 "+dayCnt+"일 남았어요!";

                    dayCntText = dayCnt+"일";
                }

                binding.txtReservationState.setText(msgText);

                // Recolors the part of the message that matches dayCntText, for example "3일"
                // inside the countdown line.
                TextUtil.setTextViewColorPartial(binding.txtReservationState, binding.txtReservationState.getText().toString(), dayCntText, "#1e76db", null, false);
            }
        }

        // 예약의 상품이 있으면 대강의 출조 시간 표시
        if(productInfo != null){
            // Joins the date, the weekday in parentheses, and the start and end times separated by
            // "~". By Java string concatenation, any null part prints as "null".
            String msgText = productInfo.date + "("+productInfo.date_week+")"+" "+ productInfo.sailing_start_time+"~"+productInfo.sailing_end_time;
            binding.txtProductTimeInfo.setText(msgText);
        }
    }

    @Override
    public void onBack() {

    }

    // 통신 완료
    @Override
    public void onNetworkEnd(int callOrder, NetworkJson result) {
        super.onNetworkEnd(callOrder, result);

        // Only replies with call order 31 refresh this screen. Other call orders are left to the
        // base class.
        if(callOrder == 31){
            serverData = null;
            serverData = result.data;
            uiRefresh();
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
