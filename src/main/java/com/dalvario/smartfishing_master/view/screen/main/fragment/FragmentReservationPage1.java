/*
 * Shows a reservation list that is filtered by reservation state, a date range and a search text,
 * fetched from the server and drawn by a ReservationDateAdapter. Each filter control (the period
 * dialog, the state dialog, the search field and the search icon) stores its value in a field and
 * then calls dataUpdate. dataUpdate packs every current filter field into one NetworkData "select"
 * request. onStart also calls it, so the list reloads whenever the fragment starts. Results arrive
 * asynchronously in onNetworkEnd, which applies only request code 35 and hands the new list to the
 * adapter. init must run after the binding is inflated, and it sets the default range to one month
 * back from today.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentReservationPage1Binding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.ReservationDateAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;
import com.dalvario.smartfishing_master.view.dialog.DlgPeriodSelect;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentReservationPage1 extends BaseFragment {
    private FragmentReservationPage1Binding binding;

    private ArrayList<NetworkData> list;
    private ReservationDateAdapter reservationDateAdapter;

    /**
     * Period choice returned by the period dialog. Values 1 and 2 select fixed labels in
     * periodTypeSetting, and 3 shows the custom startDate~endDate range. It starts at 1 to match
     * the one-month default range built in init.
     */
    private int periodOption = 1;
    /**
     * Sent as order_by with every request; nothing in this class changes it.
     */
    private String orderBy = "new";
    private String state = "";
    private String search = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Index into DefineUtil.MENU_RESERVATION_STATE_ARR picked in the state dialog, which
     * dataUpdate maps to a server state code. It lives on the fragment rather than the view, so it
     * outlasts a view rebuild and init shows its label again.
     */
    private int reservationStateMenuPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before init because every listener set up there reaches its views
        // through it.
        binding = FragmentReservationPage1Binding.inflate(inflater, container, false);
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
        // Releases the view tree; any use of binding after this and before the next onCreateView
        // would throw a NullPointerException.
        binding = null;
    }

    @Override
    public void init() {
        binding.llPeriodSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgPeriodSelect dlgPeriodSelect = new DlgPeriodSelect();
                dlgPeriodSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // A null result leaves the current period, the label and the list
                        // untouched.
                        if ( dlgData == null )
                            return;

                        NetworkData networkData = dlgData.dlgData;
                        periodOption = networkData.periodOption;
                        startDate = networkData.start_date;
                        endDate = networkData.end_date;
                        // The label is refreshed before dataUpdate so its text matches the range
                        // the new request uses.
                        periodTypeSetting();

                        dataUpdate();
                    }
                }, startDate, endDate, periodOption);
                baseActivity.dialogShow(dlgPeriodSelect, "DLG_PERIOD_SELECT");
            }
        });

        binding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a reload. Returning false leaves the action's
                // default handling to the system.
                if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    search = binding.editSearch.getText().toString();
                    dataUpdate();
                }
                return false;
            }
        });

        binding.imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = binding.editSearch.getText().toString();
                dataUpdate();
            }
        });

        // The adapter uses view type 1, and all its item callbacks are empty, so tapping a row
        // here does nothing.
        reservationDateAdapter = new ReservationDateAdapter(baseActivity);
        reservationDateAdapter.setParentAct(baseActivity);
        reservationDateAdapter.setViewType(1);
        reservationDateAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }

            @Override
            public void onAdapterItemClick(View view, Object data) {

            }
        });
        // Nested scrolling is off, so the list takes no part in nested scrolling with its parent.
        binding.listReservationDate.setNestedScrollingEnabled(false);
        binding.listReservationDate.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReservationDate.setAdapter(reservationDateAdapter);

        binding.llReservationStateSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgMore dlgMore = new DlgMore();
                dlgMore.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if ( dlgData == null )
                            return;

                        reservationStateMenuPos = dlgData.dlgPos;
                        // The returned position indexes the menu array directly, so it must lie
                        // within the array's bounds.
                        binding.txtReservationStateSelect.setText(DefineUtil.MENU_RESERVATION_STATE_ARR[reservationStateMenuPos]);
                        dataUpdate();
                    }
                }, DefineUtil.MENU_RESERVATION_STATE_ARR);
                baseActivity.dialogShow(dlgMore, "DLG_MORE");
            }
        });

        // Shows the label for the stored position, which may be non-zero when the view is
        // recreated.
        binding.txtReservationStateSelect.setText(DefineUtil.MENU_RESERVATION_STATE_ARR[reservationStateMenuPos]);
        binding.txtPeriodOption.setText("최근 1개월");

        // The default range ends today and starts one calendar month earlier. Calendar.add clamps
        // the day, so going back from the 31st into a 30-day month gives the 30th. init resets
        // these dates every time the view is created.
        endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");

        Debug.showDebug("---------> " + startDate);
    }

    /**
     * Turns periodOption into the period label. Any value other than 1, 2 or 3 leaves the label
     * unchanged.
     */
    private void periodTypeSetting() {
        if (periodOption == 1)
            binding.txtPeriodOption.setText("최근 1개월");

        else if (periodOption == 2)
            binding.txtPeriodOption.setText("최근 3개월");

        else if (periodOption == 3)
            binding.txtPeriodOption.setText(startDate + "~" + endDate);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning to this screen fetches again with the current
        // filters.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        // Positions 0 to 3 map to server state codes, with 0 sending an empty code. Any other
        // position leaves state at its previous value.
        switch (reservationStateMenuPos) {
            case 0:
                state = "";
                break;
            case 1:
                state = "CONFIRM";
                break;
            case 2:
                state = "CANCEL";
                break;
            case 3:
                state = "CANCEL_ALL";
                break;
        }

        NetworkData networkData = new NetworkData();
        networkData.func_type = "select";
        networkData.order_by = orderBy;
        networkData.state = state;
        networkData.start_date = startDate;
        networkData.end_date = endDate;
        networkData.search = search;
        // The call is asynchronous; the rows come back through onNetworkEnd, not here.
        callRetrofit.reservation_manage(networkData);
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void onBack() {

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
        // Only request code 35 updates the list; responses with other codes that reach this
        // fragment are ignored here.
        if ( reqCode == 35 ) {
            // The new list replaces the old one outright, and the adapter is told the whole data
            // set changed.
            list = null; list = resultData.list; reservationDateAdapter.setArrayList(list); reservationDateAdapter.notifyDataSetChanged();
        }
    }
}
