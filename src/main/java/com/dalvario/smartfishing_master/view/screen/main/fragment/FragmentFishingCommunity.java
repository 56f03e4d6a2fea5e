/*
 * Hosts a two-page community pager: position 0 is FragmentFishingTalk and position 1 is
 * FragmentFishingLife, and two tab labels mirror whichever page is showing. Swipes and tab clicks
 * both end in pageSelect, so the tab highlight is kept in one place. While its view exists, the
 * fragment listens on the default EventBus. It turns like and like-cancel events (codes 45 and 46)
 * into callRetrofit.act calls, copying only the board_id.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingCommunityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFishingCommunity extends BaseFragment {

    private FragmentFishingCommunityBinding binding;
    /**
     * Built in init on the child fragment manager, so the two page fragments belong to this
     * fragment rather than to the activity.
     */
    private MyPagerAdapter pagerAdapter;

    public FragmentFishingCommunity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFishingCommunityBinding.inflate(inflater, container, false);

        // 좋아요 / 좋아요 취소 이벤트를 받기 위해 등록
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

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

        // Pairs with the guarded registration in onCreateView, so each view lifetime holds at most
        // one EventBus subscription and events stop reaching onEvent once the view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        binding = null;
    }

    public void init() {

        binding.viewTitle.txtLeftTitle.setText("조황정보 , 조행기");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgNoticeOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        binding.viewTitle.imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.pagerCommunity.setAdapter(pagerAdapter);
        // Swiping reports the new page here, and pageSelect moves the tab highlight to match.
        binding.pagerCommunity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The change listener does not report the page the pager starts on, so the first tab is
        // highlighted by hand to match page 0.
        pageSelect(0);


        // Tab clicks only move the pager; the resulting onPageSelected call updates the highlight,
        // so the tabs never set their own selected state.
        binding.txtCommunityTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.pagerCommunity.setCurrentItem(0, true);
            }
        });

        binding.txtCommunityTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.pagerCommunity.setCurrentItem(1, true);
            }
        });
    }

    /**
     * Fixed two-page adapter; FragmentPagerAdapter reuses a page fragment it already holds, so
     * getItem only runs when a position has none yet.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of positions getItem handles, here 0 and 1.
            return 2;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each call builds a fresh page instance: 1 gives the life list and 0 gives the talk
            // list.
            if (position == 1) {
                return new FragmentFishingLife();

            } else if (position == 0) {
                return new FragmentFishingTalk();
            }
            return null;
        }
    }

    /**
     * Clears both tabs first so exactly one is selected; any page other than 0 counts as the
     * second tab, so page 1 selects txtCommunityTab2.
     */
    private void pageSelect(int page){
        binding.txtCommunityTab1.setSelected(false);
        binding.txtCommunityTab2.setSelected(false);
        if(page == 0){
            binding.txtCommunityTab1.setSelected(true);
        }else{
            binding.txtCommunityTab2.setSelected(true);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void dataUpdate() {

    }

    public void uiRefresh() {

    }

    public void onBack() {
    }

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

    @Subscribe
    public void onEvent(EventData eventData) {
        // The event payload is cast to NetworkData, so senders of codes 45 and 46 must attach one;
        // only its board_id is copied into a fresh request object.
        if (eventData.getEvent() == 45) {
            NetworkData paramData = (NetworkData) eventData.getData();

            NetworkData data2 = new NetworkData();
            data2.board_id = paramData.board_id;    //좋아요 할 보드 아이디
            callRetrofit.act("up", data2);
        }else if(eventData.getEvent() == 46) {
            NetworkData paramData = (NetworkData) eventData.getData();

            NetworkData data2 = new NetworkData();
            data2.board_id = paramData.board_id;    //좋아요 취소할 보드 아이디
            callRetrofit.act("up_cancel", data2); //좋아요 취소
        }

    }

}
