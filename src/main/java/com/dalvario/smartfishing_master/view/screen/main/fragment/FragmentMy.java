/*
 * Builds the "more" tab, which shows the signed-in user's profile, company counts and best review
 * score, plus account and boarding settings, app version state and tappable policy and support
 * text. onCreateView registers with EventBus and runs init, which binds every click handler and
 * formats the static spans once. Each onStart calls dataUpdate to ask for the profile again.
 * onNetworkEnd stores the returned user info, and uiRefresh then repaints from what FishingManager
 * holds. The EventBus subscriber reruns dataUpdate for a fixed set of event codes, so changes made
 * on other screens reach this screen without restarting it.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentMyBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.CustomTypefaceSpan;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_master.utils.MoveUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.dialog.DlgServiceRuleAll;
import com.dalvario.smartfishing_master.view.dialog.DlgWithdrawal;
import com.dalvario.smartfishing_master.view.dialog.DlgWithdrawalWarning;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMy extends BaseFragment{
    /**
     * View binding created in onCreateView; init and uiRefresh both dereference it, so neither may
     * run before inflation.
     */
    private FragmentMyBinding binding;
    /**
     * Snapshot taken from FishingManager on each uiRefresh; the network handlers and shareLink
     * read the store directly instead of this field.
     */
    private NetworkData userInfo;
    /**
     * Download address taken from the service info in init; the update-click handler falls back to
     * a store URI when it is empty.
     */
    private String installUrl;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the guard lets the view be
        // recreated safely; the matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding = FragmentMyBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so events that arrive after the view is
        // gone never reach uiRefresh through a stale binding.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // In visitation mode the fishing info, review and product review sections and the inquiry
        // row are hidden; their click handlers below are still attached.
        if(DefineUtil.IS_VISITATION){
            binding.txtFishingInfo.setVisibility(View.GONE);
            binding.cardFishingInfo.setVisibility(View.GONE);

            binding.viewReviewLine.setVisibility(View.GONE);
            binding.llReviewInfo.setVisibility(View.GONE);

            binding.viewMyProductLine.setVisibility(View.GONE);
            binding.llMyProductReview.setVisibility(View.GONE);

            binding.llKakaoOrPhoneInquiry.setVisibility(View.GONE);
        }

        binding.viewTitle.txtLeftTitle.setText("더보기");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);

        // Underlines the withdrawal label using its own current text, so the layout string decides
        // the wording.
        TextUtil.textviewUnderLine(binding.txtWithdrawal, binding.txtWithdrawal.getText().toString());

        // 선단관리 및 상품 등록
        binding.llMyShipAndProductGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu row only forwards a fixed screen code to the hosting activity, passing
                // null and false as the other arguments everywhere on this screen.
                baseActivity.goSubTypeAct(35,null,false);
            }
        });

        // 나의 선박
        binding.llMyShipCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(351,null,false);
            }
        });

        // 나의 상품
        binding.llMyProductCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(352,null,false);
            }
        });

        // 비밀번호 설정
        binding.llPasswordSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(44,null,false);
            }
        });

        // 계정 관리
        binding.llAccountManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(36,null,false);
            }
        });

        // 앱 가입 요청
        binding.llAppJoinRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msgStr = "동 서비스는 어복황제 앱에서 예약결제하지 않은\n" +
                        "①타채널예약고객, \n" +
                        "②현장 결제고객, \n" +
                        "③무료승선고객 등의 편리하고 안전한 스마트승선을 위한 [어복황제 앱 회원가입] 및 앱메뉴 [더보기]에서 사전 전자승선명부작성을 위한 서비스입니다.\n" +
                        "①~③ 등 해당고객들에게 발송하시겠습니까?\n";

                // Asks for confirmation before sending the join request; the two labels come
                // before the message in the argument list.
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if(dlgData == null)
                            return;

                        // Only button type 1 continues; a null result or any other button type
                        // ends the flow silently.
                        if(dlgData.dlgBtnType == 1){
                            NetworkData userInfo = FishingManager.getUserInfo();
                            NetworkData company_info = userInfo.company_info;
                            // A stored deep link is shared at once; otherwise the server is asked
                            // to create one, and shareLink runs again after the matching response
                            // is saved in onNetworkEnd.
                            if(!TextUtil.isNull(company_info.join_request_deep_link)){
                                shareLink();
                            }else {
                                NetworkData networkData = new NetworkData();
                                networkData.func_type = "make_deep_link";
                                callRetrofit.company_master(networkData, null);
                            }

                        }
                    }
                }, "아니오", "예", msgStr);
            }
        });

        // 프로필 수정
        binding.txtProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(7,null,false);
            }
        });

        // 스터디
        binding.llStudyGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(12,null,false);
            }
        });

        // 이벤트
        binding.llEventGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(132,null,false);
            }
        });

        // 공지사항
        binding.llNoticeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(131,null,false);
            }
        });

        // 회원 탈퇴
        binding.txtWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 경고 팝업
                DlgWithdrawalWarning dlgWithdrawalWarning = new DlgWithdrawalWarning();
                // Withdrawal takes two steps: the warning dialog must return button type 1 before
                // the actual withdrawal dialog opens.
                dlgWithdrawalWarning.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData != null && dlgData.dlgBtnType == 1)
                            baseActivity.dialogShow(new DlgWithdrawal(), "DLG_WITHDRAWAL");
                    }
                });
                baseActivity.dialogShow(dlgWithdrawalWarning, "DLG_WITH_DRAWABLE");

            }
        });

        // 로그아웃
        binding.txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The logout request is queued before the local user info is removed, then every
                // activity is closed and login opens as a fresh task.
                NetworkData logoutData = new NetworkData();
                logoutData.func_type = "logout";
                callRetrofit.profile(403, logoutData);
                FishingManager.removeUserInfo();
                BaseActivity.allActivityClose();
                baseActivity.goLoginAct(1,true,null);

            }
        });

        // 서비스 이용약관
        binding.llServiceRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 약관 보기
                DlgServiceRuleAll dlgServiceRuleAll = new DlgServiceRuleAll();
                // The listener is empty because the rule dialog is view-only and reports nothing
                // back to this screen.
                dlgServiceRuleAll.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                    }
                });
                baseActivity.dialogShow(dlgServiceRuleAll, "DLG_SERVICE_RULE_ALL");
            }
        });

        // 카카오 채널
        binding.llKakaoChannelGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoveUtil.doExternalInternetConnectionIntent(baseActivity, "http://pf.kakao.com/_channel");
            }
        });

        // 핸드폰 인증 여부
        binding.llMobileAuthYN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkData networkData = new NetworkData();
                networkData.func_type="company_master_boarding_write_update";
                // The selected state stands for the current Y/N value, so the request carries the
                // opposite value, and only that one field is sent with the update func_type.
                if(v.isSelected()){
                    // Y -> N 핸드폰인증 제거
                    networkData.boarding_mobile_auth_yn = "N";
                }else{
                    // N->Y
                    // 핸드폰인증 추가
                    networkData.boarding_mobile_auth_yn = "Y";
                }

                // The toggle flips at once, before the server answers; the next uiRefresh resets
                // it from the stored company info, so a failed update is corrected on the next
                // profile load.
                v.setSelected(!v.isSelected());
                callRetrofit.company_master(networkData,null);

            }
        });

        // 여권(신분증) 인증 여부
        binding.llIdentificationYN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkData networkData = new NetworkData();
                networkData.func_type="company_master_boarding_write_update";
                // Same optimistic toggle as the mobile auth row, but for the identification flag.
                if(v.isSelected()){
                    // Y -> N 여권(신분증) 제거
                    networkData.boarding_identification_auth_yn = "N";
                }else{
                    // N->Y
                    // 여권(신분증) 추가
                    networkData.boarding_identification_auth_yn = "Y";
                }

                v.setSelected(!v.isSelected());
                callRetrofit.company_master(networkData,null);

            }
        });

        // 최신버전
        binding.txtCurrentVersionState.setText("최신버전");
        // Default "latest version" look: grey, regular font and no underline, applied before the
        // version comparison may replace it.
        binding.txtCurrentVersionState.setTextColor(Color.parseColor("#999999"));
        // Clears only the underline bit with a bitwise AND of its complement and keeps every other
        // paint flag.
        binding.txtCurrentVersionState.setPaintFlags(binding.txtCurrentVersionState.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        binding.txtCurrentVersionState.setTypeface(DefineUtil.regularFont);

        binding.txtCurrentVersion.setText("버전 " + InfoOfAppUtil.getVersionName(baseActivity));

        // With no cached service info, or no data in it, the label stays in the default state and
        // no click handler is set.
        NetworkJson serviceSetInfoJson = FishingManager.getServiceInfo();
        if(serviceSetInfoJson != null){
            NetworkData serviceSetInfo = serviceSetInfoJson.data;
            if(serviceSetInfo != null){
                int version_code = InfoOfAppUtil.getVersionCode(baseActivity);
                // A missing or unparsable server version becomes 0, which no installed version
                // code is below, so the update prompt never appears in that case.
                int current_service_version_code = TextUtil.parseIntSafe(serviceSetInfo.current_version, 0);
                this.installUrl = serviceSetInfo.donwload_url;

                // Strictly lower triggers the update prompt; for example installed code 12 against
                // server "15" shows it, while 15 against "15" keeps the default label.
                if(version_code < current_service_version_code){
                    // 업데이트 받기
                    binding.txtCurrentVersionState.setText("업데이트 받기");
                    binding.txtCurrentVersionState.setTextColor(Color.parseColor("#1e76db"));
                    binding.txtCurrentVersionState.setTypeface(DefineUtil.boldFont);
                    TextUtil.textviewUnderLine(binding.txtCurrentVersionState, binding.txtCurrentVersionState.getText().toString());
                    binding.txtCurrentVersionState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fallback is written back into the field, so later taps reuse it
                            // without checking again.
                            if(TextUtil.isNull(installUrl))
                                installUrl = "market://details?id=com.dalvario.smartfishing_user";

                            Intent intent=new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(installUrl));
                            startActivity(intent);
                        }
                    });
                }

            }// [End] if(serviceSetInfo != null){
        } // [End] if(serviceSetInfoJson != null){

        String customerCenterCommand = binding.txtCustomerCenterComment.getText().toString();
        SpannableString customerCenterSpannable = new SpannableString(customerCenterCommand);

        // Start and end offsets come from indexOf on the layout text, so the marked phrases must
        // appear in that text exactly as written here.
        int startIndex = customerCenterCommand.indexOf("(1500-0000)");
        int endIndex = startIndex + "(1500-0000)".length();

        int startIndex2 = customerCenterCommand.indexOf("점심12:00~13:00");
        int endIndex2 = startIndex2 + "점심12:00~13:00".length();



        // Only the phone-number range is tappable and dials through MoveUtil; the lunch-hours
        // range gets colour and font but no click.
        customerCenterSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                MoveUtil.call(baseActivity, "1500-0000");
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        customerCenterSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1e76db")),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        customerCenterSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#1e76db")),
                startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right at the end would take the medium
        // font; the text is set once and never edited here, so it renders the same as exclusive.
        customerCenterSpannable.setSpan(
                new CustomTypefaceSpan("", DefineUtil.mediumFont),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        customerCenterSpannable.setSpan(
                new CustomTypefaceSpan("", DefineUtil.mediumFont),
                startIndex2,
                endIndex2,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Clickable spans get no touch events without LinkMovementMethod, so the movement method
        // must be in place for the dial span to work.
        binding.txtCustomerCenterComment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtCustomerCenterComment.setText(customerCenterSpannable);


        String agreeCommand = binding.txtAgreeComment.getText().toString();
        SpannableString agreeSpannable = new SpannableString(agreeCommand);

        int corporationStartIndex = agreeCommand.indexOf("회사소개");
        int corporationEndIndex =  corporationStartIndex + "회사소개".length();

        int serviceRuleStartIndex = agreeCommand.indexOf("서비스이용약관");
        int serviceRuleEndIndex =  serviceRuleStartIndex + "서비스이용약관".length();

        int privacyStartIndex = agreeCommand.indexOf("개인정보처리방침");
        int privacyEndIndex =  privacyStartIndex + "개인정보처리방침".length();

        // Underlines mark the three policy phrases as links, and separate clickable spans below
        // give each one its action.
        agreeSpannable.setSpan(new UnderlineSpan(), corporationStartIndex, corporationEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeSpannable.setSpan(new UnderlineSpan(), serviceRuleStartIndex, serviceRuleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeSpannable.setSpan(new UnderlineSpan(), privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The first phrase opens an external web page, and the other two show in-app rules through
        // showRule with types 1 and 2.
        agreeSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MoveUtil.doExternalInternetConnectionIntent(baseActivity, "https://company.example/");
            }
        }, corporationStartIndex, corporationEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreeSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                baseActivity.showRule(1);
            }
        }, serviceRuleStartIndex, serviceRuleEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreeSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                baseActivity.showRule(2);
            }
        }, privacyStartIndex, privacyEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // As with the support text, the movement method is what lets the three clickable ranges
        // respond to taps.
        binding.txtAgreeComment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreeComment.setText(agreeSpannable);
    }

    /**
     * Each null or empty step returns quietly, so a missing user, company or link makes the invite
     * share a no-op.
     */
    private void shareLink(){
        NetworkData userInfo = FishingManager.getUserInfo();
        if(userInfo == null)
            return;

        NetworkData company_info = userInfo.company_info;
        if(company_info == null)
            return;

        String url = company_info.join_request_deep_link;
        if(TextUtil.isNull(url))
            return;

        Debug.showDebug("================================================>>" + url);

        // The shared text is the company name, a fixed request sentence, a blank line and then the
        // link, handed to the system share flow through MoveUtil.
        String resultMsg = company_info.company_name + "입니다. 보다 편리하고 안전한 스마트승선을 위하여 [어복황제 앱 회원가입] 및 앱메뉴 [더보기]에서 ‘1회용 전자승선명부’  작성을 요청합니다.";
        resultMsg = resultMsg + "\n\n" + url;


        MoveUtil.share(baseActivity, resultMsg);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-fetches the profile on every start, so returning from the sub-screens opened above
        // shows fresh counts and flags.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        // Only sends the request; the display updates later, when onNetworkEnd stores the response
        // and calls uiRefresh.
        callRetrofit.profile("select", null);
    }

    @Override
    public void uiRefresh() {
        // Resets the score to a dash first; it is overwritten only when a positive score is found
        // below.
        binding.txtMaxReviewScore.setText("-");
        // Reads from the store rather than the response, so it shows whatever saveNetworkUserInfo
        // last wrote.
        userInfo = FishingManager.getUserInfo();
        binding.txtNickname.setText(userInfo.nickname + " 님");
        TextUtil.setTextViewColorPartial(binding.txtNickname, binding.txtNickname.getText().toString(),
                "님", "#a3b6ff", null, false);

        // Clears the previous bitmap so an old photo does not stay visible while Picasso loads the
        // new one or when the user has no photo.
        binding.imgProfile.setImageBitmap(null);
        if (!TextUtil.isNull(userInfo.profile_image_path)) {
            Picasso.get().load(userInfo.profile_image_path).transform(new CircleTransform()).into(binding.imgProfile);
        } else {
            binding.imgProfile.setBackgroundResource(R.drawable.ic_profile_default);
        }

        int ship_count = 0;
        int product_count = 0;
        int max_review_score = 0;
        // Counts arrive as strings; empty or unparsable values stay 0 and show as zero items.
        NetworkData company_info = userInfo.company_info;
        if (!TextUtil.isNull(company_info.ship_count)) {
            ship_count = TextUtil.parseIntSafe(company_info.ship_count, 0);
        }

        if (!TextUtil.isNull(company_info.product_count)) {
            product_count = TextUtil.parseIntSafe(company_info.product_count, 0);
        }

        // The ship list is scanned only when the company reports at least one ship, so the count
        // field, not the list length, gates the loop.
        if(ship_count > 0){
            for (NetworkData ship : userInfo.ship_list) {
                if(!TextUtil.isNull(ship.max_review_score)){

                    int point = TextUtil.parseIntSafe(ship.max_review_score, 0);
                    // Keeps the highest parsed score; for example, scores "3", "5", "4" give 3,
                    // then 5 (not below 3), then 4 is skipped because 5 > 4, so the result is 5.
                    if(max_review_score == 0){
                        max_review_score =  point;
                    }else if( max_review_score > point ){
                        continue;
                    }
                    max_review_score =  point;
                }
            }
        }

        // Only a positive maximum replaces the dash, so ships that all score 0 still show "-".
        if(max_review_score > 0){
            binding.txtMaxReviewScore.setText(max_review_score + "");
        }

        binding.txtMyShipCount.setText(TextUtil.makeStringWithComma(ship_count + "", false) + "건");
        binding.txtMyProductCount.setText(TextUtil.makeStringWithComma(product_count + "", false) + "건");


        // Starts both toggles unselected and selects one only when its stored flag is exactly "Y";
        // a null, empty or "N" value leaves it off.
        binding.llMobileAuthYN.setSelected(false);
        if(!TextUtil.isNull(company_info.boarding_mobile_auth_yn)){
            if("Y".equals(company_info.boarding_mobile_auth_yn)){
                binding.llMobileAuthYN.setSelected(true);
            }
        }

        binding.llIdentificationYN.setSelected(false);
        if(!TextUtil.isNull(company_info.boarding_identification_auth_yn)){
            if("Y".equals(company_info.boarding_identification_auth_yn)){
                binding.llIdentificationYN.setSelected(true);
            }
        }


    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int callCode, NetworkJson networkJson) {
        super.onNetworkEnd(callCode, networkJson);
        // Every handled code first stores the returned user info; code 4 then repaints the screen,
        // code 78 retries the invite share with the new data, and code 79 only stores it.
        if(callCode == 4){
            // 내정보
            FishingManager.saveNetworkUserInfo(networkJson);
            uiRefresh();
        }else if(callCode == 78){
            FishingManager.saveNetworkUserInfo(networkJson);
            shareLink();
        }else if(callCode == 79){
            FishingManager.saveNetworkUserInfo(networkJson);
        }
    }

    @Override
    public void onNetworkStart(int callCode) {
        super.onNetworkStart(callCode);
    }

    @Override
    public void onNetworkFail(int callCode, NetworkJson networkJson) {
        super.onNetworkFail(callCode, networkJson);
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        // Any of these five event codes triggers a profile re-fetch; all other events are ignored.
        if(eventData.getEvent() == 34 ||
                eventData.getEvent()  == 39 ||
                eventData.getEvent() == 32 ||
                eventData.getEvent() == 35 ||
                eventData.getEvent() == 33){
            Debug.showDebug("------------- PROFILE_REFRESH");
            dataUpdate();
        }

    }
}
