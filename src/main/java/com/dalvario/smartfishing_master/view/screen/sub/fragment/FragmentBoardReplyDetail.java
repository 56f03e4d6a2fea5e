/*
 * Shows the replies of one board post and lets the logged-in user add a reply. setData must be
 * called before the fragment starts, because dataUpdate and the reply button read
 * talkData.board_id. Each onStart requests the post again and the reply list. onNetworkEnd stores
 * the post for code 2, replaces the list and scrolls to the bottom for code 22, and prepends a
 * newly posted reply for code 23. A global layout listener scrolls the page toward its end
 * whenever the soft keyboard appears.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentBoardReplyDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.image.CircleTransform;
import com.dalvario.smartfishing_master.view.adapter.ReplyAdapter;

import java.util.ArrayList;

/**
 * 게시글 댓글
 */
public class FragmentBoardReplyDetail extends BaseFragment {

    private FragmentBoardReplyDetailBinding binding;
    private ReplyAdapter replyAdapter;

    /**
     * Set by setData and replaced by the code-2 response; must hold board_id before onStart.
     */
    private NetworkData talkData;           // 토크 데이터

    /**
     * Keeps the given reference as is.
     */
    public void setData(NetworkData data) {
        talkData = data;
    }


    public FragmentBoardReplyDetail() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBoardReplyDetailBinding.inflate(inflater, container, false);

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
        // Runs on every start, so returning to this screen reloads both the post and the full
        // reply list.
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {

        // Fires on every layout pass, not only on keyboard changes, so the scroll can repeat while
        // the keyboard stays open.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                binding.getRoot().getWindowVisibleDisplayFrame(r);
                final int screenHeight = binding.getRoot().getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // If keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                if (keypadHeight > 500) {
                    // keyboard is opened
                    binding.scroll.smoothScrollBy(0,90000);
                }
            }
        });


        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 뒤로
                baseActivity.onBackPressed();
            }
        });

        binding.txtReplyWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 댓글 등록
                String content = binding.editReply.getText().toString();
                boolean isValid = true;
                // An empty reply only shows a toast and sends nothing.
                if (TextUtil.isNull(content)) {
                    isValid = false;
                    Debug.showToast(baseActivity, "댓글을 입력해 주세요.");
                }

                if (isValid) {
                    NetworkData param = new NetworkData();
                    param.func_type = "insert";
                    param.board_id = talkData.board_id;
                    param.content = content;

                    // Code 23 routes this insert's result to the prepend branch in onNetworkEnd.
                    callRetrofit.reply(23,param);
                }
            }
        });

        replyAdapter = new ReplyAdapter(getActivity());
        replyAdapter.setParentAct(baseActivity);
        replyAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {
                // Every row tap opens sub-screen type 14 without passing the reply or its
                // position.
                baseActivity.goSubTypeAct(14,null,false);
            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }

            @Override
            public void onAdapterItemClick(View view, Object o) {

            }
        });

        // list 셋팅
        binding.listReply.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.listReply.setLayoutManager(linearLayoutManager);
        binding.listReply.setAdapter(replyAdapter);

        // Cleared first so no image remains when the user has no profile path; otherwise Picasso
        // loads it cropped to a circle.
        binding.imgMyProfile.setImageBitmap(null);
        // 로그인 유저 정보
        NetworkData loginUserInfo = FishingManager.getUserInfo();
        if (!TextUtil.isNull(loginUserInfo.profile_image_path)){
            // 프로필 이미지
            Picasso
                    .get()
                    .load(loginUserInfo.profile_image_path)
                    .transform(new CircleTransform())
                    .into(binding.imgMyProfile);
        }
    }

    @Override
    public void dataUpdate() {
        // 게시글 상세 정보 가져옴
        callRetrofit.board("select", null, talkData.board_id);

        // 댓글 리스트
        NetworkData param = new NetworkData();
        param.func_type = "select";
        param.board_id = talkData.board_id;

        // Code 22 routes the result to the branch that replaces replyList wholesale.
        callRetrofit.reply(22,param);
    }

    /**
     * Rows shown by the adapter; created on demand if a new reply arrives before any list has
     * loaded.
     */
    private ArrayList<NetworkData> replyList;

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        if (networkCode == 2) {

            // uiRefresh is empty, so storing the server copy changes nothing on screen.
            talkData = resultData.data;
            uiRefresh();

        } 
        else if (networkCode == 23) {
            // The input is cleared only in the success branch, so onNetworkFail leaves the typed
            // text in place.
            binding.editReply.setText(null);

            NetworkData replyInfo = resultData.data;
            if (replyList == null){
                replyList = new ArrayList<>();
            }
            // A new reply goes to index 0, the top, while a reload on code 22 restores the
            // server's order.
            replyList.add(0, replyInfo);
            replyAdapter.setArrayList(replyList);
            replyAdapter.notifyDataSetChanged();

        } 
        else if (networkCode == 22) {
            replyList = null;
            replyList = resultData.list;

            replyAdapter.setArrayList(replyList);
            replyAdapter.notifyDataSetChanged();

            // Waits 500 ms before scrolling; the binding check covers the view being destroyed
            // during the wait.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (binding != null) {
                        binding.scroll.smoothScrollTo(0, 10000000);
                    }
                }
            },500);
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
}
