/*
 * Shows the login form, sends the typed email and password through callRetrofit, and routes to the
 * next screen from the response. The login button is enabled only while both fields are non-empty;
 * EventBus event 2 triggers that re-check. In visitation mode the screen shows the device ID and
 * prefills the stored ID and password. A successful response with code 3 saves the user info and
 * credentials, broadcasts event 6, and chooses the main, init or sub-type screen from the ship and
 * product lists. A failure shows the server's message inline.
 */
package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentLoginBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.InfoOfDeviceUtil;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentLogin extends BaseFragment {
    private FragmentLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers only once per view, and onDestroyView unregisters. Event 2 would not reach
        // btnCheck without this.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentLoginBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view, so any later callback must not rely on it.
        binding = null;

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // Hides both logos, then shows exactly one depending on isVisitationCheck.
        binding.imgLoginLogo1.setVisibility(View.GONE);
        binding.imgLoginLogo2.setVisibility(View.GONE);
        if(FishingManager.isVisitationCheck()){
            binding.imgLoginLogo2.setVisibility(View.VISIBLE);
        }else{
            binding.imgLoginLogo1.setVisibility(View.VISIBLE);
        }

        // The warning stays hidden until a failed response sets its text.
        binding.txtLoginWarningComment.setVisibility(View.GONE);

        TextUtil.textviewUnderLine(binding.txtEmailJoin, binding.txtEmailJoin.getText().toString());
        // This link and the company registration link both open screen 4.
        binding.txtEmailJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.goLoginAct(4, false);
            }
        });

        binding.txtCompanyRegGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.goLoginAct(4, false);
            }
        });

        binding.txtIdOrPwFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.goLoginAct(3, false);
            }
        });

        binding.txtLoginGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read at click time. The empty check repeats btnCheck's rule because
                // the button state changes only on event 2 or in init.
                String email = binding.viewEmail.getString();
                String password = binding.viewPassword.getString();

                if (TextUtil.isNull(email) || TextUtil.isNull(password))
                    return;

                callRetrofit.login(email, password);
            }
        });

        // Default layout. The device ID and company link are hidden, and the find link is
        // INVISIBLE, so it keeps its space in the layout.
        binding.txtDeviceId.setVisibility(View.GONE);
        binding.txtCompanyRegGo.setVisibility(View.GONE);
        binding.txtEmailJoin.setVisibility(View.VISIBLE);
        binding.txtIdOrPwFind.setVisibility(View.INVISIBLE);

        if (DefineUtil.IS_VISITATION) {
            binding.txtIdOrPwFind.setVisibility(View.INVISIBLE);
            binding.txtDeviceId.setVisibility(View.VISIBLE);
            binding.txtDeviceId.setText(InfoOfDeviceUtil.getDeviceId(baseActivity));
        }

        binding.txtLoginErrorInquiryPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows an alert with the inquiry text. The listener ignores whatever the dialog
                // returns.
                baseActivity.showAlert(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                },"확인","로그인 오류는 help@support.example 으로 문의해주세요.",true);
            }
        });

        binding.viewEmail.setViewId("1");
        binding.viewPassword.setViewId("2");

        // Prefill the last used credentials
        if (DefineUtil.IS_VISITATION) {
            String email = PrefUtil.getInstance().getStringPreference("SAVED_ID");
            String password = PrefUtil.getInstance().getStringPreference("SAVED_PW");

            if (!TextUtil.isNull(email))
                binding.viewEmail.setString(email);

            if (!TextUtil.isNull(password))
                binding.viewPassword.setString(password);
        }

        // Prefilled credentials can enable the button on first display.
        btnCheck();
    }

    private void btnCheck() {
        // Any re-check also hides a visible warning, so editing after a failed login clears the
        // old message.
        if (binding.txtLoginWarningComment.getVisibility() == View.VISIBLE)
            binding.txtLoginWarningComment.setVisibility(View.GONE);

        binding.txtLoginGo.setEnabled(false);

        String email = binding.viewEmail.getString();
        String password = binding.viewPassword.getString();
        // For example, a filled email with an empty password leaves the button disabled.
        if (TextUtil.isNull(email) || TextUtil.isNull(password))
            return;

        binding.txtLoginGo.setEnabled(true);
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
    public void onNetworkFail(int netWorkCode, NetworkJson resultData) {
        super.onNetworkFail(netWorkCode, resultData);
        // Hides the warning first, so a later failure without a message removes an older one. This
        // runs for every network code.
        binding.txtLoginWarningComment.setVisibility(View.GONE);
        if (!TextUtil.isNull(resultData.error_message)) {
            binding.txtLoginWarningComment.setVisibility(View.VISIBLE);
            binding.txtLoginWarningComment.setText(resultData.error_message);
        }
    }

    @Override
    public void onNetworkStart(int netWorkCode) {
        super.onNetworkStart(netWorkCode);
    }

    @Override
    public void onNetworkEnd(int netWorkCode, NetworkJson resultData) {
        super.onNetworkEnd(netWorkCode, resultData);
        switch (netWorkCode) {
            case 3:
                // Closes the keyboard from both fields before leaving the screen.
                binding.viewPassword.hiddenKeyboard(baseActivity);
                binding.viewEmail.hiddenKeyboard(baseActivity);
                if (!TextUtil.isNull(resultData.error_message))
                    Debug.showToast(baseActivity, resultData.error_message);

                // User info is saved and event 6 is broadcast before any navigation.
                FishingManager.saveNetworkUserInfo(resultData);
                EventBus.getDefault().post(new EventData(6));
                // Fields are read when the response arrives. The ID is always stored. The password
                // is stored only in visitation mode, and otherwise an empty string overwrites any
                // stored one.
                String email = binding.viewEmail.getString();
                String password = binding.viewPassword.getString();
                PrefUtil.getInstance().putPreference("SAVED_ID", email);
                PrefUtil.getInstance().putPreference("SAVED_PW", DefineUtil.IS_VISITATION ? password : "");
                // In visitation mode, an empty or null ship list leads to screen 30 and any ship
                // leads to main. Otherwise both the ship and product lists must be non-empty for
                // main. For example, two ships and zero products goes to goInit.
                if(DefineUtil.IS_VISITATION){
                    if(resultData.data.ship_list==null || resultData.data.ship_list.size()<=0 ){
                        baseActivity.goSubTypeAct(30, null, true);
                    }else{
                        baseActivity.goMain();
                    }
                } else {
                    if (resultData.data.ship_list == null || resultData.data.ship_list.size() <= 0 || resultData.data.product_list == null || resultData.data.product_list.size() <= 0) {
                        baseActivity.goInit();
                    } else {

                        baseActivity.goMain();
                    }
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        switch (eventData.getEvent()) {
            // Event 2 re-evaluates the login button and hides any warning.
            case 2:
                btnCheck();
                break;
        }
    }
}
