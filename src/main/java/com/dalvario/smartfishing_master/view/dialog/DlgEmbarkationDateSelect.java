/*
 * A month-grid date picker for boarding that waits for a server list of reservation dates before
 * building its grid. init wires the close controls, the adapter, the arrows and confirm, and then
 * dataUpdate sends request 38. onNetworkEnd stores the reply in reserveDateList and runs
 * calendarSetting and selectDate. These build dayList with isReservation flags for
 * EmbarkationCalDayAdapter and set the confirm button from the selected day. Taps, arrows and
 * confirm then work as a single-choice calendar, and the chosen NetworkData is returned through
 * the DialogListener.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgEmbarkationDateSelectBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationCalDayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

// 승선용 달력 선택
public class DlgEmbarkationDateSelect extends BaseDlgFragment {
    private DlgEmbarkationDateSelectBinding binding;

    private DialogListener dlgListener;

    /**
     * If given, selectDate must use the zero-padded, hyphenated year-month-day form that
     * calendarSetting builds. Leaving it null makes today the preselected day.
     */
    public void setDialogSetting(DialogListener dlgListener, String selectDate) {
        this.dlgListener = dlgListener;
        this.selectDate = selectDate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgEmbarkationDateSelectBinding.inflate(inflater, container, false);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    private ArrayList<NetworkData> dayList;
    private EmbarkationCalDayAdapter embarkationCalDayAdapter;

    @Override
    public void init() {

        // The shared title view is shown with a title and a close icon. Both the icon and a tap on
        // the background close the dialog without a result.
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("날짜 선택");
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        embarkationCalDayAdapter = new EmbarkationCalDayAdapter(getActivity());
        embarkationCalDayAdapter.setParentAct(baseActivity);
        embarkationCalDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {
                // Single choice: tapping the selected day clears it, and tapping another day
                // clears every day and then selects that one.
                if(dayList.get(position).isSelect){
                    dayList.get(position).isSelect = false;
                }else{
                    for(NetworkData info : dayList){
                        info.isSelect = false;
                    }

                    dayList.get(position).isSelect = true;
                }
                embarkationCalDayAdapter.setArrayList(dayList);
                embarkationCalDayAdapter.notifyDataSetChanged();

                selectDate();
            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(manager);
        binding.listCal.setAdapter(embarkationCalDayAdapter);
        binding.listCal.setNestedScrollingEnabled(false);

        binding.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calendar stays null until the first reply to request 38, so the arrows do
                // nothing before the grid exists.
                if(calendar != null){
                    calendar.add(Calendar.MONTH, -1); // 한달전
                    calendarSetting();
                    selectDate();
                }
            }
        });
        binding.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calendar != null){
                    // Forward paging has no limit here; calendarSetting shows both arrows for
                    // every month.
                    calendar.add(Calendar.MONTH, +1); // 한달 후
                    calendarSetting();
                    selectDate();
                }
            }
        });

        binding.txtDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A day must be selected first; otherwise selectDate also keeps this button
                // disabled.
                if(selectData != null){
                    dismiss();

                    DlgData dlgData = new DlgData();
                    dlgData.dlgData = selectData;
                    dlgData.dlgBtnType = 1;

                    if(dlgListener != null){
                        dlgListener.onSendDlgData(dlgData);
                    }
                }
            }
        });

        // 달력은 날짜 목록 수신 후 구성
        dataUpdate();
    }

    NetworkData selectData = null;
    /**
     * This must not run before the first calendarSetting, because dayList is null until then.
     * Every caller here runs it after a build.
     */
    private void selectDate() {
        selectData = null;
        for(NetworkData info : dayList){
            if(info.isSelect){
                selectData = info;
                break;
            }
        }

        binding.txtDateSelect.setEnabled(false);
        binding.txtDateSelect.setText("적용하기");

        if(selectData != null){
            binding.txtDateSelect.setEnabled(true);
            binding.txtDateSelect.setText(selectData.dateStr + " 적용");
        }
    }

    private Calendar calendar;
    private String selectDate = null;
    /**
     * Rebuilds dayList for the month in calendar. It first runs from onNetworkEnd, which is when
     * calendar is created at the current moment.
     */
    public void calendarSetting() {
        String date = null;
        if(calendar == null){
            calendar = Calendar.getInstance();
        }
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

        if(dayList != null){
            dayList = null;
        }

        dayList = new ArrayList<>();

        // DAY_OF_WEEK counts Sunday as 1, so blank cells fill the row up to the first day's column
        // in the seven-column grid. The blank cells also get an empty mul.
        for(int a=1; a<day_of_week; a++){
            NetworkData info = new NetworkData();
            info.day = "";
            info.mul = "";
            dayList.add(info);
        }

        for(int a=0; a<calendar.getActualMaximum(Calendar.DAY_OF_MONTH); a++){
            String year = "" + calendar.get(Calendar.YEAR);

            // The zero-based MONTH gets plus one and is padded to two digits. Month index 10 and
            // loop index 4 give a date ending in -11-05 and a dateStr ending in 11월 05일.
            int num = (calendar.get(Calendar.MONTH) + 1);
            String month = num+"";
            if(num < 10){
                month = "0"+num;
            }

            num = (a + 1);
            String day = num+"";
            if(num < 10){
                day = "0"+num;
            }

            date = year + "-" + month + "-" + day;
            String dateStr = year + "년 " + month + "월 " + day + "일";

            NetworkData info = new NetworkData();
            info.date = date;

            info.mul = "";

            info.dateStr = dateStr;
            info.day = (a + 1)+"";
            info.isSelect = false;
            info.isReservation = false;

            // A day that matches selectDate is selected. Otherwise, when selectDate is null,
            // today's date (from TimeUtil in the same pattern) is selected. Every day that does
            // not match is also checked against reserveDateList.
            if(!TextUtil.isNull(selectDate) && date.equals(selectDate)){
                info.isSelect = true;
            }else{
                // Only a selectDate that is null itself falls back to today. A non-null value that
                // matches no day of this month leaves nothing preselected.
                if(selectDate == null){
                    if(!TextUtil.isNull(info.date)){
                        if(info.date.equals(TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd"))){
                            info.isSelect = true;
                        }
                    }
                }

                // Reservation marking happens only on this branch, so the day matched from
                // selectDate keeps isReservation false. Each reserved entry's date is compared by
                // exact string and must use the same hyphenated form.
                if(reserveDateList != null){
                    if(reserveDateList.size() > 0){
                        for(NetworkData item : reserveDateList){
                            if(item.date.equals(info.date)){
                                info.isReservation = true;
                                break;
                            }
                        }
                    }
                }
            }

            dayList.add(info);
        }

        // The adapter is given the fresh list and redrawn, which drops any earlier tap selection.
        embarkationCalDayAdapter.setArrayList(dayList);
        embarkationCalDayAdapter.notifyDataSetChanged();

        int month = (calendar.get(Calendar.MONTH)+1);
        int year = calendar.get(Calendar.YEAR);

        String calMonth = (year + "년 " + month + "월");
        binding.txtSelectMonth.setText(calMonth);

        binding.imgLeft.setVisibility(View.GONE);
        binding.imgRight.setVisibility(View.GONE);

        Calendar calendar_ = Calendar.getInstance();
        int nowYear = calendar_.get(Calendar.YEAR);
        int nowMonth = calendar_.get(Calendar.MONTH) - 1;

        int calYear = calendar.get(Calendar.YEAR);
        int calMonth_ = calendar.get(Calendar.MONTH) - 1;

        // Despite the reset to GONE above, both arrows end up shown for every month.
        binding.imgLeft.setVisibility(View.VISIBLE);
        binding.imgRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void dataUpdate() {
        // The request carries func_type reservation_date_list and code 38, which is the code
        // onNetworkEnd checks when the reply arrives.
        NetworkData networkData = new NetworkData();
        networkData.func_type = "reservation_date_list";
        callRetrofit.boarding_master(38, networkData);
    }

    /**
     * Filled only by the reply to request 38. Until then it is null, which calendarSetting treats
     * as no reservations.
     */
    private ArrayList<NetworkData> reserveDateList;  // 예약 날짜 리스트

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int networkCode) {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        // Other request codes are ignored here. Each reply replaces the list and rebuilds the grid
        // for the month currently held in calendar, then refreshes the selection and the button.
        if(networkCode == 38){  // 예약 날짜 목록
            reserveDateList = null;
            reserveDateList = resultData.list;

            calendarSetting();

            selectDate();
        }
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {

    }
}
