/*
 * Asks for a verification code in a dialog that opens with the keyboard raised. Confirm accepts
 * input of at least six characters, closes the dialog and passes the code to dlgListener as
 * dlgOptionValue with button type 1. Shorter or empty input shows a toast and keeps the dialog
 * open. Every dismissal also reports button type 2 through onDismiss.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgMobileAuthCheckBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Objects;

public class DlgMobileAuthCheck extends BaseDlgFragment {

    private DlgMobileAuthCheckBinding binding;
    public DialogListener dlgListener;

    public DlgMobileAuthCheck() {

    }

    public void setDialogSetting(DialogListener _dlgListener) {
        dlgListener = _dlgListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgMobileAuthCheckBinding.inflate( inflater , container , false );
        // requireNonNull fails at once with a NullPointerException if the fragment has no dialog.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.txtConfirm.setText( "확인" );

        binding.txtConfirm.setOnClickListener( view -> {

            // The keyboard is hidden whether or not the code passes the check below.
            binding.viewAuthNumber.hiddenKeyboard( baseActivity );

            String num = binding.viewAuthNumber.getString();
            // Only the length is checked: "12345" is rejected, while "123456" and any longer input
            // are accepted as typed.
            if(!TextUtil.isNull(num) && num.length()>=6) {
                // The dialog is dismissed before the listener hears of the code.
                dismiss();

                DlgData dlgData = new DlgData();
                dlgData.dlgOptionValue = num;
                dlgData.dlgBtnType = 1;

                if(dlgListener!=null) {
                    dlgListener.onSendDlgData(dlgData);
                }
            } else {
                Debug.showToast( baseActivity , "인증 번호를 정확히 입력해 주세요." );
            }

        });

        binding.viewAuthNumber.showKeyboard( baseActivity );
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int requestCode) {

    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {

    }

    /**
     * This runs on every close, including the one after a confirmed code, so the listener can
     * receive type 2 as well as type 1. Type 2 alone therefore does not show that the user
     * cancelled.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        DlgData dlgData = new DlgData();
        dlgData.dlgBtnType = 2;

        if(dlgListener!=null) {
            dlgListener.onSendDlgData(dlgData);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This dialog uses DialogAnimation, unlike the search, map and menu dialogs, which set
        // DialogAnimation2.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


}
