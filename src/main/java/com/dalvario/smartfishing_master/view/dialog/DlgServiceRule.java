/*
 * A dialog that shows one terms or policy document in a WebView, chosen by the type code given
 * through setDialogSetting. init maps the code to a title and one of RetrofitClient's URL
 * constants. It then loads that URL with JavaScript enabled and the page fitted to the view width.
 * The stored listener is never called, and closing only dismisses the dialog.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgServiceRuleBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.network.RetrofitClient;
import com.dalvario.smartfishing_master.utils.Debug;

public class DlgServiceRule extends BaseDlgFragment {

    private DlgServiceRuleBinding binding;
    public DialogListener dlgListener;

    /**
     * The code also handles 5 to 7: two payment-contract pages and a third-party data sharing
     * consent.
     */
    private int type;//1 : 서비스 이용약관 2 : 개인정보  3 : 위치 4: 마케팅

    /**
     * Must be called before the dialog is shown, because init reads type. If it is never called,
     * type stays 0 and matches no branch.
     */
    public void setDialogSetting(DialogListener dialogListener, int type) {
        this.dlgListener = dialogListener;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DlgServiceRuleBinding.inflate(inflater, container, false);
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();
        return binding.getRoot();
    }


    @Override
    public void init() {

        // For a type outside 1 to 7, urlString keeps this initial value and the title keeps its
        // layout text.
        String urlString = "";

        if (type == 1) {
            binding.viewTitle.txtTitle.setText("서비스 이용약관");
            urlString = RetrofitClient.SERVICE_URL;
        } else if (type == 2) {
            binding.viewTitle.txtTitle.setText("개인정보 처리방침");
            urlString = RetrofitClient.PRIVACY_URL;
        } else if (type == 3) {
            binding.viewTitle.txtTitle.setText("위치기반서비스 이용약관");
            urlString = RetrofitClient.LOCATION_URL;
        } else if (type == 4) {
            binding.viewTitle.txtTitle.setText("마케팅 정보 수신동의");
            urlString = RetrofitClient.MARKETING_URL;
        } else if (type == 5) {
            binding.viewTitle.txtTitle.setText("KSPAY 전자지불대행서비스 표준계약서");
            urlString = RetrofitClient.KSPAY_URL;
        } else if (type == 6) {
            binding.viewTitle.txtTitle.setText("KSPAY 전자지불대행서비스 표준계약서");
            // Shares type 5's title but loads a different URL constant.
            urlString = RetrofitClient.SMART_BOARDING_SERVIER_URL;
        } else if (type == 7) {
            binding.viewTitle.txtTitle.setText("개인정보의 제3자 제공 동의");
            urlString = RetrofitClient.INFO3_OFFER_URL;
        }


        Debug.showDebug(">>>>>>>>>>> URL : " + urlString);

        //닫기 버튼
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        //닫기 버튼
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode scales the page to the WebView width. Zoom
        // is turned off, so the user cannot change that scale.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to an external browser.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.setWebChromeClient(new WebChromeClient());
        binding.web.loadUrl(urlString);

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int apiCode) {

    }

    @Override
    public void onNetworkEnd(int apiCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int apiCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation once the dialog window exists.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }
}
