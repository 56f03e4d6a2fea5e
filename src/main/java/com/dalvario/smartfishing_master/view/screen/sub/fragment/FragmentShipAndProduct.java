/*
 * Shows a two-tab screen in which a ViewPager swaps child list fragments and two tab text views
 * stay in step with the pager. init wires the back button, the pager adapter and a page-change
 * listener, then picks the start page from subType. setSubType must therefore be called before the
 * view is created to have any effect. Both swipes and tab clicks end in pageSelect through the
 * listener, which records the page and leaves exactly one tab selected.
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
import com.dalvario.smartfishing_master.databinding.FragmentShipAndProductBinding;

public class FragmentShipAndProduct extends BaseFragment {
    /**
     * Current page index, written by pageSelect; it starts at 0, so the first tab is the default
     * entry point.
     */
    private int page = 0;               // Pager 진입시 사용될 page 지정
    /**
     * Stays -1 unless setSubType is called, which leaves the start page at 0.
     */
    private int subType = -1;           // 서브 타입(선박, 상품)에 따라 페이지 진입점을 이동시킨다.

    private FragmentShipAndProductBinding binding;          // findViewById를 대체하여 가독성 개선
    private MyPagerAdapter pagerAdapter;

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToParent false lets the fragment system add the root view itself.
        // init runs right after because it reads views from the binding.
        binding = FragmentShipAndProductBinding.inflate(inflater, container, false);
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

        binding = null;             // 바인딩 참조를 해제한다.
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 백버튼 클릭이벤트
                baseActivity.onBackPressed();
            }
        });
        // Pager 어댑터를 셋팅한다.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The adapter is built on the child fragment manager, so its page fragments belong to this
        // fragment rather than to the activity.
        binding.pagerShipAndProduct.setAdapter(pagerAdapter);
        binding.pagerShipAndProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step whether the page changed by a swipe or by a tab
                // click's setCurrentItem.
                pageSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Only subType 352 moves the start page; any other value, including the default -1, keeps
        // page 0.
        if (subType == 352) {
            // 받아온 서브타입이 상품이면 이동하는 page는 "1" 이다.
            page = 1;
        }
        // 탭 선택 상태를 설정한다
        pageSelect(page);
        // Pager 페이지 이동
        binding.pagerShipAndProduct.setCurrentItem(page);

        // 탭 클릭시 해당 페이지로 이동
        binding.txtShipTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument animates the scroll, and the page-change listener then
                // updates the tab state.
                binding.pagerShipAndProduct.setCurrentItem(0, true);
            }
        });
        binding.txtProductTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pagerShipAndProduct.setCurrentItem(1, true);
            }
        });
    }

    // 페이지 선택(이동) 메소드 설정
    private void pageSelect(int i) {
        this.page = i;
        // Both tabs are cleared first so only one ends up selected; any index other than 0 selects
        // the product tab.
        binding.txtShipTab.setSelected(false);
        binding.txtProductTab.setSelected(false);
        if (this.page == 0) {
            // 선박클릭시
            binding.txtShipTab.setSelected(true);
        } else {
            // 상품클릭시
            binding.txtProductTab.setSelected(true);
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
    public void onNetworkEnd(int apiCode, NetworkJson networkJson) {
        super.onNetworkEnd(apiCode, networkJson);
    }

    @Override
    public void onNetworkStart(int apiCodeType) {
        super.onNetworkStart(apiCodeType);
    }

    @Override
    public void onNetworkFail(int apiCodeType, NetworkJson networkJson) {
        super.onNetworkFail(apiCodeType, networkJson);
    }

    /**
     * Creates page fragments by position; FragmentPagerAdapter keeps the ones it has created in
     * the fragment manager and reuses them.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Fragment getItem(int i) {
            // Positions 0 and 1 map to fixed list fragments; any other index returns null.
            if (i == 0) {
                return new FragmentMyShipList();
            } else if (i == 1) {
                return new FragmentMyProductList();
            }
            return null;
        }
    }
}
