/*
 * Hosts a two-tab screen whose ViewPager gets its pages from a FragmentPagerAdapter on the child
 * fragment manager, with the ship list at position 0 and the product list at position 1. init
 * fills the title bar, whose right title opens sub screen type 51, attaches the pager and wires
 * the two tab text views to pager positions. pageSelect keeps the tab highlight and the page field
 * in step with the pager. It is called from the page change listener and once at startup.
 * setSubType must be called before the view is created for the starting tab to take effect.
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
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentMainShipAndProductBinding;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyProductList;
import com.dalvario.smartfishing_master.view.screen.sub.fragment.FragmentMyShipList;

public class FragmentMainShipAndProduct extends BaseFragment {
    private FragmentMainShipAndProductBinding binding;

    private MyPagerAdapter pagerAdapter;
    /**
     * Index of the selected tab, 0 for ships and 1 for products; init also reads it as the start
     * page.
     */
    private int page = 0;

    /**
     * -1 means no sub type was given, so init keeps the ship tab.
     */
    private int subType = -1;

    public FragmentMainShipAndProduct() {

    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMainShipAndProductBinding.inflate(inflater, container, false);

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

        // Cleared so the destroyed view hierarchy is not held; the next onCreateView inflates a
        // new binding.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtLeftTitle.setText("선박/상품");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);

        binding.viewTitle.txtRightTitle.setText("선단 관리");
        binding.viewTitle.txtRightTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtRightTitle.setOnClickListener(v -> {
            baseActivity.goSubTypeAct(51, null, false);
        });



        // 탭 연결
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        binding.pagerShipAndProduct.setAdapter(pagerAdapter);
        binding.pagerShipAndProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // 하단 탭 클릭처리
        if(subType == 352) {
            page = 1;
        }

        // Highlights the starting tab directly instead of depending on the listener to report the
        // initial page.
        pageSelect(page);
        binding.pagerShipAndProduct.setCurrentItem(page);
        binding.txtShipTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click only moves the pager; the page change listener then calls pageSelect,
                // so the tab highlight is updated in one place.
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

    private void pageSelect(int page) {
        this.page = page;
        // Both tabs are cleared first so exactly one stays selected; any page other than 0 selects
        // the product tab.
        binding.txtShipTab.setSelected(false);
        binding.txtProductTab.setSelected(false);

        if(page == 0) {
            binding.txtShipTab.setSelected(true);
        }else {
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
    public void onNetworkEnd(int task, NetworkJson resultData) {
        super.onNetworkEnd(task, resultData);

    }

    @Override
    public void onNetworkStart(int task) {
        super.onNetworkStart(task);
    }

    @Override
    public void onNetworkFail(int task, NetworkJson resultData) {
        super.onNetworkFail(task, resultData);

    }





    /** 각 탭 연결 */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Each call builds a new fragment, and FragmentPagerAdapter asks for one only when it
            // has no stored fragment for that position.
            if(position == 0) {
                return new FragmentMyShipList();
            }else if (position == 1) {
                return new FragmentMyProductList();
            }
            return null;
        }
    }
}
