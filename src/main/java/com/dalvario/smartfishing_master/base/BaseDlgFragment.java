package com.dalvario.smartfishing_master.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalvario.smartfishing_master.network.CallRetrofit;

/**
 * @brief 모든 다이얼로그의 부모 클래스
 * 부모 액티비티(baseActivity)와 통신(callRetrofit)을 제공한다. 통신 결과(onNetwork*)는 각 다이얼로그가 구현한다.
 */
public abstract class BaseDlgFragment extends DialogFragment implements CallRetrofit.NetworkCallback {

    /** @brief 다이얼로그를 띄운 액티비티 */
    protected BaseActivity baseActivity;

    /** @brief 통신 (결과는 이 다이얼로그의 onNetwork* 로 온다) */
    protected CallRetrofit callRetrofit;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // baseActivity stays null when the host is not a BaseActivity, so any dialog code that
        // uses it must check for null first.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
        // A new client is made on every attach, with this dialog as its callback. It does not
        // exist before onAttach runs.
        callRetrofit = new CallRetrofit(this, context);
    }

    /**
     * @brief 변수, 리스너 설정
     */
    public abstract void init();

    /**
     * @brief 데이터 갱신
     */
    public abstract void dataUpdate();

    /**
     * @brief 화면 갱신
     */
    public abstract void uiRefresh();
}
