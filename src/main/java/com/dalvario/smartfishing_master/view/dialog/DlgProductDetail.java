/*
 * A read-only dialog that shows one product's sailing schedule, fishing type with species, and
 * memo. The data comes from a NetworkData passed through setDialogSetting before the dialog is
 * shown. init builds a two-line summary and fills in the memo. Both close controls only dismiss
 * the dialog, and the stored listener is never called here.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgProductDetailBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class DlgProductDetail extends BaseDlgFragment {

    private DlgProductDetailBinding binding;
    private DialogListener dlgListener;
    private NetworkData productInfo;

    /**
     * Must be called before the dialog is shown. init reads productInfo and calls equals on its
     * fishing_type, so both must be non-null.
     */
    public void setDialogSetting(NetworkData productInfo, DialogListener listener) {
        dlgListener = listener;
        this.productInfo = productInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DlgProductDetailBinding.inflate(inflater, container, false);
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }


    @Override
    public void init() {
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // First line of the summary. For example, date D with times 06:00 and 14:00 gives "D
        // 06:00~14:00".
        String fishTimeInfo = productInfo.date+" "+productInfo.sailing_start_time+"~"+productInfo.sailing_end_time;
        String fishingTypeComment;
        // Any fishing_type other than ABOARD takes the second label.
        if(productInfo.fishing_type.equals("ABOARD")){
            fishingTypeComment = "[선상]";
        }else{
            fishingTypeComment = "[갯바위]";
        }

        List<String> fishSpeciesList = new ArrayList<>();
        if(!TextUtil.isNull(productInfo.fish_species)) {
            // Species arrive as a pipe-separated list, and the pipes become commas. For example,
            // "A|B" plus a direct entry "C" joins to "A,B,C".
            fishSpeciesList.add(productInfo.fish_species.replace("|", ","));
        }

        if(!TextUtil.isNull(productInfo.fish_species_direct)) {
            fishSpeciesList.add(productInfo.fish_species_direct);
        }

        String fishSpeciesComment = TextUtils.join(",",fishSpeciesList);

        // Label and species are joined with no space between them. If both species sources are
        // empty, only the bracketed label remains.
        fishingTypeComment += fishSpeciesComment;

        String fishingTitle = fishTimeInfo + "\n"+ fishingTypeComment;

        binding.txtProductInfo.setText(fishingTitle);
        binding.txtProductMemo.setText(productInfo.memo);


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
