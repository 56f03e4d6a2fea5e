/*
 * Shows a fixed ranking guide that lives entirely in the layout, and only configures the shared
 * title bar. The binding is inflated in onCreateView, and init runs before the root is returned.
 * The binding is cleared in onDestroyView. The data, refresh and back hooks do nothing.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentRankingInformationBinding;

/**
 * @brief 랭킹 안내 화면 (SUB 20)
 * 내용은 레이아웃에 있는 고정 안내이며, 타이틀과 뒤로가기만 설정한다.
 */
public class FragmentRankingInformation extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView; null outside that window.
     */
    private FragmentRankingInformationBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRankingInformationBinding.inflate(inflater, container, false);
        // Must come after inflate, because init writes to views reached through the binding.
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
        // Drops the reference so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy alive.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("랭킹 안내");
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back handling is delegated to the host activity supplied by BaseFragment.
                baseActivity.onBackPressed();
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
}
