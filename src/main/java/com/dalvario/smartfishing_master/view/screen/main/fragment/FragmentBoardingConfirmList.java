/*
 * Shows a boarding confirmation list. dataUpdate requests it with boarding_yn set to Y under code
 * 62, onNetworkEnd stores the returned list, and uiRefresh hands it to the adapter. The request
 * runs on every onStart and also whenever an EventBus event with code 36 arrives while the view
 * exists. The fragment subscribes in onCreateView and unsubscribes in onDestroyView.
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
import com.dalvario.smartfishing_master.databinding.FragmentDashboardConfirmBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.BoardingCheckAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentBoardingConfirmList extends BaseFragment {

    /**
     * Root of the inflated binding, returned from onCreateView.
     */
    View view = null;
    private FragmentDashboardConfirmBinding binding;
    /**
     * This class's own reference to the hosting activity, taken in onCreate; the cast throws if
     * the host is not a BaseActivity.
     */
    private BaseActivity baseActivity;

    private BoardingCheckAdapter boardingCheckAdapter;

    private ArrayList<NetworkData> boardingList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The isRegistered check avoids registering twice when the view is recreated, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentDashboardConfirmBinding.inflate(inflater, container, false);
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
        // Unregistering together with the view means no event reaches onEvent after binding is
        // nulled; a refresh at that point would touch the binding in uiRefresh.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        // 어댑터 설정
        boardingCheckAdapter = new BoardingCheckAdapter(getActivity());
        boardingCheckAdapter.setParentAct((BaseActivity)getActivity());

        boardingCheckAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {
            }
        });

        binding.listBoardingConfirm.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listBoardingConfirm.setAdapter(boardingCheckAdapter);
    }

    @Override
    public void dataUpdate() {
        // 탑승 확인 리스트
        NetworkData reqData = new NetworkData();
        reqData.func_type = "boarding_dashboard";
        reqData.boarding_yn = "Y";
        // 62 is the code onNetworkEnd checks to route this response into boardingList.
        callRetrofit.boarding_master(62, reqData);
    }

    @Override
    public void onStart() {
        super.onStart();
        dataUpdate();
    }

    @Override
    public void uiRefresh() {
        // The empty message is hidden first and shown again only for a null or empty list.
        binding.tvEmpty.setVisibility(View.GONE);
        boardingCheckAdapter.setArrayList(boardingList);
        boardingCheckAdapter.notifyDataSetChanged();

        if(boardingList==null || boardingList.size()==0) {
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
        if(networkCode==62) {
            boardingList = resultData.list;
            uiRefresh();
        }
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }

    /**
     * EventBus calls this for each posted EventData; code 36 triggers a fresh request and any
     * other code is ignored.
     */
    @Subscribe
    public void onEvent(EventData eventData) {
        switch (eventData.getEvent()) {
            // 목록 새로고침
            case 36: {
                dataUpdate();
            }
            break;
        }
    }
}
