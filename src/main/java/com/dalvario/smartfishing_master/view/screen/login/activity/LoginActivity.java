/*
 * Hosts the login and sign-up flow: the integer LOGIN_TYPE extra of the starting intent picks the
 * single fragment that init places into R.id.container. onCreate inflates the layout, registers
 * with the default EventBus, sets the content view, reads the extra and then calls init and
 * uiRefresh in that order. Codes 3 and 33 both open the mobile authentication fragment, which is
 * told which of the two it got. The static JOIN_DATA field holds sign-up data outside any
 * instance, and onDestroy unregisters from EventBus.
 */
package com.dalvario.smartfishing_master.view.screen.login.activity;

import android.os.Bundle;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.ActivityLoginBinding;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentFindResult;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentFindResultNo;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentJoin;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentJoinCompanyFile;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentJoinComplete;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentLogin;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentMobileAuth;
import com.dalvario.smartfishing_master.view.screen.login.fragment.FragmentPasswordSetting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private int loginType; // screen to show, from the LOGIN_TYPE extra
    // 회원 가입 시 Data로 사용
    public static NetworkData JOIN_DATA;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The content view is set before init runs, since init places fragments into
        // R.id.container.
        setContentView(binding.getRoot());

        // A missing extra yields -1, which init answers by finishing the activity.
        loginType = getIntent().getIntExtra("LOGIN_TYPE", -1);

        init();
        uiRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus no longer holds this destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(EventData event) {

    }

    @Override
    public void init() {
        // finish() does not return early, so the switch below still runs; with -1 no case matches
        // and no fragment is added.
        if(loginType==-1) {
            finish();
        }
        // Any code without a case, e.g. 2, leaves the container empty and, unlike -1, keeps the
        // activity open.
        switch (loginType) {
            case 1:
                switchContent(new FragmentLogin(),R.id.container,false,false);
                break;
            case 3:
            case 33:
                FragmentMobileAuth fragmentMobileAuth=new FragmentMobileAuth();
                // Passes the code itself, so the fragment receives 3 or 33 exactly as given.
                fragmentMobileAuth.setSubType(loginType);
                switchContent(fragmentMobileAuth,R.id.container,false,false);
                break;
            case 4:
                switchContent(new FragmentJoin(),R.id.container,false,false);
                break;
            case 5:
                FragmentFindResult findResult=new FragmentFindResult();
                switchContent(findResult,R.id.container,false,false);
                break;
            case 6:
                FragmentFindResultNo findNo=new FragmentFindResultNo();
                switchContent(findNo,R.id.container,false,false);
                break;
            case 7:
                FragmentPasswordSetting change=new FragmentPasswordSetting();
                switchContent(change,R.id.container,false,false);
                break;
            case 34:
                switchContent(new FragmentJoinCompanyFile(),R.id.container,false,false);
                break;
            case 35:
                switchContent(new FragmentJoinComplete(),R.id.container,false,false);
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int resultCode, NetworkJson data) {
        super.onNetworkFail(resultCode, data);
    }
}
