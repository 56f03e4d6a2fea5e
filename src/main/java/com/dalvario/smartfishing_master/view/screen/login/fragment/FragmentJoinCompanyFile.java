/*
 * Collects up to three images for registering a new company (a business license, a representative
 * identification and a company main image) and submits them with the join data held in
 * LoginActivity.JOIN_DATA. Tapping a slot records which thumbnail ImageView was chosen and asks
 * the activity to open a file chooser. The activity then calls back the take-picture listener with
 * a path, and the callback stores a File in whichever slot matches the recorded ImageView. Each
 * check method rebuilds its slot's layout and thumbnail from its File field and then re-evaluates
 * the join button. A successful join response broadcasts an event and moves to the next screen,
 * and an incoming EventBus event can close the activity.
 */
package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentJoinCompanyFileBinding;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.screen.login.activity.LoginActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentJoinCompanyFile extends BaseFragment {
    private FragmentJoinCompanyFileBinding binding;
    /**
     * Picked images, one per slot. Null means the slot is empty, and both the check methods and
     * the join button rely on that.
     */
    private File businessLicenseFile;
    private File representativeIdentificationFile;
    private File companyMainImageFile;
    /**
     * Thumbnail view of the slot tapped last, compared by reference in the picture callback to
     * route the returned path. While it is still null, a callback stores nothing.
     */
    private ImageView selectImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers only if not already registered, so a recreated view never registers twice.
        // onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentJoinCompanyFileBinding.inflate(inflater, container, false);

        // init runs before the root is returned because it reads the binding. It may finish the
        // activity right away when join data is missing.
        init();
        dataUpdate();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared with the view, so anything that touches it must run only while
        // the view exists.
        binding = null;

        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // Without join data from the previous steps there is nothing to register
        if (LoginActivity.JOIN_DATA == null || TextUtil.isNull(LoginActivity.JOIN_DATA.email)){
            // Returns before any listener is wired or any slot is drawn.
            baseActivity.finish();
            return;
        }

        binding.viewTitle.txtTitle.setText("신규 업체 등록");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        // Replaces the activity's take-picture listener so chooser results come to this fragment.
        // Only the overload that carries a file path acts. The other two are left empty.
        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bm) {

            }

            @Override
            public void takePicture(Bitmap bm, String imageFilePath) {
                // Store the picked image in the slot that was tapped last
                if(selectImageView == binding.imgRIFile){
                    representativeIdentificationFile = null;
                    representativeIdentificationFile = new File(imageFilePath);
                    // Redraws this slot, which also re-evaluates the join button.
                    checkRIFile();
                }else if (selectImageView == binding.imgCRFile){
                    businessLicenseFile = null;
                    businessLicenseFile = new File(imageFilePath);
                    checkCRFile();
                }else if(selectImageView == binding.imgCOFile){
                    companyMainImageFile = null;
                    companyMainImageFile = new File(imageFilePath);
                    checkCOFile();
                }
            }

            @Override
            public void takeFile(Bitmap bm, String filePath, String thumFilePath) {

            }
        });

        // Both the empty placeholder and the thumbnail open the chooser for the same slot, so a
        // filled slot can be replaced by tapping its image.
        binding.llCRFileEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CRFileClick();
            }
        });

        binding.imgCRFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CRFileClick();
            }
        });

        // Deleting only clears the File and redraws. selectImageView keeps pointing at the last
        // tapped slot.
        binding.imgCRFileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                businessLicenseFile = null;
                checkCRFile();
            }
        });

        binding.imgRIFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RIFileClick();
            }
        });

        binding.imgRIFileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                representativeIdentificationFile = null;
                checkRIFile();
            }
        });

        binding.llRIFileEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RIFileClick();
            }
        });

        binding.llCOFileEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COFileClick();
            }
        });

        binding.imgCOFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COFileClick();
            }
        });

        binding.imgCOFileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyMainImageFile = null;
                checkCOFile();
            }
        });

        binding.txtJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the license and identification are required here. The main image is passed
                // through as it is. btnCheck keeps the button disabled until all three are set, so
                // a click normally arrives with all three present.
                if (businessLicenseFile == null || representativeIdentificationFile == null)
                    return;
                callRetrofit.join(LoginActivity.JOIN_DATA, businessLicenseFile, representativeIdentificationFile, companyMainImageFile);
            }
        });

        // Colors one phrase of the information message in #3b5cdf by matching it against the text
        // already shown in the view.
        TextUtil.setTextViewColorPartial(binding.txtInformationMessage, binding.txtInformationMessage.getText().toString(), "관리자의 승인", "#3b5cdf", null, false);


        // On first entry every File is null, so each slot shows its empty layout and the join
        // button starts disabled.
        checkCRFile();
        checkRIFile();
        checkCOFile();
        btnCheck();
    }

    /**
     * Disables first, then enables only when all three files are set. For example, a picked
     * license and identification with no main image leaves the button disabled.
     */
    private void btnCheck() {
        binding.txtJoin.setEnabled(false);

        if (businessLicenseFile == null || representativeIdentificationFile == null || companyMainImageFile == null)
            return;

        binding.txtJoin.setEnabled(true);
    }

    private void CRFileClick() {
        // The target slot must be stored before the chooser opens, because the callback learns the
        // slot only through selectImageView.
        selectImageView = binding.imgCRFile;
        baseActivity.displayFileChoose();
    }

    private void RIFileClick() {
        selectImageView = binding.imgRIFile;
        baseActivity.displayFileChoose();
    }

    private void COFileClick() {
        selectImageView = binding.imgCOFile;
        baseActivity.displayFileChoose();
    }

    private void checkCOFile() {
        // Hides both layouts and drops the old bitmap first, so the slot never shows both layouts
        // or a stale thumbnail. It then shows either the filled layout with its delete button or
        // the empty layout.
        binding.llCOFileEmpty.setVisibility(View.GONE);
        binding.llCOFileExist.setVisibility(View.GONE);

        binding.imgCOFile.setImageBitmap(null);
        binding.imgCOFileDelete.setVisibility(View.GONE);

        if (companyMainImageFile != null) {
            binding.llCOFileExist.setVisibility(View.VISIBLE);
            binding.imgCOFileDelete.setVisibility(View.VISIBLE);
            // Thumbnail edge in pixels is DESTINY times 100, truncated by the cast. For example,
            // 3.0 gives 300 by 300 and 2.625 gives 262 by 262.
            int size = (int)(DefineUtil.DESTINY*100.0F);
            Picasso.get().load(companyMainImageFile).resize(size, size).into(binding.imgCOFile);
        } else {
            binding.llCOFileEmpty.setVisibility(View.VISIBLE);
        }
        // Every slot change ends here, so the join button always reflects the current files.
        btnCheck();
    }

    private void checkCRFile() {
        binding.llCRFileEmpty.setVisibility(View.GONE);
        binding.llCRFileExist.setVisibility(View.GONE);

        binding.imgCRFile.setImageBitmap(null);
        binding.imgCRFileDelete.setVisibility(View.GONE);

        if (businessLicenseFile != null) {
            binding.llCRFileExist.setVisibility(View.VISIBLE);
            binding.imgCRFileDelete.setVisibility(View.VISIBLE);
            int size = (int)(DefineUtil.DESTINY*100.0F);
            Picasso.get().load(businessLicenseFile).resize(size, size).into(binding.imgCRFile);
        } else {
            binding.llCRFileEmpty.setVisibility(View.VISIBLE);
        }
        btnCheck();
    }

    private void checkRIFile() {
        binding.llRIFileEmpty.setVisibility(View.GONE);
        binding.llRIFileExist.setVisibility(View.GONE);

        binding.imgRIFile.setImageBitmap(null);
        binding.imgRIFileDelete.setVisibility(View.GONE);

        if (representativeIdentificationFile != null) {
            binding.llRIFileExist.setVisibility(View.VISIBLE);
            binding.imgRIFileDelete.setVisibility(View.VISIBLE);
            int size = (int)(DefineUtil.DESTINY*100.0F);
            Picasso.get().load(representativeIdentificationFile).resize(size, size).into(binding.imgRIFile);
        } else {
            binding.llRIFileEmpty.setVisibility(View.VISIBLE);
        }
        btnCheck();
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
        switch (netWorkCode) {
            // Only code 12 shows the server's message, as a toast, and only when the message is
            // non-empty. Other codes get just the base handling.
            case 12:
                if (!TextUtil.isNull(resultData.error_message))
                    Debug.showToast(baseActivity, resultData.error_message);
                break;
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
            case 12:
                // Posts event 7 to other subscribers before navigating away.
                EventBus.getDefault().post(new EventData(7));
                // In visitation mode the response is saved as the current user, IS_FIRST_SHIP_SAVE
                // is set, and the sub-type screen 30 opens. Otherwise the login activity opens on
                // screen 35.
                if (DefineUtil.IS_VISITATION) {
                    DefineUtil.IS_FIRST_SHIP_SAVE = true;
                    FishingManager.saveNetworkUserInfo(resultData);
                    baseActivity.goSubTypeAct(30, null, true);
                } else {
                    baseActivity.goLoginAct(35, true);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(EventData eventData) {
        switch (eventData.getEvent()) {
            // Event 12 closes the hosting activity. Other event numbers are ignored.
            case 12:
                baseActivity.finish();
                break;
        }
    }
}
