/*
 * Shows a 15-month calendar for one ship: a horizontal month strip above a seven-column day grid,
 * with per-date counts taken from the server. setData must provide the ship before the view is
 * inflated. init builds every month's day cells up front through getCalendarList, selects the
 * current month and displays it with calendarRefresh. On each onStart, and on EventBus events 33
 * or 35, dataUpdate requests the ship's dates with code 72, and onNetworkEnd writes the returned
 * product counts into the matching day cells of all months. Tapping a month swaps the grid's list,
 * and tapping a day passes that day and the ship to goSubTypeAct with 47.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentProductPageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.CalDayAdapter;
import com.dalvario.smartfishing_master.view.adapter.ShipMonthAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMyProductList extends BaseFragment {
    private FragmentProductPageBinding binding;

    /**
     * Set through setData; init and dataUpdate both return early while it is null.
     */
    private NetworkData shipInfo;
    /**
     * The month whose cells the grid currently shows. Day taps index into its dayOfMonthList, so
     * it must stay in step with what calDayAdapter holds.
     */
    private NetworkData selectMonthInfo;

    private CalDayAdapter calDayAdapter;
    private ShipMonthAdapter monthAdapter;

    private Calendar calendar;
    /**
     * Built once in init and shared with monthAdapter; onNetworkEnd updates its day cells in
     * place.
     */
    private ArrayList<NetworkData> monthList;
    private ArrayList<NetworkData> dayList;


    public void setData(NetworkData info) {
        this.shipInfo = info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {

        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        // It pairs with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentProductPageBinding.inflate(inflater, container, false);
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

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        binding = null;
    }

    @Override
    public void init() {

        //선택된 선박이 없을 경우네 빠져나간다.
        if (shipInfo == null) {
            // The binding is already inflated at this point, so onCreateView still returns the
            // bare root while the back navigation runs.
            baseActivity.onBackPressed();
            return;
        }

        String title = shipInfo.ship_name + " 상품정보";

        binding.viewTitle.txtLeftTitleBlack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtLeftTitleBlack.setText(title);

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });
        // Both add controls do the same thing: they pass 34 and the ship record to goSubTypeAct.
        binding.txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(34, shipInfo, false);
            }
        });
        binding.txtProductAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(34, shipInfo, false);
            }
        });

        monthAdapter = new ShipMonthAdapter(baseActivity);
        monthAdapter.setParentAct(baseActivity);
        monthAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Selection is exclusive: every month is cleared, the tapped one is set and the
                // whole strip is redrawn, and only then is the grid switched to it.
                for (NetworkData data : monthList) {
                    data.isSelect = false;
                }
                monthList.get(position).isSelect = true;
                monthAdapter.notifyDataSetChanged();
                selectMonthInfo = monthList.get(position);

                calendarRefresh();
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

        monthList = new ArrayList<>();
        int selectPosition = -1;
        // The current month is formatted as "yyyy-MM" so it can be compared with the padded key
        // built for each entry below.
        String currentMonth = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM");

        // Fifteen months are built, with offsets cnt - 3 running from -3 to 11, so the current
        // month (offset 0) lands at position 3.
        for (int cnt = 0; cnt < 15; cnt++) {
            // A new Calendar is made on each pass because getCalendarList moves its argument to
            // day 1.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, cnt - 3);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            NetworkData monthInfo = new NetworkData();
            // month_str is 1-based and unpadded, so March becomes "3", while the comparison key
            // below pads the year to four digits and the month to two.
            monthInfo.month_str = month + 1 + "";
            monthInfo.year_str = year + "";
            monthInfo.isSelect = false;

            StringBuffer sb = new StringBuffer();
            sb.append(String.format("%04d", year)).append("-");
            sb.append(String.format("%02d", month + 1));

            if (currentMonth.equals(sb.toString())) {
                monthInfo.isSelect = true;
                selectPosition = cnt;
            }


            // All day cells, including a lunar conversion for every day, are computed here, so
            // init does fifteen months of work up front.
            ArrayList<NetworkData> dayOfMonthList = getCalendarList(calendar);
            monthInfo.dayOfMonthList = dayOfMonthList;

            monthList.add(monthInfo);

            Debug.showDebug("--------------------------------------- 년 : " + monthInfo.year_str);
            Debug.showDebug("--------------------------------------- 월 : " + monthInfo.month_str);
            Debug.showDebug("--------------------------------------- 날짜 개수 : " + monthInfo.dayOfMonthList.size());
        }


        monthAdapter.setArrayList(monthList);
        binding.listShipReservationMonth.setAdapter(monthAdapter);
        // Scrolls the strip so the preselected current month is visible.
        binding.listShipReservationMonth.scrollToPosition(selectPosition);
        selectMonthInfo = monthList.get(selectPosition);

        calDayAdapter = new CalDayAdapter(getActivity());
        calDayAdapter.setParentAct(baseActivity);
        calDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Positions index the same dayOfMonthList the grid shows, leading blank cells
                // included.
                if (selectMonthInfo != null) {
                    NetworkData itemData = selectMonthInfo.dayOfMonthList.get(position);
                    // The ship's id and name are written into the day cell itself, so the record
                    // passed with 47 carries both the date and the ship, and the cell keeps these
                    // fields afterwards.
                    itemData.ship_id = shipInfo.ship_id;
                    itemData.ship_name = shipInfo.ship_name;

                    baseActivity.goSubTypeAct(47, itemData, false);
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        // Seven columns line up with the weekday slots that getCalendarList pads for.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(manager);
        binding.listCal.setAdapter(calDayAdapter);
        binding.listCal.setNestedScrollingEnabled(false);

        // Shows the preselected month's grid right away; the counts from the network are filled in
        // later.
        calendarRefresh();
    }

    /**
     * Points the grid at the selected month's cells and shows its year; when nothing is selected
     * the grid is left as it is.
     */
    public void calendarRefresh() {
        if (selectMonthInfo != null) {
            String year = selectMonthInfo.year_str;
            binding.txtCurrentYear.setText(year);

            calDayAdapter.setArrayList(selectMonthInfo.dayOfMonthList);
            calDayAdapter.notifyDataSetChanged();
        }
    }


    public ArrayList<NetworkData> getCalendarList(Calendar calendar) {
        // Moving to day 1 lets DAY_OF_WEEK report the weekday on which the month starts.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so dayNum - 1 blank cells push day 1
        // into its column: a month starting on Wednesday (4) gets three blanks, and one starting
        // on Sunday gets none.
        int dayNum = calendar.get(Calendar.DAY_OF_WEEK);
        ArrayList<NetworkData> dayList = new ArrayList<>();
        for (int i = 1; i < dayNum; i++) {
            NetworkData calendarDay = new NetworkData();
            // Blank cells have an empty day and mul and no date, so they never match a server date
            // in onNetworkEnd.
            calendarDay.day = "";
            calendarDay.mul = "";

            dayList.add(calendarDay);
        }

        // This is the lunar date of day 1; the lunar date of each later day is computed at the end
        // of the previous pass.
        String lunDate = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(calendar, "yyyyMMdd"));

        // getActualMaximum gives the real length of the month, from 28 to 31, leap-year Februaries
        // included.
        for (int i = 0; i < calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            String year = "" + calendar.get(Calendar.YEAR);
            // calendar stays on day 1 throughout, so year and month are the same on every pass and
            // only d changes.
            int m = calendar.get(Calendar.MONTH) + 1;
            String month = "" + m;
            if (m < 10) {
                month = "0" + m;
            }
            int d = i + 1;
            String day = "" + d;
            if (d < 10) {
                day = "0" + d;
            }

            // date is zero-padded "yyyy-MM-dd", the form compared with the server's date field,
            // while dateStr is the display form.
            String date = year + "-" + month + "-" + day;
            String dateStr = year + "년 " + month + "월 " + day + "일";
            NetworkData calendarDay = new NetworkData();
            calendarDay.date = date;
            calendarDay.dateStr = dateStr;
            calendarDay.day = d + "";

            String mulStr = "";
            // With no lunar date the label stays empty.
            if (!TextUtil.isNull(lunDate)) {
                // The third dash-separated field of the lunar date is read as the lunar day and
                // mapped into 0 to 14. Lunar day 8 gives (8 + 7) % 15 = 0, labelled 조금, and lunar
                // day 1 gives 8, labelled "8물". A non-numeric field falls back to 0, which gives
                // 7.
                int mul = (TextUtil.parseIntSafe(lunDate.split("-")[2], 0) + 7) % 15;

                if (mul == 0) {
                    mulStr = "조금";
                } else {
                    mulStr = mul + "물";
                }
            }

            calendarDay.mul = mulStr;

            dayList.add(calendarDay);

            // A clone is advanced so that calendar itself stays on day 1; the result is the lunar
            // date of day d + 1, used on the next pass.
            Calendar calNext = (Calendar) calendar.clone();
            calNext.set(Calendar.DAY_OF_MONTH, d);
            calNext.add(Calendar.DATE, 1);
            lunDate = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(calNext, "yyyyMMdd"));
        }


        return dayList;
    }


    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        // With no ship there is nothing to request.
        if (shipInfo == null) {
            return;
        }
        NetworkData params = new NetworkData();
        params.func_type = "operation_date_list";
        params.ship_id = shipInfo.ship_id;
        // Code 72 tags this request, and case 72 in onNetworkEnd handles its reply.
        callRetrofit.product_master(72, params);
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        switch (networkCode) {
            case 72 : {
                ArrayList<NetworkData> dateList = resultData.list;

                // Every day cell in every month is reset to 0 first, so dates missing from a new
                // reply lose their old counts. A null or empty list leaves all counts at 0.
                for (NetworkData monthInfo : monthList) {
                    ArrayList<NetworkData> dayOfMonthList = monthInfo.dayOfMonthList;
                    for (NetworkData data : dayOfMonthList) {
                        data.ontherOperationCount = 0;
                        if (dateList != null && dateList.size() > 0) {
                            for (NetworkData dateInfo : dateList) {
                                // Matching uses the exact date string, and because blank cells
                                // have a null date, equals returns false for them.
                                if (dateInfo.date.equals(data.date)) {
                                    // An empty product_count keeps the count at 0, and a
                                    // non-numeric one parses to 0 as well.
                                    if (!TextUtil.isNull(dateInfo.product_count)) {
                                        data.ontherOperationCount = TextUtil.parseIntSafe(dateInfo.product_count, 0);
                                    }
                                }
                            }
                        }
                    }
                }

                // Only the day grid adapter is notified here.
                calDayAdapter.notifyDataSetChanged();
            } break;
        }
    }

    // 지정된 이벤트를 받으면 리스트를 새로고침 해준다.
    @Subscribe
    public void onEvent(EventData event) {
        // Events 33 and 35 trigger a fresh request, and any other event is ignored.
        if(event.getEvent() == 35 || event.getEvent() == 33) {
            dataUpdate();
        }
    }


}
