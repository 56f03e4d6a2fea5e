/*
 * A single-button notice dialog that back presses and outside taps cannot dismiss. Its OK button
 * dismisses it and then reports dlgBtnType 1 to the listener given through setDialogSetting.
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
import com.dalvario.smartfishing_master.databinding.DlgPermissionBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;

import java.util.Objects;

public class DlgAppPermission extends BaseDlgFragment
{
    private DlgPermissionBinding binding;

    public DialogListener dlgListener;

    public void setDialogSetting(DialogListener dlgListener)
    {
        this.dlgListener = dlgListener;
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
        binding = DlgPermissionBinding.inflate(inflater, container, false);

        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();

        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Dismisses first, then notifies; a null listener means the tap only closes the dialog.
        binding.txtOk.setOnClickListener(new View.OnClickListener() {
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

        // Set unconditionally, so within this class only the OK button closes the dialog.
        setCancelable(false);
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

        // Applies the DialogAnimation style to the dialog window's enter and exit.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


}
