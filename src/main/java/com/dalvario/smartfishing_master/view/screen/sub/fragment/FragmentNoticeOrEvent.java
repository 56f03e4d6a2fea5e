/*
 * Shows a notices page and an events page in a two-page ViewPager, with two tab views above it and
 * a title bar whose back icon calls the activity's back handling. The sub type passed to setType
 * before the view is built picks the starting page: 132 opens the events page, and any other value
 * opens the notices page. Tab clicks move the pager, and page changes call pageSelect. That keeps
 * the tab highlight and the page field matching the visible page, whether the user taps a tab or
 * swipes.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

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
import com.dalvario.smartfishing_master.databinding.FragmentNoticeOrEventBinding;

/**
 * @brief 공지사항/이벤트 화면 (SUB 13/131/132)
 * 공지사항(FragmentNotice)과 이벤트(FragmentEvent) 페이지를 탭으로 보여준다.
 * 131 은 공지사항 탭, 132 는 이벤트 탭으로 진입한다.
 */
public class FragmentNoticeOrEvent extends BaseFragment {
    private FragmentNoticeOrEventBinding binding;
    private MyPagerAdapter pagerAdapter;
    private int subType = 13;           // 진입 서브 타입 (13, 131 공지사항 / 132 이벤트)
    private int page = 0;               // 진입시 보여줄 페이지

    /**
     * @brief 진입 서브 타입 설정
     * @param type 13/131 공지사항, 132 이벤트
     */
    public void setType(int type) {
        // Read only in init, so it must be set before onCreateView runs; a later call does not
        // move the pager.
        subType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNoticeOrEventBinding.inflate(inflater, container, false);
        // init runs right after inflate because it reaches every view through binding.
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
        // Drops the binding so the destroyed view tree is not held; init and pageSelect must not
        // run after this point.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("공지사항/이벤트");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // The child fragment manager ties both pages to this fragment's lifecycle rather than the
        // activity's.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes as well as for the tab handlers' setCurrentItem calls, so the
                // highlighted tab follows the shown page either way.
                pageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 탭 클릭시 해당 페이지로 이동
        binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is the page getItem returns for notices; true animates the scroll.
                binding.pager.setCurrentItem(0, true);
            }
        });
        binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(1, true);
            }
        });

        // 이벤트로 진입하면 두번째 페이지
        page = (subType == 132) ? 1 : 0;
        // Highlights the tab directly instead of relying on the pager listener. For example,
        // subType 131 gives page 0: tab 1 is selected and the pager stays on the notices page.
        pageSelect(page);
        // No animation on entry, so with subType 132 the events page appears at once.
        binding.pager.setCurrentItem(page);
    }

    /**
     * @brief 탭 선택 상태 설정
     * @param position 0 공지사항, 1 이벤트
     */
    private void pageSelect(int position) {
        // page keeps the last selected position.
        page = position;
        binding.llTab1.setSelected(false);
        binding.llTab2.setSelected(false);
        // Both tabs are cleared first so exactly one stays selected; any position other than 0
        // counts as the events tab.
        if (page == 0) {
            binding.llTab1.setSelected(true);
        } else {
            binding.llTab2.setSelected(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    /**
     * @brief 공지사항/이벤트 페이지 어댑터
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at two pages; the tab handlers and getItem use the same indices 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment for a position is not
            // already held by the fragment manager, so creating a new instance here is expected.
            if (position == 0) {
                return new FragmentNotice();
            }
            return new FragmentEvent();
        }
    }
}
