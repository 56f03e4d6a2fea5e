/*
 * Shows and edits the settlement bank account: a bank picked from a list, an account number, an
 * owner name and a proof image. init wires the listeners and calls dataUpdate, which requests the
 * profile. The code-4 branch of onNetworkEnd saves that response through FishingManager, and
 * uiRefresh then fills the fields from the user's company_info, leaving the screen if the user or
 * company data is absent. btnCheck is rerun after every change (bank pick, new image, EventBus
 * event 2, refresh). It enables save only when all three texts are filled and a proof image
 * exists, either on the server or as a newly picked file.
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
import com.dalvario.smartfishing_master.databinding.FragmentAccountInfoManageBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 정산계좌정보
 */
public class FragmentAccountInfoManage extends BaseFragment {

    /**
     * View binding, valid from onCreateView until onDestroyView sets it to null; the listeners and
     * btnCheck dereference it, so they must only run while the view exists.
     */
    private FragmentAccountInfoManageBinding binding;
    /**
     * Proof image chosen in this session; null until the take-picture callback fires, and sent
     * with the save request as is, so it can be null when a server image already satisfies
     * btnCheck.
     */
    private File accountFile;

    /**
     * Bank names split from the "bank" contents value; the list dialog's position indexes directly
     * into this array.
     */
    private String[] bankOptions;

    /**
     * Both are read in uiRefresh; a non-empty companyInfo.account_file counts as an existing proof
     * image in btnCheck.
     */
    private NetworkData userInfo;
    private NetworkData companyInfo;

    public FragmentAccountInfoManage() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here rather than in onCreate and guarded because the view can be recreated
        // for the same instance; onDestroyView and onDestroy each unregister behind an
        // isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentAccountInfoManageBinding.inflate(inflater, container, false);

        // init touches views immediately, so binding must be assigned first.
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
        {
            // 은행 코드 값 가져오기
            String conts = FishingManager.getContsValue("bank");
            // split takes a regular expression, so the pipe is escaped; for example "A|B|C" gives
            // three options.
            bankOptions = conts.split("\\|");
        }

        binding.viewTitle.txtTitle.setText("정산계좌정보");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 뒤로
                baseActivity.onBackPressed();
            }
        });


        // Only the overload with a file path reacts: it records the image file, then
        // checkAccountFile updates the image area and the save button.
        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bm) {

            }

            @Override
            public void takePicture(Bitmap bm, String imageFilePath) {
                accountFile = null;
                accountFile = new File(imageFilePath);
                checkAccountFile();
            }

            @Override
            public void takeFile(Bitmap bm, String filePath, String thumFilePath) {

            }
        });

        // 은행명 선택하세요
        binding.llBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogListener listener = new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // result

                        if (dlgData == null) return;

                        // 선택값 넘어온다.
                        if (dlgData.dlgPos >= 0) {
                            // dlgPos is the tapped row in bankOptions; a negative position is
                            // ignored and the previous bank text stays.
                            binding.txtAccountBankName.setText(bankOptions[dlgData.dlgPos]);

                            btnCheck();
                        }
                    }
                };

                baseActivity.showListDialog(listener,bankOptions);
            }
        });

        // 계좌증빙 업로드
        // 저장하기
        binding.txtAccountInfoSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are read from the views at tap time, not from companyInfo, so unsaved
                // edits are what gets sent.
                String bankName = binding.txtAccountBankName.getText().toString();
                String accountNum = binding.viewAccountNumber.getString();
                String accountOwner = binding.viewAccountOwnerName.getString();

                NetworkData param = new NetworkData();
                param.func_type = "insert";
                param.account_bank = bankName;
                param.account_number = accountNum;
                param.account_owner = accountOwner;

                // accountFile is passed even when null; the result arrives in onNetworkEnd.
                callRetrofit.account(param,accountFile);
            }
        });

        // 선택 또는 촬영 후 등록
        binding.llAccountEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup();
            }
        });
        binding.llAccountExist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopup();
            }
        });

        binding.viewAccountNumber.setViewId("viewAccountNumber");
        binding.viewAccountOwnerName.setViewId("viewAccountOwnerName");

        // The fields stay as laid out until the profile response reaches uiRefresh.
        dataUpdate();
    }

    /**
     * Swaps the placeholder for the picked image, or back when no file is set, then rechecks save
     * because a new file can satisfy the image requirement.
     */
    private void checkAccountFile() {
        binding.llAccountEmpty.setVisibility(View.GONE);
        binding.llAccountExist.setVisibility(View.GONE);

        if (accountFile != null) {
            binding.llAccountExist.setVisibility(View.VISIBLE);
            Picasso.get().load(accountFile).into(binding.imgAccountFile);
        } else {
            binding.llAccountEmpty.setVisibility(View.VISIBLE);
        }

        btnCheck();
    }

    /**
     * Disables first and re-enables only when every condition holds. Example: bank, number and
     * owner filled but no server file and no picked file leaves it disabled; picking a photo sets
     * accountFile and the same check enables it.
     */
    private void btnCheck() {
        binding.txtAccountInfoSave.setEnabled(false);

        String bankName = binding.txtAccountBankName.getText().toString();
        String accountNum = binding.viewAccountNumber.getString();
        String accountOwner = binding.viewAccountOwnerName.getString();

        // 필수값 체크
        if (!TextUtil.isNull(bankName) && !TextUtil.isNull(accountNum) && !TextUtil.isNull(accountOwner) &&
                ((companyInfo != null && !TextUtil.isNull(companyInfo.account_file)) || accountFile != null)){
            binding.txtAccountInfoSave.setEnabled(true);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    // 이미지 등록하기 팝업
    private void showImagePopup() {
        DlgMore dlgMore = new DlgMore();
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {

                if (dlgData == null) return;

                // Row 0 opens the album, row 1 the camera; any other position does nothing.
                if (dlgData.dlgPos == 0) {
                    baseActivity.album();
                } else if (dlgData.dlgPos == 1) {
                    baseActivity.camera();
                }
            }
        };
        dlgMore.setDialogSetting(listener, DefineUtil.MENU_PICTURE_ARR3);
        baseActivity.dialogShow(dlgMore, "DLG_MORE");
    }

    @Override
    public void dataUpdate() {
        // The code-4 branch in onNetworkEnd stores the reply and calls uiRefresh.
        callRetrofit.profile("select", null);
    }


    @Override
    public void uiRefresh() {
        // 프로필 가져옴
        userInfo = FishingManager.getUserInfo();

        // 사용자 정보나 업체 정보가 없으면 화면을 닫는다
        if (userInfo == null) {
            // Returns right after leaving so nothing below reads company data from a missing user.
            baseActivity.onBackPressed();
            return;
        }
        companyInfo = userInfo.company_info;
        if (companyInfo == null) {
            baseActivity.onBackPressed();
            return;
        }

        // 은행명 선택하세요
        binding.txtAccountBankName.setText(companyInfo.account_bank);
        // 계좌번호 입력
        binding.viewAccountNumber.setString(companyInfo.account_number);
        // 예금주 성명 입력
        binding.viewAccountOwnerName.setString(companyInfo.account_owner);

        // 이미지 선택
        binding.llAccountExist.setVisibility(View.GONE);
        binding.llAccountEmpty.setVisibility(View.GONE);
        // accountFile is not consulted here, so the server image is shown even if a local file was
        // picked earlier; btnCheck still counts the local file.
        if (!TextUtil.isNull(companyInfo.account_file)) {
            binding.llAccountExist.setVisibility(View.VISIBLE);
            Picasso.get().load(companyInfo.account_file).into(binding.imgAccountFile);
        } else {
            binding.llAccountEmpty.setVisibility(View.VISIBLE);
        }
        btnCheck();
    }

    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventData data) {
        // Only event code 2 is acted on; every other EventData is ignored.
        if (data.getEvent() == 2) {
            // 수정 감지 로직
            btnCheck();
        }
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // The user info is stored before uiRefresh because uiRefresh reads it back through
        // FishingManager.getUserInfo.
        if (networkCode == 4) {
            // 저장공간에 저장한다.
            FishingManager.saveNetworkUserInfo(resultData);

            uiRefresh();
        } else if (networkCode == 36) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);

            baseActivity.onBackPressed();
        }
    }
}
