/*
 * A one-button alert dialog: setDialogSetting stores the listener, message, button text and cancel
 * flag, and onCreateView writes them into the layout through init. Tapping the button dismisses
 * the dialog first and then reports a DlgData with dlgBtnType 1 to the listener, if one was set.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgAlertBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;

import java.util.Objects;

public class DlgAlert extends BaseDlgFragment
{
    private DlgAlertBinding binding;

    public DialogListener dlgListener;

    private String btnMessage;
    private boolean isCancel;
    private String message;

    /**
     * Must be called before the dialog is shown, because init reads these fields only once, when
     * the view is created. A null listener means the button just closes the dialog.
     */
    public void setDialogSetting(DialogListener dlgListener, String message, String btnMessage, boolean isCancel)
    {
        this.dlgListener = dlgListener;
        this.btnMessage = btnMessage;
        this.message = message;
        this.isCancel = isCancel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        binding = DlgAlertBinding.inflate(inflater, container, false);

        // requireNonNull throws if the fragment has no dialog; ADJUST_RESIZE lets the window
        // shrink when the soft keyboard appears.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();
        dataUpdate();
        uiRefresh();

        return binding.getRoot();
    }

    @Override
    public void init()
    {
        binding.txtAlertMessage.setText(message);

        binding.txtConfirm.setText(btnMessage);
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                DlgData data = new DlgData();
                data.dlgBtnType = 1;

                if (dlgListener != null)
                {
                    dlgListener.onSendDlgData(data);
                }
            }
        });

        // A true isCancel makes the dialog non-cancelable, so back presses and outside taps no
        // longer close it; false keeps the default.
        if (isCancel)
        {
            setCancelable(false);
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
    public void onNetworkEnd(int apiCode, NetworkJson resultData){}

    @Override
    public void onNetworkFail(int apiCode, NetworkJson data)
    {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Window animations are assigned here, once the dialog exists, using the DialogAnimation
        // style.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

}
