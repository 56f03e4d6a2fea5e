/*
 * Shows a 24-hour time picker with a title and returns the chosen time as a zero-padded "HH:mm"
 * string. setDialogSetting supplies the listener, the title and an optional starting time, and
 * init reads these when the view is created, so it must be called before the dialog is shown.
 * Confirm dismisses the dialog and sends DlgData with dlgBtnType 1 and the time to the listener.
 * Cancel and the background only dismiss, with no callback.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgTimePickerBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;

public class DlgTimePicker extends BaseDlgFragment {
    // Common
    private DlgTimePickerBinding binding;

    // 넘어온 데이터
    public DialogListener dlgListener;

    private String title;
    /**
     * The starting time as "H:m" text. When empty, the picker keeps its own default time.
     */
    private String time;

    public void setDialogSetting(DialogListener itemFuc, String title, String time) {
        dlgListener = itemFuc;
        this.title = title;
        this.time = time;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgTimePickerBinding.inflate(inflater, container, false);
        // With ADJUST_RESIZE the dialog window shrinks when the soft keyboard opens instead of
        // being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.txtTimePickerTitle.setText(title);

        if (!TextUtil.isNull(time)) {
            // Expects at least two colon-separated numeric parts; for example "7:05" gives hour 7
            // and minute 5. A non-numeric part makes parseInt throw NumberFormatException, and a
            // string without ":" leaves timeArr[1] out of range.
            String[] timeArr = time.split(":");
            int hour = Integer.parseInt(timeArr[0]);
            int min = Integer.parseInt(timeArr[1]);

            binding.timePicker.setCurrentHour(hour);
            binding.timePicker.setCurrentMinute(min);
        }
        // 24-hour mode is set after the values; the hour is given as 0–23 either way.
        binding.timePicker.setIs24HourView(true);
        binding.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // The change listener only logs; the chosen value is read from the picker when
                // confirm is tapped.
                Debug.showDebug("------------------ >> hour : " + hour + " , minute : " + minute);
            }
        });

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first; the binding field still refers to the picker, so
                // its values can be read afterwards.
                dismiss();

                int hour = binding.timePicker.getCurrentHour();
                int min = binding.timePicker.getCurrentMinute();

                Debug.showDebug("------------------------------ >>" + hour);
                Debug.showDebug("------------------------------ >>" + min);

                // "%02d" pads single digits, so 9 and 5 become "09:05", a form init can parse
                // again when it is passed back in.
                String hourStr = String.format("%02d", hour);
                String minStr = String.format("%02d", min);

                String time = hourStr + ":" + minStr;

                DlgData dlgData = new DlgData();
                dlgData.dlgBtnType = 1;
                dlgData.time = time;

                if (dlgListener != null) {
                    dlgListener.onSendDlgData(dlgData);
                }
            }
        });

        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * These overrides are required by BaseDlgFragment; this dialog makes no network calls and
     * keeps no data to refresh, so they are empty.
     */
    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int callNum) {

    }

    @Override
    public void onNetworkEnd(int callNum, NetworkJson network) {

    }

    @Override
    public void onNetworkFail(int callNum, NetworkJson network) {

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2; // 애니메이션 적용
    }
}
