/*
 * Lists events in a RecyclerView and opens a sub screen for the one tapped. Each onStart calls
 * dataUpdate, which requests "select" for "USER". The reply with request code 25 replaces
 * eventList and redraws the adapter. Click positions index that same list to pick the item passed
 * to goSubTypeAct with sub type 14.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentEventPageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.EventAdapter;

import java.util.ArrayList;

public class FragmentEvent extends BaseFragment {
    private FragmentEventPageBinding binding;
    private EventAdapter eventAdapter;
    /**
     * This list is null until the first reply with code 25 arrives. It is shared with the adapter,
     * so positions match.
     */
    private ArrayList<NetworkData> eventList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentEventPageBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        // The adapter is built during onCreateView and starts empty. Rows appear only after the
        // reply to the request made in onStart.
        eventAdapter = new EventAdapter(getActivity());
        eventAdapter.setParentAct(baseActivity);
        eventAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemLongClick(View view, int _pos) {

            }

            @Override
            public void onAdapterItemClick(View view, int _pos) {
                NetworkData data = eventList.get(_pos);
                baseActivity.goSubTypeAct(14, data, false);
            }

            @Override
            public void onAdapterItemClick(View view, Object _obj) {

            }
        });

        binding.listEvent.setNestedScrollingEnabled(true);
        binding.listEvent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listEvent.setAdapter(eventAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The event list is reloaded on every start, for example after returning from an event's
        // sub screen, not just the first time.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        callRetrofit.event("select", "USER", null);
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int _requestCode, NetworkJson _data) {
        super.onNetworkEnd(_requestCode, _data);
        // Only code 25 is handled. Each reply replaces the list as a whole instead of appending to
        // it.
        if (_requestCode == 25) {
            eventList = _data.list;
            eventAdapter.setArrayList(eventList);
            eventAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkStart(int _requestCode) {
        super.onNetworkStart(_requestCode);
    }

    @Override
    public void onNetworkFail(int _requestCode, NetworkJson _data) {
        super.onNetworkFail(_requestCode, _data);
    }
}
