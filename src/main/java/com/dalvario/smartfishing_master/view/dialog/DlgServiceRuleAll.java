/*
 * Shows a dialog with a title bar and four tabs, each loading a different policy page into one
 * WebView. Each tab's click listener only sets the shared type field and then calls tabRefresh.
 * tabRefresh turns type into one of the RetrofitClient URLs, loads it, and updates which tab looks
 * selected. init runs from onCreateView, so the WebView is set up before the first tabRefresh
 * loads the page for the default type.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgServiceRuleAllBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.network.RetrofitClient;

public class DlgServiceRuleAll extends BaseDlgFragment {
    // Common
    private DlgServiceRuleAllBinding binding;
    public DialogListener dlgListener;
    public void setDialogSetting(DialogListener itemFuc) {
        dlgListener = itemFuc;
    }

    /**
     * Active tab number, 1 to 4, read by tabRefresh; starting at 1 makes SERVICE_URL the page
     * shown when the dialog opens.
     */
    private int type = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so that TransTheme applies to
        // its window.
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgServiceRuleAllBinding.inflate(inflater, container, false);
        // With ADJUST_RESIZE the dialog window shrinks when the soft keyboard opens instead of
        // being covered by it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // init needs the binding just inflated above, so it must run after inflate; it wires all
        // listeners before the root view is returned.
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("약관 및 정책");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Tab listeners do nothing but change type and call tabRefresh, so adding a tab means
        // adding a branch there as well.
        binding.llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                tabRefresh();
            }
        });

        binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                tabRefresh();
            }
        });

        binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                tabRefresh();
            }
        });

        binding.llTab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 4;
                tabRefresh();
            }
        });

        // Tapping the background layer closes the dialog, the same as the close icon.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



        // WebView setup: JavaScript enabled, wide viewport with overview mode so the page is
        // scaled out to the screen width, and zoom turned off.
        WebSettings webSettings = binding.web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to an external browser.
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.setWebChromeClient(new WebChromeClient());

        // The first load uses the current type, which is 1 unless a tab was tapped earlier in this
        // fragment's life.
        tabRefresh();

    }

    /**
     * Maps type to a page: 1 service terms, 2 privacy, 3 location, 4 KSPAY. It then resets the tab
     * highlights.
     */
    private void tabRefresh(){
        String url = "";
        if (type == 1){
            url = RetrofitClient.SERVICE_URL;
        }else if (type == 2){
            url = RetrofitClient.PRIVACY_URL;
        }else if (type == 3){
            url = RetrofitClient.LOCATION_URL;
        }else if (type == 4){
            url = RetrofitClient.KSPAY_URL;
        }

        binding.web.loadUrl(url);

        // All tabs are cleared before one is marked, so the previously chosen tab loses its
        // highlight.
        binding.llTab1.setSelected(false);
        binding.llTab2.setSelected(false);
        binding.llTab3.setSelected(false);

        if (type == 1){
            binding.llTab1.setSelected(true);
        }
        if (type == 2){
            binding.llTab2.setSelected(true);
        }
        if (type == 3){
            binding.llTab3.setSelected(true);
        }
    }


    /**
     * These overrides are required by BaseDlgFragment; this dialog makes no network calls and
     * keeps no data to refresh, so they are empty.
     */
    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int callNum) {

    }

    @Override
    public void onNetworkEnd(int callNum, NetworkJson network) {

    }

    @Override
    public void onNetworkFail(int callNum, NetworkJson network) {

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The animation is set here because the dialog window exists by this point in the
        // lifecycle.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2; // 애니메이션 적용
    }

}
