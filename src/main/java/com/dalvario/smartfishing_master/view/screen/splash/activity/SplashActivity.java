package com.dalvario.smartfishing_master.view.screen.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.view.screen.tutorial.activity.TutorialActivity;

/**
 * @brief 스플래시 (런처): 튜토리얼을 본 적이 없으면 튜토리얼, 보았으면 로그인 화면으로 이동
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        init();
    }

    @Override
    public void init() {
        // 서비스 코드값(어종, 지역, 은행 …)을 받아 PREFKEY.SERVICE_CONTS_INFO 에 둔다 (FishingManager.getContsValue)
        callRetrofit.filter();
        if (PrefUtil.getInstance().getBooleanPreference("TUTORIAL_IS_SHOW")) {
            goLoginAct(1, true);
        } else {
            startActivity(new Intent(this, TutorialActivity.class));
            finish();
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int networkCode) {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        if (networkCode == 21 && resultData.conts != null)
            PrefUtil.getInstance().putPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO, resultData.conts.toString());
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {

    }
}
