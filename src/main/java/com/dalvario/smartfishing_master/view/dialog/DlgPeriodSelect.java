/*
 * A dialog for picking a date range: either a preset span that ends today, or start and end dates
 * set one at a time through a nested date dialog. Before the dialog is shown, the caller gives it
 * the listener, both date strings and the option through setDialogSetting. init writes those
 * values into the two date fields and highlights the matching tab. Tab clicks and date picks
 * update the shared startDate, endDate and periodOption fields. The select button packs all three
 * into a NetworkData and returns it through the listener with button type 1.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgPeriodSelectBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.TimeUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DlgPeriodSelect extends BaseDlgFragment {

    private DialogListener dlgListener;
    private DlgPeriodSelectBinding binding;
    private String startDate;
    private String endDate;

    /**
     * tabRefresh highlights no tab at all for any value outside 1 to 3.
     */
    private int periodOption = 1;//기간 선택 옵션 1 : 1개월  2 : 3개월  3 : 직접설정


    /**
     * Must be called before the dialog is shown, because init fills the date fields from these
     * values. The select button also calls dlgListener directly, so it must be non-null.
     */
    public void setDialogSetting(DialogListener dialogListener, String startDate, String endDate, int periodOption) {
        this.dlgListener = dialogListener;
        this.periodOption = periodOption;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DlgPeriodSelectBinding.inflate(inflater, container, false);
        // The guard keeps a second onCreateView on the same instance from registering twice.
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs only after inflation, because every step in init goes through binding.
        init();
        return binding.getRoot();
    }


    @Override
    public void init() {
        // Tapping the background closes the dialog without telling the listener, so the caller
        // gets no result.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //타이틀
        binding.viewTitle.txtTitle.setText("기간 선택");
        //타이틀 표시
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        //닫기 버튼
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //기간
        binding.txtPeriodTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-month span ending today, both dates formatted as yyyy-MM-dd. Calendar.add
                // clamps the day, so the 31st of a month whose previous month has 30 days gives
                // the 30th.
                periodOption = 1;
                endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, -1);
                startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");
                binding.txtStartDate.setText(startDate);
                binding.txtEndDate.setText(endDate);
                tabRefresh();
            }
        });

        binding.txtPeriodTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first tab, but the start date is three months back.
                periodOption = 2;
                endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, -3);
                startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");
                binding.txtStartDate.setText(startDate);
                binding.txtEndDate.setText(endDate);
                tabRefresh();
            }
        });

        binding.txtPeriodTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Direct setting starts from the same one-month default as the first tab and
                // differs only in which tab is highlighted. The user then changes the dates
                // through the date fields.
                periodOption = 3;
                endDate = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, -1);
                startDate = TimeUtil.calToDateString(cal, "yyyy-MM-dd");
                binding.txtStartDate.setText(startDate);
                binding.txtEndDate.setText(endDate);
                tabRefresh();
            }
        });

        binding.txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested date dialog opens on the current start date. A null result is
                // ignored, and only button type 1 applies the picked date.
                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            binding.txtStartDate.setText(dlgData.dlgData.date);
                            startDate =  dlgData.dlgData.date;
                            // Choosing a date by hand switches to option 3, so a preset tab no
                            // longer stays highlighted over a range it did not produce. The tabs
                            // are refreshed only when the option actually changes.
                            if(periodOption != 3){
                                periodOption = 3;
                                tabRefresh();
                            }
                        }
                    }
                }, startDate);
                baseActivity.dialogShow(dlgDateSelect,"DLG_DATE_SELECT");
            }
        });

        binding.txtEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start-date picker, but opens on and updates the end date.
                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            binding.txtEndDate.setText(dlgData.dlgData.date);
                            endDate =  dlgData.dlgData.date;
                            if(periodOption != 3){
                                periodOption = 3;
                                tabRefresh();
                            }
                        }
                    }
                }, endDate);
                baseActivity.dialogShow(dlgDateSelect,"DLG_DATE_SELECT");
            }
        });

        binding.txtSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog is dismissed first. The result is built afterwards from the instance
               // fields, which stay readable after dismiss.
               dismiss();
                NetworkData networkData = new NetworkData();
                networkData.start_date = startDate;
                networkData.end_date = endDate;
                networkData.periodOption = periodOption;
                DlgData dlgData = new DlgData();
                dlgData.dlgData = networkData;
                dlgData.dlgBtnType = 1;
                dlgListener.onSendDlgData(dlgData);
            }
        });

        // Initial display uses the values given in setDialogSetting, so tab clicks are not needed
        // for the first render.
        binding.txtStartDate.setText(startDate);
        binding.txtEndDate.setText(endDate);
        tabRefresh();
    }

    /**
     * All three tabs are cleared first, so at most one tab is ever left selected.
     */
    private void tabRefresh() {
        binding.txtPeriodTab1.setSelected(false);
        binding.txtPeriodTab2.setSelected(false);
        binding.txtPeriodTab3.setSelected(false);

        if (periodOption == 1) {
            binding.txtPeriodTab1.setSelected(true);
        } else if (periodOption == 2) {
            binding.txtPeriodTab2.setSelected(true);
        } else if (periodOption == 3) {
            binding.txtPeriodTab3.setSelected(true);
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int apiCode) {

    }

    @Override
    public void onNetworkEnd(int apiCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int apiCode, NetworkJson resultData) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the guarded register call in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation here, once the dialog window exists.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Subscribe
    public void onEvent(EventData eventData) {

    }
}
