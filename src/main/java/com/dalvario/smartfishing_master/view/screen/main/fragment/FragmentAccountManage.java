/*
 * Hosts a two-page settlement screen: a ViewPager whose adapter builds FragmentAccountPage1 and
 * FragmentAccountPage2 as child fragments, with two tab labels above it. Tab clicks move the
 * pager. The pager's page-change callback calls pageSelect, so the highlighted tab follows the
 * visible page whether the user tapped or swiped. init runs from onCreateView once the binding
 * exists, and onDestroyView drops the binding.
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
import com.dalvario.smartfishing_master.databinding.FragmentAccountManageBinding;

public class FragmentAccountManage extends BaseFragment {

    /**
     * View binding for the inflated layout; valid only between onCreateView and onDestroyView,
     * which sets it back to null.
     */
    private FragmentAccountManageBinding binding;
    private MyPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountManageBinding.inflate(inflater, container, false);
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
        // Releasing the binding lets the old view hierarchy be collected while the fragment
        // instance itself is kept, for example on the back stack.
        binding = null;
    }

    @Override
    public void init() {
        // 타이틀 설정
        binding.viewTitle.txtLeftTitle.setText("정산 관리");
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
        // 페이지 설정
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // 어댑터 설정
        binding.pagerAccount.setAdapter(pagerAdapter);
        // 페이지 변경시 리스너 : 변경 된 페이지에 맞춰 탭을 선택한다.
        binding.pagerAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Marks the first tab selected up front, because ViewPager does not report onPageSelected
        // for the page shown when the adapter is first set.
        pageSelect(0);
        binding.txtAccountTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Smooth-scrolls to page 0; the resulting onPageSelected callback updates the tab
                // highlight, so the click handler does not call pageSelect itself.
                binding.pagerAccount.setCurrentItem(0, true);
            }
        });

        binding.txtAccountTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pagerAccount.setCurrentItem(1, true);
            }
        });
    }

    /**
     * Clears both tabs, then selects one: page 0 selects the first tab and any other value, e.g.
     * 1, selects the second, so exactly one tab stays highlighted.
     */
    private void pageSelect(int page) {
        binding.txtAccountTab1.setSelected(false);
        binding.txtAccountTab2.setSelected(false);

        if(page==0) {
            binding.txtAccountTab1.setSelected(true);
        } else {
            binding.txtAccountTab2.setSelected(true);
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

    /**
     * Supplies the two pages to the pager; it is built with getChildFragmentManager, so the pages
     * belong to this fragment and are restored with it.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The pager only asks getItem for positions below this count, that is 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position other than 0 or 1, which the count of 2 keeps from being
            // requested.
            Fragment fragment = null;

            if(position==0) {
                fragment = new FragmentAccountPage1();
            } else if(position==1) {
                fragment = new FragmentAccountPage2();
            }

            return fragment;
        }
    }

}
