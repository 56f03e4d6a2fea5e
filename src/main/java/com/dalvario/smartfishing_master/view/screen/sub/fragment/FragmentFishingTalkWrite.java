/*
 * Builds the form for writing a new talk post or editing an existing one passed through setData,
 * with up to ten attached images or videos. fileList is shared by the submit button, the
 * media-pick callbacks and FileAttachAdapter. Index 0 is always a blank entry drawn as the add
 * button, real attachments start at index 1, and the isSelect flag marks the main image. On
 * submit, newly picked local files are uploaded with the post and removed server files travel as
 * delete_image_ids. A code 2 or 33 reply posts EventBus event 26 and closes the activity, while
 * event 2 re-checks whether the write button may be enabled.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingTalkWriteBinding;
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

public class FragmentFishingTalkWrite extends BaseFragment {

    private FragmentFishingTalkWriteBinding binding;

    /**
     * Slot 0 is never removed, because close taps are only handled for positions above 0.
     */
    private ArrayList<NetworkData>fileList;

    private FileAttachAdapter fileAttachAdapter;

    /**
     * Server attach_file_id values of attachments removed during an edit; null until the first
     * such removal.
     */
    private ArrayList<String> deleteFileList;

    /**
     * Null for a new post. When set before the view is created, init preloads its content and
     * attachments, and submit switches to update if it has a board_id.
     */
    private NetworkData boardData;


    public void setData(NetworkData pData) {
        boardData = pData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }  //이벤트 구독

        binding = FragmentFishingTalkWriteBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before binding is nulled means a late event 2 can no longer reach btnCheck
        // with a null binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        } //이벤트 구독해제
        binding = null;
    }


    @Override
    public void init() {

        fileList = new ArrayList<>();
        // This empty entry is the add-button slot, so a list holding only it has no attachments.
        fileList.add(new NetworkData());
        ///////////////////////////////////////////////////////////////////////데이터 수정기능
        if (boardData != null) {
            binding.viewContent.setString(boardData.content);

            fileList.addAll(boardData.attach_file);

            if (fileList.size() > 1) {
                // Index 1 is the first real attachment, so an edited post with attachments opens
                // with that one marked as the main image.
                fileList.get(1).isSelect = true; //첫 번째 이미지를 대표 이미지로 선택
            }
        }


        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("글쓰기");

        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() { //버튼 리스너작동, 이것은 이전 버튼
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });


        binding.txtWrite.setOnClickListener(new View.OnClickListener() { //내용 작성기능
            @Override
            public void onClick(View v) {
                NetworkData param = new NetworkData();
                // A boardData without a board_id still posts as insert, so only a post with a
                // board_id is updated.
                if (boardData != null && !TextUtil.isNull(boardData.board_id)) {
                    param.func_type = "update";
                    param.board_id = boardData.board_id;
                } else {
                    param.func_type = "insert";
                }

                param.board_type = "TALK";
                param.content = binding.viewContent.getString();

                // Only entries with a local file are uploaded. Existing server attachments and the
                // add-button slot have none and are skipped, except that a selected server
                // attachment names the main image through its attach_file_id.
                ArrayList<NetworkData> realFileLsit = new ArrayList<>();
                for (NetworkData netWorkDataChk : fileList) {
                    if (netWorkDataChk.file != null) {
                        realFileLsit.add(netWorkDataChk);
                    } else {
                        if (netWorkDataChk.isSelect && !TextUtil.isNull(netWorkDataChk.attach_file_id)) {
                            param.main_yn_attach_file_id = netWorkDataChk.attach_file_id;
                        }
                    }
                }

                //삭제할 사진이 있다면 삭제
                if (deleteFileList != null && deleteFileList.size() > 0) {
                    // Ids are joined with "|", so removed ids 7 and 9 become "7|9".
                    param.delete_image_ids = TextUtils.join("|", deleteFileList);
                }

                callRetrofit.board(param, realFileLsit);

            }
        });

        baseActivity.setTakePictureListener(new TakePictureListener() {
            // The bitmap-only variant is ignored; attachments arrive through the two variants
            // below.
            @Override
            public void takePicture(Bitmap bitmap) {

            }

            @Override
            public void takePicture(Bitmap bitmap, String imageFilePath) {

                //비트맵이랑 파일이랑 (IMAGE타입)
                Debug.showDebug(" imageFilePath >>>> " + imageFilePath);

                NetworkData netData = new NetworkData();
                netData.file = new File(imageFilePath);
                netData.bitmap = bitmap;

                // Size 1 means only the add-button slot exists, so the first picked item becomes
                // the main image.
                if (fileList.size() == 1) {
                    netData.isSelect = true;
                }

                fileList.add(netData);
                fileAttachAdapter.notifyDataSetChanged();

            }

            @Override
            public void takeFile(Bitmap bitmap, String filePath, String thumFilePath) {
                //비트맵이랑 파일, 썸네일, 영상 등
                NetworkData netData = new NetworkData();
                netData.file = new File(filePath);
                // Unlike takePicture, this variant also records a separate thumbnail file next to
                // the main file.
                netData.thumFile = new File(thumFilePath);
                netData.bitmap = bitmap;

                if (fileList.size() == 1) {
                    netData.isSelect = true;
                }

                fileList.add(netData);
                fileAttachAdapter.notifyDataSetChanged();


            }
        });

        fileAttachAdapter = new FileAttachAdapter(getActivity());
        fileAttachAdapter.setParentAct(baseActivity);
        fileAttachAdapter.setArrayList(fileList);
        fileAttachAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {

                if (position == 0) { //+ 버튼 눌렀을 때


                    // Eleven entries means the add-button slot plus ten attachments, the cap. With
                    // 10 entries a pick is still allowed, which raises the count to 11.
                    if (fileList.size() >= 11) {
                        Debug.showToast(baseActivity, "10개까지 등록 가능합니다.");
                        return;
                    }

                    DlgMore dlgMore = new DlgMore();
                    dlgMore.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) {
                                return;
                            }

                            // Positions 0 to 2 of MENU_PICTURE_ARR2 open the activity's album,
                            // camera and video pickers; any other position does nothing.
                            if (dlgData.dlgPos == 0) { //앨범 눌럿을때
                                baseActivity.album();
                            } else if (dlgData.dlgPos == 1) {
                                baseActivity.camera();
                            } else if (dlgData.dlgPos == 2) {
                                baseActivity.video();
                            }
                        }
                    }, DefineUtil.MENU_PICTURE_ARR2);
                    baseActivity.dialogShow(dlgMore, "DLG_MORE");

                } else { //+ 아닐 때, 이미지 클릭 시

                    // The tapped view's id tells a remove tap from a main-image tap within the
                    // same row.
                    if (view.getId() == R.id.imgFileClose) {
                        //파일 닫기버튼
                        NetworkData netWorkData = fileList.get(position);
                        // Only attachments that came from the server have an attach_file_id and
                        // are queued for remote deletion; newly picked ones are just dropped from
                        // the list.
                        if (!TextUtil.isNull(netWorkData.attach_file_id)) {
                            if (deleteFileList == null) {
                                deleteFileList = new ArrayList<>();
                            }
                            deleteFileList.add(netWorkData.attach_file_id);
                        }


                        fileList.remove(position);

                        // If the removed item was the main image and any attachment is left,
                        // whatever now sits at index 1 becomes the main image.
                        if (netWorkData.isSelect && fileList.size() > 1) {
                            fileList.get(1).isSelect = true;
                        }
                        fileAttachAdapter.notifyDataSetChanged();
                    } else if (view.getId() == R.id.llMainSelect) {
                        // Clearing every flag first leaves exactly one main image after the tap.
                        for (NetworkData netWorkData : fileList) {
                            netWorkData.isSelect = false;
                        }

                        fileList.get(position).isSelect = true;

                        fileAttachAdapter.notifyDataSetChanged();
                    }

                }


            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listFileAttach.setNestedScrollingEnabled(true);
        // The horizontal layout shows attachments as a row, with the add-button slot first.
        binding.listFileAttach.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listFileAttach.setAdapter(fileAttachAdapter);

        binding.viewContent.setViewId("1");

        // Runs once here so the button state matches any content preloaded from boardData.
        btnCheck();

    }

    private void btnCheck() { //내용을 입력하지 않으면 버튼 못 누름
        // The button is disabled first and re-enabled only for non-empty content, so every call
        // fully recomputes its state.
        binding.txtWrite.setEnabled(false);

        String content = binding.viewContent.getString(); //입력된 글 가져오기
        if (!TextUtil.isNull(content)) { //글을 입력했을 때
            binding.txtWrite.setEnabled(true); //버튼 활성화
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

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // Codes 2 and 33 are handled identically. Event 26 lets FragmentFishingTalkDetail reload,
        // any error_message is still shown as a toast, and the activity then closes.
        if (networkCode == 2) { //글 저장 완료 시 목록 갱신 요청 후 종료
            EventBus.getDefault().post(new EventData(26));

            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            baseActivity.finish();
        } else if (networkCode == 33) {
            EventBus.getDefault().post(new EventData(26));

            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            baseActivity.finish();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    @Subscribe //이벤트 받는곳
    public void onEvent(EventData eventData) {
        // Only event 2 is handled; it re-runs btnCheck so the write button follows the current
        // content.
        switch (eventData.getEvent()) {
            case 2:
                btnCheck();
                break;
        }
    }
}
