/*
 * Edits or creates a company notice post with text and up to ten attachments. fileList holds a
 * dummy item at index 0 that opens the add menu, followed by the real attachments, and isSelect
 * marks the main attachment. Camera and file callbacks append to that list, while adapter clicks
 * remove items or pick a new main one. The write button sends insert when no post with an id came
 * through setData and update otherwise, along with the new files, the chosen existing main id and
 * the joined ids of deleted attachments. After a response with code 2 or 33 it posts event 42 so
 * other screens reload, then closes the activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvario.smartfishing_master.databinding.FragmentFishingNoticeWriteBinding;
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

public class FragmentFishingNoticeWrite extends BaseFragment {

    //data
    private NetworkData boardData;

    //레이아웃 셋팅
    private FragmentFishingNoticeWriteBinding binding;

    //attach data
    private FileAttachAdapter fileAttachAdapter;
    /**
     * Index 0 always holds the dummy add item; real attachments start at 1, so size minus one is
     * the attachment count.
     */
    private ArrayList<NetworkData> fileList;
    /**
     * Ids of server-side attachments the user removed; created on the first such removal and sent
     * with the next save.
     */
    private ArrayList<String> deleteFileList;


    /**
     * Must be called before the view is created, since init reads it to prefill the form; null
     * means a new post.
     */
    public void setData(NetworkData boardData){

        this.boardData = boardData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //inflate View Container
        binding = FragmentFishingNoticeWriteBinding.inflate( inflater, container, false);

        //init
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
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {

        //첨부파일 첫번째 아이템 (사진 등록용 더미)
        fileList = new ArrayList<>();
        fileList.add(new NetworkData());

        //수정
        if(boardData != null){

            binding.viewContent.setString(boardData.content);

            //첨부 파일 리스트
            if(boardData.attach_file != null)
                fileList.addAll(boardData.attach_file);

            // When editing, the first existing attachment starts out as the main one.
            if(fileList.size() > 1) // 첫번째 첨부파일을 대표로 지정
                fileList.get(1).isSelect = true;
        }

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("글쓰기");

        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseActivity.onBackPressed();
            }
        });

        binding.txtWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NetworkData paramData = new NetworkData();

                // A post without a board_id is treated as new, so it is inserted rather than
                // updated.
                if(boardData == null || TextUtil.isNull(boardData.board_id)) {
                    paramData.func_type = "insert";
                }else{
                    paramData.func_type = "update";
                    paramData.board_id = boardData.board_id;
                }

                //board type setting (공지 고정)
                paramData.board_type = "COMPANY_NOTICE";

                paramData.content = binding.viewContent.getString();

                ArrayList<NetworkData> realFileLsit = new ArrayList<>();
                // Only items with a local file are uploaded. Existing server attachments have no
                // file and matter only when marked main, in which case their id is sent. The dummy
                // at index 0 has no file and is never marked main here, so it is dropped.
                for(NetworkData fileInfo : fileList){

                    if(fileInfo.file != null){

                        realFileLsit.add(fileInfo);
                    }else{

                        if(fileInfo.isSelect){
                            if(!TextUtil.isNull(fileInfo.attach_file_id))
                                paramData.main_yn_attach_file_id = fileInfo.attach_file_id;
                        }
                    }
                }


                // Removed ids are joined with "|", so ids 12 and 15 become "12|15"; nothing is
                // sent when none were removed.
                if(deleteFileList != null && deleteFileList.size() > 0){

                    paramData.delete_image_ids = TextUtils.join("|", deleteFileList);
                }



                //게시물 등록
                callRetrofit.board(paramData, realFileLsit);
            }
        });


        baseActivity.setTakePictureListener(new TakePictureListener() {
            @Override
            public void takePicture(Bitmap bm) {

            }

            @Override
            public void takePicture(Bitmap bm,  String imageFilePath) {

                Debug.showDebug(" imageFilePath >>>> " + imageFilePath);

                NetworkData data = new NetworkData();
                data.file = new File(imageFilePath);
                data.bitmap = bm;

                // With only the dummy present, the first added item becomes the main attachment.
                if(fileList.size() == 1) // 사진 등록 아이템 이외 0개일 경우
                    data.isSelect = true;

                fileList.add(data);
                fileAttachAdapter.notifyDataSetChanged();
            }

            @Override
            public void takeFile(Bitmap bm,  String filePath, String thumnailPath) {

                // Same as a photo, but it also keeps a thumbnail file alongside the picked file.
                NetworkData data = new NetworkData();
                data.file = new File(filePath);
                data.thumFile = new File(thumnailPath);
                data.bitmap = bm;

                if(fileList.size() == 1) // 사진 등록 아이템 이외 0개일 경우
                    data.isSelect = true;

                fileList.add(data);
                fileAttachAdapter.notifyDataSetChanged();
            }
        });

        //첨부 파일 어댑터 셋팅
        fileAttachAdapter = new FileAttachAdapter(getActivity());
        fileAttachAdapter.setParentAct(baseActivity);
        fileAttachAdapter.setArrayList(fileList);
        fileAttachAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {

            @Override
            public void onAdapterItemClick(View v, int pos) {


                //더미파일 0번째 아이템 사진 등록 클릭 시
                if(pos == 0) {

                    //10개까지 등록 가능함
                    if(fileList.size() >= 11){

                        // Size 11 means the dummy plus ten attachments, so the limit is reached
                        // and the add menu is not opened.
                        Debug.showToast(baseActivity, "10개까지 등록 가능합니다.");
                        return;
                    }

                    DlgMore dlgMore = new DlgMore();
                    dlgMore.setDialogSetting(new DialogListener() {

                        @Override
                        public void onSendDlgData(DlgData dlgData) {

                            if(dlgData == null)
                                return;

                            // Positions 0, 1 and 2 of the picture menu open the album, the camera
                            // and video capture.
                            if(dlgData.dlgPos == 0) { // 앨범

                                baseActivity.album();
                            }
                            else if(dlgData.dlgPos == 1) { // 카메라

                                baseActivity.camera();
                            }
                            else if(dlgData.dlgPos == 2) { // 비디오

                                baseActivity.video();
                            }
                        }
                    },  DefineUtil.MENU_PICTURE_ARR2);

                    baseActivity.dialogShow(dlgMore, "DLG_MORE");

                    // Returning here keeps a click on the dummy from reaching the remove and
                    // main-pick handling below.
                    return;
                }

                //첨부파일 삭제
                if(v.getId() == R.id.imgFileClose){

                    NetworkData selectInfo = fileList.get(pos);

                    // Only attachments already saved on the server have an id to report; new local
                    // files are simply dropped from the list.
                    if(!TextUtil.isNull(selectInfo.attach_file_id)){

                        if(deleteFileList == null)
                            deleteFileList = new ArrayList<>();

                        deleteFileList.add(selectInfo.attach_file_id);
                    }

                    fileList.remove(pos);

                    // If the removed item was main and attachments remain, the one now at index 1
                    // becomes main. Example: dummy, A (main), B; removing A leaves dummy, B with B
                    // as main. Removing the last attachment leaves no main.
                    if(selectInfo.isSelect && fileList.size() > 1){ // 삭제한 사진이 대표 사진일 경우 다음 아이템으로 대표 선정

                        fileList.get(1).isSelect = true;
                    }

                    fileAttachAdapter.notifyDataSetChanged();
                }
                //첨부파일 대표 선정
                else if(v.getId() == R.id.llMainSelect){

                    // Clearing every flag first leaves exactly one main attachment.
                    for(NetworkData fileInfo : fileList)
                        fileInfo.isSelect = false;

                    fileList.get(pos).isSelect = true;

                    fileAttachAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }

            @Override
            public void onAdapterItemClick(View v, Object obj) {

            }
        });
        // Attachments are laid out in a horizontal list that scrolls sideways.
        binding.listFileAttach.setNestedScrollingEnabled(true);
        binding.listFileAttach.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listFileAttach.setAdapter(fileAttachAdapter);

        binding.viewContent.setViewId("1");

        // Sets the write button's first state from the prefilled text.
        btnCheck();
    }

    /**
     * Write is enabled only when TextUtil.isNull reports content; it runs at init and on each
     * event 2.
     */
    private void btnCheck(){

        binding.txtWrite.setEnabled(false);

        //내용
        String content = binding.viewContent.getString();

        if(!TextUtil.isNull(content))
            binding.txtWrite.setEnabled(true);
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
    public void onNetworkEnd(int gubun, NetworkJson networkJson) {
        super.onNetworkEnd(gubun, networkJson);


        // Codes 2 and 33 are handled the same way: show any server message, post event 42 so
        // subscribers such as the detail screen reload, then close.
        if(gubun == 2) {

            if(!TextUtil.isNull(networkJson.error_message))
                Debug.showToast(baseActivity, networkJson.error_message);

            EventBus.getDefault().post(new EventData(42));

            //this page close
            baseActivity.finish();
        }
        else if(gubun == 33) {

            if(!TextUtil.isNull(networkJson.error_message))
                Debug.showToast(baseActivity, networkJson.error_message);

            //새로고침 이벤트 발생
            EventBus.getDefault().post(new EventData(42));

            //this page close
            baseActivity.finish();
        }
    }

    @Override
    public void onNetworkStart(int gubun) {
        super.onNetworkStart(gubun);
    }

    @Override
    public void onNetworkFail(int gubun, NetworkJson networkJson) {
        super.onNetworkFail(gubun, networkJson);
    }

    @Subscribe
    public void onEvent(EventData data){

        switch (data.getEvent()){

            //버튼 세팅
            case 2:

                // Event 2 rechecks the write button, keeping it in step with the content text.
                btnCheck();
                break;
        }
    }
}
