/*
 * Settings screen with a title and a vertical list backed by AlarmAdapter. Tapping any row,
 * whatever its position, opens sub-screen type 4 through the activity with no data. dataUpdate and
 * uiRefresh are empty, so this fragment fetches nothing itself and only wires the adapter into the
 * list.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentAlarmBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.view.adapter.AlarmAdapter;

public class FragmentAlarm extends BaseFragment {

    private FragmentAlarmBinding binding;

    private AlarmAdapter alarmAdapter;

    public FragmentAlarm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAlarmBinding.inflate(inflater, container, false);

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
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("설정");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);

        alarmAdapter = new AlarmAdapter(getActivity());
        alarmAdapter.setParentAct(baseActivity);
        alarmAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {
                // The position is not passed on; every row opens the same sub-screen type 4.
                baseActivity.goSubTypeAct(4, null, false);
            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }

            @Override
            public void onAdapterItemClick(View view, Object o) {

            }
        });

        // list 셋팅
        binding.listAlarm.setNestedScrollingEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.listAlarm.setLayoutManager(linearLayoutManager);
        binding.listAlarm.setAdapter(alarmAdapter);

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
}
