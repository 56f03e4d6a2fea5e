/*
 * Shows one notice post. setData supplies the post, and onStart asks the server for the post and
 * its replies. onNetworkEnd then swaps in the returned post and redraws the text, date and image
 * list through uiRefresh. The title bar's more button opens a menu whose entries depend on whether
 * the post is the user's own, leading to report, edit or a confirmed delete request. The fragment
 * listens on the default EventBus from onCreateView to onDestroyView; event 42 re-runs the fetch,
 * and response code 211 shows the server message, posts that same event and closes the hosting
 * activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingNoticeDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.NoticeImageAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class FragmentFishingNoticeDetail extends BaseFragment {

    private FragmentFishingNoticeDetailBinding binding;
    private NoticeImageAdapter noticeImageAdapter;

    /**
     * Post being shown; set by setData before the fragment starts and replaced by each response
     * with code 2.
     */
    private NetworkData talkData;

    /**
     * Menu chosen on the latest more-button click, kept in a field so the dialog callback can map
     * the picked position back to its label.
     */
    private String[] menuArr;


    public void setData(NetworkData talkData){

        this.talkData = talkData;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registration is guarded because the view can be created again for the same instance, and
        // EventBus rejects a second registration of one subscriber; onDestroyView undoes it.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        //inflate View Container
        binding = FragmentFishingNoticeDetailBinding.inflate( inflater, container, false);

        //init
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
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {

        // Runs on every start, so returning to this screen fetches the post and its replies again.
        super.onStart();

        //data update
        dataUpdate();
    }

    @Override
    public void init() {


        binding.viewTitle.imgMore.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);

        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                baseActivity.onBackPressed();
            }
        });

        binding.viewTitle.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //나의 게시물일 경우
                menuArr = null;
                DlgMore dlgMore = new DlgMore();
                // A me_write_yn of "Y" gives the owner menu with edit and delete; any other value,
                // null included, gives the report menu.
                if("Y".equals(talkData.me_write_yn))
                    menuArr = DefineUtil.MENU_BOARD_ARR;
                else
                    menuArr = DefineUtil.MENU_REPORT_ARR;

                dlgMore.setDialogSetting(new DialogListener() {

                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                        // A null result means nothing was picked, so nothing happens.
                        if(dlgData == null)
                            return;

                        //신고하기
                        if(menuArr[dlgData.dlgPos].equals("신고하기")){

                            // Report and edit both hand the current post to another screen, of sub
                            // types 3 and 45.
                            baseActivity.goSubTypeAct(3, talkData, false);
                        }
                        else if(menuArr[dlgData.dlgPos].equals("수정하기")){

                            baseActivity.goSubTypeAct(45, talkData, false);
                        }
                        else if(menuArr[dlgData.dlgPos].equals("삭제하기")){

                            baseActivity.showAlertSelect(new DialogListener() {
                                @Override
                                public void onSendDlgData(DlgData dlgData) {

                                    // Only a button type of 1 sends the delete request; its
                                    // response comes back through onNetworkEnd.
                                    if(dlgData.dlgBtnType == 1)
                                        callRetrofit.board("delete", null, talkData.board_id);
                                }
                            }, "취소","확인","게시물을 삭제하시겠습니까?");
                        }
                    }
                },   menuArr);

                baseActivity.dialogShow(dlgMore, "DLG_MORE");
            }
        });

        noticeImageAdapter = new NoticeImageAdapter(baseActivity);
        noticeImageAdapter.setParentAct(baseActivity);
        noticeImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }

            @Override
            public void onAdapterItemClick(View v, Object obj) {

            }
        });

        // Nested scrolling is off so the image list hands scrolling to its parent instead of
        // scrolling on its own.
        binding.listNoticeImage.setNestedScrollingEnabled(false);
        binding.listNoticeImage.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listNoticeImage.setAdapter(noticeImageAdapter);
    }

    /**
     * Needs talkData to be set, since board_id is read without a null check. The post and its
     * replies are requested separately, the reply request under code 22.
     */
    @Override
    public void dataUpdate() {

        //게시물 정보 조회
        callRetrofit.board("select", null, talkData.board_id);

        //게시물 댓글 조회
        NetworkData paramData = new NetworkData();
        paramData.func_type = "select";
        paramData.board_id = talkData.board_id;
        callRetrofit.reply(22, paramData);
    }

    @Override
    public void uiRefresh() {

        // Nothing is drawn until a post exists.
        if(talkData == null)
            return;

        binding.txtContent.setText(talkData.content);
        binding.txtNoticeDate.setText(TimeUtil.timeConvert(talkData.write_date, "yyyy-MM-dd HH:mm:ss", "(yyyy.MM.dd HH:mm)"));

        // A null or empty attachment list still resets the adapter to an empty list, so images
        // from an earlier load are cleared.
        if(talkData.attach_file != null && talkData.attach_file.size() > 0) {

            noticeImageAdapter.setArrayList(talkData.attach_file);
        }
        else {

            noticeImageAdapter.setArrayList(new ArrayList<>());
        }
        noticeImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBack() {


    }

    @Override
    public void onNetworkEnd(int gubun, NetworkJson networkJson) {
        super.onNetworkEnd(gubun, networkJson);

        // Code 2 carries the post itself, which replaces talkData before the screen is redrawn.
        if(gubun == 2) {

            talkData = networkJson.data;
            uiRefresh();
        }
        else if(gubun == 211){

            // For code 211 the server message is shown, event 42 tells listeners to reload, and
            // the activity closes.
            Debug.showToast(baseActivity, networkJson.error_message);

            //새로고침
            EventBus.getDefault().post(new EventData(42));

            //this page exit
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

            // Event 42 is posted by this screen and by the write screen after saving, so the post
            // and replies are fetched again.
            case 42:

                dataUpdate();
                break;
        }
    }
}
