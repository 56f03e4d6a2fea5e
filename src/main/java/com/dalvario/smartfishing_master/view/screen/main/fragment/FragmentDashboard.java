/*
 * Shows a boarding dashboard: it asks the server for boarding statistics and a product list, and
 * hosts a two-page pager holding the wait list and the confirm list. onCreateView inflates the
 * binding, registers on the EventBus, wires the pager, tabs and product list in init, then sends
 * request 63. The response arrives in onNetworkEnd, which stores the stats and list in serverData
 * and dashboarProductList and calls uiRefresh to draw counts, a confirmation percentage and the
 * products. An EventBus event with id 36 repeats the request. The bus registration made in
 * onCreateView is undone in onDestroyView.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentDashboardBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.DashboardProductAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDashboard extends BaseFragment {

    public String orderBy = "new";
    /**
     * Root of the current binding; it is reassigned each time onCreateView inflates a new layout.
     */
    View view = null;
    private FragmentDashboardBinding binding;
    /**
     * Last statistics object from request 63. It stays null until the first response, and
     * uiRefresh then shows zeros.
     */
    private NetworkData serverData;
    private FragmentBoardingConfirmList fragmentBoardingConfirmList;
    private FragmentBoardingWaitList fragmentBoardingWaitList;
    private DashboardProductAdapter dashboardProductAdapter;
    /**
     * Product rows from the same response as serverData, shown in listProduct only when the list
     * is non-empty.
     */
    private ArrayList<NetworkData> dashboarProductList;
    private BaseActivity baseActivity;
    private MyPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the status bar call and as the adapter's parent activity. It is null-checked
        // here because getActivity can return null.
        baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.updateStatusBarColor("#ffffff");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardBinding.inflate(inflater, container, false);

        // Checked first so a second onCreateView on the same instance does not register the
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view = binding.getRoot();
        init();
        dataUpdate();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        // The child page fragments are created only once per instance, so a recreated view gets a
        // fresh pager adapter around the same two fragment objects.
        if (fragmentBoardingConfirmList == null) {
            fragmentBoardingConfirmList = new FragmentBoardingConfirmList();
        }
        if (fragmentBoardingWaitList == null) {
            fragmentBoardingWaitList = new FragmentBoardingWaitList(this);
        }
        // The child fragment manager is used so the pages are tied to this fragment's lifecycle
        // rather than the activity's.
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
        // Marks tab 1 as selected from the start, because the page listener fires only on later
        // page changes.
        pagerSelect(0);
        binding.tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(0, true);
            }
        });
        binding.tvTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pager.setCurrentItem(1, true);
            }
        });
        dashboardProductAdapter = new DashboardProductAdapter(getActivity());
        dashboardProductAdapter.setParentAct(baseActivity);
        dashboardProductAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {

            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }
        });
        binding.listProduct.setNestedScrollingEnabled(true);
        binding.listProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listProduct.setAdapter(dashboardProductAdapter);
    }

    /**
     * Clears both tab indicators and selected states, then turns on just one. Position 0 picks tab
     * 1, and any other position, including one out of range, picks tab 2.
     */
    public void pagerSelect(int pos) {
        binding.vTab1.setVisibility(View.GONE);
        binding.vTab2.setVisibility(View.GONE);
        binding.tvTab1.setSelected(false);
        binding.tvTab2.setSelected(false);
        if (pos == 0) {
            binding.vTab1.setVisibility(View.VISIBLE);
            binding.tvTab1.setSelected(true);
        } else {
            binding.vTab2.setVisibility(View.VISIBLE);
            binding.tvTab2.setSelected(true);
        }
    }

    @Override
    public void dataUpdate() {
        NetworkData info = new NetworkData();
        info.func_type = "boarding_dashboard_stat";
        // Request code 63 is the key that onNetworkEnd matches to route this response back to
        // uiRefresh.
        callRetrofit.boarding_master(63, info);
    }

    @Override
    public void uiRefresh() {
        // Everything is first reset to zero and the list hidden, so a null serverData leaves a
        // blank dashboard instead of stale numbers.
        binding.listProduct.setVisibility(View.GONE);
        binding.tvCancelCount.setText("0");
        binding.tvWaitCount.setText("0");
        binding.tvConfirmCount.setText("0");
        binding.tvFailCount.setText("0");
        binding.circularProgressBar.setProgress(0);
        if (serverData != null) {
            binding.tvCancelCount.setText("" + serverData.boarding_cancel_count);
            binding.tvWaitCount.setText("" + serverData.boarding_wait_count);
            binding.tvConfirmCount.setText("" + serverData.boarding_count);
            binding.tvFailCount.setText("" + serverData.time_over_boarding_count);
            // The counts are parsed with a default of 0, so a missing or non-numeric count adds
            // nothing to the total.
            int waitCount = TextUtil.parseIntSafe(serverData.boarding_wait_count, 0);
            int confirmCount = TextUtil.parseIntSafe(serverData.boarding_count, 0);
            int totalAccept = waitCount + confirmCount;
            float percent = 0.0f;
            // The guard avoids dividing by zero. For example, wait 3 and confirm 1 gives total 4
            // and 25.0, and wait 2 and confirm 1 gives 33.33, which the int cast below shows as
            // "33%".
            if (totalAccept > 0) {
                percent = ((float) confirmCount / (float) totalAccept) * 100.0f;
            }
            binding.tvConfirmPercent.setText((int) percent + "%");
            // The bar receives the unrounded float and animates to it over 3000 ms, while the
            // label shows the truncated integer.
            binding.circularProgressBar.setProgressWithAnimation(percent, 3000L);
        }

        if (dashboarProductList != null) {
            // An empty or null list leaves the adapter's old rows in place but keeps the view
            // hidden from the reset above.
            if (dashboarProductList.size() > 0) {
                dashboardProductAdapter.setArrayList(dashboarProductList);
                dashboardProductAdapter.notifyDataSetChanged();
                binding.listProduct.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkStart(int requestCode) {
        super.onNetworkStart(requestCode);
    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {
        super.onNetworkEnd(requestCode, resultData);
        if (requestCode == 63) {//탑승관리 통계
            serverData = resultData.data;
            dashboarProductList = resultData.list;
            uiRefresh();
        }
    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {
        super.onNetworkFail(requestCode, resultData);
    }

    @Subscribe
    public void onEvent(EventData event) {
        // Only event 36 matters here; it triggers a fresh statistics request.
        if (event.getEvent() == 36) {//탑승 정보 업데이트
            dataUpdate();
        }
    }

    /**
     * Holds exactly two pages, with position 0 as the wait list and position 1 as the confirm
     * list, matching tab 1 and tab 2 in pagerSelect.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // getCount is 2, so only positions 0 and 1 are requested and the null default is not
            // returned in practice.
            Fragment fragment = null;

            switch (position) {
                case 0:
                    fragment = fragmentBoardingWaitList;
                    break;
                case 1:
                    fragment = fragmentBoardingConfirmList;
                    break;
            }
            return fragment;
        }
    }
}
