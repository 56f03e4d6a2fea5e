/*
 * Shows a web page in a WebView, taking the URL and subtype from a NetworkData given through
 * settingData. init chooses the title by matching the URL, then configures JavaScript, viewport
 * and zoom, and exposes a JavaScript object named "Android". When the page calls getAddressInfo
 * with a JSON string, the interface parses it on the UI thread. It then posts the address on
 * EventBus as event 30 or 31, depending on whether subType is 31 or 33, and finishes the host
 * activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.databinding.FragmentWebBinding;

import org.greenrobot.eventbus.EventBus;

public class FragmentWebview extends BaseFragment {
    private FragmentWebBinding binding;
    /**
     * Holds the root returned from onCreateView; unlike binding, it is not cleared in
     * onDestroyView.
     */
    View view = null;

    private NetworkData receiveData;
    /**
     * Must be called before the view is created. Otherwise init returns early, leaving no title
     * text, no back handler and no page loaded.
     */
    public void settingData(NetworkData data){
        receiveData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentWebBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        init();
        dataUpdate();
        uiRefresh();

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
    }

    @Override
    public void init() {

        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        if(receiveData == null)
            return;

        // The address-search URL must match exactly, while the policy checks use contains. Every
        // check runs, so a URL matching several of them ends up with the last matching title.
        if(receiveData.url.equals(RetrofitClient.ADDRESS_SEARCH_URL)){
            binding.viewTitle.txtTitle.setText("주소검색");
        }

        if(receiveData.url.contains("cssetpolicyterms")){
            binding.viewTitle.txtTitle.setText("이용약관");
        }

        if(receiveData.url.contains("cssetpolicyprivacy")){
            binding.viewTitle.txtTitle.setText("개인정보처리방침");
        }

        if(receiveData.url.contains("cssetpolicycancel")){
            binding.viewTitle.txtTitle.setText("취소 및 환불 규정");
        }
        if(receiveData.url.contains("cssetpolicylbs")){
            binding.viewTitle.txtTitle.setText("위치기반 서비스 이용약관");
        }

        if(receiveData.url.contains("cssetpolicyagree")){
            binding.viewTitle.txtTitle.setText("개인정보 제 3자 제공 동의");
        }
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // WebView 초기화
        binding.web.clearCache(true);
        WebSettings settings = binding.web.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 기본값: 캐시를 사용하여 페이지 빠르게 로드.
        // WebView의 자바스크립트 실행 가능하도록 설정 
        settings.setJavaScriptEnabled(true);
        // WebView를 스마트폰 크기에 맞게 가능하도록 설정
        settings.setUseWideViewPort(true);
        // WebView 화면 크기를 디폴트로 자동으로 맞추도록 설정
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(false);
        binding.web.setWebViewClient(new WebViewClient()); // 클릭시 새창 안뜸
        binding.web.setWebChromeClient(new WebChromeClient()); // alert, confirm, prompt 사용을 위해서

        // WebView에 자바스크립트 인터페이스 추가
        binding.web.addJavascriptInterface(new WebViewInterface(getActivity()), "Android");

        // 웹 뷰를 통해 웹 사이트 표시
        binding.web.loadUrl(receiveData.url);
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

    private class WebViewInterface {
        Activity activity;
        Handler uiHandler;

        public WebViewInterface(Activity a){
            activity = a;
            // A Handler built without a Looper binds to the current thread's looper. init runs on
            // the main thread, so posted work runs on the UI thread. JavaScript interface calls
            // arrive on a background thread, which is why the work is posted.
            uiHandler = new Handler();
        }

        @JavascriptInterface
        public void getAddressInfo(String message) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    // Gson maps JSON keys to NetworkJson fields by name, so the address is read
                    // from the ADDRESS_DATA key. Malformed JSON makes fromJson throw inside this
                    // Runnable.
                    NetworkJson data = gson.fromJson(message, NetworkJson.class);
                    // subType 31 posts event 30 and subType 33 posts event 31. Any other subtype
                    // posts nothing but still finishes the activity.
                    if(receiveData.subType == 31){
                        EventBus.getDefault().post(new EventData(30, data.ADDRESS_DATA));
                    }else if(receiveData.subType == 33){
                        EventBus.getDefault().post(new EventData(31, data.ADDRESS_DATA));
                    }

                    // Finishes the activity captured when init built the interface, closing the
                    // whole screen rather than just this fragment.
                    activity.finish();
                }
            });
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson data) {
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson data) {
    }

}
