/*
 * Displays one board post with its replies and lets the user reply to it, or open the report, edit
 * or delete actions from the more menu. setData must supply the post before the fragment starts,
 * because dataUpdate reads its board_id. dataUpdate runs on every onStart and on EventBus event
 * 26, and requests both the post and its reply list. onNetworkEnd routes results by code: code 2
 * replaces the post and refreshes the header view through uiRefresh, code 22 replaces the replies,
 * code 23 prepends a new reply, and code 211 closes the screen. The EventBus subscription is held
 * from onCreateView until onDestroyView.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingTalkDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.adapter.ReplyAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFishingTalkDetail extends BaseFragment {

    private FragmentFishingTalkDetailBinding binding;

    //게시물 정보
    private NetworkData talkData;

    private ReplyAdapter replyAdapter;
    /**
     * Null until the first reply list or reply insert arrives; the code 23 branch creates it if it
     * is still null.
     */
    private ArrayList<NetworkData> replyList;

    /**
     * Kept in a field so the dialog callback can map the returned dlgPos back to the label that
     * was shown.
     */
    private String[] menuArr;
    ///////////////////////////////////////////////////////////////////////변수 선언
    public void setData(NetworkData pData) {
        talkData = pData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check keeps a recreated view from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }  //이벤트 구독


        binding = FragmentFishingTalkDetailBinding.inflate(inflater, container, false);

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
        dataUpdate();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        } //이벤트 구독해제
    }

    @Override
    public void init() {

        //키패드가 올라오면 화면을 아래로 스크롤
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { @Override public void onGlobalLayout() {  Rect r = new Rect(); FragmentFishingTalkDetail.this.binding.getRoot().getWindowVisibleDisplayFrame(r);
                int heightDiff = FragmentFishingTalkDetail.this.binding.getRoot().getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 500) {  FragmentFishingTalkDetail.this.binding.scroll.smoothScrollBy(0, 90000);
                }  } });
        //타이틀바 버튼 셋팅
        binding.viewTitle.imgMore.setVisibility(View.VISIBLE); //점3개 잇는 버튼 활성화
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);

        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() { //버튼 리스너작동, 이것은 이전 버튼
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.viewTitle.imgMore.setOnClickListener(new View.OnClickListener() { //버튼 리스너작동, 이것은 더보기 버튼
            @Override
            public void onClick(View v) {
                // Reset on each tap so an array left over from an earlier dialog is never reused.
                menuArr = null;

                DlgMore dlgMore = new DlgMore();
                // Users whose post has me_write_yn equal to "Y" get MENU_BOARD_ARR, everyone else
                // gets MENU_REPORT_ARR.
                if ("Y".equals(talkData.me_write_yn)) {
                    menuArr = DefineUtil.MENU_BOARD_ARR;
                } else {
                    menuArr = DefineUtil.MENU_REPORT_ARR;
                }

                dlgMore.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        // A null result means the dialog closed without a choice.
                        if (dlgData == null) {
                            return;
                        }

                        // Choices are identified by label text, so these strings must match the
                        // entries in the DefineUtil arrays exactly, or the tap is silently
                        // ignored.
                        if (menuArr[dlgData.dlgPos].equals("신고하기")) {

                            baseActivity.goSubTypeAct(3, talkData, false);

                        } else if (menuArr[dlgData.dlgPos].equals("수정하기")) {

                            baseActivity.goSubTypeAct(15, talkData, false);

                        } else if (menuArr[dlgData.dlgPos].equals("삭제하기")) {

                            baseActivity.showAlertSelect(new DialogListener() {
                                @Override
                                public void onSendDlgData(DlgData dlgData) {
                                    // The delete request is sent only when the alert reports
                                    // button type 1.
                                    if (dlgData.dlgBtnType == 1) {

                                        callRetrofit.board("delete", null, talkData.board_id);
                                    }
                                }
                            }, "취소", "확인", "게시물을 삭제하시겠습니까?");
                        }
                    }
                }, menuArr);

                baseActivity.dialogShow(dlgMore, "DLG_MORE");
            }
        });

        binding.txtReplyWrite.setOnClickListener(new View.OnClickListener() { //댓글 작성기능
            @Override
            public void onClick(View v) {
                String content = binding.editReply.getText().toString();

                // Empty input only shows a toast; no request is sent.
                if (TextUtil.isNull(content)) {
                    Debug.showToast(baseActivity, "댓글을 입력해 주세요.");
                } else {
                    NetworkData replyData = new NetworkData();
                    replyData.func_type = "insert";
                    replyData.board_id = talkData.board_id;
                    replyData.content = content;

                    // Passes 23 as the request code; the 23 branch of onNetworkEnd is where a
                    // returned reply is added to the list.
                    callRetrofit.reply(23, replyData);
                }
            }
        });

        replyAdapter = new ReplyAdapter(getActivity());
        replyAdapter.setParentAct(baseActivity);
        replyAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {

            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listReply.setNestedScrollingEnabled(true);
        binding.listReply.setLayoutManager(new LinearLayoutManager(getContext())); //댓글 리스트 설정
        binding.listReply.setAdapter(replyAdapter);

        // Cleared first, so when profile_image_path is empty the avatar stays blank; otherwise
        // Picasso loads it cropped to a circle.
        binding.imgMyProfile.setImageBitmap(null);
        NetworkData myData = FishingManager.getUserInfo(); //내 정보 가져오기

        if (!TextUtil.isNull(myData.profile_image_path)) {
            Picasso.get()
                    .load(myData.profile_image_path)
                    .transform(new CircleTransform())
                    .into(binding.imgMyProfile);

        } //입력 창에 내 프로필 이미지 띄움

    }

    @Override
    public void dataUpdate() {
        // Two requests go out here: the post itself by board_id, then its replies, each handled by
        // its own branch in onNetworkEnd.
        callRetrofit.board("select", null, talkData.board_id);
        NetworkData param = new NetworkData();
        param.func_type = "select";
        param.board_id = talkData.board_id;

        callRetrofit.reply(22, param); //댓글 목록 가져오기
    }

    @Override
    public void uiRefresh() {
        // Nothing is drawn until talkData exists.
        if (talkData == null)
            return;
        binding.viewFishingTalkView.setBaseActivity(baseActivity);

        binding.viewFishingTalkView.setting(talkData);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        if (networkCode == 2) { //세부 글을 가져오는 부분
            // The fetched post replaces the object given to setData, so later menu actions and
            // requests use the server copy.
            talkData = resultData.data;
            uiRefresh();
        } else if (networkCode == 23) { //댓글 작성부분
            binding.editReply.setText(null);

            NetworkData replyData = resultData.data;

            if (replyList == null) {
                replyList = new ArrayList<>();
            }
            // New replies go to index 0, the top of the list. The count shown comes from
            // replyList.size(), so 4 loaded replies plus this one shows 5.
            replyList.add(0, replyData);

            replyAdapter.setArrayList(replyList);
            replyAdapter.notifyDataSetChanged();
            binding.viewFishingTalkView.setReplyInfo(replyList.size()); //현재까지 단 댓글 표시
        } else if (networkCode == 22) {
            // A fresh list from the server replaces any replies that were added locally by the
            // code 23 branch.
            replyList = null;
            replyList = resultData.list;
            replyAdapter.setArrayList(replyList);
            replyAdapter.notifyDataSetChanged();

            // Scrolling after 500 ms on uiHandler, rather than at once, gives the new rows time to
            // be laid out. The very large target is clamped to the scroll range, so it lands at
            // the bottom.
            uiHandler.postDelayed(new Runnable() { //목록 갱신 후 맨 아래로 스크롤
                @Override
                public void run() {
                    binding.scroll.smoothScrollTo(0, 10000000);
                }
            }, 500);
        }else if (networkCode == 211) {
            // Code 211 shows the server's error_message and closes the whole activity, not just
            // this fragment.
            Debug.showToast(baseActivity, resultData.error_message);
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
        // Event 26 is posted by FragmentFishingTalkWrite after a save, so an edited post and its
        // replies are reloaded here.
        if (eventData.getEvent() == 26) {
            dataUpdate();
        }
    }
}
