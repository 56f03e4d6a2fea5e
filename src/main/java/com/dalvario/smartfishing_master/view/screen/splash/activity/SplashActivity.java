package com.dalvario.smartfishing_master.view.screen.splash.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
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
}
