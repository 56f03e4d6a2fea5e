package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentPasswordSettingBinding;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.custom.CustomEditView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @brief 비밀번호 재설정 (계정 찾기 후, DATA: 휴대폰 인증 mobile_auth_id)
 * 레이아웃에는 완료 버튼만 있어 새 비밀번호 입력칸은 코드로 만든다.
 */
public class FragmentPasswordSetting extends BaseFragment {
    private FragmentPasswordSettingBinding binding;
    private CustomEditView viewPassword;
    private CustomEditView viewPasswordConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentPasswordSettingBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        NetworkData findData = (NetworkData) baseActivity.getIntent().getSerializableExtra("DATA");

        binding.viewTitle.txtTitle.setText("비밀번호 재설정");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        viewPassword = passwordView("새 비밀번호 (8자 이상)", "1");
        viewPasswordConfirm = passwordView("새 비밀번호 확인", "2");
        int index = binding.getRoot().indexOfChild(binding.txtPasswordSettingComplete);
        binding.getRoot().addView(viewPassword, index);
        binding.getRoot().addView(viewPasswordConfirm, index + 1);

        binding.txtPasswordSettingComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSettingAble())
                    return;

                callRetrofit.find("update", findData.mobile_auth_id, viewPassword.getString());
            }
        });

        btnCheck();
    }

    private CustomEditView passwordView(String hint, String viewId) {
        CustomEditView editView = new CustomEditView(baseActivity);
        editView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editView.setHintTitle(hint);
        editView.setViewId(viewId);
        return editView;
    }

    /**
     * @brief 새 비밀번호 8자 이상, 확인과 일치
     */
    private boolean isSettingAble() {
        String password = viewPassword.getString();
        return password.length() >= 8 && password.equals(viewPasswordConfirm.getString());
    }

    private void btnCheck() {
        binding.txtPasswordSettingComplete.setEnabled(isSettingAble());
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
        if (!TextUtil.isNull(resultData.error_message)) {
            Debug.showToast(baseActivity, resultData.error_message);
        }
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if (networkCode == 13) {
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            // 로그인 화면으로 돌아간다
            baseActivity.finish();
        }
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        if (eventData.getEvent() == 2) {
            btnCheck();
        }
    }
}
