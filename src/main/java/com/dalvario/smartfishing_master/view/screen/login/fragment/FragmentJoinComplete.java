package com.dalvario.smartfishing_master.view.screen.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.databinding.FragmentJoinCompleteBinding;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.MoveUtil;

/**
 * @brief 회원가입 완료: 관리자 승인 안내, 문의(카카오톡 채널, 전화), 로그인 화면으로 돌아가기
 */
public class FragmentJoinComplete extends BaseFragment {
    private FragmentJoinCompleteBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJoinCompleteBinding.inflate(inflater, container, false);

        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("회원가입 완료");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        binding.llKakaoInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoveUtil.doExternalInternetConnectionIntent(baseActivity, RetrofitClient.KAKAO_CHANNEL_URL);
            }
        });

        binding.llPhoneInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoveUtil.call(baseActivity, "1500-0000");
            }
        });

        // 가입 화면들은 닫혔고, 아래에 로그인 화면이 남아 있다
        binding.txtJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
