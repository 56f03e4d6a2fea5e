/*
 * Loads talk board posts into a RecyclerView and opens the detail or write screen from it.
 * onCreateView registers the fragment on the default EventBus and builds the list through init.
 * onStart requests the "TALK" board selection through callRetrofit. The callback for task 2 stores
 * the returned list, hands it to the adapter and switches between the list and the empty text. An
 * EventBus event with code 26 repeats the request, and registration is dropped again in
 * onDestroyView.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingTalkBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.FishingTalkAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentFishingTalk extends BaseFragment {
    private FragmentFishingTalkBinding binding;

    private FishingTalkAdapter fishingTalkAdapter;

    private ArrayList<NetworkData> talkList;

    public FragmentFishingTalk() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The isRegistered check keeps a recreated view from registering twice, since EventBus
        // throws when an already registered subscriber registers again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        binding = FragmentFishingTalkBinding.inflate(inflater, container, false);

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
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        fishingTalkAdapter = new FishingTalkAdapter(getActivity());
        fishingTalkAdapter.setParentAct(baseActivity);
        fishingTalkAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {
                // talkList is the same list handed to the adapter in onNetworkEnd, so an adapter
                // position indexes the same post here.
                NetworkData talkData = talkList.get(pos);
                baseActivity.goSubTypeAct(4, talkData, false);
            }

            @Override
            public void onAdapterItemClick(View v, Object object) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }
        });
        binding.listFishingTalk.setNestedScrollingEnabled(true);
        binding.listFishingTalk.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listFishingTalk.setAdapter(fishingTalkAdapter);


        binding.imgTalkWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null data opens screen type 15 without any selected post.
                baseActivity.goSubTypeAct(15, null, false);
            }
        });



    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every onStart refreshes the list each time the fragment becomes visible
        // again, for example after coming back from a detail or write screen.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {

        // Nothing is returned here; the list is filled only when onNetworkEnd later receives task
        // 2.
        callRetrofit.board("select", "TALK", null);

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

        // Other task codes get only the base class handling.
        if(task == 2) {
            talkList = null;
            // The previous list is replaced, not merged, so the adapter always shows exactly the
            // latest response.
            talkList = resultData.list;

            fishingTalkAdapter.setArrayList(talkList);
            fishingTalkAdapter.notifyDataSetChanged();

            // Both views are hidden first so exactly one ends up visible: a null or size 0
            // response shows txtEmpty, while a response with 3 posts shows the list.
            binding.listFishingTalk.setVisibility(View.GONE);
            binding.txtEmpty.setVisibility(View.GONE);
            if(talkList == null || talkList.size() == 0) {
                binding.txtEmpty.setVisibility(View.VISIBLE);
            }else {
                binding.listFishingTalk.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onNetworkStart(int task) {
        super.onNetworkStart(task);
    }

    @Override
    public void onNetworkFail(int task, NetworkJson resultData) {
        super.onNetworkFail(task, resultData);

    }

    /* 이벤트 처리 */
    @Subscribe
    public void onEvent(EventData eventData) {
        // Events with any other code are ignored.
        if(eventData.getEvent() == 26) {
            dataUpdate();
        }
    }

}
