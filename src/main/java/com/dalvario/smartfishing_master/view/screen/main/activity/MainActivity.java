/*
 * Hosts the main screen: a bottom tab bar whose selected tab, held in mainType, decides which
 * management fragment fills R.id.container. init picks the visible tabs and the starting tab from
 * DefineUtil.IS_VISITATION and the user's company admin flag, and an Intent extra can override the
 * start. It then wires click listeners that change mainType and call uiRefresh. In visitation mode
 * some tabs first pass through a password dialog, an alert, or both. An EventBus event with code
 * 27 can also switch tabs from elsewhere, and the back key closes the activity only when pressed
 * twice within two seconds.
 */
package com.dalvario.smartfishing_master.view.screen.main.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.ActivityMainBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgPwConfirm;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentAccountManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentCameraManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentDashboard;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentEmbarkationManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentFaceManage;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentFishingCommunity;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentMainShipAndProduct;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentMy;
import com.dalvario.smartfishing_master.view.screen.main.fragment.FragmentReservationManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    /**
     * Inflated first in onCreate; every view reference, including all bottom tabs, goes through
     * it.
     */
    private ActivityMainBinding binding;
    //Ui
    private int mainType; //0:대시보드 , 1:승, 하선 관리, 2:예약관리
    /**
     * Window in milliseconds, inclusive at both ends, within which a second back press closes the
     * activity.
     */
    private final long FINISH_INTERNAL_TIME = 2 * 1000; // 2초
    /**
     * Time of the last back press that did not close the activity. Starting at 0 makes the very
     * first press fall far outside the window.
     */
    private long backPressedTime = 0; // 시간 담을 변수

    //----------------------------------------------------------------------------------------------
    // -- Activity Life Cycle  (액티비티 생성주기)
    //----------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // Registering only when not already registered avoids EventBus rejecting a second
        // registration of the same subscriber. It comes after the binding is inflated because
        // onEvent calls uiRefresh, which reads binding.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(binding.getRoot());
        init();
        // uiRefresh must follow init, since init sets mainType and so decides the first fragment
        // shown.
        uiRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events reaching this activity after it is destroyed and lets the bus
        // drop its reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);

        }
    }

    @Override
    public void onBackPressed() {
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;

        // Example: presses at 10000 ms and 11500 ms give an interval of 1500, within 2000, so the
        // activity finishes. A second press at 13000 instead gives 3000 and only restarts the
        // window. A negative interval, from the clock moving back, is treated as a first press.
        if (0 <= intervalTime && FINISH_INTERNAL_TIME >= intervalTime) {
            finish(); // 액티비티 종료
        } else {
            backPressedTime = tempTime;
            Debug.showSnackbar(binding.getRoot(),"한번 더 누르면 앱이 종료됩니다.");
        }
    }
    //----------------------------------------------------------------------------------------------
    // -- End Activity Life Cycle  (액티비티 생성주기 END)
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Init
    //----------------------------------------------------------------------------------------------
    @Override
    public void init() {
        //변수, 리스너 설정

        if (DefineUtil.IS_VISITATION){
            // Visitation mode starts on tab 1 by default and hides tabs 0, 2, 21, 3, 4 and 12,
            // leaving tabs 1, 11 and 5.
            mainType = getIntent().getIntExtra("mainType", 1);
            binding.viewBottom.llHomeTab0.setVisibility(View.GONE);
            binding.viewBottom.llHomeTab2.setVisibility(View.GONE);
            binding.viewBottom.llHomeTab21.setVisibility(View.GONE);
            binding.viewBottom.llHomeTab3.setVisibility(View.GONE);
            binding.viewBottom.llHomeTab4.setVisibility(View.GONE);
            binding.viewBottom.llHomeTab12.setVisibility(View.GONE);
        }else{

            NetworkData userInfo = FishingManager.getUserInfo();
            NetworkData companyInfo = userInfo.company_info;
            // A missing company, an admin_yn that TextUtil.isNull flags, or any value other than
            // exactly "Y" counts as non-admin. Such users start on tab 2, with tabs 0, 11 and 12
            // hidden.
            if (companyInfo == null || TextUtil.isNull(companyInfo.admin_yn) || !"Y".equals(companyInfo.admin_yn)){
                mainType = getIntent().getIntExtra("mainType", 2);
                binding.viewBottom.llHomeTab0.setVisibility(View.GONE);
                binding.viewBottom.llHomeTab11.setVisibility(View.GONE);
                binding.viewBottom.llHomeTab12.setVisibility(View.GONE);
            }else{
                // Admins keep every tab visible and start on the dashboard. In every branch an
                // Intent extra "mainType" replaces the default start tab.
                mainType = getIntent().getIntExtra("mainType", 0);
            }

        }
        // Each tab listener ignores a tap on the tab already shown, so the current fragment is not
        // rebuilt. Otherwise it sets mainType and calls uiRefresh, in some cases only after
        // dialogs.
        binding.viewBottom.llHomeTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 0) {
                    mainType = 0;
                    uiRefresh();
                }
            }
        });

        binding.viewBottom.llHomeTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 1) {
                    if (DefineUtil.IS_VISITATION){
                        // In visitation mode tab 1 takes two steps: the password dialog, then, on
                        // confirmation, an alert whose callback switches the tab.
                        DlgPwConfirm dlg = new DlgPwConfirm();
                        dlg.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if (data == null) {
                                    return;
                                }

                                // Only button type 1 goes on; null data or any other type leaves
                                // the current tab in place.
                                if (data.dlgBtnType == 1) {

                                    showAlert(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData data) {
                                            // This callback does not look at the alert's data, so
                                            // any response delivered through the listener switches
                                            // to tab 1.
                                            mainType = 1;
                                            uiRefresh();
                                        }
                                    },"확인","처음(최초1회)으로 스마트승선시\n(얼굴 등록 및 얼굴인식에 의한\n자동승선신고) 선장님의 책임하에\n반드시 신분증(주민등록증\n,운전면허증,가족관계증명서류)을\n통하여낚시객 본인임을 확인하시기\n바랍니다.", true);

                                }
                            }
                        });
                        dialogShow(dlg, "DLG_PW_CONFIRM");
                    }else{
                        mainType = 1;
                        uiRefresh();
                    }
                }
            }
        });

        binding.viewBottom.llHomeTab11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 11) {
                        if (DefineUtil.IS_VISITATION){
                            // Tab 11 in visitation mode shows the same alert as tab 1 but skips
                            // the password dialog.
                            showAlert(new DialogListener() {
                                @Override
                                public void onSendDlgData(DlgData data) {
                                    mainType = 11;
                                    uiRefresh();
                                }
                            },"확인","처음(최초1회)으로 스마트승선시\n(얼굴 등록 및 얼굴인식에 의한\n자동승선신고) 선장님의 책임하에\n반드시 신분증(주민등록증\n,운전면허증,가족관계증명서류)을\n통하여낚시객 본인임을 확인하시기\n바랍니다."
                                    , true);
                        }else{
                            mainType = 11;
                            uiRefresh();
                        }
                }
            }
        });

        binding.viewBottom.llHomeTab12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 12) {
                    if (DefineUtil.IS_VISITATION){
                        // Tabs 12 and 5 in visitation mode need only the password dialog, with the
                        // same button-type-1 rule as tab 1.
                        DlgPwConfirm dlg = new DlgPwConfirm();
                        dlg.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if (data == null) {
                                    return;
                                }
                                if (data.dlgBtnType == 1) {
                                    mainType = 12;
                                    uiRefresh();
                                }
                            }
                        });
                        dialogShow(dlg, "DLG_PW_CONFIRM");
                    }else{
                        mainType = 12;
                        uiRefresh();
                    }
                }
            }
        });

        binding.viewBottom.llHomeTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 2) {
                    mainType = 2;
                    uiRefresh();
                }
            }
        });

        binding.viewBottom.llHomeTab21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 21) {
                    mainType = 21;
                    uiRefresh();
                }
            }
        });

        binding.viewBottom.llHomeTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 3) {
                    mainType = 3;
                    uiRefresh();
                }
            }
        });


        binding.viewBottom.llHomeTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 4) {
                    mainType = 4;
                    uiRefresh();
                }
            }
        });


        binding.viewBottom.llHomeTab5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainType != 5) {

                    if (DefineUtil.IS_VISITATION){
                        DlgPwConfirm dlg = new DlgPwConfirm();
                        dlg.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if (data == null) {
                                    return;
                                }
                                if (data.dlgBtnType == 1) {
                                    mainType = 5;
                                    uiRefresh();
                                }
                            }
                        });
                        dialogShow(dlg, "DLG_PW_CONFIRM");
                    }else{
                        mainType = 5;
                        uiRefresh();
                    }
                }
            }
        });

        // Called once, at the end of init after the tabs are wired; onResume does not repeat it.
        locationCheck();
    }


    /**
     * Only delegates to the superclass, so the current tab and fragment stay as they were on
     * resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {
        //UI Refresh
       binding.viewBottom.llHomeTab21.setSelected(false);
        // All nine tabs are cleared first so that, after the switch, at most one tab shows as
        // selected.
        binding.viewBottom.llHomeTab0.setSelected(false);
        binding.viewBottom.llHomeTab1.setSelected(false);
        binding.viewBottom.llHomeTab11.setSelected(false);
        binding.viewBottom.llHomeTab12.setSelected(false);
        binding.viewBottom.llHomeTab2.setSelected(false);
        binding.viewBottom.llHomeTab3.setSelected(false);
        binding.viewBottom.llHomeTab4.setSelected(false);
        binding.viewBottom.llHomeTab5.setSelected(false);

        // A mainType outside the listed cases leaves every tab unselected and the container
        // unchanged. Each case passes a new fragment instance to switchContent every time it runs.
        switch (mainType) {
            case 0: {
                //0.대시보드
                binding.viewBottom.llHomeTab0.setSelected(true);
                // The dashboard case does not call updateStatusBarColor, so the bar keeps
                // whichever colour was last set.
                switchContent(new FragmentDashboard(), R.id.container, false, false);
                break;
            }
            // Tabs 1 and 11 set the status bar to #4B8BFB; every other case that sets a colour
            // uses #3b5cdf.
            case 1: {
                //1. 승하선관리
                updateStatusBarColor("#4B8BFB");
                binding.viewBottom.llHomeTab1.setSelected(true);
                switchContent(new FragmentEmbarkationManage(), R.id.container, false, false);
                break;
            }
            case 11: {
                //11. 얼굴관리
                updateStatusBarColor("#4B8BFB");
                binding.viewBottom.llHomeTab11.setSelected(true);
                switchContent(new FragmentFaceManage(), R.id.container, false, false);
                break;
            }
            case 12: {
                //12. 카메라관리
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab12.setSelected(true);
                switchContent(new FragmentCameraManage(), R.id.container, false, false);
                break;
            }
            case 2: {
                //2. 예약관리
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab2.setSelected(true);
                switchContent(new FragmentReservationManage(), R.id.container, false, false);
                break;
            }
            case 21: {
                //21.선주/선상/업자 관리
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab21.setSelected(true);
                switchContent(new FragmentMainShipAndProduct(), R.id.container, false, false);
                break;
            }
            case 3: {
                //3. 계정관리
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab3.setSelected(true);
                switchContent(new FragmentAccountManage(), R.id.container, false, false);
                break;
            }
            case 4: {
                //4. 조황커뮤니티
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab4.setSelected(true);
                switchContent(new FragmentFishingCommunity(), R.id.container, false, false);
                break;
            }
            case 5: {
                //5. MY
                updateStatusBarColor("#3b5cdf");
                binding.viewBottom.llHomeTab5.setSelected(true);
                switchContent(new FragmentMy(), R.id.container, false, false);
                break;
            }
        }
    }

    //----------------------------------------------------------------------------------------------
    // -- End Init
    //----------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------
    // EventBus
    //----------------------------------------------------------------------------------------------

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        // The three network callbacks only delegate to BaseActivity; this screen adds no handling
        // of its own.
        super.onNetworkEnd(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson data) {
        super.onNetworkFail(networkCode, data);
    }

    /**
     * With the default thread mode the handler runs on whichever thread posts the event. Because
     * uiRefresh changes views and fragments, the post has to come from the main thread.
     */
    @Subscribe
    public void onEvent(EventData event) {
        // 27: switch to the tab given in the event data
        if (event.getEvent() == 27) {
            // getData is cast straight to int and must carry one of the mainType codes. Unlike the
            // tab listeners, this path neither skips the current tab nor shows any dialog, so
            // posting the current code rebuilds the same fragment.
            mainType = (int) event.getData();
            uiRefresh();
        }
    }

}
