/*
 * Shows ship products for one date, narrowed by fishing type, region and fish species, and opens a
 * detail screen when a row is tapped. The filter dialog and the date dialog write their results
 * into fields, refresh the labels and call dataUpdate. dataUpdate builds one product "select"
 * request from the current date and filters. onStart also calls it, so the list reloads on each
 * start. Responses arrive in onNetworkEnd, where only request code 14 replaces productList, the
 * list the row click handler reads. Filters that hold several values are pipe-joined strings,
 * which filterSetting shortens for display.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentShipBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.ShipAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgDateSelect;
import com.dalvario.smartfishing_master.view.dialog.DlgShipFilter;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentShip extends BaseFragment {
    private FragmentShipBinding binding;

    private ArrayList<NetworkData> productList;
    private ShipAdapter shipAdapter;

    /**
     * The filters start as null, meaning no filter. fishSpecies and location may hold several
     * values joined by "|".
     */
    private String fishSpecies = null;
    private String fishingType = null;
    private String location = null;
    /**
     * Request date in yyyy-MM-dd form. init sets it to today and the date dialog replaces it.
     */
    private String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShipBinding.inflate(inflater, container, false);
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
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("선박예약");
        binding.viewTitle.imgSearch.setVisibility(View.VISIBLE);
        binding.viewTitle.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The item click listener below reads productList, so rows and clicks rely on the adapter
        // holding that same list.
        shipAdapter = new ShipAdapter(getActivity());
        shipAdapter.setParentAct(baseActivity);
        shipAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // The position indexes productList, the same object handed to the adapter in
                // onNetworkEnd.
                NetworkData data = productList.get(position);
                baseActivity.goSubTypeAct(23, data, false);
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }

            @Override
            public void onAdapterItemClick(View view, Object data) {

            }
        });
        // Nested scrolling stays enabled, so the list takes part in nested scrolling with its
        // parent.
        binding.listShip.setNestedScrollingEnabled(true);
        binding.listShip.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listShip.setAdapter(shipAdapter);

        binding.llShipFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgShipFilter dlgShipFilter = new DlgShipFilter();
                dlgShipFilter.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // A null result leaves the filters and the list as they are.
                        if ( dlgData == null )
                            return;

                        // Only button type 1 applies the selections; results with any other button
                        // type are ignored.
                        if ( dlgData.dlgBtnType == 1 ) {
                            // Option 1 is the fishing type, option 2 the region and option 3 the
                            // species. The dialog receives its arguments in a different order:
                            // species, type, then location.
                            fishingType = dlgData.dlgOption1Value;
                            location = dlgData.dlgOption2Value;
                            fishSpecies = dlgData.dlgOption3Value;
                            // Labels are refreshed before the reload so they show the filters the
                            // new request uses.
                            filterSetting();
                            dataUpdate();

                            Debug.showDebug(">>> option 1 : " + dlgData.dlgOption1Value);
                            Debug.showDebug(">>> option 2 : " + dlgData.dlgOption2Value);
                            Debug.showDebug(">>> option 3 : " + dlgData.dlgOption3Value);
                        }
                    }
                }, fishSpecies, fishingType, location);
                baseActivity.dialogShow(dlgShipFilter, "DLG_SHIP_FILTER");
            }
        });

        binding.llDateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if ( dlgData == null )
                            return;

                        // Only button type 1 applies the chosen date; any other type keeps the
                        // current one.
                        if ( dlgData.dlgBtnType == 1 ) {
                            // The label and the request value come from separate fields of the
                            // result: dateStr is shown on screen and date is sent to the server.
                            binding.txtShipDate.setText(dlgData.dlgData.dateStr);
                            date = dlgData.dlgData.date;
                            dataUpdate();

                            Debug.showDebug(">>> date : " + date);
                        }
                    }
                }, date);
                baseActivity.dialogShow(dlgDateSelect, "DLG_DATE_SELECT");
            }
        });

        // The same day is formatted twice, as a long display pattern for the label and as
        // yyyy-MM-dd for the request.
        String todayStr = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy년 MM월 dd일");
        date = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
        binding.txtShipDate.setText(todayStr);
        // Sets the filter labels from the current fields, which start as null but outlast a view
        // rebuild.
        filterSetting();
    }

    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        NetworkData networkData = new NetworkData();
        // Species and region go out as the raw pipe-joined strings; a null filter is sent as null.
        networkData.fish_species = fishSpecies;
        // Map the displayed fishing type label to the server's code
        if ( !TextUtil.isNull(fishingType) ) {
            // A label other than these two leaves fishing_type unset, the same as having no type
            // filter.
            if ( "선상".equals(fishingType) )
                networkData.fishing_type = "ABOARD";

            else if ( "갯바위".equals(fishingType) )
                networkData.fishing_type = "ROCKS_ON_THE_SEASHOR";
        }
        networkData.date = date;
        networkData.sido = location;
        // Asynchronous; the product list is applied later in onNetworkEnd.
        callRetrofit.product("select", networkData);
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void onBack() {

    }

    /**
     * Resets all three labels to their defaults first, so a filter that has been cleared returns
     * to its default label. A multi-value filter shows its first value and a count of the rest:
     * "A|B|C" splits into 3 parts and shows "A 외 2".
     */
    private void filterSetting() {
        binding.txtFilterOption1.setText("구분");
        binding.txtFilterOption2.setText("지역");
        binding.txtFilterOption3.setText("어종");

        if ( !TextUtil.isNull(fishingType) )
            binding.txtFilterOption1.setText(fishingType);

        if ( !TextUtil.isNull(location) ) {
            // The pipe is escaped because String.split takes a regular expression, in which a bare
            // "|" would split between every character.
            String[] loArr = location.split("\\|");
            if ( loArr.length > 1 )
                binding.txtFilterOption2.setText(loArr[0] + " 외 " + (loArr.length - 1));
            else
                binding.txtFilterOption2.setText(loArr[0]);
        }

        if ( !TextUtil.isNull(fishSpecies) ) {
            String[] fishArr = fishSpecies.split("\\|");
            if ( fishArr.length > 1 )
                binding.txtFilterOption3.setText(fishArr[0] + " 외 " + (fishArr.length - 1));
            else
                binding.txtFilterOption3.setText(fishArr[0]);
        }
    }

    @Override
    public void onNetworkFail(int reqCode, NetworkJson resultData) {
        super.onNetworkFail(reqCode, resultData);
    }

    @Override
    public void onNetworkStart(int reqCode) {
        super.onNetworkStart(reqCode);
    }

    @Override
    public void onNetworkEnd(int reqCode, NetworkJson resultData) {
        super.onNetworkEnd(reqCode, resultData);
        // Only request code 14 updates the list; other codes are ignored here.
        if ( reqCode == 14 ) {
            // Replaces the shared list reference, so the adapter and the click handler see the
            // same new rows, then redraws all rows.
            productList = null; productList = resultData.list; shipAdapter.setArrayList(productList); shipAdapter.notifyDataSetChanged();
        }
    }
}
