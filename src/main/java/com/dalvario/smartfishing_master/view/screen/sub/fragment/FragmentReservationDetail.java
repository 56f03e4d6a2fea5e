/*
 * Shows one reservation to the master user and lets them cancel it, call the customer or open that
 * sailing's schedule. setData supplies the reservation, and on each onStart dataUpdate sends its
 * id in a "detail" request through reservation_manage. The reply arrives in onNetworkEnd with call
 * order 35. uiRefresh first blanks every field and hides every optional section, then fills them
 * from the reply's reservation and product parts. The click handlers read reservationInfo and
 * productInfo, which only server replies set, so they do nothing until a reply has come in.
 * Confirming a cancel sends a "cancel" request through the same reservation_manage call.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentReservationDetailBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.MoveUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;

/* 예약 내역 상세 (조회, 취소) */
public class FragmentReservationDetail extends BaseFragment {

    private FragmentReservationDetailBinding binding;         // View Binding 정의

    /**
     * Only its reservation_id is read, to build the detail request. While this is null, no request
     * is made.
     */
    private NetworkData data;
    private NetworkData serverData;

    /**
     * Filled only from server replies, never from data, so the cancel and call actions stay inert
     * until the first reply arrives.
     */
    private NetworkData reservationInfo;    // 예약 정보 Data
    private NetworkData productInfo;

    public FragmentReservationDetail(){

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
        binding = FragmentReservationDetailBinding.inflate(inflater, container, false);

        // init only wires up views and listeners. The content arrives later through onStart,
        // dataUpdate and onNetworkEnd.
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
        // Logs the incoming reservation id, or null when nothing was handed in.
        Debug.showDebug(">>>> 넘어온 데이터 >>>"+(data != null ? data.reservation_id : null));

        // 오픈된 화면에 대한 Top 부분 View 설정 및 동작 정의
        binding.viewTitle.txtTitle.setText("예약상세");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // 예약 상세 에서 출항 일정 확인(마스터 사용자 상세 스크린으로 parameter 와 함께 이동)
        binding.llProductDeitailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // productInfo comes from the last reply, so a tap before any reply is ignored.
                if(productInfo == null)
                    return;

                // This local variable shadows the data field. Only the ship id and the date are
                // passed to screen type 23.
                NetworkData data = new NetworkData();
                data.ship_id = productInfo.ship_id;
                data.date = productInfo.date;
                baseActivity.goSubTypeAct(23, data, false);
            }
        });

        // 예약 취소
        binding.txtReservationCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(reservationInfo == null)
                    return;

                // Builds the prompt from the name and head count. For example, name "A" with count
                // 4 gives "A(4)의 예약을 취소하시겠습니까?".
                String msgText = reservationInfo.reservation_name+'('+reservationInfo.person_count+')'+"의 예약을 취소하시겠습니까?";

                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {

                        if(data == null)
                            return;

                        // Only button type 1 sends the cancel request. A null result or any other
                        // button does nothing.
                        if(data.dlgBtnType == 1)
                        {
                            NetworkData params = new NetworkData();
                            params.func_type = "cancel";
                            // The id is read when the dialog button is pressed, so it comes from
                            // the most recent reply.
                            params.reservation_id = reservationInfo.reservation_id;
                            callRetrofit.reservation_manage(params);
                        }
                    }
                }, "취소", "확인", msgText);

            }
        });

        // 예약자 연락처 클릭 시 전화 걸기
        binding.txtReservationMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(reservationInfo == null)
                    return;

                // A null or empty number does nothing, so no call is attempted.
                if(!TextUtil.isNull(reservationInfo.reservation_mobile)){
                    MoveUtil.call(baseActivity, reservationInfo.reservation_mobile);
                }
            }
        });
    }
    
    @Override
    public void onStart() {
        super.onStart();

        // Fetches on every onStart, so returning to this screen shows the server's current state.
        dataUpdate();
    }

    @Override
    public void dataUpdate()
    {
        if(data!=null){
            NetworkData params = new NetworkData();
            params.func_type = "detail";
            // Unlike the read-only screen, the id comes straight from the handed-in data.
            params.reservation_id = data.reservation_id;
            callRetrofit.reservation_manage(params);
        }

    }

    @Override
    public void uiRefresh()
    {
        // Everything is reset first so a new reply never shows values or sections left over from
        // an earlier one. For example, after a cancel the cancel button is hidden again.
        binding.llReservationNoCancelState.setVisibility(View.GONE);
        binding.llReservationCancelState.setVisibility(View.GONE);

        binding.txtShipName.setText(null);
        binding.txtProductTimeInfo.setText(null);
        binding.txtReservationNumber.setText(null);
        binding.txtReservationName.setText(null);
        binding.txtReservationMobile.setText(null);
        binding.txtPersonCount.setText(null);
        binding.txtState.setText(null);
        binding.txtRegDate.setText(null);
        binding.txtPayType.setText(null);
        binding.txtTotalPrice.setText(null);
        binding.txtPersonCount2.setText(null);
        binding.txtCouponPrice.setText(null);
        binding.txtPayPrice.setText(null);
        binding.txtCancelDate.setText(null);

        binding.txtEtcMemo.setText(null);

        binding.txtReservationCancel.setVisibility(View.GONE);
        binding.llCancelDate.setVisibility(View.GONE);
        binding.llCancelPrice.setVisibility(View.GONE);

        // 서버 데이터가 없으면 초기화된 상태로 둠
        if(serverData == null)
            return;

        // Both parts are replaced on each reply, and the click handlers use these new values from
        // then on.
        reservationInfo = serverData.reservation_info;
        productInfo = serverData.product_info;

        if(reservationInfo != null)
        {
            // UI Update
            binding.txtReservationNumber.setText(reservationInfo.reservation_code);
            binding.txtReservationName.setText(reservationInfo.reservation_name);
            binding.txtReservationMobile.setText(reservationInfo.reservation_mobile);
            // The underline is applied after the number is set, because it takes the view's
            // current text.
            TextUtil.textviewUnderLine(binding.txtReservationMobile, binding.txtReservationMobile.getText().toString());

            // The head count appears twice on the screen, each time with the "명" suffix.
            binding.txtPersonCount.setText(reservationInfo.person_count+"명");
            binding.txtPersonCount2.setText(reservationInfo.person_count+"명");

            // 결제 타입 디스플레이
            binding.txtPayType.setText(FishingManager.getPayTypeDesc(reservationInfo.pay_type));
            // 예약접수일자 디스플레이
            binding.txtRegDate.setText(TimeUtil.dateToString(TimeUtil.stringTodate(reservationInfo.reg_date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));

            // Prices get comma grouping through makeStringWithComma, followed by "원".
            binding.txtTotalPrice.setText(TextUtil.makeStringWithComma(reservationInfo.total_price, false)+"원");
            binding.txtPayPrice.setText(TextUtil.makeStringWithComma(reservationInfo.pay_price, false)+"원");

            binding.txtEtcMemo.setText(reservationInfo.etc_memo);

            // The coupon line is prefixed with "-" and only filled when a coupon price exists.
            // Otherwise it stays blank from the reset above.
            if(!TextUtil.isNull(reservationInfo.coupon_price)){
                binding.txtCouponPrice.setText("-"+TextUtil.makeStringWithComma(reservationInfo.coupon_price, false)+"원");
            }

            // Any state other than the four cases leaves the status blank and every optional
            // section hidden.
            switch(reservationInfo.state){
                    case "REQUEST":     // 입금대기
                        binding.txtState.setTextColor(Color.parseColor("#1e76db"));
                        binding.txtState.setText("입금대기");
                        // REQUEST is the only state that shows the cancel button.
                        binding.txtReservationCancel.setVisibility(View.VISIBLE);
                        break;
                    case "CONFIRM":   // 예약확정
                        binding.llReservationNoCancelState.setVisibility(View.VISIBLE);
                        binding.txtReservationState.setText("예약이 확정되었습니다.");
                        binding.txtState.setTextColor(Color.parseColor("#1e76db"));
                        binding.txtState.setText("예약확정");
                        break;
                    case "CANCEL":    // 예약취소
                        binding.llReservationCancelState.setVisibility(View.VISIBLE);
                        binding.txtState.setTextColor(Color.parseColor("#ff5857"));
                        binding.txtState.setText("예약취소");

                        // A bulk cancel replaces the plain label with one that includes the cancel
                        // reason field.
                        if(!TextUtil.isNull(reservationInfo.all_cancel_yn) && "Y".equals(reservationInfo.all_cancel_yn)){
                            binding.txtState.setText("예약 일괄 취소("+reservationInfo.cancel_resaon+")");
                        }

                        binding.llCancelDate.setVisibility(View.VISIBLE);
                        // The cancel date goes through the same seconds-dropping format conversion
                        // as the registration date.
                        binding.txtCancelDate.setText(TimeUtil.dateToString(TimeUtil.stringTodate(reservationInfo.cancel_date, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm"));

                        binding.llCancelPrice.setVisibility(View.VISIBLE);
                        binding.txtCancelPrice.setText(TextUtil.makeStringWithComma(reservationInfo.cancel_price, false)+"원");
                        break;
                    case "SAILING_COMPLETE": // 출항완료
                        binding.llReservationNoCancelState.setVisibility(View.VISIBLE);
                        binding.txtReservationState.setText("출항이 완료되었습니다.");
                        binding.txtState.setTextColor(Color.parseColor("#1e76db"));
                        binding.txtState.setText("출항완료");
                        break;
            }
        }

        // 예약의 상품이 있으면 선박명과 대강의 출조 정보 표시
        if(productInfo != null){
            binding.txtShipName.setText(productInfo.ship_name);
            StringBuilder msg = new StringBuilder();
            // The date is shown with dots instead of dashes. For example, "yyyy-MM-dd" becomes
            // "yyyy.MM.dd".
            msg.append(TimeUtil.timeConvert(productInfo.date, "yyyy-MM-dd", "yyyy.MM.dd"));
            msg.append(" ");
            msg.append(productInfo.sailing_start_time);
            msg.append("~");
            msg.append(productInfo.sailing_end_time);
            msg.append("・");
            // Any fishing type other than "ABOARD" is shown as 갯바위.
            msg.append(("ABOARD".equals(productInfo.fishing_type)?"선상":"갯바위"));
            msg.append("・");
            // Species stored as "a|b" are shown as "a,b". Any directly entered species is appended
            // right after, with no separator.
            if(!TextUtil.isNull(productInfo.fish_species))
                msg.append(productInfo.fish_species.replace("|",","));
            if(!TextUtil.isNull(productInfo.fish_species_direct))
                msg.append(productInfo.fish_species_direct);
            binding.txtProductTimeInfo.setText(msg.toString());
        }
    }

    @Override
    public void onBack() {

    }

    // 통신 완료
    @Override
    public void onNetworkEnd(int callOrder, NetworkJson result) {
        super.onNetworkEnd(callOrder, result);

        // Only replies with call order 35 refresh this screen.
        if(callOrder == 35){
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
