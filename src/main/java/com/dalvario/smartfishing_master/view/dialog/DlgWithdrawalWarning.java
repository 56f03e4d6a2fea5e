/*
 * Warning dialog shown before withdrawal: it fills in the title and three warning lines and offers
 * a close icon, a background tap and a button to go on. Close and background only dismiss. The
 * button dismisses and then sends a DlgData with dlgBtnType 1 to the listener given through
 * setDialogSetting. That listener must be set before the button is tapped, or the result is
 * dropped.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgWithdrawalWarningBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;

/**
 * @brief 회원 탈퇴 경고 팝업 (FragmentMy 회원 탈퇴)
 * 탈퇴 전 주의사항을 보여주고, "탈퇴 사유 작성" 을 누르면 닫으면서 리스너에 확인(dlgBtnType 1)을 넘긴다.
 */
public class DlgWithdrawalWarning extends BaseDlgFragment {
    // Common
    private DlgWithdrawalWarningBinding binding;
    /**
     * Public and may be null; setDialogSetting assigns it.
     */
    public DialogListener dlgListener;

    /**
     * @brief 팝업 설정
     * @param itemFuc 결과 리스너
     */
    public void setDialogSetting(DialogListener itemFuc) {
        dlgListener = itemFuc;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgWithdrawalWarningBinding.inflate(inflater, container, false);
        // Resize mode lets the window shrink when the soft keyboard opens instead of being covered
        // by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("회원 탈퇴");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A tap on the background closes the dialog without notifying the listener.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.txtWarningMessage1.setText("회원 탈퇴 시 계정 정보가 삭제되며 복구할 수 없습니다.");
        binding.txtWarningMessage2.setText("등록하신 선박, 상품, 예약 및 정산 정보를 더 이상 확인하실 수 없습니다.");
        binding.txtWarningMessage3.setText("탈퇴를 계속하시려면 탈퇴 사유를 작성해주세요.");
        binding.txtWithdrawalReasonGo.setText("탈퇴 사유 작성하기");

        // 탈퇴 사유 작성으로 진행
        binding.txtWithdrawalReasonGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so this dialog is already closing when the listener
                // runs.
                dismiss();

                DlgData data = new DlgData();
                data.dlgBtnType = 1;

                // With no listener set, the tap only closes the dialog.
                if (dlgListener != null) {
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
        // Sets the enter and exit animation style of this dialog's window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2; // 애니메이션 적용
    }

}
