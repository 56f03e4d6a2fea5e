/*
 * Lets the signed-in user edit their profile and company details and send them to the server. init
 * fills the form from the cached user info, wires the title, photo, city and save controls, and
 * gates the save button through btnCheck. Text-change events from the EventBus re-run btnCheck and
 * start email or nickname duplicate checks; onNetworkEnd shows the duplicate results. The save
 * handler sends every field plus the chosen photo state through callRetrofit.profile with api type
 * 5. A successful save updates the cached user info, clears the pending photo state and posts
 * event 39.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class FragmentProfileEdit extends BaseFragment {

    private FragmentProfileEditBinding binding;

    /**
     * New profile image picked from the album, sent with the next save; null means no new image is
     * being uploaded.
     */
    private File profile;

    /**
     * Set to "Y" only when the user chooses to delete the photo, and reset to "" when a new photo
     * is picked or a save completes, so a later pick cancels an earlier delete.
     */
    private String profileDeleteYn = "";
    /**
     * Filled only by event 14; stays null, and is sent as null, until the phone number is
     * re-verified on this screen.
     */
    private String mobileAuthId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers before init so text-change events from the form views reach onEvent; the
        // isRegistered guard stops a second registration when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentProfileEditBinding.inflate(inflater, container, false);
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
        // Unregisters with the view because onEvent uses binding, which is nulled next; the
        // guarded unregister in onDestroy then does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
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

        // The host activity calls this listener back after a photo is picked; only the file-path
        // variant is acted on.
        baseActivity.setTakePictureListener(new TakePictureListener() {

            @Override
            public void takePicture(Bitmap bitmapImage) {

            }

            @Override
            public void takePicture(Bitmap bitmapImage, String imageFilePath) {
                profile = null;
                // Keeps the file so the save request can upload it, and loads the same file into
                // the view with a circular crop.
                profile = new File(imageFilePath);

                Picasso.get().load(profile)
                        .transform(new CircleTransform())
                        .into(binding.imgProfile);

                // A newly picked photo replaces any pending delete, so the flag is cleared.
                profileDeleteYn = "";
            }

            @Override
            public void takeFile(Bitmap bitmapImage, String imageFilePath, String imageFileName) {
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
                // Reads the current form values when the button is pressed, so edits made after
                // the last btnCheck are included.
                NetworkData networkData = new NetworkData();

                String nickname = binding.viewNickname.getString();
                String mail = binding.viewEmail.getString();
                String mobile = binding.viewMobile.getString();
                String name = binding.viewCompanyName.getString();
                String area = binding.viewRegion.getString();
                String manger = binding.viewRepresentativeName.getString();
                String cityName = binding.txtCityName.getText().toString();

                networkData.func_type = "update";
                networkData.company_name = name;
                networkData.region = area;
                networkData.representative_name = manger;
                networkData.city = cityName;
                networkData.nickname = nickname;
                networkData.email = mail;
                networkData.mobile = mobile;
                networkData.mobile_auth_id = mobileAuthId;
                // If profile is null and profileDeleteYn is "Y", the request asks for removal; if
                // both are unset, the current photo is kept.
                networkData.file = profile;
                networkData.profile_delete_yn = profileDeleteYn;

                callRetrofit.profile(5, networkData);
            }
        });

        binding.llCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // City choices come from the cached "location" constant split on commas; dlgPos
                // indexes this same array, so "A,B,C" with dlgPos 1 sets the text to "B".
                String[] options = FishingManager.getContsValue("location").split(",");

                baseActivity.showListDialog(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }

                        // A negative position, such as a dismissed dialog, leaves the city
                        // unchanged.
                        if (dlgData.dlgPos >= 0) {
                            binding.txtCityName.setText(options[dlgData.dlgPos]);
                            // Picking a city sends no text-change event, so the button state is
                            // checked here directly.
                            btnCheck();
                        }
                    }
                }, options);
            }
        });

        // The form starts from the cached user info; company fields come from its nested
        // company_info object.
        NetworkData userInfo = FishingManager.getUserInfo();
        NetworkData companyInfo = userInfo.company_info;

        // Clears the image first so the view stays empty when the user has no stored photo path.
        binding.imgProfile.setImageBitmap(null);

        binding.viewNickname.setString(userInfo.nickname);
        binding.viewMobile.setString(userInfo.mobile);

        binding.txtEmailWarningCommenr.setVisibility(View.GONE);
        binding.txtNicknameWarningCommenr.setVisibility(View.GONE);

        // These view ids come back as the data of text-change event 2, and onEvent uses them to
        // decide which duplicate check to run: "1" is nickname and "2" is email.
        binding.viewNickname.setViewId("1");
        binding.viewEmail.setViewId("2");

        // Mobile and email cannot be edited here; the mobile field changes only through event 14.
        binding.viewMobile.setEnable(false);

        binding.viewEmail.setEnable(false);
        binding.viewEmail.setString(userInfo.email);
        binding.viewEmail.setTextColor("#999999");

        if (!TextUtil.isNull(userInfo.profile_image_path)) {
            Picasso.get()
                    .load(userInfo.profile_image_path)
                    .transform(new CircleTransform())
                    .into(binding.imgProfile);
        }

        binding.viewCompanyName.setString(companyInfo.company_name);
        binding.txtCityName.setText(companyInfo.city);
        binding.viewRegion.setString(companyInfo.region);
        binding.viewRepresentativeName.setString(companyInfo.representative_name);

        binding.viewCompanyName.setViewId("3");
        binding.viewRegion.setViewId("4");
        binding.viewRepresentativeName.setViewId("5");

        // Runs once after the form is filled so the save button starts in the correct state.
        btnCheck();
    }

    private void openImageMenu() {
        DlgMore dlgMore = new DlgMore();
        dlgMore.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) {
                    return;
                }

                // Position 0 opens the album, whose result comes back through the take-picture
                // listener; position 1 deletes the photo locally and marks it for deletion on the
                // next save.
                if (dlgData.dlgPos == 0) {
                    baseActivity.album();
                } else if (dlgData.dlgPos == 1) {
                    binding.imgProfile.setImageBitmap(null);
                    profile = null;

                    profileDeleteYn = "Y";
                }
            }
        }, DefineUtil.MENU_PICTURE_ARR);

        baseActivity.dialogShow(dlgMore, "DLG_MORE");
    }

    /**
     * Disables the save button first and re-enables it only when none of the seven fields is empty
     * by TextUtil.isNull, so any empty field leaves it disabled. The read-only email and mobile
     * fields count as well.
     */
    private void btnCheck() {
        binding.txtProfileUpdate.setEnabled(false);

        String nickname = binding.viewNickname.getString();
        String mail = binding.viewEmail.getString();
        String mobile = binding.viewMobile.getString();
        String name = binding.viewCompanyName.getString();
        String area = binding.viewRegion.getString();
        String manger = binding.viewRepresentativeName.getString();
        String cityName = binding.txtCityName.getText().toString();

        if (TextUtil.isNull(nickname)) {
            return;
        }

        if (TextUtil.isNull(mail)) {
            return;
        }

        if (TextUtil.isNull(mobile)) {
            return;
        }

        if (TextUtil.isNull(name)) {
            return;
        }

        if (TextUtil.isNull(area)) {
            return;
        }

        if (TextUtil.isNull(manger)) {
            return;
        }

        if (TextUtil.isNull(cityName)) {
            return;
        }

        binding.txtProfileUpdate.setEnabled(true);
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
    public void onEvent(EventData event) {
        // Event 2 carries the changed view's id as its data. Ids "3" to "5" only re-run btnCheck;
        // "1" and "2" also clear the old warning before validating again.
        if (event.getEvent() == 7) {
            baseActivity.finish();
        } else if (event.getEvent() == 2) {
            // EditText StringChanged;
            btnCheck();

            String id = (String) event.getData();
            if ("2".equals(id)) {
                binding.txtEmailWarningCommenr.setVisibility(View.GONE);
                binding.viewEmail.setErrorBg(false);

                String email = binding.viewEmail.getString();
                if (!TextUtil.isNull(email)) {
                    // A badly formed email is flagged locally with no network call; only a
                    // well-formed one is sent to the duplicate check, whose reply arrives as api
                    // type 18.
                    if (!TextUtil.isEmailCheck(email)) {
                        binding.txtEmailWarningCommenr.setText("이메일 형식에 맞게 입력해 주세요.");
                        binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                        binding.viewEmail.setErrorBg(true);
                    } else {
                        callRetrofit.duplicate(18, "EMAIL", email);
                    }
                }
            } else if ("1".equals(id)) {
                binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
                binding.viewNickname.setErrorBg(false);

                String nickName = binding.viewNickname.getString();
                if (!TextUtil.isNull(nickName)) {
                    callRetrofit.duplicate(19, "NICKNAME", nickName);
                }
            }
        } else if (event.getEvent() == 10) {
            String tag = (String) event.getData();
            // Only a tag of "변경" opens the login screen with code 33; any other tag is ignored.
            if ("변경".equals(tag)) {
                baseActivity.goLoginAct(33, false);
            }
        } else if (event.getEvent() == 14) {
            // 휴대폰 본인인증 완료 시
            NetworkData networkData = (NetworkData) event.getData();
            // Shows the verified number and keeps its auth id for the next save request.
            binding.viewMobile.setString(networkData.mobile);
            mobileAuthId = networkData.mobile_auth_id;
        }
    }

    @Override
    public void onNetworkFail(int apiType, NetworkJson resultJson) {
        super.onNetworkFail(apiType, resultJson);
    }

    @Override
    public void onNetworkStart(int apiType) {
        // Base start handling runs only for the save call, not for the duplicate checks 18 and 19
        // started while typing.
        if (apiType == 5) {
            super.onNetworkStart(apiType);
        }
    }

    @Override
    public void onNetworkEnd(int apiType, NetworkJson resultJson) {
        super.onNetworkEnd(apiType, resultJson);
        // Base end handling has already run; responses without a body or without data change
        // nothing on this screen.
        if (resultJson == null) {
            return;
        }

        if (resultJson.data == null) {
            return;
        }

        if (apiType == 18) {
            binding.txtEmailWarningCommenr.setVisibility(View.GONE);
            binding.viewEmail.setErrorBg(false);

            String existYn = resultJson.data.exist_yn;

            // The warning was cleared just above, so it is shown again only when the server
            // answers exist_yn "Y" for this email.
            if (!TextUtil.isNull(existYn) && "Y".equals(existYn)) {
                binding.txtEmailWarningCommenr.setText("이미 사용 중인 이메일입니다");
                binding.txtEmailWarningCommenr.setVisibility(View.VISIBLE);
                binding.viewEmail.setErrorBg(true);
            }
        } else if (apiType == 19) {
            binding.txtNicknameWarningCommenr.setVisibility(View.GONE);
            binding.viewNickname.setErrorBg(false);

            String existYn = resultJson.data.exist_yn;

            if (!TextUtil.isNull(existYn) && "Y".equals(existYn)) {
                binding.txtNicknameWarningCommenr.setText("이미 사용 중인 닉네임입니다");
                binding.txtNicknameWarningCommenr.setVisibility(View.VISIBLE);
                binding.viewNickname.setErrorBg(true);
            }
        } else if (apiType == 5) {
            // A server message is shown as a toast, but the returned user info is still saved and
            // the pending photo state is still reset.
            if (!TextUtil.isNull(resultJson.error_message)) {
                Debug.showToast(baseActivity, resultJson.error_message);
            }

            FishingManager.saveNetworkUserInfo(resultJson);

            profile = null;
            profileDeleteYn = "";

            // Event 39 is posted so other subscribers can react to the saved profile.
            EventBus.getDefault().post(new EventData(39));
        }
    }
}
