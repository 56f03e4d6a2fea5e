/*
 * Shows a two-tab pager for adding people to a trip. Tab 0 holds the user-add page and tab 1 holds
 * the sailor-add page. The NetworkData given to setData is handed to each child page when the
 * adapter builds it. The two tab labels are kept in step with the pager. Tapping a label scrolls
 * the pager. Every page change, by tap or by swipe, goes through MyViewPagerListener into
 * pageSelect, which highlights exactly one label.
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
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationPassengerBinding;

public class FragmentEmbarkationPassenger extends BaseFragment {

    // WARNING! Keep this value up-to-date with [FragmentPagerAdapter#getCount()]
    private static final int numTabs = 2;

    private FragmentEmbarkationPassengerBinding binding;
    /**
     * Set through setData and passed unchanged to each child page in getItem. Pages are built only
     * after the adapter is attached in init, so setData has to be called before the view is
     * created for the children to receive it.
     */
    private NetworkData intentData;
    private MyPagerAdapter pagerAdapter;

    public void setData(NetworkData networkData) {
        this.intentData = networkData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEmbarkationPassengerBinding.inflate(inflater, container, false);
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
        // Dropping the binding means the fragment holds no views after its view is destroyed. For
        // that reason, init and pageSelect may only run while a view exists.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // the pager
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows this fragment rather than the activity.
        binding.pagerPassenger.setAdapter(pagerAdapter);
        binding.pagerPassenger.addOnPageChangeListener(new MyViewPagerListener());
        // The page-change listener only fires on a change, and the pager starts on page 0, so the
        // first highlight has to be set by hand here.
        pageSelect(0);

        // click event
        binding.txtPassengerUserAddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is moved here. The label highlight follows through
                // onPageSelected, so a tap and a swipe update the labels the same way.
                binding.pagerPassenger.setCurrentItem(0, true);
            }
        });

        binding.txtPassengerSailorAddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pagerPassenger.setCurrentItem(1, true);
            }
        });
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

    /* event listener */
    private class MyViewPagerListener implements ViewPager.OnPageChangeListener {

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
    }

    /**
     * Both labels are cleared first and then one is selected, so exactly one is ever highlighted.
     * Any position other than 0, not just 1, selects the sailor label.
     */
    private void pageSelect(int position) {
        binding.txtPassengerUserAddTab.setSelected(false);
        binding.txtPassengerSailorAddTab.setSelected(false);

        if (position==0)
            binding.txtPassengerUserAddTab.setSelected(true);
        else
            binding.txtPassengerSailorAddTab.setSelected(true);
    }

    // the pager
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        // Returns total number of pages
        @Override
        public int getCount() {
            return numTabs;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Position 0 gets the user-add page and position 1 the sailor-add page. setSubType is
            // never called on the sailor page, so its subType stays 0 and it runs in the non-402
            // (SAILOR) mode. Positions past 1 would return null, but getCount keeps the pager to 0
            // and 1.
            Fragment data = null;
            if (position == 0) {
                FragmentEmbarkationPassengerUserAdd fragment = new FragmentEmbarkationPassengerUserAdd();
                fragment.setData(intentData);
                data = fragment;

            } else if (position == 1) {
                FragmentEmbarkationPassengerSailorAdd fragment = new FragmentEmbarkationPassengerSailorAdd();
                fragment.setData(intentData);
                data = fragment;
            }
            return data;
        }
    }

}
