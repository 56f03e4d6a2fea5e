/*
 * Account search result for when no account matched: it shows a fixed title and one button that
 * finishes the host activity.
 */
package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentFindResultNoBinding;

/**
 * @brief 계정 찾기 결과: 인증한 휴대폰 번호로 가입된 계정이 없음
 */
public class FragmentFindResultNo extends BaseFragment {
    private FragmentFindResultNoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFindResultNoBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super, so the fragment keeps no reference to destroyed views; init runs
        // only from onCreateView, which sets the binding again first.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("가입된 계정이 없습니다");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        binding.txtLoginGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the host activity is the only action here, and onBack is left empty.
                baseActivity.finish();
            }
        });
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
