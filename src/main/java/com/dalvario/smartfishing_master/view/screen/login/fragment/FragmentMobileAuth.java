/*
 * Runs a two-step phone verification screen. The user enters a number, and request code 10 is sent
 * through callRetrofit.mobile. When it succeeds, the number field is locked, the code field,
 * re-request link and check button appear, and a 180-second timer starts. The check button sends
 * code 11 with the number and code, and the result is kept in mobileAuthData. With subType 33 that
 * result is posted as event 14 and the host closes; otherwise a find "select" lookup follows,
 * whose responses 13 and 12 lead to a login screen or the main screen. The fragment is on the
 * default EventBus from onCreateView until onDestroyView, and event 2 tells it which button to
 * re-enable.
 */
package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentMobileAuthBinding;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @brief 휴대폰 번호 인증
 */
public class FragmentMobileAuth extends BaseFragment {
    /**
     * View binding for the fragment's layout; it is set in onCreateView and set to null in
     * onDestroyView.
     */
    private FragmentMobileAuthBinding binding;

    /**
     * Chooses what happens after a successful code check: 33 posts the result as event 14 and
     * finishes the host activity; any other value, including the default 0, runs the find lookup
     * instead.
     */
    private int subType = 0;

    /**
     * Holds the data of the latest code-11 response so the code-13 handler can copy its
     * mobile_auth_id into the later result.
     */
    private NetworkData mobileAuthData = null;

    /**
     * @brief 타입 설정 메소드
     * @param subType
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because onCreateView can run again for the same instance after onDestroyView,
        // and EventBus throws when an already registered subscriber registers again.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding = FragmentMobileAuthBinding.inflate(inflater, container, false);
        // init reads and wires binding, so it must run after inflate assigns it.
        this.init();

        // Inflate the layout for this fragment
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        // Pairs with the registration in onCreateView, so EventBus events stop reaching this
        // fragment once its view is gone.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // Starts in the request state with only the request button visible; the check button
        // appears once a code-10 response arrives.
        binding.txtMobileAuthGo.setVisibility(View.VISIBLE);
        binding.txtMobileAuthCheck.setVisibility(View.GONE);

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtMobileAuthGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String requestMobile = binding.viewMobile.getString();
                if(!TextUtil.isNull(requestMobile)) {
                    // The code is passed as null because none exists yet; the answer comes to
                    // onNetworkEnd, which switches the screen to code entry.
                    callRetrofit.mobile(10, "request", requestMobile, null);
                } else {
                    Debug.showToast(baseActivity, "");
                }
            }
        });

        binding.llMobileReRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String requestMobile = binding.viewMobile.getString();
                if(TextUtil.isNull(requestMobile)) {
                    Debug.showToast(baseActivity, "휴대폰 번호를 입력해 주세요.");
                    return;
                }

                // Stops the running countdown and clears its label before resending; the code-10
                // response restarts both at 3:00.
                binding.viewAuth.endTimer();
                binding.viewAuth.setRightTitle("");

                callRetrofit.mobile(10, "request", requestMobile, null);
            }
        });

        binding.txtMobileAuthCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String requestMobile = binding.viewMobile.getString();
                String requestAuth = binding.viewAuth.getString();
                // A tap with either field empty is ignored without a message; authBtnCheck
                // normally keeps the button disabled in that state.
                if(TextUtil.isNull(requestMobile)) {
                    return;
                }
                if(TextUtil.isNull(requestAuth)) {
                    return;
                }

                // Code 11 carries the entered code, and onNetworkStart skips the base start
                // handling for this code.
                callRetrofit.mobile(11, "check", requestMobile, requestAuth);
            }
        });

        // These ids come back as the data of event 2, and onEvent uses them to decide which button
        // to recheck.
        binding.viewMobile.setViewId("1");
        binding.viewAuth.setViewId("2");

        binding.viewMobile.showKeyboard(baseActivity);

        // Sets the first enabled state from the current field text, e.g. both buttons disabled
        // while both fields are empty.
        requestBtnCheck();
        authBtnCheck();
    }

    /**
     * @brief '인증 요청' 버튼 활성화 체크하는 메소드
     */
    private void requestBtnCheck() {
        // Disables first and enables only when the field has text, so null or empty input leaves
        // the button off.
        binding.txtMobileAuthGo.setEnabled(false);
        String mobile = binding.viewMobile.getString();
        if(!TextUtil.isNull(mobile)) {
            binding.txtMobileAuthGo.setEnabled(true);
        }
    }

    /**
     * @brief '인증 확인' 버튼 활성화 체크하는 메소드
     */
    private void authBtnCheck() {
        // Same rule for the code field: the check button is enabled only when a code has been
        // typed.
        binding.txtMobileAuthCheck.setEnabled(false);
        String pw = binding.viewAuth.getString();
        if(!TextUtil.isNull(pw)) {
            binding.txtMobileAuthCheck.setEnabled(true);
        }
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

    /**
     * @brief 네트워크 실패 알림 콜백
     * @param networkCode
     * @param resultData
     */
    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
        // A code-13 failure opens login screen 6; for other codes a toast appears only when the
        // server sent an error message.
        if(networkCode == 13) {
            baseActivity.goLoginAct(6, true);
        } else if(!TextUtil.isNull(resultData.error_message)) {
            Debug.showToast(baseActivity, resultData.error_message);
        }
    }

    /**
     * @brief 네트워크 시작 알림 콜백
     * @param networkCode
     */
    @Override
    public void onNetworkStart(int networkCode) {
        // For code 11 the base start behaviour is skipped; every other code goes through super.
        if(networkCode == 11) {
            return;
        } else{
            super.onNetworkStart(networkCode);
        }
    }

    /**
     * @brief 네트워크 완료(성공) 알림 콜백
     * @param networkCode
     * @param resultData
     */
    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        // super runs before the null check, so base end handling happens even when no result data
        // came back.
        super.onNetworkEnd(networkCode, resultData);
        if(resultData == null) {
            return;
        }

        if(networkCode == 10) {
            // 인증요청 응답
            if(!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }

            // Locks the number field and hides the request button so the number that was sent
            // stays fixed while a code is pending; the re-request link still allows a resend.
            binding.txtMobileAuthGo.setVisibility(View.GONE);
            binding.viewMobile.setEnable(false);

            binding.txtMobileAuthCheck.setVisibility(View.VISIBLE);
            binding.llMobileReRequest.setVisibility(View.VISIBLE);
            binding.viewAuth.setVisibility(View.VISIBLE);
            // Clears any earlier code and starts a 180-second timer, matching the "3:00" label
            // (180 / 60 = 3 minutes).
            binding.viewAuth.setString("");
            binding.viewAuth.setRightTitle("3:00");
            binding.viewAuth.startTimer(180);

            binding.viewAuth.showKeyboard(baseActivity);

            return;
        } else if(networkCode == 11) {
            // 인증 확인 응답
            mobileAuthData = null;
            // Stored in the field rather than a local because the later code-13 response needs its
            // mobile_auth_id.
            mobileAuthData = resultData.data;

            // For subType 33 the result goes to subscribers of event 14 and the activity closes;
            // otherwise the lookup is keyed by the returned mobile_auth_id.
            if(subType == 33) {
                EventBus.getDefault().post(new EventData(14, mobileAuthData));
                baseActivity.finish();
            } else {
                callRetrofit.find("select", mobileAuthData.mobile_auth_id, null);
            }
            return;
        } else if(networkCode == 13) {
            // Copies the verified id into the lookup result before handing that data to login
            // screen 5.
            resultData.data.mobile_auth_id = mobileAuthData.mobile_auth_id;
            baseActivity.goLoginAct(5, true, resultData.data);
        } else if(networkCode == 12) {
            // Code 12 shows any message, posts event 7, saves the user info and goes to main.
            // Since this fragment subscribes with the default posting thread mode, event 7 reaches
            // its own onEvent at once, and that finishes the host activity before goMain is
            // called.
            if(!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }

            // 회원 정보 새로고침 이벤트 전송
            EventBus.getDefault().post(new EventData(7));

            // 회원 정보 저장
            FishingManager.saveNetworkUserInfo(resultData);

            // 메인 이동
            baseActivity.goMain();
        }
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        // Event 7 closes the host, event 2 rechecks one button by view id, and event 13 shows the
        // input-timeout toast.
        if(eventData.getEvent() == 7) {
            baseActivity.finish();
        } else if(eventData.getEvent() == 2) {
            // The data of event 2 must be a String view id; any other type fails this cast.
            String viewID = (String) eventData.getData();
            if("1".equals(viewID)) {
                // 휴대폰번호
                requestBtnCheck();
            } else if("2".equals(viewID)) {
                // 인증번호
                authBtnCheck();
            }
        } else if(eventData.getEvent() == 13) {
            // 인증 시간 초과 메시지 출력
            Debug.showToast(baseActivity, "입력시간이 지났습니다.\n재발송을 누르고 다시 진행해주세요.");
        }
    }
}
