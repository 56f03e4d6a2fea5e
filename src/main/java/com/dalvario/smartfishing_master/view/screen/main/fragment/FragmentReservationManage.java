/*
 * Shows three reservation pages in a ViewPager with three tab labels above it. Tapping a label
 * moves the pager, and each page change marks its label through pageSelect, so a swipe and a tap
 * leave the tabs in the same state.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentReservationManageBinding;

/**
 * It has no network handling or data loading of its own, since those overrides only call the base
 * class. The pages it hosts do their own work.
 */
public class FragmentReservationManage extends BaseFragment {
    private FragmentReservationManageBinding binding;

    private MyPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentReservationManageBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }
    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();

    }
    //--------------------------------------------------------------------------------------------------------------------
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void init() {
        // Sets the text of the shared title bar to "예약 관리" and shows it. The notice and home click
        // handlers are left empty.
        binding.viewTitle.txtLeftTitle.setText("예약 관리");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);

        binding.viewTitle.imgNoticeOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.viewTitle.imgHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        // The child fragment manager is used because the pages are fragments nested inside this
        // fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.pagerCommunity.setAdapter(pagerAdapter);

        binding.pagerCommunity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Called for both swipes and the setCurrentItem calls made by the tab taps, so it
                // is the only place that updates the tab state.
                pageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //첫번째 페이지 선택해줌.
        pageSelect(0);


        // Tab 1 maps to page 1 and tab 2 to page 2, and both change page with animation.
        binding.txtReservationTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pagerCommunity.setCurrentItem(1, true);
            }
        });
        binding.txtReservationTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pagerCommunity.setCurrentItem(2, true);
            }
        });

        binding.txtReservationTab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.pagerCommunity.setCurrentItem(0, true);
            }
        });

    }

    /**
     * Clears all three tabs, then marks one. Any position other than 0 or 1 marks tab 2.
     */
    private void pageSelect(int position){
        binding.txtReservationTab0.setSelected(false);
        binding.txtReservationTab1.setSelected(false);
        binding.txtReservationTab2.setSelected(false);

        if(position == 0){
            binding.txtReservationTab0.setSelected(true);
        }else if(position == 1){
            binding.txtReservationTab1.setSelected(true);
        }else{
            binding.txtReservationTab2.setSelected(true);
        }
    }

    //------------------------------------------------------------------------------------------------------------
    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    //----------------------------------------------------------------------------------------------------------------------
    //callRetrofit의 응답을 받는 콜백 리스너
    @Override
    public void onNetworkEnd(int flag, NetworkJson networkJson) {
        super.onNetworkEnd(flag, networkJson);


    }

    @Override
    public void onNetworkStart(int flag) {
        super.onNetworkStart(flag);


    }

    @Override
    public void onNetworkFail(int flag, NetworkJson networkJson) {
        super.onNetworkFail(flag, networkJson);


    }
    //----------------------------------------------------------------------------------------------------------------------

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count is fixed at three, so it must stay in step with getItem and the three
            // tab labels.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so each page is created once and then reused.
            if(position == 0){
                return new FragmentNewShipDetail();
            }else if(position == 1){
                return new FragmentReservationPage1();
            }else if(position == 2){
                return new FragmentReservationPage2();
            }
            // Reached only for a position outside 0 to 2, which getCount does not allow.
            return null;
        }
    }
}
