/*
 * Form for creating or editing a fishing product: ship, fishing type, fish species chips,
 * departure and return times, price, head count, sale state, memo, and operating days picked from
 * a month strip and a 7-column calendar. setData decides the mode before the view is built: a
 * product_id means edit, a ship_id locks the ship, and a date preselects that single day. init
 * wires every control and builds the chips and the 15-month list, and btnCheck keeps the submit
 * button enabled only while the required fields are filled. In edit mode init requests the product
 * detail, and the reply refills the form through uiRefresh; save sends an insert or an update, and
 * onNetworkEnd handles each reply by its callback code.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentProductManageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.CalDayAdapter;
import com.dalvario.smartfishing_master.view.adapter.ShipMonthAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @brief 상품정보 등록/수정
 * 운영일은 월 목록(listShipReservationMonth)에서 월을 고르고 달력(listCal)에서 날짜를 선택한다.
 */
public class FragmentProductManage extends BaseFragment {
    private FragmentProductManageBinding binding;
    private NetworkData userInfo;
    /**
     * Ship the product is bound to; save reads only its ship_id, and btnCheck keeps submit
     * disabled while this is null.
     */
    private NetworkData shipInfo;
    private ArrayList<NetworkData> shipList;
    private NetworkData productInfo;
    /**
     * Operating days from the detail reply; uiRefresh marks the calendar cells whose date matches.
     */
    private ArrayList<NetworkData> operationList;
    private String[] times;
    private String[] mins;
    private CalDayAdapter calDayAdapter;
    private ShipMonthAdapter monthAdapter;
    /**
     * Fifteen month entries, each owning its own day list. Day selections therefore survive
     * switching months, and save collects them from every month.
     */
    private ArrayList<NetworkData> monthList;
    /**
     * Month currently shown in the calendar; after monthSetting it is always one element of
     * monthList.
     */
    private NetworkData selectMonthInfo;
    private List<String> savedFishSpeciesArr;
    /**
     * Head count shown as "N명"; it starts at 20, and the minus button stops at 1.
     */
    private int fixedNumber = 20;
    private ArrayList<NetworkData> fishSpeciesList;
    private Chip[] fishSpeciesChipArr;
    private DecimalFormat decimalFormat = new DecimalFormat("#,###");
    /**
     * Last price text written by onEvent, used to skip reformatting text that is already
     * formatted.
     */
    private String result = "";

    /**
     * @brief 화면 데이터 설정
     * @param productInfo 수정할 상품(product_id), 선박(ship_id/ship_name), 또는 등록할 날짜(date)
     */
    public void setData(NetworkData productInfo) {
        this.productInfo = productInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registers before init so onEvent receives events while the view exists. EventBus throws
        // on a second register, hence the isRegistered check when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentProductManageBinding.inflate(inflater, container, false);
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

        // Unregisters together with the view, pairing with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        binding = null;
    }

    @Override
    public void init() {
        // Without a logged-in user or a ship list the form cannot be filled, so the screen closes
        // and nothing below runs.
        userInfo = FishingManager.getUserInfo();

        if (userInfo == null) {
            baseActivity.finish();
            return;
        }

        shipList = userInfo.ship_list;

        if (shipList == null) {
            baseActivity.finish();
            return;
        }

        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("상품정보 등록");

        // Edit mode relabels the screen and hides the ship chooser arrow, because the ship cannot
        // be changed there.
        if (isModify()) {
            binding.viewTitle.txtTitle.setText("상품정보 수정");
            binding.txtTopTitle.setText("상품을 수정하세요");
            binding.txtAddProduct.setText("수정 완료");
            binding.imgShipMore.setVisibility(View.GONE);
        }

        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.finish();
            }
        });

        // A ship_id passed in through setData fixes the ship; productInfo itself serves as
        // shipInfo because save needs only ship_id.
        if (productInfo != null && !TextUtil.isNull(productInfo.ship_id)) {
            binding.txtSelectShipName.setText(productInfo.ship_name);
            binding.imgShipMore.setVisibility(View.GONE);

            shipInfo = productInfo;
        }

        binding.llSelectShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the ship was fixed by setData, the chooser does nothing.
                if (productInfo != null && !TextUtil.isNull(productInfo.ship_id)) {
                    return;
                }

                // options is filled in shipList order, so the dialog's position indexes both
                // shipList and options.
                String[] options = new String[shipList.size()];
                int cnt = 0;
                for (NetworkData shipInfo : shipList) {
                    options[cnt] = shipInfo.ship_name;
                    cnt++;
                }

                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {
                        if (data == null) return;
                        // Negative positions are ignored and leave the previous ship in place.
                        if (data.dlgPos >= 0) {
                            shipInfo = shipList.get(data.dlgPos);
                            binding.txtSelectShipName.setText(options[data.dlgPos]);
                            btnCheck();
                        }
                    }
                }, options);
            }
        });

        // 조어종류
        binding.txtFishingType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two fishing types act as a radio pair; save reads the tag of whichever one
                // is selected.
                v.setSelected(true);
                binding.txtFishingType2.setSelected(false);
                btnCheck();
            }
        });

        binding.txtFishingType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtFishingType1.setSelected(false);
                btnCheck();
            }
        });

        // 어종
        makeChip();

        // 출항시간 - 시
        times = new String[24];
        for (int cnt = 0; cnt < times.length; cnt++) {
            // Labels run from 01시 to 24시 because of cnt + 1, so no 00시 entry is offered.
            String time = String.format("%02d", (cnt + 1)) + "시";
            times[cnt] = time;
        }

        // 출항시간 - 분
        mins = new String[2];
        // Only on-the-hour and half-hour minutes are offered.
        mins[0] = "00분";
        mins[1] = "30분";

        binding.llSailingStartHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(times, binding.txtSailingStartHour);
            }
        });

        binding.llSailingEndHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(times, binding.txtSailingEndHour);
            }
        });

        binding.llSailingStartMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(mins, binding.txtSailingStartMin);
            }
        });

        binding.llSailingEndMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList(mins, binding.txtSailingEndMin);
            }
        });

        // 상품 가격
        binding.viewProductPrice.setRightTitle2Setting("원", "#333333", 0);
        binding.viewProductPrice.setEditGravity((Gravity.CENTER_VERTICAL | Gravity.END));
        // onEvent formats the price only for events whose data equals this same string.
        binding.viewProductPrice.setViewId("viewProductPrice");

        // 인원 고정 - 마이너스
        binding.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound is 1; the plus button below has no upper limit in this code.
                if (fixedNumber > 1) {
                    fixedNumber--;
                    binding.txtFixedNumber.setText(fixedNumber + "명");
                    btnCheck();
                }
            }
        });

        // 인원 고정 - 플러스
        binding.imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fixedNumber++;
                binding.txtFixedNumber.setText(fixedNumber + "명");
                btnCheck();
            }
        });

        binding.txtFixedNumber.setText(fixedNumber + "명");

        // 판매상태
        TextView[] textViews = getStateTabs();

        for (TextView textView : textViews) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears all three tabs before selecting the tapped one, so exactly one sale
                    // state stays selected.
                    for (TextView view : textViews) {
                        view.setSelected(false);
                    }
                    v.setSelected(true);

                    btnCheck();
                }
            });
        }

        // The first tab is the default sale state; uiRefresh may replace it in edit mode.
        binding.txtProductStateTab1.setSelected(true);
        binding.txtProductStateTab2.setSelected(false);
        binding.txtProductStateTab3.setSelected(false);

        // 운영 월
        monthAdapter = new ShipMonthAdapter(baseActivity);
        monthAdapter.setParentAct(baseActivity);
        monthAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Single selection: every month is cleared, the tapped one is marked, and the
                // calendar switches to that month's day list.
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

        // Must run before setArrayList, because it builds monthList and picks selectMonthInfo,
        // which the scroll below uses.
        monthSetting();

        monthAdapter.setArrayList(monthList);
        binding.listShipReservationMonth.setAdapter(monthAdapter);
        // Brings the chosen month into view, for example index 3 when that month is the current
        // one.
        binding.listShipReservationMonth.scrollToPosition(monthList.indexOf(selectMonthInfo));

        // 운영 일
        calDayAdapter = new CalDayAdapter(getActivity());
        calDayAdapter.setParentAct(baseActivity);
        calDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {
                if (selectMonthInfo == null) return;

                // pos indexes the visible month's day list, including the blank cells before day
                // 1.
                NetworkData dayInfo = selectMonthInfo.dayOfMonthList.get(pos);

                // 달의 시작 전 빈 칸
                if (TextUtil.isNull(dayInfo.date)) return;

                // Toggles one day. The flag lives on the day object, so it survives switching
                // months and is read by save.
                dayInfo.isSelect = !dayInfo.isSelect;
                calDayAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }
        });
        // Seven columns, one per weekday, line up with the leading blank cells that
        // getCalendarList adds.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(gridlayoutManager);
        binding.listCal.setAdapter(calDayAdapter);

        binding.listCal.setNestedScrollingEnabled(false);

        // The adapter now exists, so the selected month's days can be shown.
        calendarRefresh();

        binding.txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // In create mode submit stays disabled until ship, type, species, times and price are all
        // set.
        btnCheck();

        // Edit mode requests the stored product; the reply with callback code 142 fills the form
        // through uiRefresh.
        if (isModify()) {
            NetworkData data = new NetworkData();
            data.product_id = productInfo.product_id;
            data.func_type = "detail";
            callRetrofit.product_master(142, data);
        }
    }

    /**
     * @brief 수정 모드 여부 (상품 ID 가 있으면 수정)
     */
    private boolean isModify() {
        // Edit mode depends on a product_id, not merely a non-null productInfo; data carrying only
        // a ship or a date means create.
        return productInfo != null && !TextUtil.isNull(productInfo.product_id);
    }

    /**
     * @brief 판매상태 탭
     */
    private TextView[] getStateTabs() {
        return new TextView[]{
                binding.txtProductStateTab1,
                binding.txtProductStateTab2,
                binding.txtProductStateTab3
        };
    }

    /**
     * @brief 월 목록 생성 (지난 3개월 ~ 이후 11개월)
     * 등록 모드: 날짜를 받았으면 그 날짜만, 아니면 이번 달과 다음 달의 모든 날을 선택해 둔다.
     * 받은 날짜의 월(없으면 이번 달)을 선택 월로 한다.
     */
    private void monthSetting() {
        monthList = new ArrayList<>();
        selectMonthInfo = null;

        String givenDate = null;
        // A passed date is honoured only in create mode.
        if (!isModify() && productInfo != null && !TextUtil.isNull(productInfo.date)) {
            givenDate = productInfo.date;
        }

        String currentMonth = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM");
        Calendar nextCal = Calendar.getInstance();
        nextCal.set(Calendar.DAY_OF_MONTH, 1);
        nextCal.add(Calendar.MONTH, 1);
        String nextMonth = TimeUtil.calToDateString(nextCal, "yyyy-MM");
        // The selected month is the yyyy-MM prefix of the given date, or the current month when no
        // date is given.
        String selectMonth = givenDate != null && givenDate.length() >= 7 ? givenDate.substring(0, 7) : currentMonth;

        NetworkData currentMonthInfo = null;

        // cnt - 3 gives offsets from -3 to +11: three past months, the current month at index 3,
        // and eleven months ahead.
        for (int cnt = 0; cnt < 15; cnt++) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, cnt - 3);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);

            NetworkData monthInfo = new NetworkData();
            // Calendar.MONTH is 0-based, hence the + 1 both for display and in yearMonth.
            monthInfo.month_str = month + 1 + "";
            monthInfo.year_str = year + "";
            monthInfo.isSelect = false;

            String yearMonth = String.format("%04d", year) + "-" + String.format("%02d", month + 1);

            // Create mode without a date preselects every day of this month and next month; with a
            // date, only that day is marked inside getCalendarList.
            boolean selectAll = !isModify() && givenDate == null
                    && (yearMonth.equals(currentMonth) || yearMonth.equals(nextMonth));

            monthInfo.dayOfMonthList = getCalendarList(calendar, selectAll, givenDate);

            if (yearMonth.equals(selectMonth)) {
                monthInfo.isSelect = true;
                selectMonthInfo = monthInfo;
            }

            if (yearMonth.equals(currentMonth)) {
                currentMonthInfo = monthInfo;
            }

            monthList.add(monthInfo);
        }

        // 받은 날짜가 목록 밖이면 이번 달
        if (selectMonthInfo == null) {
            // The current month is always in the list at index 3, so this fallback handles a given
            // date that falls outside the 15 months.
            currentMonthInfo.isSelect = true;
            selectMonthInfo = currentMonthInfo;
        }
    }

    /**
     * @brief 한 달의 달력 칸 목록 (앞 빈 칸 + 날짜, 물때 포함)
     * @param calendar 해당 월
     * @param selectAll 모든 날을 선택 상태로 둘지
     * @param selectDate 선택 상태로 둘 날짜 (yyyy-MM-dd, 없으면 null)
     */
    public ArrayList<NetworkData> getCalendarList(Calendar calendar, boolean selectAll, String selectDate) {
        // Modifies the passed calendar object itself, moving it to the first of its month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // DAY_OF_WEEK is 1 for Sunday, so dayNum - 1 blank cells come before day 1; a month
        // starting on Wednesday (4) gets 3 blanks.
        int dayNum = calendar.get(Calendar.DAY_OF_WEEK);

        ArrayList<NetworkData> dayList = new ArrayList<>();
        for (int i = 1; i < dayNum; i++) {
            NetworkData data = new NetworkData();
            data.day = "";
            data.mul = "";
            dayList.add(data);
        }

        // Lunar date for day 1; each later day's lunar date is computed at the end of the previous
        // iteration.
        String lunDate = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(calendar, "yyyyMMdd"));

        // Builds zero-padded yyyy-MM-dd keys; for example, day 5 of month 3 ends in "-03-05", the
        // format that save and uiRefresh compare.
        for (int i = 0; i < calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            String year = "" + calendar.get(Calendar.YEAR);
            int iMonth = calendar.get(Calendar.MONTH) + 1;
            String month = "" + iMonth;
            if (iMonth < 10) {
                month = "0" + iMonth;
            }

            int iDay = (i + 1);
            String day = iDay + "";
            if (iDay < 10) {
                day = "0" + iDay;
            }

            String date = year + "-" + month + "-" + day;
            String dateStr = year + "년 " + month + "월 " + day + "일";
            NetworkData data = new NetworkData();
            data.date = date;
            data.dateStr = dateStr;
            data.day = (i + 1) + "";
            String mul = "";
            if (!TextUtil.isNull(lunDate)) {
                String[] lunDay = lunDate.split("-");
                // The third '-' separated part is read as the lunar day, with 0 used when it does
                // not parse.
                int lunDay1 = TextUtil.parseIntSafe(lunDay[2], 0);
                // Tide label from the lunar day d as (7 + d) % 15: d = 1 gives 8물, d = 8 or 23
                // gives 0 and shows 조금, d = 9 gives 1물.
                int day2 = (7 + lunDay1) % 15;
                if (day2 == 0) {
                    mul = "조금";
                } else {
                    mul = day2 + "물";
                }
            }
            data.mul = mul;
            // selectDate must be in yyyy-MM-dd form to match; a null selectDate never equals a
            // date.
            data.isSelect = selectAll || date.equals(selectDate);

            dayList.add(data);

            // Works on a clone so the month calendar stays on day 1 and keeps its year and month
            // for the next iteration.
            Calendar cal2 = (Calendar) calendar.clone();
            cal2.set(Calendar.DAY_OF_MONTH, iDay);
            cal2.add(Calendar.DATE, 1);
            lunDate = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(cal2, "yyyyMMdd"));
        }

        return dayList;
    }

    /**
     * @brief 선택 월의 연도와 달력 표시
     */
    public void calendarRefresh() {
        // Points the adapter at the selected month's own list rather than a copy, so toggles write
        // straight into monthList.
        if (selectMonthInfo != null) {
            binding.txtCurrentYear.setText(selectMonthInfo.year_str);

            calDayAdapter.setArrayList(selectMonthInfo.dayOfMonthList);
            calDayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @brief 등록(product insert, 14) 또는 수정(product_master update, 5) 전송
     */
    private void save() {
        // Strips the unit suffixes, so "07시" and "30분" become "07" and "30" and are joined as
        // "07:30".
        String sailing_start_time_hour = binding.txtSailingStartHour.getText().toString().replace("시", "");
        String sailing_start_time_min = binding.txtSailingStartMin.getText().toString().replace("분", "");
        String sailing_end_time_hour = binding.txtSailingEndHour.getText().toString().replace("시", "");
        String sailing_end_time_min = binding.txtSailingEndMin.getText().toString().replace("분", "");

        String sailing_start_time = sailing_start_time_hour + ":" + sailing_start_time_min;
        String sailing_end_time = sailing_end_time_hour + ":" + sailing_end_time_min;
        // Removes thousands separators, turning "12,000" into "12000".
        String price = binding.viewProductPrice.getString().replaceAll(",", "");
        String fixed_number = String.valueOf(fixedNumber);
        String fishing_type = "";
        // Each type view carries its request value in its tag; if neither is selected, the value
        // stays empty.
        if (binding.txtFishingType1.isSelected()) {
            fishing_type = (String) binding.txtFishingType1.getTag();
        }

        if (binding.txtFishingType2.isSelected()) {
            fishing_type = (String) binding.txtFishingType2.getTag();
        }
        String state = "";
        // The last selected tab's tag wins, and the tab handlers keep only one tab selected.
        for (TextView tab : getStateTabs()) {
            if (tab.isSelected()) {
                state = (String) tab.getTag();
            }
        }
        String memo = binding.viewMemo.getString();

        // Gathers selected days from every month, not only the visible one, skipping blank cells;
        // the dates are then joined with '|'.
        ArrayList<String> operationDateList = new ArrayList<>();
        for (NetworkData monthInfo : monthList) {
            for (NetworkData data : monthInfo.dayOfMonthList) {
                if (data.isSelect && !TextUtil.isNull(data.date)) {
                    operationDateList.add(data.date);
                }
            }
        }

        String operation_date = TextUtils.join("|", operationDateList);

        NetworkData data = new NetworkData();
        // shipInfo is set whenever submit is enabled, because btnCheck requires it.
        data.ship_id = shipInfo.ship_id;
        data.fishing_type = fishing_type;
        data.fish_species = getSelectFishSpecies();
        data.sailing_start_time = sailing_start_time;
        data.sailing_end_time = sailing_end_time;
        data.price = price;
        data.fixed_number = fixed_number;
        data.state = state;
        data.memo = memo;
        data.operation_date = operation_date;

        // product_id is attached only in edit mode, which sends func_type update through
        // product_master with callback code 5.
        if (isModify()) {
            data.product_id = productInfo.product_id;
            data.func_type = "update";
            callRetrofit.product_master(5, data);
        } else {
            callRetrofit.product("insert", data);
        }
    }

    /**
     * @brief 선택된 어종 칩 ("|" 구분)
     */
    private String getSelectFishSpecies() {
        ArrayList<String> selected = new ArrayList<>();
        // Before makeChip the array is null and the result is an empty string, which btnCheck
        // treats as missing.
        if (fishSpeciesChipArr != null) {
            for (Chip chip : fishSpeciesChipArr) {
                if (chip.isSelected()) {
                    selected.add(chip.getText().toString());
                }
            }
        }
        return TextUtils.join("|", selected);
    }

    private void showTimeList(String[] options, TextView selectView) {
        baseActivity.showListDialog(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData data) {
                if (data == null) return;
                if (data.dlgPos >= 0) {
                    // dlgPos indexes the same options array that the dialog showed.
                    selectView.setText(options[data.dlgPos]);
                    btnCheck();
                }

            }
        }, options);
    }

    /**
     * @brief 어종 칩 생성 ("전체" + 설정값 fish_species1~3)
     */
    private void makeChip() {
        // Each setting is a comma-separated species list; null or empty settings add no chips.
        String mFish_species1 = FishingManager.getContsValue("fish_species1");
        String mFish_species2 = FishingManager.getContsValue("fish_species2");
        String mFish_species3 = FishingManager.getContsValue("fish_species3");

        fishSpeciesList = new ArrayList<>();

        // "전체" is always at index 0, and both chipCheck and the click handler depend on that
        // position.
        NetworkData data = new NetworkData();
        data.title = "전체";
        fishSpeciesList.add(data);

        for (String species : new String[]{mFish_species1, mFish_species2, mFish_species3}) {
            if (!TextUtil.isNull(species)) {
                String[] contsSheet = species.split(",");
                for (String str : contsSheet) {
                    NetworkData dataComm = new NetworkData();
                    dataComm.title = str;
                    fishSpeciesList.add(dataComm);
                }
            }
        }

        fishSpeciesChipArr = new Chip[fishSpeciesList.size()];

        for (int cnt = 0; cnt < fishSpeciesList.size(); cnt++) {
            NetworkData mData = fishSpeciesList.get(cnt);
            // Inflated without a parent, then added to the chip group at the end of the loop body.
            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(mData.title);
            mChip.setSelected(false);

            if (mData.isSelect) {
                mChip.setSelected(true);
            }

            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selTitle = ((Chip) v).getText().toString();

                    // Choosing 전체 clears every species chip; tapping it again keeps it selected.
                    if ("전체".equals(selTitle)) {
                        v.setSelected(true);

                        for (int cnt = 1; cnt < fishSpeciesChipArr.length; cnt++) {
                            fishSpeciesChipArr[cnt].setSelected(false);
                        }
                    } else {
                        // Toggles one species, then chipCheck folds a complete set into 전체 or
                        // clears 전체.
                        v.setSelected(!v.isSelected());
                        chipCheck(fishSpeciesChipArr);
                    }

                    btnCheck();
                }
            });

            fishSpeciesChipArr[cnt] = mChip;
            binding.chipFishSpecies.addView(mChip);
        }
    }

    /**
     * @brief 어종 칩을 모두 고르면 "전체" 하나로 바꾼다
     */
    public void chipCheck(Chip[] chips) {

        if (chips == null) return;

        boolean isAllCheck = true;

        // Starts at 1 to skip 전체. For example, with species A and B both selected, 전체 becomes
        // selected and A and B are cleared, so getSelectFishSpecies returns only 전체.
        for (int cnt = 1; cnt < chips.length; cnt++) {
            if (!chips[cnt].isSelected()) {
                isAllCheck = false;
                break;
            }
        }

        if (isAllCheck) {
            chips[0].setSelected(true);
            for (int cnt = 1; cnt < chips.length; cnt++) {
                chips[cnt].setSelected(false);
            }
        } else {
            // Any unselected species clears 전체, so after a species click 전체 never appears together
            // with individual species.
            chips[0].setSelected(false);
        }
    }

    /**
     * @brief 필수 입력이 모두 있으면 등록 버튼 활성
     */
    private void btnCheck() {
        // Disabled first, so any early return below leaves the button off.
        binding.txtAddProduct.setEnabled(false);

        String fishSpecies = getSelectFishSpecies();
        String sailing_start_time_hour = binding.txtSailingStartHour.getText().toString();
        String sailing_start_time_min = binding.txtSailingStartMin.getText().toString();
        String sailing_end_time_hour = binding.txtSailingEndHour.getText().toString();
        String sailing_end_time_min = binding.txtSailingEndMin.getText().toString();
        String price = binding.viewProductPrice.getString();

        // Operating days and memo are optional, and the head count always has a value.
        if (shipInfo == null ||
                !(binding.txtFishingType2.isSelected() || binding.txtFishingType1.isSelected()) ||
                TextUtil.isNull(fishSpecies) ||
                TextUtil.isNull(sailing_start_time_hour) ||
                TextUtil.isNull(sailing_start_time_min) ||
                TextUtil.isNull(sailing_end_time_hour) ||
                TextUtil.isNull(sailing_end_time_min) ||
                TextUtil.isNull(price) ||
                !(binding.txtProductStateTab1.isSelected() || binding.txtProductStateTab2.isSelected() || binding.txtProductStateTab3.isSelected())) {
            return;
        }

        binding.txtAddProduct.setEnabled(true);
    }

    /********************************************************************************************
     *
     * LifeCycle
     *
     ********************************************************************************************/
    @Override
    public void onStart() {
        super.onStart();
    }

    /********************************************************************************************
     *
     * abstract
     *
     ********************************************************************************************/
    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

        // Only edit mode restores values; by this point productInfo holds the detail reply.
        if (!isModify()) {
            return;
        }

        // 선택 어종
        if (!TextUtil.isNull(productInfo.fish_species)) {
            // Saved species are split on '|' (escaped for the regex), the same separator
            // getSelectFishSpecies joins with.
            savedFishSpeciesArr = new ArrayList<>(Arrays.asList(productInfo.fish_species.split("\\|")));
        }

        if (fishSpeciesChipArr != null && savedFishSpeciesArr != null) {
            for (Chip chip : fishSpeciesChipArr) {
                // Matches chips by their text; saved species with no chip in the current settings
                // are dropped.
                chip.setSelected(savedFishSpeciesArr.contains(chip.getText().toString()));
            }
        }

        binding.txtSelectShipName.setText(productInfo.ship_name);
        // Any other fishing_type value leaves both type views unchanged.
        if ("ABOARD".equals(productInfo.fishing_type)) {
            binding.txtFishingType1.setSelected(true);
            binding.txtFishingType2.setSelected(false);
        } else if ("ROCKS_ON_THE_SEASHORE".equals(productInfo.fishing_type)) {
            binding.txtFishingType2.setSelected(true);
            binding.txtFishingType1.setSelected(false);
        }

        if (!TextUtil.isNull(productInfo.sailing_start_time)) {
            String[] split = productInfo.sailing_start_time.split(":");
            // Only an H:M pair is restored, with units re-added to match the list labels.
            if (split.length == 2) {
                binding.txtSailingStartHour.setText(split[0] + "시");
                binding.txtSailingStartMin.setText(split[1] + "분");
            }
        }

        if (!TextUtil.isNull(productInfo.sailing_end_time)) {
            String[] split = productInfo.sailing_end_time.split(":");
            if (split.length == 2) {
                binding.txtSailingEndHour.setText(split[0] + "시");
                binding.txtSailingEndMin.setText(split[1] + "분");
            }
        }

        binding.viewProductPrice.setString(productInfo.price);

        // Keeps the current count when the stored value is not a number.
        fixedNumber = TextUtil.parseIntSafe(productInfo.fixed_number, fixedNumber);
        binding.txtFixedNumber.setText(fixedNumber + "명");

        // The order must match getStateTabs: first, second and third tab.
        String[] states = {"SALE_ING", "RESERVATION_FINISH", "HIDDEN"};
        TextView[] stateTabs = getStateTabs();
        // An unknown state leaves the default first tab selected.
        if (Arrays.asList(states).contains(productInfo.state)) {
            for (int cnt = 0; cnt < states.length; cnt++) {
                stateTabs[cnt].setSelected(states[cnt].equals(productInfo.state));
            }
        }

        ArrayList<String> operationStrList = new ArrayList<>();

        if (operationList != null) {
            for (NetworkData operationInfo : operationList) {
                operationStrList.add(operationInfo.date);
            }
        }

        // Only adds selections, matching by yyyy-MM-dd; operating dates outside the 15-month
        // window have no cell.
        for (NetworkData monthInfo : monthList) {
            for (NetworkData data : monthInfo.dayOfMonthList) {
                if (operationStrList.contains(data.date)) {
                    data.isSelect = true;
                }
            }
        }

        // Only the visible month needs redrawing; the others are bound when they are chosen.
        calDayAdapter.notifyDataSetChanged();

        binding.viewMemo.setString(productInfo.memo);

        // save reads only ship_id, so a minimal ship object is enough here and also satisfies
        // btnCheck.
        shipInfo = new NetworkData();
        shipInfo.ship_id = productInfo.ship_id;
        btnCheck();
    }

    @Override
    public void onBack() {

    }

    /********************************************************************************************
     *
     * Network
     *
     ********************************************************************************************/
    @Override
    public void onNetworkEnd(int callBackCode, NetworkJson result) {
        super.onNetworkEnd(callBackCode, result);
        if (callBackCode == 14) {
            // Event 33 goes out on the bus before the dialog. Either button finishes this screen,
            // and dlgBtnType 1 also opens sub type 34.
            EventBus.getDefault().post(new EventData(33));
            baseActivity.showAlertSelect(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData data) {
                    if (data == null) return;
                    if (data.dlgBtnType == 1) {
                        baseActivity.finish();
                        baseActivity.goSubTypeAct(34, null, false);
                    } else {
                        baseActivity.finish();
                    }
                }
            }, "추가 안 함", "상품 추가", result.error_message);
        }

        else if (callBackCode == 142) {
            // Replaces productInfo with the server's copy, so uiRefresh and any later update use
            // the stored values.
            productInfo = result.data.product_info;
            operationList = result.data.operation_list;
            uiRefresh();
        }

        else if (callBackCode == 5) {

            // Shows any server message, posts event 35, then leaves the screen.
            if (!TextUtil.isNull(result.error_message)) {
                Debug.showToast(baseActivity, result.error_message);
            }

            EventBus.getDefault().post(new EventData(35));
            baseActivity.onBackPressed();
        }
    }

    @Override
    public void onNetworkFail(int callBackCode, NetworkJson result) {
        super.onNetworkFail(callBackCode, result);
    }

    @Override
    public void onNetworkStart(int callBackCode) {
        super.onNetworkStart(callBackCode);
    }

    /********************************************************************************************
     *
     * Event
     *
     ********************************************************************************************/
    @Subscribe
    public void onEvent(EventData data) {
        // For event 2, submit state is rechecked whatever the id; only the price view's id
        // triggers formatting.
        if (data.getEvent() == 2) {
            btnCheck();
            String id = (String) data.getData();
            if ("viewProductPrice".equals(id)) {
                String str = binding.viewProductPrice.getString();
                // Skips text equal to the last formatted value. For example, "12000" becomes
                // "12,000" once, and a later event carrying "12,000" changes nothing.
                if (!TextUtil.isNull(str) && !str.equals(result)) {
                    result = decimalFormat.format(Double.parseDouble(str.replaceAll(",", "")));
                    binding.viewProductPrice.setString(result);
                }
            }
        }
    }
}
