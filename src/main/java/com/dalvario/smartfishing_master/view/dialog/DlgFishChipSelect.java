/*
 * Offers one choice among the values configured for a key and returns the chosen text to the
 * caller. setDialogSetting supplies the listener and the key, and init reads that key's
 * comma-separated value from FishingManager, builds one chip per entry and sets titles for "bait",
 * "fishing_technique" and "tide". The chips behave as a single-choice group through their selected
 * state. btnCheck enables confirm only while a chip is selected, and confirm dismisses the dialog
 * and sends the value with button type 1.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgFishChipBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;

public class DlgFishChipSelect extends BaseDlgFragment{

    /**
     * Must be set before init runs: key.equals is called on it, so a null key throws.
     */
    private String key;

    private String[] chipValueArr;

    private DlgFishChipBinding binding;

    private DialogListener dlgListener;

    private Chip[] chipArr;

    public void setDialogSetting(DialogListener listener, String key) {
        dlgListener = listener;
        this.key = key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DlgFishChipBinding.inflate(inflater, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If several chips were selected, the last one in array order would win; chip
                // clicks keep at most one selected.
                String selValue = "";
                for(Chip chip : chipArr) {
                    if(chip.isSelected())
                        selValue = chip.getText().toString();
                }

                // Blocks an empty choice; confirm is already disabled then, so this is a second
                // guard.
                if (!TextUtil.isNull(selValue)) {

                    dismiss();
                    DlgData dlgData = new DlgData();
                    dlgData.dlgOptionValue = selValue;
                    dlgData.dlgBtnType = 1;
                    if (dlgListener != null) {
                        dlgListener.onSendDlgData(dlgData);
                    }
                }
            }
        });

        String contsValue = FishingManager.getContsValue(key);
        if(!TextUtil.isNull(contsValue)) {
            // For example, "A,B,C" gives three chips; split does not trim, so "A, B" yields a
            // second chip reading " B" with a leading space.
            chipValueArr = contsValue.split(",");
        } else {
            // A null or empty value gives no chips, so confirm stays disabled and the dialog can
            // only be closed through the background.
            chipValueArr = new String[0];
        }
        chipArr = new Chip[chipValueArr.length];

        // Any other key leaves both title views with the text the layout defines.
        if(key.equals("bait")) {
            binding.txtChipValue.setText("미끼선택");
            binding.txtChipSubValue.setText("종류");
        } else if(key.equals("fishing_technique")) {
            binding.txtChipValue.setText("기법선택");
            binding.txtChipSubValue.setText("종류");
        } else if(key.equals("tide")) {
            binding.txtChipValue.setText("물때선택");
            binding.txtChipSubValue.setVisibility(View.GONE);
        }

        for (int cnt = 0; cnt < chipValueArr.length; cnt++) {

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(chipValueArr[cnt]);
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clearing every chip first makes the choice exclusive: tapping B after A
                    // leaves only B selected.
                    for(Chip chip : chipArr) {
                        chip.setSelected(false);
                    }
                    v.setSelected(true);
                    btnCheck();
                }
            });
            chipArr[cnt] = mChip;
            binding.chipGroupFishSpecies1.addView(mChip);
        }
        // No chip is selected yet, so this starts the dialog with confirm disabled.
        btnCheck();
    }

    /**
     * Enables confirm if at least one chip is selected, stopping at the first selected chip it
     * finds.
     */
    private void btnCheck() {
        binding.txtConfirm.setEnabled(false);
        for(Chip chip : chipArr) {
            if(chip.isSelected()) {
                binding.txtConfirm.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void dataUpdate() {
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void onNetworkStart(int nCode) {

    }

    @Override
    public void onNetworkEnd(int returnCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int returnCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }
}
