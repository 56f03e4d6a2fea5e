/*
 * Lets the user set a system password of exactly four characters and saves it to preferences under
 * the key "SYSTEM_PW". The fragment registers on the default EventBus when its view is created and
 * unregisters in onDestroy. Each event with code 2 re-runs btnCheck, which enables the complete
 * button only while the password view holds four characters. The complete click repeats that
 * check, stores the value, shows a toast and clears the password view. init must run after
 * inflation because it dereferences binding.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentSystemPasswordSettingBinding;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentSystemPasswordSetting extends BaseFragment {

    private FragmentSystemPasswordSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard matters because onCreateView can run again on the same instance after its view
        // is destroyed, while unregistering only happens in onDestroy. Registering the same
        // subscriber twice on EventBus throws.
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this);
        binding = FragmentSystemPasswordSettingBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulling the binding makes the event handler skip btnCheck for events that arrive after
        // the view is gone but before onDestroy unregisters the fragment.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this))EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {

        binding.viewTitle.txtTitle.setText("비밀번호 관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);

        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // 비밀번호 설정 완료
        binding.txtPasswordSettingComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pw = binding.viewPassword.getString();
                // The click applies the same rule as btnCheck. Input that TextUtil.isNull flags,
                // or any length other than 4 (for example "123"), is ignored without feedback.
                if (!TextUtil.isNull(pw) && pw.length() == 4) {

                    PrefUtil.getInstance().putPreference("SYSTEM_PW", pw);
                    Debug.showToast(baseActivity,"비밀번호가 저장되었습니다.");
                    binding.viewPassword.setString(null);
                }
            }
        });

        binding.viewPassword.setViewId("viewPassword");
        // Sets the button's starting state; with an empty password view the button starts
        // disabled.
        btnCheck();
    }

    private void btnCheck(){

        // The button is disabled first so every path except a four-character value leaves it off.
        binding.txtPasswordSettingComplete.setEnabled(false);

        String pw = binding.viewPassword.getString();
        if (!TextUtil.isNull(pw) && pw.length() == 4) {
            binding.txtPasswordSettingComplete.setEnabled(true);
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        // 통신 시작전 실행되는 코드블럭
        switch (networkCode) {
            // Only network code 5 reaches the base class's start handling; every other code does
            // nothing here.
            case 5:
                super.onNetworkStart(networkCode);
                break;
        }
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson data) {
        // 통신 종료후 실행되는 코드블럭
        super.onNetworkEnd(networkCode,data);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson data) {
        // 통신 에러 경우
        super.onNetworkFail(networkCode,data);
    }


    @Override
    public void onStart() {
        super.onStart();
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


    @Subscribe
    public void onEvent(EventData eventData) {
        switch (eventData.getEvent()) {
            // Event 2 re-evaluates the button state. The null check covers events delivered while
            // no view exists.
            case 2: {
                if (binding != null) btnCheck();
                break;
            }
        }
    }
}
