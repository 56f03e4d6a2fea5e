/*
 * Shows a titled screen with two tabs over a ViewPager of two FragmentFishingStudyPage instances,
 * one for each position. A tab click moves the pager, and the pager's page-selected callback calls
 * pagerSelect, so the tab highlight follows both clicks and swipes.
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
import com.dalvario.smartfishing_master.databinding.FragmentFishingStudyBinding;

public class FragmentFishingStudy extends BaseFragment {

    /**
     * Root of the inflated binding, kept so onCreateView can return it.
     */
    View view = null;
    private FragmentFishingStudyBinding binding;
    private MyPagerAdapter pagerAdapter;
    private int subType = 0;
    public void setType(int type) {
        subType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFishingStudyBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        init();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("어복TV 바다낚시교실");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animated move; the highlight change comes from onPageSelected, not from this
                // click.
                binding.pager.setCurrentItem(0, true);
            }
        });
        binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(1, true);
            }
        });
        // The first page is shown without firing onPageSelected, so the first tab is highlighted
        // here directly.
        pagerSelect(0);

    }

    /**
     * Clears both tabs and then selects one: position 0 selects the first tab and any other
     * position selects the second.
     */
    public void pagerSelect(int position) {
        binding.llTab1.setSelected(false);
        binding.llTab2.setSelected(false);
        if(position == 0) {
            binding.llTab1.setSelected(true);
        } else {
            binding.llTab2.setSelected(true);
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment is not already held by
     * the fragment manager, so each page gets its position once at creation.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the two tabs, since the tab clicks only go to positions 0 and 1.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            FragmentFishingStudyPage fr = new FragmentFishingStudyPage();
            fr.setPosition(position);
            return fr;
        }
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

}
