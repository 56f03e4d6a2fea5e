/*
 * Builds the screen where an operator registers or edits a fishing product. The form covers the
 * ship, fishing type, departure and return times, price, fixed head count, sale state and
 * operating days across the current and next month. init wires every input and, when productInfo
 * carries a product_id, requests the product detail; onNetworkEnd stores the reply and calls
 * uiRefresh to fill the form and mark the saved operating days. Every input change runs btnCheck,
 * which enables the submit button only when all required values are present. save reads the form
 * back into a NetworkData and sends it as an update or an insert; setData must run before the view
 * is created, because init reads productInfo to choose the mode.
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

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentProductManageBackupBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.CalDayAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 상품정보 등록/수정
 */
public class FragmentProductManageBackup extends BaseFragment{
    /**
     * View binding, created in onCreateView and set to null in onDestroyView, so it is usable only
     * between those two calls.
     */
    private FragmentProductManageBackupBinding binding;
    private NetworkData userInfo;
    /**
     * Ship the product belongs to; btnCheck requires it to be non-null and save reads only its
     * ship_id. It comes from the ship dialog, from productInfo in init, or is rebuilt with just
     * ship_id in uiRefresh.
     */
    private NetworkData shipInfo;
    private ArrayList<NetworkData> shipList;
    /**
     * A non-empty product_id here switches init, calendarSetting, uiRefresh and save into edit
     * mode; the detail reply replaces this object.
     */
    private NetworkData productInfo;
    /**
     * Operating days returned with the product detail; uiRefresh matches their date strings
     * against the calendar cells.
     */
    private ArrayList<NetworkData> operationList;
    /**
     * Hour labels built in init, "01시" at index 0 through "24시" at index 23.
     */
    private String[] times;
    private String[] mins;
    private CalDayAdapter calDayAdapter;
    private Calendar currentCal;
    private Calendar nextCal;
    /**
     * Calendar cells for the current and next month: leading blank padding cells, then one cell
     * per day whose isSelect marks it as an operating day.
     */
    private ArrayList<NetworkData> dayList;
    private ArrayList<NetworkData> day2List;
    /**
     * Species names parsed from the saved product's pipe-separated fish_species, used to preselect
     * chips.
     */
    private List<String> savedFishSpeciesArr;
    /**
     * Head count shown as "N명"; the minus button keeps it at 1 or more, and uiRefresh overwrites
     * it from the product.
     */
    private int fixedNumber = 20;
    private ArrayList<NetworkData> fishSpeciesList;
    /**
     * Chips in the same order as fishSpeciesList, so index 0 is the "전체" chip that the chip
     * listeners and chipCheck treat specially.
     */
    private Chip[] fishSpeciesChipArr;
    private DecimalFormat decimalFormat = new DecimalFormat("#,###");
    /**
     * Last price string written back by onEvent; comparing against it skips reformatting a value
     * that has already been formatted.
     */
    private String result = "";

    /**
     * Must be called before onCreateView, because init reads productInfo to decide between
     * register and edit mode and to preset the ship.
     */
    public void setData(NetworkData productInfo){
        this.productInfo = productInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Guarded by isRegistered so that a recreated view does not register this fragment with
        // the bus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The binding has to exist before init, which wires listeners and sets text on its views.
        binding = FragmentProductManageBackupBinding.inflate(inflater, container, false);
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

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        // Unregistering first stops bus events from reaching this fragment once its binding is
        // gone.
        binding = null;
    }

    @Override
    public void init() {
        // Without user info or a ship list there is no ship to offer, so the activity closes and
        // the rest of init is skipped.
        userInfo = FishingManager.getUserInfo();

        if(userInfo == null){
            baseActivity.finish();
            return;
        }

        shipList = userInfo.ship_list;

        if(shipList == null){
            baseActivity.finish();
            return;
        }

        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("상품정보 등록");

        // Edit mode swaps the titles and button label and hides the ship dropdown icon, since the
        // ship cannot be changed.
        if(productInfo != null && !TextUtil.isNull(productInfo.product_id)){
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

        // productInfo itself becomes shipInfo, so btnCheck sees a ship and save reads
        // productInfo.ship_id.
        if(productInfo != null && !TextUtil.isNull(productInfo.ship_id)){
            binding.txtSelectShipName.setText(productInfo.ship_name);
            binding.imgShipMore.setVisibility(View.GONE);

            shipInfo = null;
            shipInfo = productInfo;
        }

        binding.llSelectShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any productInfo, even one without a product_id, locks the ship choice.
                if(productInfo != null){
                    return;
                }

                // Names are filled in shipList order, so the dialog position dlgPos indexes both
                // options and shipList.
                String[] options = new String[shipList.size()];
                int cnt = 0;
                for(NetworkData shipInfo : shipList){
                    options[cnt] = shipInfo.ship_name;
                    cnt++;
                }

                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData data) {
                        if(data == null) return;
                        // A negative position means nothing was chosen, and the current ship
                        // stays.
                        if(data.dlgPos >= 0){
                            shipInfo = null;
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
                // The two fishing-type views act as a radio pair: selecting one clears the other.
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

        // 어종 - 직접 입력
        binding.viewFishSpeciesDetail.setViewId("viewFishSpeciesDetail");

        // 출항시간 - 시
        times = new String[24];
        // Labels start at cnt+1, and %02d pads to two digits, so 0 becomes "01시" and 23 becomes
        // "24시".
        for(int cnt=0; cnt < times.length ; cnt++){
            String time = String.format("%02d", (cnt +1)) + "시";
            times[cnt] = time;
        }

        // 출항시간 - 분
        mins = new String[2];
        // Minutes offer only the half-hour steps "00분" and "30분".
        mins[0] = "00분";
        mins[1] = "30분";

        // All four time fields share showTimeList, which writes the chosen label into the given
        // text view and rechecks the button.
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
        // The string "viewProductPrice" is the id onEvent compares against to decide when to
        // reformat the price.
        binding.viewProductPrice.setViewId("viewProductPrice");

        // 인원 고정 - 마이너스
        binding.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; the plus button below has no upper bound.
                if(fixedNumber > 1){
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

        // Shows the starting count of 20 before any product data arrives.
        binding.txtFixedNumber.setText(fixedNumber + "명");

        // 판매상태
        TextView[] textViews = new TextView[]{
                binding.txtProductStateTab1,
                binding.txtProductStateTab2,
                binding.txtProductStateTab3
        };

        // The three state tabs are mutually exclusive: each click clears all three, then selects
        // the clicked one.
        for(TextView textView : textViews){
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(TextView view : textViews){
                        view.setSelected(false);
                    }
                    v.setSelected(true);

                    btnCheck();
                }
            });
        }

        // A new product starts in the first state; uiRefresh moves the selection for a saved
        // product.
        binding.txtProductStateTab1.setSelected(true);
        binding.txtProductStateTab2.setSelected(false);
        binding.txtProductStateTab3.setSelected(false);

        // 운영 월
        currentCal = Calendar.getInstance();
        nextCal = Calendar.getInstance();
        // Calendar.add carries into the year, so a December current month gives a January next
        // month in the following year.
        nextCal.add(Calendar.MONTH, 1);

        binding.txtCurrentCal.setText(TimeUtil.calToDateString(currentCal, "yyyy년MM월"));
        binding.txtNextCal.setText(TimeUtil.calToDateString(nextCal, "yyyy년MM월"));
        binding.txtCurrentCal.setSelected(true);
        binding.txtNextCal.setSelected(false);

        // The month tabs only switch which cell list the adapter shows; calendarRefresh makes the
        // swap.
        binding.txtCurrentCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtNextCal.setSelected(false);
                calendarRefresh();
            }
        });

        binding.txtNextCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(true);
                binding.txtCurrentCal.setSelected(false);
                calendarRefresh();
            }
        });

        calDayAdapter = new CalDayAdapter(getActivity());
        calDayAdapter.setParentAct(baseActivity);
        calDayAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {
                // pos indexes the list for the visible month, because calendarRefresh handed the
                // adapter that same list; the cell's isSelect is toggled and only that item is
                // redrawn.
                if(binding.txtCurrentCal.isSelected()){
                    if(dayList.get(pos).isSelect){
                        dayList.get(pos).isSelect = false;
                    }else{
                        dayList.get(pos).isSelect = true;
                    }
                    calDayAdapter.notifyItemChanged(pos);

                }else{
                    if(day2List.get(pos).isSelect){
                        day2List.get(pos).isSelect = false;
                    }else{
                        day2List.get(pos).isSelect = true;
                    }
                    calDayAdapter.notifyItemChanged(pos);
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }
        });
        // Seven columns, one per weekday, line up with the blank padding cells calendarSetting
        // puts before day 1.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getActivity(), 7);
        binding.listCal.setLayoutManager(gridlayoutManager);
        binding.listCal.setAdapter(calDayAdapter);

        binding.listCal.setNestedScrollingEnabled(false);

        // Both lists must exist before calendarRefresh hands one to the adapter and before
        // uiRefresh iterates them.
        calendarSetting(1, currentCal);
        calendarSetting(2, nextCal);
        calendarRefresh();

        binding.txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Runs once so the button starts out enabled or disabled according to the values already
        // present.
        btnCheck();

        // Edit mode fetches the full product with callback code 142, whose reply onNetworkEnd
        // passes to uiRefresh.
        if(productInfo != null && !TextUtil.isNull(productInfo.product_id)){
            NetworkData data = new NetworkData();
            data.product_id = productInfo.product_id;
            data.func_type = "detail";
            callRetrofit.product_master(142, data);
        }
    }

    /**
     * Reads every form value back, strips display suffixes and sends the product; it relies on
     * shipInfo having been set.
     */
    private void save(){
        String fish_species_direct = binding.viewFishSpeciesDetail.getString();
        // Suffixes are stripped from the labels, so "07시" and "30분" become "07" and "30", giving a
        // start time of "07:30".
        String sailing_start_time_hour = binding.txtSailingStartHour.getText().toString().replace("시", "");
        String sailing_start_time_min = binding.txtSailingStartMin.getText().toString().replace("분", "");
        String sailing_end_time_hour = binding.txtSailingEndHour.getText().toString().replace("시", "");
        String sailing_end_time_min = binding.txtSailingEndMin.getText().toString().replace("분", "");

        String sailing_start_time = sailing_start_time_hour + ":" + sailing_start_time_min;
        String sailing_end_time = sailing_end_time_hour + ":" + sailing_end_time_min;
        String price = binding.viewProductPrice.getString();
        // "20명" becomes "20".
        String fixed_number = binding.txtFixedNumber.getText().toString().replace("명", "");
        String fishing_type = "";
        // The value sent is the tag of the selected view; if none is selected it stays empty, and
        // a later check overwrites an earlier one. The state tabs below follow the same rule.
        if(binding.txtFishingType1.isSelected()){
            fishing_type = (String) binding.txtFishingType1.getTag();
        }

        if(binding.txtFishingType2.isSelected()){
            fishing_type = (String) binding.txtFishingType2.getTag();
        }
        String state = "";
        if(binding.txtProductStateTab1.isSelected()){
            state = (String) binding.txtProductStateTab1.getTag();
        }

        if(binding.txtProductStateTab2.isSelected()){
            state = (String) binding.txtProductStateTab2.getTag();
        }

        if(binding.txtProductStateTab3.isSelected()){
            state = (String) binding.txtProductStateTab3.getTag();
        }
        String memo = binding.viewMemo.getString();

        // This local list holds date strings and hides the field of the same name.
        ArrayList<String> operationList = new ArrayList<>();
        for(NetworkData data : dayList){
            if(data.isSelect){
                operationList.add(data.date);
            }
        }

        for(NetworkData data : day2List){
            if(data.isSelect){
                operationList.add(data.date);
            }
        }

        // Current-month dates come first, then next-month dates, each "yyyy-MM-dd", joined with
        // "|"; an empty string results when no day is selected.
        String operation_date = TextUtils.join("|", operationList);

        NetworkData data = new NetworkData();
        data.ship_id = shipInfo.ship_id;
        data.fishing_type = fishing_type;
        data.fish_species_direct = fish_species_direct;
        data.sailing_start_time = sailing_start_time;
        data.sailing_end_time = sailing_end_time;
        data.price = price;
        data.fixed_number = fixed_number;
        data.state = state;
        data.memo = memo;
        data.operation_date = operation_date;

        // A known product_id sends an update with callback code 5; otherwise the product is
        // inserted.
        if(productInfo != null && !TextUtil.isNull(productInfo.product_id)){
            data.product_id = productInfo.product_id;
            data.func_type = "update";
            callRetrofit.product_master(5, data);
        }else{
            callRetrofit.product("insert", data);
        }
    }

    /**
     * Points the adapter at the list for the selected month tab and redraws the whole grid.
     */
    public void calendarRefresh() {
        if(binding.txtCurrentCal.isSelected()){
            calDayAdapter.setArrayList(dayList);
        }else{
            calDayAdapter.setArrayList(day2List);
        }
        calDayAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the cell list for one month: type 1 fills dayList and any other value fills
     * day2List. The passed calendar is moved to the 1st of its month, so currentCal and nextCal
     * are changed in place.
     */
    public void calendarSetting(int type, Calendar cal){

        int dayNum;

        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so a month starting on Wednesday (4)
        // gets 3 blank padding cells from the loop below.
        dayNum = cal.get(Calendar.DAY_OF_WEEK);

        // A fresh list replaces any earlier one for that month.
        if(type == 1){
            if(dayList != null){
                dayList = null;
            }

            dayList = new ArrayList<>();
        }else{
            if(day2List != null){
                day2List = null;
            }
            day2List = new ArrayList<>();
        }


        for (int i = 1; i < dayNum; i++) {
            NetworkData data = new NetworkData();
            data.day = "";
            data.mul = "";
            if(type == 1){
                dayList.add(data);
            }else{
                day2List.add(data);
            }
        }

        // Lunar date of the 1st; the code takes the part after the second "-" as the lunar day of
        // month.
        String lunDate = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(cal, "yyyyMMdd"));
        Debug.showDebug("음력날짜 -----> " + lunDate);

        // getActualMaximum gives the month's length, 28 to 31 cells.
        for(int i = 0; i< cal.getActualMaximum(Calendar.DATE) ; i++){
            String year = "" + cal.get(Calendar.YEAR);
            int iMonth = cal.get(Calendar.MONTH) + 1;
            String month = "" + iMonth;
            // Month and day are zero-padded, so March 5 becomes "03" and "05".
            if(iMonth < 10){
                month = "0" + iMonth;
            }

            int iDay = (i+1);
            String day = iDay+"";
            if(iDay < 10){
                day = "0" + iDay;
            }

            // date is the "yyyy-MM-dd" key that save sends and uiRefresh compares; dateStr is the
            // spoken form.
            String date = year + "-" + month + "-" + day;
            String dateStr = year + "년 " + month + "월 " + day + "일";
            NetworkData data = new NetworkData();
            data.date = date;
            data.dateStr = dateStr;
            data.day = (i+1)+"";
            String mul = "";
            if(!TextUtil.isNull(lunDate)){
                String[] lunDay = lunDate.split("-");
                int lunDay1 = TextUtil.parseIntSafe(lunDay[2], 0);
                // Tide label from the lunar day: day 8 gives (7+8)%15 = 0, which is labelled "조금";
                // day 1 gives 8, "8물"; day 15 gives 22%15 = 7, "7물".
                int day2 = (7 + lunDay1) % 15;
                if(day2 == 0){
                    mul = "조금";
                }else{
                    mul = day2 + "물";
                }
            }
            data.mul = mul;

            // A new product starts with every day selected; an edit starts with none, and
            // uiRefresh then marks the saved days.
            if(productInfo != null && !TextUtil.isNull(productInfo.product_id)){
                data.isSelect = false;
            }else{
                data.isSelect = true;
            }

            if(type == 1){
                dayList.add(data);
            }else{
                day2List.add(data);
            }
            // Cloning keeps cal on the 1st; adding i+1 days yields the next cell's date, so the
            // lunar date computed here is used on the next iteration.
            Calendar cal2 = (Calendar) cal.clone();
            cal2.add(Calendar.DATE, i + 1);
            lunDate = TimeUtil.convertSolarToLunar(TimeUtil.calToDateString(cal2, "yyyyMMdd"));
            Debug.showDebug("음력날짜 -----> " + lunDate);
        }
    }

    /**
     * Opens a list dialog of options and writes the chosen entry into selectView; a missing or
     * negative choice leaves the text unchanged.
     */
    private void showTimeList(String[] options, TextView selectView){
        baseActivity.showListDialog(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData data) {
                if(data == null) return;
                if(data.dlgPos >= 0){
                    selectView.setText(options[data.dlgPos]);
                    btnCheck();
                }

            }
        }, options);
    }

    /**
     * Builds species chips from the values of the "fish_species1" to "fish_species3" keys, after a
     * leading "전체" entry.
     */
    private void makeChip(){
        /**
         * 어종
         */
        String mFish_species1 = FishingManager.getContsValue("fish_species1");
        String mFish_species2 = FishingManager.getContsValue("fish_species2");
        String mFish_species3 = FishingManager.getContsValue("fish_species3");

        fishSpeciesList = new ArrayList<>();

        // The "전체" entry is added first so it lands at chip index 0.
        NetworkData data = new NetworkData();
        data.title = "전체";
        fishSpeciesList.add(data);

        // Each non-empty value is split on commas, and its items are appended in key order 1, 2,
        // 3.
        if(!TextUtil.isNull(mFish_species1)){
            String[] contsSheet1 = mFish_species1.split(",");
            if(contsSheet1.length > 0){
                for(String str : contsSheet1){
                    NetworkData dataComm = new NetworkData();
                    dataComm.title = str;
                    fishSpeciesList.add(dataComm);
                }
            }
        }

        if(!TextUtil.isNull(mFish_species2)){
            String[] contsSheet1 = mFish_species2.split(",");
            if(contsSheet1.length > 0){
                for(String str : contsSheet1){
                    NetworkData dataComm = new NetworkData();
                    dataComm.title = str;
                    fishSpeciesList.add(dataComm);
                }
            }
        }

        if(!TextUtil.isNull(mFish_species3)){
            String[] contsSheet1 = mFish_species3.split(",");
            if(contsSheet1.length > 0){
                for(String str : contsSheet1){
                    NetworkData dataComm = new NetworkData();
                    dataComm.title = str;
                    fishSpeciesList.add(dataComm);
                }
            }
        }

        fishSpeciesChipArr = new Chip[fishSpeciesList.size()];

        for(int cnt=0; cnt < fishSpeciesList.size() ; cnt++){
            NetworkData mData = fishSpeciesList.get(cnt);
            // Each chip is inflated from item_common_chip, stored at the same index as its entry
            // and added to the chip group.
            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(mData.title);
            mChip.setSelected(false);

            if(mData.isSelect){
                mChip.setSelected(true);
            }

            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String selTitle = ((Chip)v).getText().toString();

                    // The choice is made by chip text: "전체" selects itself and clears every other
                    // chip.
                    if("전체".equals(selTitle)){
                        v.setSelected(true);

                        for(int cnt=1 ; cnt < fishSpeciesChipArr.length ; cnt++){
                            fishSpeciesChipArr[cnt].setSelected(false);
                        }
                    }else{
                        // Any other chip toggles, then chipCheck may collapse a full selection
                        // into "전체".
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
     * When every chip after index 0 is selected, only chip 0 ("전체") is left selected; otherwise
     * chip 0 is cleared. With species A, B and C all selected, chip 0 becomes selected and A to C
     * are cleared; with a single chip the loop never runs and chip 0 is selected.
     */
    public void chipCheck(Chip[] chips){

        if(chips == null) return;

        boolean isAllCheck = true;

        for(int cnt=1; cnt < chips.length ; cnt++){
            if(!chips[cnt].isSelected()){
                isAllCheck = false;
                break;
            }
        }

        if(isAllCheck){
            chips[0].setSelected(true);
            for(int cnt = 1; cnt < chips.length ; cnt++){
                chips[cnt].setSelected(false);
            }
        }else{
            chips[0].setSelected(false);
        }
    }

    /**
     * The button is disabled first, so any failing check below leaves it off. It checks the ship,
     * one fishing type, the free-text species, all four time labels, price, head count and one
     * state tab; the species chips are not checked.
     */
    private void btnCheck(){
        binding.txtAddProduct.setEnabled(false);

        String fishSpeciesDetail = binding.viewFishSpeciesDetail.getString();
        String sailing_start_time_hour = binding.txtSailingStartHour.getText().toString();
        String sailing_start_time_min = binding.txtSailingStartMin.getText().toString();
        String sailing_end_time_hour = binding.txtSailingEndHour.getText().toString();
        String sailing_end_time_min = binding.txtSailingEndMin.getText().toString();
        String price = binding.viewProductPrice.getString();
        String fixed_number = binding.txtFixedNumber.getText().toString();

        if(shipInfo == null ||
                !(binding.txtFishingType2.isSelected() || binding.txtFishingType1.isSelected()) ||
                TextUtil.isNull(fishSpeciesDetail) ||
                TextUtil.isNull(sailing_start_time_hour) ||
                TextUtil.isNull(sailing_start_time_min) ||
                TextUtil.isNull(sailing_end_time_hour) ||
                TextUtil.isNull(sailing_end_time_min) ||
                TextUtil.isNull(price) ||
                TextUtil.isNull(fixed_number) ||
                !(binding.txtProductStateTab1.isSelected() || binding.txtProductStateTab2.isSelected() || binding.txtProductStateTab3.isSelected())){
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

        // Only edit mode has a saved product to show.
        if(productInfo == null || TextUtil.isNull(productInfo.product_id)){
            return;
        }

        /**
         * 선택 어종
         */
        if(productInfo != null && !TextUtil.isNull(productInfo.fish_species)){
            // fish_species is "|"-separated; the pipe is escaped because split takes a regular
            // expression.
            savedFishSpeciesArr = new ArrayList<>(Arrays.asList(productInfo.fish_species.split("\\|")));
        }

        // 어종 칩이 만들어지지 않았으면 선택 표시를 건너뜀
        if(fishSpeciesChipArr != null && savedFishSpeciesArr != null){
            for(Chip chip : fishSpeciesChipArr){
                String tag = chip.getText().toString();
                if(savedFishSpeciesArr.contains(tag)){
                    chip.setSelected(true);
                }
            }
        }

        binding.txtSelectShipName.setText(productInfo.ship_name);
        // "ABOARD" selects the first fishing-type view and "ROCKS_ON_THE_SEASHORE" the second; any
        // other value leaves both as they were.
        if("ABOARD".equals(productInfo.fishing_type)){
            binding.txtFishingType1.setSelected(true);
        }else if("ROCKS_ON_THE_SEASHORE".equals(productInfo.fishing_type)){
            binding.txtFishingType2.setSelected(true);
        }

        binding.viewFishSpeciesDetail.setString(productInfo.fish_species_direct);

        // A time is applied only when it splits into exactly two parts, such as "07:30"; the
        // labels are set without "시" or "분", which save's replace calls then leave unchanged.
        if(!TextUtil.isNull(productInfo.sailing_start_time)){
            String[] split = productInfo.sailing_start_time.split(":");
            if(split.length == 2){
                binding.txtSailingStartHour.setText(split[0]);
                binding.txtSailingStartMin.setText(split[1]);
            }
        }

        if(!TextUtil.isNull(productInfo.sailing_end_time)){
            String[] split = productInfo.sailing_end_time.split(":");
            if(split.length == 2){
                binding.txtSailingEndHour.setText(split[0]);
                binding.txtSailingEndMin.setText(split[1]);
            }
        }

        binding.viewProductPrice.setString(productInfo.price);
        // An unparsable count keeps the current fixedNumber, while the text still shows the raw
        // value from the product.
        fixedNumber = TextUtil.parseIntSafe(productInfo.fixed_number, fixedNumber);
        binding.txtFixedNumber.setText(productInfo.fixed_number + "명");

        // The first tab is already selected by init, so the other two states clear it before
        // selecting their own tab.
        if("SALE_ING".equals(productInfo.state)){
            binding.txtProductStateTab1.setSelected(true);
        }

        if("RESERVATION_FINISH".equals(productInfo.state)){
            binding.txtProductStateTab1.setSelected(false);
            binding.txtProductStateTab2.setSelected(true);
        }

        if("HIDDEN".equals(productInfo.state)){
            binding.txtProductStateTab1.setSelected(false);
            binding.txtProductStateTab3.setSelected(true);
        }

        // Collects the saved operating dates in the same "yyyy-MM-dd" form the calendar cells use.
        ArrayList<String> opeerationStrList = new ArrayList<>();

        if(operationList != null){
            for(NetworkData operationInfo : operationList){
                opeerationStrList.add(operationInfo.date);
            }
        }

        // Edit-mode cells start unselected, so after these loops only the saved days that fall in
        // the two shown months are selected.
        for(NetworkData data : dayList){
            if(opeerationStrList.contains(data.date)){
                data.isSelect = true;
            }
        }

        for(NetworkData data : day2List){
            if(opeerationStrList.contains(data.date)){
                data.isSelect = true;
            }
        }

        calDayAdapter.notifyDataSetChanged();

        binding.viewMemo.setString(productInfo.memo);

        // A new object holding only ship_id satisfies btnCheck and gives save the ship id.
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
        // Code 14 posts event 33 and shows a two-button alert with the server message; button type
        // 1 closes this screen and opens sub screen type 34, and any other button only closes it.
        if(callBackCode == 14){
            EventBus.getDefault().post(new EventData(33));
            baseActivity.showAlertSelect(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData data) {
                    if(data == null) return;
                    if(data.dlgBtnType == 1){
                        baseActivity.finish();
                        baseActivity.goSubTypeAct(34, null, false);
                    }else{
                        baseActivity.finish();
                    }
                }
            }, "추가 안 함", "상품 추가", result.error_message);
        }

        else if(callBackCode == 142){
            // Reply to the detail request made in init; the reply's product and operating days
            // replace the current ones before the form is filled.
            productInfo = result.data.product_info;
            operationList = result.data.operation_list;
            uiRefresh();
        }

        else if(callBackCode == 5){

            // Reply to the update from save: any server message is toasted, event 35 is posted,
            // and the screen goes back.
            if(!TextUtil.isNull(result.error_message)){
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
        // Event 2 carries a string id matched against the one given by setViewId; every such event
        // rechecks the button, and only the price id reformats.
        if(data.getEvent() == 2){
            btnCheck();
            String id = (String) data.getData();
            if("viewProductPrice".equals(id)){
                String str = binding.viewProductPrice.getString();
                if(!TextUtil.isNull(str) && !str.equals(result)){
                    // Commas are stripped before parsing and "#,###" adds them back, so "1234567"
                    // becomes "1,234,567" and "1,234,5678" becomes "12,345,678".
                    result = decimalFormat.format(Double.parseDouble(str.replaceAll(",", "")));
                    binding.viewProductPrice.setString(result);
                }
            }
        }
    }
}
