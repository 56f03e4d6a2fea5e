/*
 * Shows a ship's reservation calendar: a horizontal list of connected ships, a horizontal list of
 * months, a 7-column grid of days, and the reservations for one chosen day. dataUpdate takes the
 * user's first ship and sends the first request. Replies arrive in onNetworkEnd keyed by flag, and
 * each branch starts the next step: flag 54 fills the ships and asks for months, flag 56 picks the
 * current month and calls getReservationProductInfo, and flag 57 attaches products to the days
 * that getReservationProductInfo built. Tapping a day that has a product loads its reservations
 * (flag 35), and flag 351 reloads them after a bulk cancel. The shared lists and the isSelect
 * flags on their items carry the current selection from one step to the next.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentNewShipDetailReservationBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.CalReservationDayAdapter;
import com.dalvario.smartfishing_master.view.adapter.ReservationDateAdapter2;
import com.dalvario.smartfishing_master.view.adapter.ShipMonthAdapter;
import com.dalvario.smartfishing_master.view.adapter.ShipNameAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgAlertReservationDelete;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * baseActivity and callRetrofit are not declared here and come from the base class, and
 * callRetrofit replies come back through onNetworkEnd. The fields below keep the latest reply
 * lists so that later taps and replies can read the current ship, month and day.
 */
public class FragmentNewShipDetailReservation extends BaseFragment {
    private FragmentNewShipDetailReservationBinding binding;

    /**
     * Null until the flag 54 reply arrives. At most one item has isSelect set to true, and that
     * item is the chosen ship.
     */
    private ArrayList<NetworkData> shipNameList;

    private ShipNameAdapter shipNameAdapter;
    private ShipMonthAdapter shipMonthAdapter;
    private CalReservationDayAdapter calReservationDayAdapter;
    private ReservationDateAdapter2 reservationDateAdapter2;

    private NetworkData shipInfo;

    /**
     * Midnight on the 1st of the selected month. Only getReservationProductInfo sets it, and
     * calendarSetting does nothing while it is null.
     */
    private Calendar calendar;

    /**
     * Taken from the data part of the flag 56 reply and used only for the year label. It is
     * dereferenced without a null check.
     */
    private NetworkData shipMonthInfo;
    /**
     * Each entry's month holds "yyyy-MM" and is compared with the current month, and month_str is
     * parsed as the month number. The entry with isSelect set to true is the chosen month.
     */
    private ArrayList<NetworkData> shipMonthList;
    private ArrayList<NetworkData> shipProductList;    //상품리스트
    /**
     * Cells for the grid: blank padding entries with no date come first, then one entry per day.
     * Flag 57 adds product_list and product_info to the day entries.
     */
    private ArrayList<NetworkData> dayList;    //달력 일자 리스트

    //예약리스트
    private ArrayList<NetworkData> reservationList;

    //달력에서 선택한 해당일 정보
    private NetworkData selectDayInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime. The isRegistered check stops EventBus from throwing on a second
        // register when the view is recreated.
        if(!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this); }
        // Inflate the layout for this fragment
        binding = FragmentNewShipDetailReservationBinding.inflate(inflater, container, false);

        // init reads binding, so it must run after the inflate above.
        init();

        return binding.getRoot();
    }
    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();

    }
    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().unregister(this); }
    }

    @Override
    public void init() {
        // The reservation block stays hidden until a flag 35 reply has rows.
        binding.llDateReservation.setVisibility(View.GONE);

        shipNameAdapter = new ShipNameAdapter(baseActivity);
        shipNameAdapter.setParentAct(baseActivity);
        shipNameAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                //리스트 초기화
                for(NetworkData piInfo : shipNameList){
                    piInfo.isSelect = false;
                }

                // Single selection: every ship is cleared first, then only the tapped ship is
                // marked.
                NetworkData shipNameInfo = shipNameList.get(position);
                shipNameInfo.isSelect = true;
                shipNameAdapter.notifyDataSetChanged();

                // Changing the ship resets the month strip to the current calendar month and
                // reloads that month's products. If no month entry matches, pPosition stays -1 and
                // no month is marked.
                if(shipMonthList != null && shipMonthList.size() > 0){
                    int pPosition = -1;
                    // The "yyyy-MM" pattern gives the same format as the month field of the
                    // entries, so equals can match them.
                    String currentMonth = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM");

                    if(shipMonthList != null && shipMonthList.size() > 0){
                        int cnt = -1;
                        for(NetworkData temp : shipMonthList){
                            cnt++;
                            temp.isSelect = false;
                            if(temp.month.equals(currentMonth)){
                                pPosition = cnt;
                                temp.isSelect = true;
                            }
                        }

                        shipMonthAdapter.setArrayList(shipMonthList);
                        // The adapter is set again, not just notified, which rebinds the whole
                        // strip before it scrolls.
                        binding.listShipReservationMonth.setAdapter(shipMonthAdapter);
                        binding.listShipReservationMonth.scrollToPosition(pPosition);
                    }

                    //이달의 상품 정보를 구하낟.
                    getReservationProductInfo();
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listShipNames.setNestedScrollingEnabled(false);
        binding.listShipNames.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listShipNames.setAdapter(shipNameAdapter);


        shipMonthAdapter = new ShipMonthAdapter(baseActivity);
        shipMonthAdapter.setParentAct(baseActivity);
        shipMonthAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                //리스트 초기화
                for(NetworkData piInfo : shipMonthList){
                    piInfo.isSelect = false;
                }

                // Same single-selection rule as the ship list. getReservationProductInfo then
                // reads the newly marked month.
                NetworkData monthInfo = shipMonthList.get(position);
                monthInfo.isSelect = true;
                shipMonthAdapter.notifyDataSetChanged();

                //이달의 상품 정보를 구하낟.
                getReservationProductInfo();
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listShipReservationMonth.setNestedScrollingEnabled(false);
        binding.listShipReservationMonth.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listShipReservationMonth.setAdapter(shipMonthAdapter);


        calReservationDayAdapter = new CalReservationDayAdapter(getActivity());
        calReservationDayAdapter.setParentAct(baseActivity);
        calReservationDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                //여기 해당일에 데이터가 있을 때만 적용해준다.
                NetworkData dayInfo = dayList.get(position);
                // Only days that flag 57 gave a product react to a tap. Blank padding cells and
                // days with no product have no product_info and are ignored.
                if(dayInfo != null && dayInfo.product_info != null){
                    selectDayInfo = dayInfo;
                    dataDateReservationList();
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int i) {

            }
        });

        // Seven columns, one per weekday, to match the Sunday-first padding that calendarSetting
        // adds.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(gridLayoutManager);
        binding.listCal.setAdapter(calReservationDayAdapter);
        binding.listCal.setNestedScrollingEnabled(false);

        reservationDateAdapter2 = new ReservationDateAdapter2(baseActivity);
        reservationDateAdapter2.setParentAct(baseActivity);
        reservationDateAdapter2.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {
                // Only the bulk-cancel view in a row reacts, and pos is that row's index in
                // reservationList.
                if(view.getId() == R.id.txtAllReservationDelete){
                    //일괄 취소 버튼 클릭시 이벤트
                    DlgAlertReservationDelete dlgAlertReservationDelete = new DlgAlertReservationDelete();
                    dlgAlertReservationDelete.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if(dlgData == null) { return; }
                            int dlgBtnType = dlgData.dlgBtnType;
                            // Only button type 1 cancels, and any other value just closes the
                            // dialog. The reason text comes from dlgOptionValue.
                            if(dlgBtnType == 1){
                                //여기서는 확인 버튼 클릭시에 동작 정의
                                //여기에서는 reservation_ids 값이 있어야한다...여기서 구한다.,.
                                NetworkData reservationDateInfoo = reservationList.get(pos);
                                ArrayList<NetworkData> reserve_list = reservationDateInfoo.reserve_list;
                                ArrayList<String> reservationIds = new ArrayList<>();
                                for(NetworkData temp : reserve_list){
                                    // Only reservations in REQUEST or CONFIRM state are sent.
                                    // Reservations in any other state stay as they are.
                                    if("REQUEST".equals(temp.state) || "CONFIRM".equals(temp.state)){
                                        reservationIds.add(temp.reservation_id);
                                    }
                                }

                                if(reservationIds.size() == 0){
                                    Debug.showToast(baseActivity, "일괄 취소할 예약이 존재하지 않습니다.");
                                }else{
                                    NetworkData pInfo = new NetworkData();
                                    pInfo.func_type = "reservation_all_cancel";
                                    pInfo.reason = dlgData.dlgOptionValue;
                                    pInfo.operation_id = reservationDateInfoo.operation_id;
                                    // The ids are joined into one string; for example, the ids r1
                                    // and r2 become "r1,r2".
                                    pInfo.reservation_ids = TextUtils.join(",", reservationIds);
                                    callRetrofit.reservation_manage(pInfo);
                                }
                            }
                        }
                    });

                    // Shown through the activity under a fixed tag. The listener above runs when
                    // the dialog sends its result.
                    baseActivity.dialogShow(dlgAlertReservationDelete, "DLG_ALERT_RESERVATION_DELETE");
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listReservation.setNestedScrollingEnabled(false);
        binding.listReservation.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReservation.setAdapter(reservationDateAdapter2);



    }

    /**
     * Rebuilds dayList for the month in calendar, so any products from earlier replies are dropped
     * because every entry is new. For example, if the 1st falls on a Wednesday, DAY_OF_WEEK is 4
     * (Sunday is 1), so 3 blank cells come first, and a 30-day month then gives 33 cells in all.
     */
    public void calendarSetting(){
        if(calendar == null){ return; }
        //선택한 날의 요일을 구한다.
        int startNum = calendar.get(Calendar.DAY_OF_WEEK);

        if(dayList != null){
            dayList = null;
        }
        dayList = new ArrayList<>();

        // Adds one blank cell per weekday before the 1st, so day 1 lands in its weekday column of
        // the Sunday-first grid.
        for(int i = 1; i < startNum; i++){
            NetworkData networkData = new NetworkData();
            networkData.day = "";
            dayList.add(networkData);
        }

        //월의 일수를 구한다.
        for(int i = 0; i < calendar.getActualMaximum(Calendar.DATE); i++){
            String year = ""+calendar.get(Calendar.YEAR);
            String month = ""+(calendar.get(Calendar.MONTH)+1);
            // Pads the month to two digits, so March becomes "03".
            if((calendar.get(Calendar.MONTH)+1) < 10){
                month = "0"+(calendar.get(Calendar.MONTH)+1);
            }else{
                month = (calendar.get(Calendar.MONTH)+1)+"";
            }

            String date = ""+(i+1);
            // Pads the day the same way, so 7 becomes "07".
            if((i+1) < 10){
                date = "0"+(i+1);
            }else{
                date = (i+1)+"";
            }

            // Builds a date in "yyyy-MM-dd" form, which flag 57 compares with each product's date.
            // The padding above is what makes that comparison match.
            String dateString = year + "-" + month+"-"+date;
            String displayDate = year+"년 "+month+"월 "+date+"일";

            NetworkData networkData = new NetworkData();
            networkData.date = dateString;
            networkData.dateStr = displayDate;
            // The number shown in the cell is not padded, so day 7 shows as "7".
            networkData.day = (i+1)+"";
            networkData.isSelect = false;
            dayList.add(networkData);
        }

        calReservationDayAdapter.setArrayList(dayList);
        calReservationDayAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for the reservations on the chosen day. It uses that day's date and the ship of the
     * first product found on it. It needs selectDayInfo and its product_info to be set, which only
     * happens after a day tap.
     */
    private void dataDateReservationList(){
        //-----------------------------------------------------------------------------------------------------
        NetworkData selectProductInfo = selectDayInfo.product_info;
        NetworkData pInfo = new NetworkData();
        pInfo.date = selectDayInfo.date;
        pInfo.ship_id = selectProductInfo.ship_id;
        pInfo.func_type = "reservation_list";
        callRetrofit.reservation_manage(pInfo);
        //-----------------------------------------------------------------------------------------------------
    }

    //------------------------------------------------------------------------------------------------------------
    @Override
    public void dataUpdate() {
        // Does nothing until the stored user info exists. Without it, no request is sent and the
        // screen stays empty.
        NetworkData userInfo = FishingManager.getUserInfo();
        if(userInfo == null){
            return;
        }

        //1.선박 정보를 가져온다. 선박은 1개만 있다고 가정한다.....
        ArrayList<NetworkData> shipList = userInfo.ship_list;
        if(shipList == null || shipList.size() == 0){
            //선박이 존재하지 않습니다.
            return;
        }

        // Only the first ship is used. getReservationProductInfo later reads its ship_id again
        // from shipInfo.
        shipInfo = shipList.get(0);
        NetworkData pInfo = new NetworkData();
        pInfo.ship_id = shipInfo.ship_id;
        callRetrofit.ship("detail_connect_ship", pInfo);     //연결된 선박리스트 구하기
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    /**
     * Reads the marked ship and month, sets the year label, moves calendar to the 1st of that
     * month, rebuilds the day grid, and then asks for that month's products. It is called from the
     * ship tap, the month tap and the flag 56 reply, and it needs shipNameList, shipMonthList and
     * shipInfo to be set.
     */
    private void getReservationProductInfo(){
        String select_ship_id = "";
        String month = "";
        String month_real = "";
        String current_year = "";    //선택된 연도.

        //선택된 선박을 구한다.
        for(NetworkData m : shipNameList){
            boolean isSelect = m.isSelect;
            // A ship with id "-1" is never taken. If that entry is the one marked, select_ship_id
            // is sent empty.
            if(isSelect == true && !"-1".equals(m.ship_id)){
                select_ship_id = m.ship_id;
                break;
            }
        }

        //선택된 달을 구한다. -----------------------------------------------
        for(NetworkData m : shipMonthList){
            // There is no break, so if more than one month were marked, the last one would win.
            if(m.isSelect == true){
                month = m.month_str;
                month_real = m.month;
            }
        }

        if(!TextUtil.isNull(month_real)){
            // Splits "yyyy-MM" and keeps only the year part. Input in any other shape leaves the
            // year empty.
            String[] telNumber = month_real.split("-");
            if(telNumber.length == 2){
                current_year = telNumber[0];
            }
        }
        binding.txtCurrentYear.setText(current_year + "년");
        //------------------------------------------------------------------

        //선택된 연월의 1일로 달력을 맞춘다.
        calendar = Calendar.getInstance();
        // Text that cannot be parsed becomes 0. The month number is lowered by one because
        // Calendar months start at 0, so 5 becomes 4.
        calendar.set(Calendar.YEAR, TextUtil.parseIntSafe(current_year, 0));
        calendar.set(Calendar.MONTH, TextUtil.parseIntSafe(month, 0)-1);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        //달력 데이터를 구한다.
        calendarSetting();

        NetworkData pInfo = new NetworkData();
        pInfo.ship_id = shipInfo.ship_id;
        pInfo.select_ship_id = select_ship_id;
        pInfo.month = month_real;
        callRetrofit.ship("detail_product", pInfo);     //이달의 상품 정보를 구한다.
    }

    //----------------------------------------------------------------------------------------------------------------------
    //callRetrofit의 응답을 받는 콜백 리스너
    @Override
    public void onNetworkEnd(int flag, NetworkJson networkJson) {
        super.onNetworkEnd(flag, networkJson);

        // A null list is treated as empty. The first ship is then marked, so the ship filter for
        // later product replies has a default.
        if(flag == 54){
            Debug.showDebug("----------------------------[업체와 연결된 선박 리스트 구하기 결과]");
            shipNameList = networkJson.list;
            if(shipNameList == null){
                shipNameList = new ArrayList<>();
            }

            //첫번째 요소를 선택된 요소로 만들어준다.
            if(shipNameList.size() > 0){
                //선택이 안된 아이템은 false 처리해야 한다.
                for(NetworkData ni : shipNameList){
                    ni.isSelect = false;
                }
                shipNameList.get(0).isSelect = true;
            }

            //리스트 변동에 따른 새로고침을 해준다.
            //adapter에 리스트를 전달해준다.
            shipNameAdapter.setArrayList(shipNameList);
            shipNameAdapter.notifyDataSetChanged();


            //-----------------------------------------------------------------
            Debug.showDebug("----------------------------[월 리스트 데이터 가져오기]");
            NetworkData pInfo2 = new NetworkData();
            // The month-list request is sent with empty parameters.
            callRetrofit.ship("detail_month_list", pInfo2);
            //-----------------------------------------------------------------
        } else if(flag == 56){
            // Marks the entry that matches the current "yyyy-MM" and scrolls to it, then loads
            // that month's products.
            shipMonthList = networkJson.list;
            shipMonthInfo = networkJson.data;

            String currentMonth = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM");
            int pPosition = -1;

            if(shipMonthList != null && shipMonthList.size() > 0){
                int cnt = -1;
                for(NetworkData temp : shipMonthList){
                    cnt++;
                    temp.isSelect = false;
                    if(temp.month.equals(currentMonth)){
                        pPosition = cnt;
                        temp.isSelect = true;
                    }
                }

                binding.listShipReservationMonth.scrollToPosition(pPosition);
            }

            //리스트 변동에 따른 새로고침을 해준다.
            shipMonthAdapter.setArrayList(shipMonthList);
            shipMonthAdapter.notifyDataSetChanged();
            binding.txtCurrentYear.setText(shipMonthInfo.current_year + "년");

            //예약 상품 정보를 구해본다.
            if(shipMonthList != null){
                getReservationProductInfo();
            }

        } else if(flag == 57){
            // The reply groups products by ship, and only the group whose ship_id matches the
            // marked ship is used. If no ship is marked or no group matches, the calendar is left
            // as it is.
            shipProductList = networkJson.list;
            ArrayList<NetworkData> productList = null;

            //선택된 선박을 구한다.
            String select_ship_id = "";     //선택된 선박번호
            if(shipNameList != null && shipNameList.size() > 0){
                for(NetworkData m : shipNameList){
                    boolean isSelect = m.isSelect;
                    if(isSelect == true && !"-1".equals(m.ship_id)){
                        select_ship_id = m.ship_id;
                        break;
                    }
                }
            }

            if(TextUtil.isNull(select_ship_id)){
                //선박이 선택되어 있지 않다.

            }else{
                if(shipProductList != null && shipProductList.size() > 0){
                    for(NetworkData m : shipProductList){
                        // Stops at the first group with a matching ship_id.
                        if(m.ship_id.equals(select_ship_id)){
                            productList = m.product_list;
                            break;
                        }
                    }
                }
            }

            if(productList == null || productList.size() == 0){
                //해당 선박의 상품이 없습니다.

            }else{
                //상품 정보를 달력과 매칭 시켜준다.
                //dayList <- productList 데이터 삽입
                if(dayList != null && dayList.size() > 0){
                    for(int i = 0; i < dayList.size(); i++){
                        String date = dayList.get(i).date;   //현재 날짜를 대입해준다.
                        // Each dated day is cleared and then refilled, so a day keeps only
                        // products from this reply.
                        dayList.get(i).product_list = null;     //초기화
                        if(TextUtil.isNull(date)){

                        }else {
                            //해당되는 날짜의 상품 정보를 담아준다.
                            dayList.get(i).product_list = new ArrayList<>();

                            //상품 데이터를 셋팅해준다.
                            for(NetworkData temp : productList){
                                if(date.equals(temp.date)){
                                    // The first product on a date becomes product_info. Day taps
                                    // and dataDateReservationList rely on it, while product_list
                                    // keeps all the products on that date.
                                    if(dayList.get(i).product_info == null){
                                        dayList.get(i).product_info = temp;
                                    }
                                    dayList.get(i).product_list.add(temp);
                                }
                            }
                        }
                    }
                }

                //리스트 변동에 따른 새로고침을 해준다.
                calReservationDayAdapter.setArrayList(dayList);
                calReservationDayAdapter.notifyDataSetChanged();
            }

        }else if(flag == 35){
            // A null or empty list hides the reservation block. Otherwise the block is shown and
            // EventData(38) is posted for other subscribers, which this fragment's own onEvent
            // ignores.
            reservationList = networkJson.list;

            //리스트 변동에 따른 새로고침을 해준다.
            reservationDateAdapter2.setArrayList(reservationList);
            reservationDateAdapter2.notifyDataSetChanged();

            binding.llDateReservation.setVisibility(View.GONE);
            if(reservationList != null && reservationList.size() > 0){
                binding.llDateReservation.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventData(38));
            }
        } else if(flag == 351){
            // Shows any server message, then reloads the reservations of the same selected day so
            // that cancelled rows update.
            String error_message = networkJson.error_message;
            if(!TextUtil.isNull(error_message)){
                Debug.showToast(baseActivity, error_message);
            }

            dataDateReservationList();
        }
    }

    @Override
    public void onNetworkStart(int flag) {
        super.onNetworkStart(flag);


    }

    @Override
    public void onNetworkFail(int flag, NetworkJson networkJson) {
        super.onNetworkFail(flag, networkJson);


    }
    //----------------------------------------------------------------------------------------------------------------------

    @Subscribe
    public void onEvent(EventData event) {

    }
    //--------------------------------------------------------------------------------------------------------------------
}
