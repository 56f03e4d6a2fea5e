/*
 * First step of writing a fishing-life post: it collects the body text and attachments. The
 * attachment list always starts with an entry that has no file, which the adapter click handler
 * treats as the add button at position 0. Photos and files from the activity's picture listener
 * are appended after it, and the close icon removes them. The next button builds a new static
 * lifeBoard draft from the content and the entries that hold a file, then opens sub screen 17. The
 * fragment is registered on EventBus while its view exists: event 2 rechecks the next button and
 * event 26 finishes the activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingLifeWriteBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.FileAttachAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFishingLifeWrite extends BaseFragment {

    //region ### 변수

    private ArrayList<NetworkData> fileList;

    //endregion

    //region ### LifeCycle

    private FragmentFishingLifeWriteBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The registration is guarded because EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentFishingLifeWriteBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    //endregion

    //region ### init 초기설정

    @Override
    public void init() {
        // The list is rebuilt with only the placeholder each time the view is created, so
        // attachments from an earlier view do not carry over.
        fileList = new ArrayList<>();
        fileList.add(new NetworkData());

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("글쓰기");
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtWriteNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the whole draft, so values from an earlier attempt are not
                // kept. func_type and board_type are fixed here and later copied into the request
                // by the detail step.
                lifeBoard = null;
                lifeBoard = new NetworkData();
                lifeBoard.func_type = "insert";
                lifeBoard.board_type = "LIFE";
                lifeBoard.content = binding.viewContent.getString();
                ArrayList<NetworkData> realFileLsit = new ArrayList<>();
                // Only entries with a file are kept, which drops the placeholder. With the
                // placeholder plus three photos, the draft gets three.
                for (NetworkData fileInfo : fileList) {
                    if (fileInfo.file != null) {
                        realFileLsit.add(fileInfo);
                    }
                }
                lifeBoard.fileList = realFileLsit;

                // The draft stays in the static lifeBoard field, and that field is how the next
                // screen reaches it.
                baseActivity.goSubTypeAct(17, null, false);
            }
        });

        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bitmap) {

            }

            @Override
            public void takePicture(Bitmap bitmap, String imageFilePath) {
                Debug.showDebug(" imageFilePath >>>> " + imageFilePath);
                NetworkData netWorkData = new NetworkData();
                // Camera results are appended with only the image file; the adapter is told the
                // whole list changed.
                netWorkData.file = new File(imageFilePath);
                fileList.add(netWorkData);
                fileAttachAdapter.notifyDataSetChanged();
            }

            @Override
            public void takeFile(Bitmap bitmap, String originPath, String resizePath) {
                NetworkData netWorkData = new NetworkData();
                netWorkData.file = new File(originPath);
                // Picked files keep both the original path and a resized copy as thumFile.
                netWorkData.thumFile = new File(resizePath);
                fileList.add(netWorkData);
                fileAttachAdapter.notifyDataSetChanged();
            }
        });

        fileAttachAdapter = new FileAttachAdapter(getActivity());
        fileAttachAdapter.setParentAct(baseActivity);
        fileAttachAdapter.setArrayList(fileList);
        fileAttachAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                if (position == 0) {
                    // The limit counts the placeholder. With 10 attachments size is 11, so the
                    // toast shows; with 9 attachments size is 10, so the menu opens.
                    if (fileList.size() >= 10 + 1) {   // img, file 갯수 설정
                        Debug.showToast(baseActivity, "10개까지 등록 가능합니다.");
                    } else {
                        DlgMore dlgMore = new DlgMore();
                        dlgMore.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if (dlgData == null) return;

                                // The menu position chosen in DlgMore selects album, camera or
                                // video on the activity. The outcome arrives later through the
                                // picture listener above.
                                if (dlgData.dlgPos == 0) {
                                    baseActivity.album();
                                } else if (dlgData.dlgPos == 1) {
                                    baseActivity.camera();
                                } else if (dlgData.dlgPos == 2) {
                                    baseActivity.video();
                                }
                            }
                        }, DefineUtil.MENU_PICTURE_ARR2);
                        baseActivity.dialogShow(dlgMore, "DLG_MORE");
                    }
                } else if (view.getId() == R.id.imgFileClose) {
                    fileList.remove(position);
                    fileAttachAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object o) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {
                ;
            }
        });
        binding.listFileAttach.setNestedScrollingEnabled(true);
        binding.listFileAttach.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listFileAttach.setAdapter(fileAttachAdapter);

        binding.viewContent.setViewId("1");

        btnCheck();
    }

    private void btnCheck() {
        // Only non-empty body text enables the next button. Attachments are not required, and the
        // check is rerun when EventBus event 2 arrives.
        binding.txtWriteNext.setEnabled(false);

        String content = binding.viewContent.getString();
        if (!TextUtil.isNull(content)) {
            binding.txtWriteNext.setEnabled(true);
        }
    }

    //endregion

    //region ### data, ui

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    //endregion

    //region ### 백버튼 || 뒤로가기 클릭 이벤트

    @Override
    public void onBack() {
    }

    //endregion

    //region ### 네트워크

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    //endregion

    //region ### EventBus

    @Subscribe
    public void onEvent(EventData event) {
        // Event 2 only re-evaluates the next button. Event 26, posted by the detail step after a
        // successful send, closes this activity.
        if(event.getEvent() == 2) {
            btnCheck();
        } else if(event.getEvent() == 26) {
            baseActivity.finish();
        }
    }

    //endregion

    //region ### 썸네일 어댑터

    private FileAttachAdapter fileAttachAdapter;

    //endregion

    public static NetworkData lifeBoard = null;
}
