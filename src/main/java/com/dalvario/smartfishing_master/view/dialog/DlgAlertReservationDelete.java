/*
 * A confirm/cancel dialog that requires one of two cancellation reasons before it reports. The two
 * reason rows act like radio buttons through their selected state. Confirm refuses to close until
 * one row is chosen, then reports dlgBtnType 1 with that row's fixed label in dlgOptionValue.
 * Cancel always closes and reports dlgBtnType 2 to the listener from setDialogSetting, which may
 * be null.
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
import com.dalvario.smartfishing_master.databinding.DlgAlertReservationDeleteBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;

import java.util.Objects;

public class DlgAlertReservationDelete extends BaseDlgFragment
{
    private DlgAlertReservationDeleteBinding binding;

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
        binding = DlgAlertReservationDeleteBinding.inflate(inflater, container, false);

        // Only init is called here; dataUpdate and uiRefresh are empty in this class.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init()
    {
        // Selecting one row clears the other, so at most one reason is selected at any time.
        binding.llCancelReason1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llCancelReason1.setSelected(true);
                binding.llCancelReason2.setSelected(false);
            }
        });

        binding.llCancelReason2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llCancelReason1.setSelected(false);
                binding.llCancelReason2.setSelected(true);
            }
        });

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no row selected, the dialog stays open, nothing goes to the listener, and a
                // toast prompting for a reason is shown through the baseActivity field inherited
                // from BaseDlgFragment.
                if (binding.llCancelReason1.isSelected() || binding.llCancelReason2.isSelected())
                {
                    dismiss();

                    DlgData data = new DlgData();
                    data.dlgBtnType = 1;

                    // The two checks are independent, but the row listeners keep only one row
                    // selected, so exactly one fixed label ends up in dlgOptionValue.
                    if (binding.llCancelReason1.isSelected())
                    {
                        data.dlgOptionValue = "기상악천후";
                    }

                    if (binding.llCancelReason2.isSelected())
                    {
                        data.dlgOptionValue = "우리배결함";
                    }

                    if (dlgListener != null)
                    {
                        dlgListener.onSendDlgData(data);
                    }
                }
                else
                {
                    Debug.showToast(baseActivity,"일괄 예약취소 사유를 체크하십시오.");
                }
            }
        });

        // Cancel needs no reason and always closes, reporting dlgBtnType 2 with dlgOptionValue
        // left unset.
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                DlgData data = new DlgData();
                data.dlgBtnType = 2;

                if (dlgListener != null)
                {
                    dlgListener.onSendDlgData(data);
                }
            }
        });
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

        // Applies the DialogAnimation style once the dialog's window exists.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
