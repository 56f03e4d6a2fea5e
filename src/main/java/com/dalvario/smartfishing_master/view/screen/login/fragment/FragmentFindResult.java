/*
 * Shows the email found by the account search, taken from the host activity's DATA extra. One
 * button finishes the host activity; the other passes the same data to goLoginAct(7, true, ...)
 * for a password reset.
 */
package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.FragmentFindResultBinding;

/**
 * @brief 계정 찾기 결과: 휴대폰 인증으로 찾은 이메일 (DATA: email, 휴대폰 인증 mobile_auth_id)
 */
public class FragmentFindResult extends BaseFragment {
    private FragmentFindResultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFindResultBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps the fragment from holding the destroyed view tree; the click
        // handlers use only the captured findData and baseActivity, not the binding.
        binding = null;
    }

    @Override
    public void init() {
        // The cast assumes DATA holds a NetworkData, whose email fills the title.
        NetworkData findData = (NetworkData) baseActivity.getIntent().getSerializableExtra("DATA");

        binding.viewTitle.txtTitle.setText("가입하신 이메일은 " + findData.email + " 입니다");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        binding.txtLoginGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.finish();
            }
        });

        binding.txtPasswordReSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.goLoginAct(7, true, findData);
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
    public void onBack() {

    }
}
