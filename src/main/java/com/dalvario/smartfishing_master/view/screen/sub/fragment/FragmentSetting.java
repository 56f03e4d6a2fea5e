/*
 * Shows the settings screen: profile summary, alarm toggle, logout, withdrawal prompt and app
 * version status. init wires the controls once per view and compares the installed version code
 * with current_version from the cached service info. Every onStart requests the profile again; a
 * type 4 result is saved into FishingManager, and uiRefresh then redraws the nickname, photo and
 * alarm state from that saved user info. The alarm toggle flips its icon at once and sends the new
 * value as request 5, whose result is saved without a redraw.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentSettingBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;

public class FragmentSetting extends BaseFragment {

    private FragmentSettingBinding binding;

    /**
     * Download address taken from the service info. If it is empty when clicked, a store URI
     * replaces it.
     */
    private String installUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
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
        binding = null;
    }

    @Override
    public void init() {

        binding.viewTitle.txtTitle.setText("설정");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(7, null, false);
            }
        });

        binding.imgAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The value sent is the opposite of the current state, read before the flip: a
                // selected icon sends "N" and an unselected one sends "Y".
                String alarmYn = "Y";
                if(v.isSelected()){
                    alarmYn = "N";
                }

                v.setSelected(!v.isSelected());

                NetworkData networkData = new NetworkData();
                networkData.alarm_yn = alarmYn;
                networkData.func_type = "update";
                callRetrofit.profile(5, networkData);

            }
        });

        binding.llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved user is removed before the login screen is opened, so login starts
                // without the old account stored.
                FishingManager.removeUserInfo();
                BaseActivity.allActivityClose();
                baseActivity.goLoginAct(1, true, null);
            }
        });


        // Default is the grey, non-underlined label; the version block below overrides it only
        // when the server reports a newer build.
        binding.txtCurrentVersionState.setText("최신버전");
        binding.txtCurrentVersionState.setTextColor(Color.parseColor("#999999"));
        binding.txtCurrentVersionState.setPaintFlags(binding.txtCurrentVersionState.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        binding.txtCurrentVersionState.setTypeface(DefineUtil.regularFont);

        binding.txtCurrentVersion.setText(InfoOfAppUtil.getVersionName(baseActivity));

        TextUtil.textviewUnderLine(binding.txtWithdrawal, binding.txtWithdrawal.getText().toString());

        binding.txtWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                        int dlgBtnType = dlgData.dlgBtnType;

                    }
                }
               , "계속 이용", "회원탈퇴", "  탈퇴하시면\n등록하신 모든 내용과 어복황제의 예약내역이 삭제됩니다.\n\n회원에서 탈퇴하시겠습니까?");
            }
        });

        NetworkJson jsonData = FishingManager.getServiceInfo();
        if(jsonData != null){
            if(jsonData.data != null) {
                NetworkData data = jsonData.data;
                int versionCode = InfoOfAppUtil.getVersionCode(baseActivity);
                // A fallback of 0 never triggers the update link for a non-negative installed
                // code. Example: installed 12 and server "15" give 12 < 15, so the label becomes a
                // bold, blue, underlined link; server "12" keeps the default.
                int appVersionCode = TextUtil.parseIntSafe(data.current_version, 0);

                installUrl = data.donwload_url;

                if (versionCode < appVersionCode) {
                    binding.txtCurrentVersionState.setText("업데이트 받기");
                    binding.txtCurrentVersionState.setTextColor(Color.parseColor("#1e76db"));
                    binding.txtCurrentVersionState.setTypeface(DefineUtil.boldFont);
                    TextUtil.textviewUnderLine(binding.txtCurrentVersionState, binding.txtCurrentVersionState.getText().toString());

                    binding.txtCurrentVersionState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // An empty download address falls back to the store listing of the
                            // user app, and the URI is opened with ACTION_VIEW.
                            if(TextUtil.isNull(installUrl)){
                                installUrl = "market://details?id=com.dalvario.smartfishing_user";
                            }


                            Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
                            marketLaunch.setData(Uri.parse(installUrl));
                            startActivity(marketLaunch);
                        }
                    });
                }

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches on every start, so returning from profile editing shows current data.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        callRetrofit.profile("select", null);
    }

    @Override
    public void uiRefresh() {

        // Reads the cached user info rather than the response, so it depends on onNetworkEnd
        // having saved the response first.
        NetworkData userInfo = FishingManager.getUserInfo();

        binding.txtNickname.setText(userInfo.nickname);


        // Clearing the image first stops a previous photo from staying when the new path is empty.
        binding.imgProfile.setImageBitmap(null);

        //프로필 이미지
        if(!TextUtil.isNull(userInfo.profile_image_path)) {
            Picasso.get()
                    .load(userInfo.profile_image_path)
                    .transform(new CircleTransform())
                    .into(binding.imgProfile);
        }

        // The alarm shows as on only when alarm_yn is exactly "Y"; null, empty or any other value
        // shows it as off.
        binding.imgAlarm.setSelected(false);
        if(!TextUtil.isNull(userInfo.alarm_yn)){
            if("Y".equals(userInfo.alarm_yn)){
                binding.imgAlarm.setSelected(true);
            }
        }

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int strType, NetworkJson resultObj) {
        super.onNetworkEnd(strType, resultObj);

        // Type 4 saves and redraws. Type 5, the alarm update, only saves, leaving the already
        // flipped icon as it is.
        if(strType == 4) {
            FishingManager.saveNetworkUserInfo(resultObj);
            uiRefresh();
        } else if(strType == 5) {
            FishingManager.saveNetworkUserInfo(resultObj);
        }


    }


    @Override
    public void onNetworkStart(int strType) {

        // the alarm toggle request runs without the loading indicator
        if(strType != 5) {
            super.onNetworkStart(strType);
        }

    }

    @Override
    public void onNetworkFail(int strType, NetworkJson resultObj) {
        super.onNetworkFail(strType, resultObj);

    }

}
