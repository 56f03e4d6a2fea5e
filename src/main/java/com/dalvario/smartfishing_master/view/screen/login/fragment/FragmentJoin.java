/*
 * First sign-up step: it collects email, password, mobile number, company details and a city, runs
 * a two-phase mobile verification and records three term agreements. EventBus event 2, whose data
 * is a view id set in init, triggers the email and password checks. Network responses 18, 10 and
 * 11 update the duplicate flag, the verification phase and mobileAuthId. btnCheck reruns
 * isJoinAble after each response and each event 2, so Next is enabled only when all checks pass.
 * Next stores the collected NetworkData in the static LoginActivity.JOIN_DATA and then calls
 * goLoginAct(34, false).
 */
package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentJoinBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.screen.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @brief 업체 회원가입 1단계: 계정, 휴대폰 인증, 업체 정보, 약관 동의 (다음 단계: 사업자 서류 등록)
 */
public class FragmentJoin extends BaseFragment {
    private FragmentJoinBinding binding;

    /**
     * True while the server reports the entered email as taken; cleared on each email change
     * event.
     */
    private boolean isEmailDuplicate = false;
    /**
     * True from a successful request response until the timeout event; it switches the auth button
     * from request to check.
     */
    private boolean isAuthRequested = false;
    /**
     * Id returned by a successful check; once it is non-null the auth button does nothing and
     * isJoinAble can pass.
     */
    private String mobileAuthId = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentJoinBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped before the binding is cleared, because it is reached through the
        // binding.
        binding.viewAuthNumber.endTimer();
        binding = null;

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("회원가입");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        // These ids come back as the data of EventBus event 2: '1' is handled as the email field,
        // and '2' or '3' as the password fields.
        binding.viewEmail.setViewId("1");
        binding.viewPassword.setViewId("2");
        binding.viewPasswordConfirm.setViewId("3");
        binding.viewMobile.setViewId("4");
        binding.viewAuthNumber.setViewId("5");
        binding.viewCompanyName.setViewId("6");
        binding.viewRepresentativeName.setViewId("7");
        binding.viewRegion.setViewId("8");

        binding.txtEmailWarningComment.setVisibility(View.GONE);
        binding.txtPasswordWarningComment.setVisibility(View.GONE);
        binding.txtPasswordConfirmWarningComment.setVisibility(View.GONE);
        binding.viewAuthNumber.setVisibility(View.GONE);
        binding.txtMobileAuthFuction.setText("인증요청");

        binding.txtMobileAuthFuction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = binding.viewMobile.getString();
                // Ignores taps once verified or while the mobile field is empty.
                if (mobileAuthId != null || TextUtil.isNull(mobile)) {
                    return;
                }

                // The second phase sends the entered code as a check (call 11), and the first
                // phase requests a code (call 10); an empty code sends nothing.
                if (isAuthRequested) {
                    String authNumber = binding.viewAuthNumber.getString();
                    if (!TextUtil.isNull(authNumber))
                        callRetrofit.mobile(11, "check", mobile, authNumber);
                } else {
                    callRetrofit.mobile(10, "request", mobile, null);
                }
            }
        });

        binding.llCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options come from the comma-separated location value: for 'A,B,C', a pick at
                // dlgPos 1 sets 'B'; a negative dlgPos leaves the city unchanged.
                String[] options = FishingManager.getContsValue("location").split(",");
                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData != null && dlgData.dlgPos >= 0) {
                            binding.txtCityName.setText(options[dlgData.dlgPos]);
                        }
                    }
                }, options);
            }
        });

        // The last argument is the rule type passed to showRule when the comment is tapped.
        agreeTermSetting(binding.llAgreeTerm, binding.txtAgreeTermComment, 1);
        agreeTermSetting(binding.llAgreeTerm0, binding.txtAgreeTermComment0, 2);
        agreeTermSetting(binding.llAgreeTerm2, binding.txtAgreeTermComment2, 7);

        binding.txtJoinNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rechecks the same rule that btnCheck uses before any field is collected.
                if (!isJoinAble())
                    return;

                NetworkData joinData = new NetworkData();
                joinData.email = binding.viewEmail.getString();
                joinData.password = binding.viewPassword.getString();
                joinData.mobile = binding.viewMobile.getString();
                joinData.mobile_auth_id = mobileAuthId;
                joinData.company_name = binding.viewCompanyName.getString();
                joinData.representative_name = binding.viewRepresentativeName.getString();
                joinData.region = binding.viewRegion.getString();
                joinData.city = binding.txtCityName.getText().toString();
                // Handed over in a static field, not an intent extra, before goLoginAct is called.
                LoginActivity.JOIN_DATA = joinData;

                baseActivity.goLoginAct(34, false);
            }
        });

        btnCheck();
    }

    /**
     * @brief 약관 동의 항목 설정 (항목을 누르면 동의 선택/해제, 설명을 누르면 약관 보기)
     */
    private void agreeTermSetting(View agreeView, View commentView, int ruleType) {
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's selected state is the agreement flag that isJoinAble reads.
                view.setSelected(!view.isSelected());
                btnCheck();
            }
        });
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.showRule(ruleType);
            }
        });
    }

    /**
     * @brief 입력 검사 (이메일 형식/중복, 비밀번호 8자 이상과 확인 일치, 휴대폰 인증, 업체 정보, 약관 동의)
     */
    private boolean isJoinAble() {
        String password = binding.viewPassword.getString();
        // Every condition must hold; for example, password 'abcd1234' (8 characters) passes the
        // length check and 'abcd123' fails it.
        return TextUtil.isEmailCheck(binding.viewEmail.getString()) && !isEmailDuplicate
                && password.length() >= 8 && password.equals(binding.viewPasswordConfirm.getString())
                && mobileAuthId != null
                && !TextUtil.isNull(binding.viewCompanyName.getString())
                && !TextUtil.isNull(binding.viewRepresentativeName.getString())
                && !TextUtil.isNull(binding.viewRegion.getString())
                && binding.llAgreeTerm.isSelected() && binding.llAgreeTerm0.isSelected() && binding.llAgreeTerm2.isSelected();
    }

    /**
     * @brief '다음' 버튼 활성화 체크하는 메소드
     */
    private void btnCheck() {
        binding.txtJoinNext.setEnabled(isJoinAble());
    }

    /**
     * @brief 비밀번호 경고 문구 갱신
     */
    private void passwordCheck() {
        String password = binding.viewPassword.getString();
        String passwordConfirm = binding.viewPasswordConfirm.getString();

        // Warnings appear only for non-empty fields: password 'abc' shows the length warning,
        // while an empty confirm field never shows the mismatch warning.
        boolean isShort = !TextUtil.isNull(password) && password.length() < 8;
        binding.txtPasswordWarningComment.setText("비밀번호는 8자 이상 입력해 주세요.");
        binding.txtPasswordWarningComment.setVisibility(isShort ? View.VISIBLE : View.GONE);
        binding.viewPassword.setErrorBg(isShort);

        boolean isDiffer = !TextUtil.isNull(passwordConfirm) && !password.equals(passwordConfirm);
        binding.txtPasswordConfirmWarningComment.setText("비밀번호가 일치하지 않습니다.");
        binding.txtPasswordConfirmWarningComment.setVisibility(isDiffer ? View.VISIBLE : View.GONE);
        binding.viewPasswordConfirm.setErrorBg(isDiffer);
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
        // A failure on any call shows the server message when one is present.
        super.onNetworkFail(networkCode, resultData);
        if (!TextUtil.isNull(resultData.error_message)) {
            Debug.showToast(baseActivity, resultData.error_message);
        }
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        if (networkCode == 18) {
            // 이메일 중복 확인 응답
            isEmailDuplicate = resultData.data != null && "Y".equals(resultData.data.exist_yn);
            if (isEmailDuplicate) {
                binding.txtEmailWarningComment.setText("이미 사용 중인 이메일입니다");
                binding.txtEmailWarningComment.setVisibility(View.VISIBLE);
                binding.viewEmail.setErrorBg(true);
            }
        } else if (networkCode == 10) {
            // 인증요청 응답
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            // Switches to the check phase: the mobile field is locked, the code field is shown and
            // cleared, and the timer is started with 180.
            isAuthRequested = true;
            binding.viewMobile.setEnable(false);
            binding.viewAuthNumber.setVisibility(View.VISIBLE);
            binding.viewAuthNumber.setString("");
            binding.viewAuthNumber.startTimer(180);
            binding.txtMobileAuthFuction.setText("인증확인");
        } else if (networkCode == 11) {
            // 인증 확인 응답
            mobileAuthId = resultData.data.mobile_auth_id;
            binding.viewAuthNumber.endTimer();
            binding.viewAuthNumber.setEnable(false);
            binding.txtMobileAuthFuction.setText("인증완료");
        }
        // Runs after every response, including codes not handled above.
        btnCheck();
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        if (eventData.getEvent() == 7) {
            // 가입 완료: 가입 화면 종료
            baseActivity.finish();
        } else if (eventData.getEvent() == 2) {
            if ("1".equals(eventData.getData())) {
                // Any email edit first clears the duplicate state. It then either rechecks with
                // the server (call 18) or, for non-empty text that is not an email such as 'abc',
                // shows the format warning; empty text shows nothing.
                isEmailDuplicate = false;
                binding.txtEmailWarningComment.setVisibility(View.GONE);
                binding.viewEmail.setErrorBg(false);

                String email = binding.viewEmail.getString();
                if (TextUtil.isEmailCheck(email)) {
                    callRetrofit.duplicate(18, "EMAIL", email);
                } else if (!TextUtil.isNull(email)) {
                    binding.txtEmailWarningComment.setText("이메일 형식에 맞게 입력해 주세요.");
                    binding.txtEmailWarningComment.setVisibility(View.VISIBLE);
                    binding.viewEmail.setErrorBg(true);
                }
            } else if ("2".equals(eventData.getData()) || "3".equals(eventData.getData())) {
                passwordCheck();
            }
            btnCheck();
        } else if (eventData.getEvent() == 13) {
            // 인증 시간 초과: 다시 요청
            isAuthRequested = false;
            binding.viewMobile.setEnable(true);
            binding.txtMobileAuthFuction.setText("인증요청");
            Debug.showToast(baseActivity, "입력시간이 지났습니다.\n인증요청을 다시 눌러주세요.");
        }
    }
}
