/*
 * Builds a twelve-month calendar, starting from the current month, as a horizontal month strip
 * above a seven-column day grid; each day cell carries its date and a 물때 label worked out from its
 * lunar day. init builds every month's day list up front through getCalendarList and selects the
 * first month, and tapping a month moves the selection and lets calendarRefresh swap the grid's
 * list. onStart and EventBus events 35 and 33 call dataUpdate, which sends request 72.
 * onNetworkEnd then writes per-date product counts into every day of every month and redraws the
 * grid.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class FragmentMyProductListBackup extends BaseFragment {

  /**
   * Set in onCreateView and nulled in onDestroyView; init and calendarRefresh dereference it, so
   * they must run only while a view exists.
   */
  private FragmentProductPageBinding binding;

  private ShipMonthAdapter monthAdapter;
  private Calendar calendar;
  private CalDayAdapter calDayAdapter;  // 日历数据及事件适配器.

  /**
   * Twelve month entries, index 0 being the current month, each holding its own dayOfMonthList;
   * onNetworkEnd also walks it, so init must have run before a request-72 reply arrives.
   */
  private ArrayList<NetworkData> monthList;
  /**
   * The month whose dayOfMonthList the grid is showing; it starts as monthList.get(0) to match the
   * isSelect flag set on index 0.
   */
  private NetworkData selectMonthInfo;
  private ArrayList<NetworkData> dayList;

  public FragmentMyProductListBackup() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // greenrobot EventBus throws if the same subscriber registers twice, hence the check; the
    // matching unregister is in onDestroyView.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    binding = FragmentProductPageBinding.inflate(inflater, container, false);

    // init reads binding, so it has to follow the inflate.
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

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    binding = null;
  }

  /*
   * 초기 구성시 화면을 복원한다.
   */
  @Override
  public void init() {
    // Both add buttons open sub screen 34 with no data attached.
    binding.txtAddProduct.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        baseActivity.goSubTypeAct(34, null, false);
      }
    });
    binding.txtProductAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        baseActivity.goSubTypeAct(34, null, false);
      }
    });

    // 선박월별 예약
    monthAdapter = new ShipMonthAdapter(baseActivity);
    monthAdapter.setParentAct(baseActivity);
    monthAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
      @Override
      public void onAdapterItemClick(View view, int position) {
        // Clearing every flag first keeps exactly one month marked as selected.
        for (NetworkData item : monthList) {
          item.isSelect = false;
        }
        monthList.get(position).isSelect = true;
        monthAdapter.notifyDataSetChanged();

        selectMonthInfo = monthList.get(position);

        // Pushes the newly selected month's day list and year into the grid.
        calendarRefresh();
      }

      @Override
      public void onAdapterItemLongClick(View view, int position) {

      }

      @Override
      public void onAdapterItemClick(View view, Object item) {

      }
    });
    binding.listShipReservationMonth.setNestedScrollingEnabled(false);
    binding.listShipReservationMonth.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    monthList = new ArrayList<>();
    // Each pass starts from a fresh "now" and adds idx months, so the year carries over; e.g.
    // starting in November, idx 2 gives month_str "1" and the next year.
    for (int idx = 0; idx < 12; idx++) {
      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.MONTH, idx);

      int cal_month = cal.get(Calendar.MONTH);
      int cal_year = cal.get(Calendar.YEAR);

      NetworkData monthInfo = new NetworkData();
      // Calendar.MONTH is zero-based, hence the +1; the month string is not zero-padded.
      monthInfo.month_str = cal_month + 1 + "";
      monthInfo.year_str = cal_year + "";
      if (idx == 0) {
        monthInfo.isSelect = true;
      } else {
        monthInfo.isSelect = false;
      }

      // getCalendarList moves cal to day 1 of the month; the year and month are read before that
      // and stay the same anyway.
      ArrayList<NetworkData> dayList = getCalendarList(cal);
      monthInfo.dayOfMonthList = dayList;

      monthList.add(monthInfo);

      Debug.showDebug("--------------------------------------- 년 : " + monthInfo.year_str);
      Debug.showDebug("--------------------------------------- 월 : " + monthInfo.month_str);
      Debug.showDebug(
          "--------------------------------------- 날짜 개수 : " + monthInfo.dayOfMonthList.size());
    }
    monthAdapter.setArrayList(monthList);
    binding.listShipReservationMonth.setAdapter(monthAdapter);

    selectMonthInfo = monthList.get(0);

    // 일자 예약
    calDayAdapter = new CalDayAdapter(getActivity());
    calDayAdapter.setParentAct(baseActivity);
    // 事件监听.
    calDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
      @Override
      public void onAdapterItemClick(View view, int position) {
        if (selectMonthInfo != null) {
          // The position also counts the blank leading cells, so a tap on one passes an entry with
          // an empty day and no date to screen 47.
          NetworkData dayInfo = selectMonthInfo.dayOfMonthList.get(position);
          baseActivity.goSubTypeAct(47, dayInfo, false);
        }
      }

      @Override
      public void onAdapterItemLongClick(View view, int position) {

      }

      @Override
      public void onAdapterItemClick(View view, Object item) {

      }
    });
    // Seven columns give one week per row, which lines up with the leading blank cells from
    // getCalendarList so day 1 sits under its weekday.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
        7);

    binding.listCal.setLayoutManager(gridLayoutManager);
    binding.listCal.setAdapter(calDayAdapter);
    binding.listCal.setNestedScrollingEnabled(false);

    calendarRefresh();
  }


  /*
   * 달력 정보 갱신처리
   */
  public void calendarRefresh() {
    // calendarRefresh can also run from the month click listener, so it checks for a selection
    // before touching the adapter.
    if (selectMonthInfo != null) {
      String txtCurrentYearStr = selectMonthInfo.year_str;
      binding.txtCurrentYear.setText(txtCurrentYearStr);

      calDayAdapter.setArrayList(selectMonthInfo.dayOfMonthList);
      calDayAdapter.notifyDataSetChanged();
    }
  }


  /**
   * 해당 월에 표시해야 할 달력 정보를 구성한다.
   */
  public ArrayList<NetworkData> getCalendarList(Calendar cal) {
    // Moving to the first of the month makes DAY_OF_WEEK below give the weekday of day 1.
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.HOUR, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);

    /*
     * 현재 월의 최초 요일 획득한다
     */
    int nDayWeek = 0;    // 요일
    // The weekday decides how many blank cells go before day 1, e.g. a Wednesday (4) adds three
    // blanks for idx 1 to 3.
    nDayWeek = cal.get(Calendar.DAY_OF_WEEK);    // 월의 최초 요일 (1:일요일, 2:월요일, ... , 7:토요일)

    ArrayList<NetworkData> dayList = new ArrayList<NetworkData>();

    for (int idx = 1; idx < nDayWeek; idx++) {
      NetworkData calInfo = new NetworkData();
      calInfo.day = "";
      calInfo.mul = "";

      dayList.add(calInfo);
    }

    // The lunar date for day 1 is computed before the loop, and each pass computes the next day's
    // at its end, so each entry uses the lunar date of its own day.
    String lunaDateStr = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(cal, "yyyyMMdd"));

    // getActualMaximum gives the real length of this month (28 to 31).
    for (int k = 0; k < cal.getActualMaximum(Calendar.DAY_OF_MONTH); k++) {
      String year = cal.get(Calendar.YEAR) + "";
      String month = cal.get(Calendar.MONTH) + 1 + "";
      // Month and day are zero-padded so date reads like "2024-03-05"; onNetworkEnd matches server
      // dates against this exact string.
      if ((cal.get(Calendar.MONTH) + 1) < 10) {
        month = "0" + month;
      }
      String day = (k + 1) + "";
      if (k + 1 < 10) {
        day = "0" + day;
      }
      String date = year + "-" + month + "-" + day;
      String dateStr = year + "년 " + month + "월 " + day + "일";

      NetworkData reservationDay = new NetworkData();
      reservationDay.date = date;
      reservationDay.dateStr = dateStr;
      // The display day is left unpadded, unlike date and dateStr.
      reservationDay.day = (k + 1) + "";

      // 물때 설정
      String muStr = "";
      // If the conversion gives nothing, mul stays empty and no 물때 is shown.
      if (!TextUtil.isNull(lunaDateStr)) {
        // The lunar day is taken as the third dash-separated field of the converted string.
        String humDayStr = lunaDateStr.split("-")[2];
        // An unparsable day falls back to 0, which yields (0+7)%15 = 7 and shows "7물".
        int humDay = TextUtil.parseIntSafe(humDayStr, 0);
        // For example, lunar day 8 gives (8+7)%15 = 0 and shows "조금", lunar day 1 gives 8 and
        // shows "8물", and lunar day 23 gives 30%15 = 0 and shows "조금" again.
        int muNum = (humDay + 7) % 15;
        if (muNum == 0) {
          muStr = "조금";  // 15번째 물 때만, "조금" 표시
        } else {
          muStr = muNum + "물";
        }
      }
      reservationDay.mul = muStr;

      dayList.add(reservationDay);

      // Cloning keeps cal at day 1 for the year and month reads; on the last day, k+2 is past the
      // month end, and the lenient Calendar rolls it into the next month.
      Calendar calNext = (Calendar) cal.clone();
      calNext.set(Calendar.DAY_OF_MONTH, k + 2);

      lunaDateStr = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(calNext, "yyyyMMdd"));
    }

    return dayList;
  }


  /*
   * 해당 Activity 에서 자동으로 Update 가 필요한 시점에 별도 처리
   */
  @Override
  public void onStart() {
    super.onStart();

    // The reload runs every time the fragment starts, not only on first creation.
    dataUpdate();
  }

  /*
   * 데이터 Update 처리
   */
  @Override
  public void dataUpdate() {
    NetworkData params = new NetworkData();
    params.func_type = "operation_date_list";
    // The reply comes back to onNetworkEnd with requestID 72.
    callRetrofit.product_master(72, params);
  }

  /**
   *  팝업관련 ui 표시 이나 특정 ui를 refresh가 필요한 시점에 별도 처리
   */
  @Override
  //특정ui를 Refresh
  public void uiRefresh() {

  }

  /**
   * 뒤로가기 Action시 필요에 의해서 별도 처리
   */
  @Override

  public void onBack() {

  }

  /*
   * 잘못된 Network 결과값으로 인한 별도 처리
   */
  @Override
  public void onNetworkFail(int requestID, NetworkJson resultMsg) {
    super.onNetworkFail(requestID, resultMsg);
  }

  @Override
  public void onNetworkStart(int requestID) {
    super.onNetworkStart(requestID);
  }

  @Override
  public void onNetworkEnd(int requestID, NetworkJson resultMsg) {
    super.onNetworkEnd(requestID, resultMsg);

    if (requestID == 72) {
      ArrayList<NetworkData> dateList = resultMsg.list;

      // Every day's count is reset to 0 before matching, so dates missing from the new reply lose
      // the counts an earlier reply gave them.
      for (NetworkData item : monthList) {
        ArrayList<NetworkData> dayList = item.dayOfMonthList;
        for (NetworkData day : dayList) {
          day.ontherOperationCount = 0;
          if (dateList != null && dateList.size() > 0) {
            for (NetworkData dateInfo : dateList) {
              // Blank leading cells never match because their date is unset; when a date shows up
              // more than once in the reply, the last match wins.
              if (dateInfo.date.equals(day.date)) {
                if (!TextUtil.isNull(dateInfo.product_count)) {
                  day.ontherOperationCount = TextUtil.parseIntSafe(dateInfo.product_count, 0);
                }
              }
            }
          }
        }
      }

      // Only the day grid is redrawn, since the month strip shows no counts.
      calDayAdapter.notifyDataSetChanged();
    }
  }

  @Subscribe
  public void onEvent(EventData eventData) {
    // Events 35 and 33 both lead to the same reload of request 72.
    if (eventData.getEvent() == 35) {
      dataUpdate();
    } else if (eventData.getEvent() == 33) {
      dataUpdate();
    }
  }
}
