/*
 * Collects a phone number in a dialog that opens with the keyboard raised. Confirm hides the
 * keyboard. If the field is not empty, it closes the dialog and passes the text to dlgListener as
 * dlgOptionValue with button type 1; an empty field shows a toast instead. Closing without
 * confirming sends nothing, because onDismiss is not overridden here.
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
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgMobileSearchBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Objects;

public class DlgMobileSearch extends BaseDlgFragment {

    private DlgMobileSearchBinding binding;
    public DialogListener dlgListener;

    public DlgMobileSearch() {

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
        binding = DlgMobileSearchBinding.inflate( inflater , container , false );
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.txtConfirm.setText( "확인" );

        binding.txtConfirm.setOnClickListener( view -> {

            binding.viewMobile.hiddenKeyboard( baseActivity );

            String phone = binding.viewMobile.getString();
            // Only emptiness is checked. The number's length and format are passed on exactly as
            // typed.
            if(!TextUtil.isNull(phone)) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closing.
                dismiss();

                DlgData dlgData = new DlgData();
                dlgData.dlgOptionValue = phone;
                dlgData.dlgBtnType = 1;

                // With no listener set, the number is dropped after the dialog closes.
                if(dlgListener!=null) {
                    dlgListener.onSendDlgData(dlgData);
                }
            } else {
                Debug.showToast( baseActivity , "휴대폰 번호를 입력해 주세요." );
            }

        });

        // The keyboard opens with the dialog so the number can be typed at once.
        binding.viewMobile.showKeyboard( baseActivity );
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // windowAnimations is set once the dialog window exists, using the same animation as the
        // code dialog.
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }


}
