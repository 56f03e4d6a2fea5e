/*
 * Edits the signed-in user's profile and company details. `init` fills the fields from
 * `FishingManager.getUserInfo()` and wires up photo picking and deletion and the city picker.
 * Field edits arrive as EventBus events; event 2 re-runs `btnCheck` and starts duplicate checks
 * for email (code 18) or nickname (code 19), and their results come back in `onNetworkEnd`. The
 * update button sends every field with code 5. On a code-5 reply the user info is saved, the
 * pending photo state is reset and event 39 is posted. The fields `profile` and `profileDeleteYn`
 * carry the pending photo change between the picker, the delete menu and the update request.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentProfileEditBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPasswordSetting extends BaseFragment {
    private FragmentProfileEditBinding binding = null;

    /**
     * Newly picked image file, sent as `file` in the update; null means no new image is pending.
     */
    private File profile;
    /**
     * Becomes "Y" only through the delete menu item. It is cleared when a new picture is taken and
     * after a code-5 reply, so picking a photo after deleting cancels the delete.
     */
    private String profileDeleteYn ="";

    /**
     * Set only by event 14 together with the new mobile number; it stays null if that event never
     * arrives.
     */
    private String mobileAuthId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Guarded because the view can be created more than once while the fragment lives. Both
        // `onDestroyView` and `onDestroy` unregister behind the same check, so the second call
        // does nothing.
        if( ! EventBus.getDefault().isRegistered(this) ){
            EventBus.getDefault().register(this);
        }

        binding = FragmentProfileEditBinding.inflate(inflater, container, false);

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
        if( EventBus.getDefault().isRegistered(this) ){
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if( EventBus.getDefault().isRegistered(this) ){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("프로필 관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // Registered on the activity, which calls back with the chosen image after `album()` is
        // opened from the image menu.
        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bm) {

            }

            @Override
            public void takePicture(Bitmap bm, String imageFilePath) {
                profile = null;

                profile = new File(imageFilePath);

                Picasso.get()
                        .load(profile)
                        .transform(new CircleTransform())
                        .into(binding.imgProfile);

                // A fresh picture overrides any earlier delete request.
                profileDeleteYn = "";
            }

            @Override
            public void takeFile(Bitmap bm, String filePath, String thumFilePath) {

            }
        });

        binding.imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageMenu();
            }
        });

        binding.imgProfileEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImageMenu();
            }
        });

        binding.txtProfileUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field values at tap time. The button is only enabled when `btnCheck`
                // last found every field filled.
                NetworkData dataItem = new NetworkData();

                String nickname = binding.viewNickname.getString();
                String email = binding.viewEmail.getString();
                String mobile = binding.viewMobile.getString();

                String companyName = binding.viewCompanyName.getString();
                String region = binding.viewRegion.getString();
                String representativeName = binding.viewRepresentativeName.getString();
                String cityName = binding.txtCityName.getText().toString();

                dataItem.func_type = "update";
                dataItem.company_name = companyName;
                dataItem.region = region;
                dataItem.representative_name = representativeName;
                dataItem.city = cityName;

                dataItem.nickname = nickname;
                dataItem.email = email;
                dataItem.mobile = mobile;
                dataItem.mobile_auth_id = mobileAuthId;
                dataItem.file = profile;

                dataItem.profile_delete_yn = profileDeleteYn;

                // Code 5 tags this request; it is the only code that `onNetworkStart` forwards to
                // the base class.
                callRetrofit.profile(5, dataItem);
            }
        });

        binding.llCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String option = FishingManager.getContsValue("location");

                // A constant such as "A,B,C" gives three options, and `dlgPos` 1 selects "B".
                final String[] options = option.split(",");

                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData ddi) {
                        if(ddi == null){
                            return;
                        }

                        // A negative position leaves the city unchanged.
                        if(ddi.dlgPos >= 0){
                            binding.txtCityName.setText( options[ddi.dlgPos] );
                            btnCheck();
                        }
                    }
                }, options);
            }
        });

        NetworkData userInfoData = FishingManager.getUserInfo();
        NetworkData companyInfoData = userInfoData.company_info;

        this.binding.imgProfile.setImageBitmap(null);
        this.binding.viewNickname.setString( userInfoData.nickname );
        this.binding.viewMobile.setString( userInfoData.mobile );

        this.binding.txtEmailWarningCommenr.setVisibility(View.GONE);
        this.binding.txtNicknameWarningCommenr.setVisibility(View.GONE);

        // These ids come back as the data of event 2 so `onEvent` can tell which field changed.
        // Only "1" (nickname) and "2" (email) trigger checks.
        this.binding.viewNickname.setViewId("1");
        this.binding.viewEmail.setViewId("2");

        // Mobile cannot be typed here; it only changes through event 14.
        this.binding.viewMobile.setEnable(false);

        this.binding.viewEmail.setEnable(false);
        this.binding.viewEmail.setString(userInfoData.email);
        this.binding.viewEmail.setTextColor("#999999");

        if( !TextUtil.isNull(userInfoData.profile_image_path) ){
            Picasso.get()
                    .load( userInfoData.profile_image_path )
                    .transform(new CircleTransform())
                    .into(binding.imgProfile);
        }

        this.binding.viewCompanyName.setString( companyInfoData.company_name );
        this.binding.txtCityName.setText( companyInfoData.city );
        this.binding.viewRegion.setString( companyInfoData.region );
        this.binding.viewRepresentativeName.setString( companyInfoData.representative_name );

        binding.viewCompanyName.setViewId("3");
        binding.viewRegion.setViewId("4");
        binding.viewRepresentativeName.setViewId("5");

        // Sets the initial button state from the prefilled values.
        btnCheck();
    }

    /**
     * 썸네일 등록 메뉴
     */
    private void openImageMenu() {
        DlgMore dlgMore = new DlgMore();
        dlgMore.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData ddi) {
                if(ddi == null){
                    return;
                }

                // Position 0 opens the album, and the picture returns through the
                // `TakePictureListener` above. Position 1 clears the image and marks it for
                // deletion on the next update.
                if(ddi.dlgPos == 0){
                    baseActivity.album();
                }else if(ddi.dlgPos == 1){
                    binding.imgProfile.setImageBitmap(null);

                    profile = null;
                    profileDeleteYn = "Y";
                }
            }
        }, DefineUtil.MENU_PICTURE_ARR);
        baseActivity.dialogShow(dlgMore, "DLG_MORE");
    }

    /**
     * 입력값을 검증해서 버튼 활성화하는 함수
     */
    private void btnCheck(){
        // Disabled first so that any early return leaves the button off.
        this.binding.txtProfileUpdate.setEnabled(false);

        String nickname = binding.viewNickname.getString();
        String email = binding.viewEmail.getString();
        String mobile = binding.viewMobile.getString();

        String companyName = binding.viewCompanyName.getString();
        String region = binding.viewRegion.getString();
        String representativeName = binding.viewRepresentativeName.getString();
        String cityName = binding.txtCityName.getText().toString();

        // All seven values are required, including email and mobile even though those fields are
        // not editable here.
        if(TextUtil.isNull(nickname)
                || TextUtil.isNull(email)
                || TextUtil.isNull(mobile)
                || TextUtil.isNull(companyName)
                || TextUtil.isNull(region)
                || TextUtil.isNull(representativeName)
                || TextUtil.isNull(cityName)
        ){
            return;
        }

        this.binding.txtProfileUpdate.setEnabled(true);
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
    public void onEvent(EventData e){
        // Event 7 closes the activity. Event 10 carrying the exact string below opens the login
        // activity with 33. Event 14 supplies a new mobile number and its auth id.
        if( e.getEvent() == 7){
            baseActivity.finish();
        }else if( e.getEvent() == 2){
            // Re-validates on every field change, before any server check answers.
            btnCheck();

            String viewId = (String) e.getData();

            if("2".equals(viewId)){
                this.binding.txtEmailWarningCommenr.setVisibility(View.GONE);
                this.binding.viewEmail.setErrorBg(false);

                String email = binding.viewEmail.getString();

                // An empty email only clears the warning. A badly formed email is flagged locally,
                // and only a well-formed one is sent for the code-18 duplicate check.
                if(!TextUtil.isNull(email)){
                    if( !TextUtil.isEmailCheck(email) ){
                        this.binding.txtEmailWarningCommenr.setText("이메일 형식에 맞게 입력해 주세요.");
                        this.binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                        this.binding.viewEmail.setErrorBg(true);
                    }else {
                        callRetrofit.duplicate(18, "EMAIL", email);
                    }
                }
            }else if("1".equals(viewId)){
                this.binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
                this.binding.viewNickname.setErrorBg(false);

                String nickname = binding.viewNickname.getString();

                if(!TextUtil.isNull(nickname)){
                    callRetrofit.duplicate(19, "NICKNAME", nickname);
                }
            }
        }else if( e.getEvent() == 10){
            String moveStr = (String) e.getData();

            if("변경".equals(moveStr)){
                baseActivity.goLoginAct(33, false);
            }
        }else if( e.getEvent() == 14){
            NetworkData item = (NetworkData) e.getData();

            this.binding.viewMobile.setString( item.mobile );
            mobileAuthId = item.mobile_auth_id;
        }
    }

    @Override
    public void onNetworkFail(int code, NetworkJson result) {
        super.onNetworkFail(code, result);
    }

    @Override
    public void onNetworkStart(int code) {
        // Codes 18 and 19 skip the base class's start handling; only the code-5 update reaches it.
        if(code == 5){
            super.onNetworkStart(code);
        }
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson result) {
        super.onNetworkEnd(code, result);

        // A reply without `data` stops here, so a code-5 reply lacking `data` saves nothing and
        // does not reset the photo state.
        if(result == null){
            return;
        }else if(result.data == null){
            return;
        }

        if(code == 18){
            this.binding.txtEmailWarningCommenr.setVisibility(View.GONE);
            this.binding.viewEmail.setErrorBg(false);

            String existYn = result.data.exist_yn;

            // The warning was cleared just above, so any `exist_yn` other than "Y" leaves the
            // field shown as valid.
            if(TextUtil.isNull(existYn)){
                return;
            }else if( "Y".equals(existYn) ){
                this.binding.txtEmailWarningCommenr.setText("이미 사용 중인 이메일입니다");
                this.binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                this.binding.viewEmail.setErrorBg(true);
            }
        }else if(code == 19){
            this.binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
            this.binding.viewNickname.setErrorBg(false);

            String existYn = result.data.exist_yn;

            if(TextUtil.isNull(existYn)){
                return;
            }else if( "Y".equals(existYn) ){
                this.binding.txtNicknameWarningCommenr.setText("이미 사용 중인 닉네임입니다");
                this.binding.txtNicknameWarningCommenr.setVisibility(View.VISIBLE);
                this.binding.viewNickname.setErrorBg(true);
            }
        }else if(code == 5){
            // A non-empty `error_message` is shown as a toast, but the save below still runs.
            if( !TextUtil.isNull(result.error_message) ){
                Debug.showToast(baseActivity, result.error_message);
            }

            FishingManager.saveNetworkUserInfo(result);

            // Resets the pending photo state so the next update does not resend the same file or
            // delete flag.
            profile = null;
            profileDeleteYn = "";

            EventBus.getDefault().post(new EventData( 39 ));
        }
    }
}
