/*
 * Fetches and shows a list of entries whose boarding flag is "N", sorted by one of three orders
 * the user picks with tabs. onStart calls dataUpdate, which sends request 62 carrying the current
 * order. The matching reply arrives in onNetworkEnd, which stores the list and calls uiRefresh to
 * fill the adapter and highlight the chosen tab. The sort order is shared with the parent
 * dashboard through its orderBy field. EventBus registration runs from onCreateView to
 * onDestroyView so posted events can trigger a reload.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentDashboardStandbyBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.BoardingCheckAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentBoardingWaitList extends BaseFragment {

    /**
     * Sent with every request and starts as "new"; only the tab clicks change it, and they also
     * copy it into dashboard.orderBy, which uiRefresh reads.
     */
    private String order_by = "new";
    View view = null;
    private FragmentDashboardStandbyBinding binding;
    private FragmentDashboard dashboard;
    private BoardingCheckAdapter boardingCheckAdapter;
    private BaseActivity baseActivity;
    /**
     * Replaced by each request-62 reply and may be null until the first one arrives; item clicks
     * index into it by adapter position.
     */
    private ArrayList<NetworkData> boardingList;
    private NetworkData selectBoardInfo;

    /**
     * The parent dashboard is kept so its orderBy field can be written here and read back in
     * uiRefresh.
     */
    public FragmentBoardingWaitList(FragmentDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard matters because onCreateView can run again for the same instance, and EventBus
        // rejects a second registration of one subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = FragmentDashboardStandbyBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // init reads binding, so it must come after the inflate above.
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
        // Drops the reference so the destroyed view hierarchy is not held by the fragment.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {

        binding.tvOrderByNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already active sends no request; for example, pressing
                // "new" while order_by is "new" does nothing.
                if (!"new".equals(order_by)) {
                    // The chained assignment keeps the local order and the dashboard's order
                    // equal.
                    order_by = dashboard.orderBy = "new";
                    dataUpdate();
                }
            }
        });
        binding.tvOrderByShipName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"shipName".equals(order_by)) {
                    order_by = dashboard.orderBy = "shipName";
                    dataUpdate();
                }
            }
        });
        binding.tvOrderByUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"username".equals(order_by)) {
                    order_by = dashboard.orderBy = "username";
                    dataUpdate();
                }
            }
        });

        boardingCheckAdapter = new BoardingCheckAdapter(getActivity());
        boardingCheckAdapter.setParentAct((BaseActivity) getActivity());
        boardingCheckAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {

                // pos lines up with boardingList because uiRefresh hands that same list to the
                // adapter.
                selectBoardInfo = boardingList.get(pos);
                NetworkData boardingInfo = boardingList.get(pos);
                // Only passengers not yet boarded open the boarding screen
                if ("N".equals(boardingInfo.boarding_yn)) {
                    baseActivity.goSubTypeAct(42, boardingInfo, false);

                }
            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }

            @Override
            public void onAdapterItemClick(View v, Object item) {

            }
        });

        binding.listBoardingStandBy.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listBoardingStandBy.setAdapter(boardingCheckAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, so the list is fresh after returning from the
        // screen opened on a click.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        NetworkData data = new NetworkData();
        data.func_type = "boarding_dashboard";
        data.boarding_yn = "N";
        data.order_by = order_by;
        // Code 62 must match the check in onNetworkEnd; the result arrives later through that
        // callback.
        callRetrofit.boarding_master(62, data);
    }

    @Override
    public void uiRefresh() {

        // Clearing all three tabs first leaves at most one selected; if orderBy matches none of
        // the names, none is highlighted.
        binding.tvOrderByNew.setSelected(false);
        binding.tvOrderByShipName.setSelected(false);
        binding.tvOrderByUsername.setSelected(false);

        binding.tvEmpty.setVisibility(View.GONE);

        if ("new".equals(dashboard.orderBy)) {
            binding.tvOrderByNew.setSelected(true);
        } else if ("shipName".equals(dashboard.orderBy)) {
            binding.tvOrderByShipName.setSelected(true);
        } else if ("username".equals(dashboard.orderBy)) {
            binding.tvOrderByUsername.setSelected(true);
        }

        boardingCheckAdapter.setArrayList(boardingList);
        boardingCheckAdapter.notifyDataSetChanged();

        // The empty message is shown for both a null list and a list with zero items.
        if ((boardingList == null) || (boardingList.size() == 0)) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }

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

        if (networkCode == 62) {

            // The new list replaces the old one instead of being merged with it.
            boardingList = resultData.list;

            uiRefresh();
        }

    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }


    // Reloads the waiting list when event 36 is posted
    @Subscribe
    public void onEvent(EventData data) {
        // Events with any other code are ignored.
        if (data.getEvent() == 36) {
            dataUpdate();
        }
    }
}
