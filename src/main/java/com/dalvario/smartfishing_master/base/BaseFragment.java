package com.dalvario.smartfishing_master.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.network.CallRetrofit;

/**
 * @brief 모든 프래그먼트의 부모 클래스
 * 부모 액티비티(baseActivity), 통신(callRetrofit), UI 핸들러, 로딩 표시를 제공한다.
 */
public abstract class BaseFragment extends Fragment implements CallRetrofit.NetworkCallback {

    /** @brief 프래그먼트가 붙은 액티비티 */
    protected BaseActivity baseActivity;

    /** @brief 통신 (결과는 이 프래그먼트의 onNetwork* 로 온다) */
    protected CallRetrofit callRetrofit;

    /** @brief UI 스레드 핸들러 */
    protected Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Left null when the host is not a BaseActivity. showLoading and hideLoading then do
        // nothing.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
        // Replaced on each attach. Because this fragment is the callback, a request's start and
        // end drive the loading view through the methods below.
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

    /**
     * @brief 뒤로가기 처리
     */
    public abstract void onBack();

    /**
     * @brief 로딩 화면 표시
     */
    public void showLoading() {
        // baseActivity is null before attach or with a non-BaseActivity host. The call is then
        // skipped instead of throwing.
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    /**
     * @brief 로딩 화면 숨김
     */
    public void hideLoading() {
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
    }

    /**
     * Subclasses that override these three callbacks without calling super leave the loading view
     * unshown or never hidden.
     */
    @Override
    public void onNetworkStart(int networkCode) {
        showLoading();
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        hideLoading();
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        hideLoading();
    }
}
