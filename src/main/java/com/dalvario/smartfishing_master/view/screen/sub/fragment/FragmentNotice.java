/*
 * Shows a list of notices in a RecyclerView. `init` builds the adapter and list when the view is
 * created, and `onStart` asks `callRetrofit` for the notice list. `onNetworkEnd` stores the
 * code-24 response list and hands that same list to the adapter. Tapping a row passes the stored
 * item at that position to `baseActivity.goSubTypeAct` with 14.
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
import com.dalvario.smartfishing_master.databinding.FragmentNoticePageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.NoticeAdapter;

import java.util.ArrayList;

public class FragmentNotice extends BaseFragment {
    /**
     * Valid only between `onCreateView` and `onDestroyView`; it is null outside that window.
     */
    private FragmentNoticePageBinding binding = null;

    /**
     * Holds the last list received for code 24. The adapter gets the same reference, so a clicked
     * position indexes the rows on screen.
     */
    private ArrayList<NetworkData> noticeList;
    private NoticeAdapter noticeAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes false for attach because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentNoticePageBinding.inflate(inflater, container, false);

        // Must run after inflation, since `init` reaches every view through `binding`.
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

        // Releases the destroyed view hierarchy so the fragment does not keep it alive.
        binding = null;
    }

    @Override
    public void init() {
        noticeAdapter = new NoticeAdapter(getActivity());
        noticeAdapter.setParentAct(baseActivity);
        noticeAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {
                // `pos` comes from the adapter and indexes `noticeList`. Both are set together in
                // `onNetworkEnd`, so row and item match.
                NetworkData detailData = noticeList.get(pos);
                baseActivity.goSubTypeAct(14, detailData , false);
            }

            @Override
            public void onAdapterItemLongClick(View v, int pos) {

            }

            @Override
            public void onAdapterItemClick(View v, Object data) {

            }
        });

        binding.listNotice.setNestedScrollingEnabled(true);
        binding.listNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listNotice.setAdapter(noticeAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the list is fetched again when the user returns from a detail
        // screen.
        dataUpdate();
    }


    @Override
    public void dataUpdate() {
        // The reply arrives asynchronously through `onNetworkEnd`.
        callRetrofit.notice("select", "USER" , null);
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int code, NetworkJson result) {
        super.onNetworkFail(code, result);
    }

    @Override
    public void onNetworkStart(int code) {
        super.onNetworkStart(code);
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson result) {
        super.onNetworkEnd(code, result);

        // Only code-24 replies replace the list; replies with any other code are passed to the
        // base class and otherwise ignored here.
        if(code == 24){
            noticeList = result.list;

            noticeAdapter.setArrayList(noticeList);
            // The whole list is swapped at once, so every row is redrawn.
            noticeAdapter.notifyDataSetChanged();
        }
    }
}
