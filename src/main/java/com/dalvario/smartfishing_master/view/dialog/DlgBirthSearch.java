/*
 * Shows a two-field dialog for a person's name and birthday and returns the entered values through
 * a DialogListener. The caller registers the listener with setDialogSetting before showing the
 * dialog. onCreateView inflates the binding and runs init, which wires the confirm button and
 * focuses the name field. Confirm requires both fields to be non-empty. It then closes the dialog
 * and sends the listener a DlgData with the name as option 1, the birthday as option 2 and button
 * type 1.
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
import com.dalvario.smartfishing_master.databinding.DlgBirthSearchBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.Objects;

public class DlgBirthSearch
        extends BaseDlgFragment {

    private DlgBirthSearchBinding binding;

    private String message;
    private String title;

    /**
     * May stay null; confirm then just closes the dialog without reporting the input anywhere.
     */
    public DialogListener dlgListener;

    public void setDialogSetting(DialogListener linstener) {
        this.dlgListener = linstener;
    }

    public void setDialogSetting(String title, String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgBirthSearchBinding.inflate(inflater, container, false);
        // Resize mode lets the window shrink when the soft keyboard opens, so the fields and the
        // confirm button stay reachable.
        Objects.requireNonNull(getDialog()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.txtConfirm.setText("확인");
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields hide the keyboard first, so it is gone whether validation fails with
                // a toast or the dialog closes.
                binding.viewName.hiddenKeyboard(baseActivity);
                binding.viewBirthday.hiddenKeyboard(baseActivity);
                String name = binding.viewName.getString();
                String birthday = binding.viewBirthday.getString();

                // Name is checked before birthday, so when both are empty only the name toast
                // appears.
                if (TextUtil.isNull(name)) {
                    Debug.showToast(baseActivity, "승선자 명을 입력하세요");
                } else if (TextUtil.isNull(birthday)) {
                    Debug.showToast(baseActivity, "생년월일를 입력해 주세요.");
                } else {
                    // Dismiss is requested before the callback, so the listener runs while this
                    // dialog is already closing.
                    dismiss();
                    DlgData allData = new DlgData();
                    allData.dlgOption1Value = name;
                    allData.dlgOption2Value = birthday;
                    allData.dlgBtnType = 1;
                    if (dlgListener != null) {
                        dlgListener.onSendDlgData(allData);
                    }
                }
            }
        });

        // Raises the keyboard on the name field as soon as the view is built, because init runs
        // inside onCreateView.
        binding.viewName.showKeyboard(baseActivity);
    }

    @Override
    public void dataUpdate() {
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int id) {
    }

    @Override
    public void onNetworkEnd(int id, NetworkJson result) {
    }

    @Override
    public void onNetworkFail(int id, NetworkJson result) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
