/*
 * Shows a month grid in a dialog, lets the user tap one day and returns that day on confirm.
 * calendarSetting rebuilds dayList for the month held in calendar, pads its start with blank cells
 * and hands it to CalDayAdapter in a seven-column grid. Taps toggle isSelect on that shared list,
 * and selectDate then scans it to set selectData and the confirm button. The arrows shift calendar
 * by one month and rerun both steps, and confirm sends selectData back through the DialogListener.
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
import com.dalvario.smartfishing_master.databinding.DlgDateSelectBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.CalDayAdapter;

import java.util.ArrayList;
import java.util.Calendar;

// 달력 선택
public class DlgDateSelect extends BaseDlgFragment {
    private DlgDateSelectBinding binding;

    private DialogListener dlgListener;

    /**
     * selectDate is compared with the strings generated in zero-padded, hyphenated year-month-day
     * form, so only that exact format marks a day. Taps never change it.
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
        binding = DlgDateSelectBinding.inflate(inflater, container, false);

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
    private CalDayAdapter calDayAdapter;

    @Override
    public void init() {

        // Tapping the background layer closes the dialog without a result.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        calDayAdapter = new CalDayAdapter(getActivity());
        calDayAdapter.setParentAct(baseActivity);
        calDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {
                // At most one day is selected at a time. Tapping the selected day clears it, and
                // tapping any other day first clears every day and then selects that one.
                if(dayList.get(position).isSelect){
                    dayList.get(position).isSelect = false;
                }else{
                    for(NetworkData info : dayList){
                        info.isSelect = false;
                    }

                    dayList.get(position).isSelect = true;
                }
                // The same list instance is passed in again and fully redrawn after its flags
                // change.
                calDayAdapter.setArrayList(dayList);
                calDayAdapter.notifyDataSetChanged();

                selectDate();
            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });

        // Seven columns, one per weekday, so the blank leading cells from calendarSetting place
        // day 1 under its own weekday.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(manager);
        binding.listCal.setAdapter(calDayAdapter);
        binding.listCal.setNestedScrollingEnabled(false);

        binding.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calendar != null){
                    // A month change rebuilds the list from scratch, so a day picked by tap is
                    // dropped and only the day matching selectDate is selected again.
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
                    calendar.add(Calendar.MONTH, +1); // 한달 후
                    calendarSetting();
                    selectDate();
                }
            }
        });

        binding.txtDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until a day is selected; selectDate also keeps the button
                // disabled in that case.
                if(selectData != null){
                    dismiss();

                    DlgData dlgData = new DlgData();
                    // The whole NetworkData of the day is returned, so the receiver can read both
                    // its date and its dateStr.
                    dlgData.dlgData = selectData;
                    dlgData.dlgBtnType = 1;

                    if(dlgListener != null){
                        dlgListener.onSendDlgData(dlgData);
                    }
                }
            }
        });

        // The grid must be built before selectDate runs, since selectDate iterates dayList and
        // would fail on a null list.
        calendarSetting();

        selectDate();
    }

    NetworkData selectData = null;
    private void selectDate() {
        // The field is reset first so that a cleared selection leaves it null and the button
        // disabled.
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

    /**
     * Created on the first build at the current moment; after that it is only shifted by the
     * arrows and pinned to day 1 on every build.
     */
    private Calendar calendar;
    private String selectDate = null;
    public void calendarSetting() {
        String date = null;
        if(calendar == null){
            calendar = Calendar.getInstance();
        }
        // Pinning the calendar to day 1 makes DAY_OF_WEEK below the weekday of the month's first
        // day.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);

        if(dayList != null){
            dayList = null;
        }

        dayList = new ArrayList<>();

        // Calendar.DAY_OF_WEEK counts Sunday as 1, so a month that starts on a Wednesday (4) gets
        // three blank cells before day 1. Blank cells have an empty day and no date.
        for(int a=1; a<day_of_week; a++){
            NetworkData info = new NetworkData();
            info.day = "";
            dayList.add(info);
        }

        // One entry is added per real day; getActualMaximum gives 28 to 31 depending on the month
        // and year.
        for(int a=0; a<calendar.getActualMaximum(Calendar.DAY_OF_MONTH); a++){
            String year = "" + calendar.get(Calendar.YEAR);

            // Calendar.MONTH is zero-based, hence the plus one. For month index 2 and loop index
            // 6, the date ends in -03-07 and dateStr ends in 03월 07일.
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

            info.dateStr = dateStr;

            info.day = (a + 1)+"";
            info.isSelect = false;

            // Marks the day equal to the incoming selectDate; with no selectDate, nothing starts
            // selected.
            if(!TextUtil.isNull(selectDate)){
                if(date.equals(selectDate)){
                    info.isSelect = true;
                }
            }

            dayList.add(info);
        }

        calDayAdapter.setArrayList(dayList);
        calDayAdapter.notifyDataSetChanged();

        int month = (calendar.get(Calendar.MONTH)+1);
        int year = calendar.get(Calendar.YEAR);

        String calMonth = (year + "년 " + month + "월");
        binding.txtSelectMonth.setText(calMonth);

        // Both arrows are hidden first and then shown again. The left arrow always ends up
        // visible; the right one is shown only when the displayed month comes before the current
        // one.
        binding.imgLeft.setVisibility(View.GONE);
        binding.imgRight.setVisibility(View.GONE);

        Calendar calendar_ = Calendar.getInstance();
        int nowYear = calendar_.get(Calendar.YEAR);
        int nowMonth = calendar_.get(Calendar.MONTH) - 1;

        int calYear = calendar.get(Calendar.YEAR);
        int calMonth_ = calendar.get(Calendar.MONTH) - 1;

        // Both sides subtract one from the month index, so the comparison works on the raw months.
        // Viewing month index 1 while the current index is 2 gives 0 against 1 and shows both
        // arrows. Viewing the current month shows only the left arrow, so forward paging stops at
        // the current month.
        if(nowYear > calYear){
            binding.imgLeft.setVisibility(View.VISIBLE);
            binding.imgRight.setVisibility(View.VISIBLE);
        }else{
            if(nowMonth > calMonth_){
                binding.imgLeft.setVisibility(View.VISIBLE);
                binding.imgRight.setVisibility(View.VISIBLE);
            }else{
                binding.imgLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int networkCode) {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {

    }
}
