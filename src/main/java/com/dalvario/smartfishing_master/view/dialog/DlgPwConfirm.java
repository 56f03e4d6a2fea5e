/*
 * A password prompt that compares the typed text with a password kept in preferences. On a match
 * it dismisses the dialog and reports button type 1 to the listener. Confirmation starts either
 * from the confirm button or from an input-done EventBus event, and both paths run
 * passwordConfirm. The EventBus registration lasts from onCreateView to onDestroyView.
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
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgPwConfirmBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DlgPwConfirm extends BaseDlgFragment {

    private DlgPwConfirmBinding binding;

    /**
     * May stay null. passwordConfirm checks it before reporting success.
     */
    public DialogListener dlgListener;

    public void setDialogSetting(DialogListener dialogListener) {
        this.dlgListener = dialogListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registered before init opens the keyboard, so an input-done event from the password view
        // can reach onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = DlgPwConfirmBinding.inflate(inflater, container, false);

        // requireNonNull fails at once if the fragment has no dialog, instead of failing later on
        // getWindow.
        Objects.requireNonNull(this.getDialog()).getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view, so a recreated view registers again in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.txtConfirm.setText("확인");
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordConfirm();
            }
        });

        binding.viewPasswod.showKeyboard(baseActivity);
        binding.viewPasswod.setViewId("viewPasswod");
    }

    /**
     * A null or empty input only shows a toast and keeps the dialog open.
     */
    private void passwordConfirm() {
        String password = binding.viewPasswod.getString();
        if (TextUtil.isNull(password)) {
            Debug.showToast(baseActivity, "비밀번호를 입력해 주세요.");
            return;
        }

        //키보드 숨김
        binding.viewPasswod.hiddenKeyboard(baseActivity);

        // When the stored value is missing or empty, a built-in default password is used instead.
        String systemPw = PrefUtil.getInstance().getStringPreference("SYSTEM_PW");

        if(TextUtil.isNull(systemPw)){
            systemPw = "1111";
        }

        // On a mismatch the input is cleared and the dialog stays open, so the user can retry
        // without the listener being called.
        if (!password.equals(systemPw)) {
            Debug.showToast(baseActivity, "비밀번호가 일치하지 않습니다.");
            binding.viewPasswod.setString(null);
            return;
        }

        // The dialog is dismissed before the listener is called, so the caller acts after the
        // prompt has closed.
        dismiss();

        DlgData dlgData = new DlgData();
        dlgData.dlgBtnType = 1;

        if (dlgListener != null) {
            dlgListener.onSendDlgData(dlgData);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(this.getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Subscribe
    public void onEvent(EventData eventData) {

        // 3 : 입력 완료 이벤트
        if (eventData.getEvent() == 3) {
            Debug.showDebug("[" + this.getClass().getName() + "]EDIT_INPUT_DONE");
            passwordConfirm();
        }
    }
}
