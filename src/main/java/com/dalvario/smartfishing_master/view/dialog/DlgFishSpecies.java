/*
 * Lets the user pick one species from three separately configured groups and hands the chosen name
 * to the caller. init loads the comma-separated values under "fish_species1", "fish_species2" and
 * "fish_species3" from FishingManager and builds one chip per entry in the matching chip group. It
 * also keeps each group's chips in its own array. Selection is exclusive across all three groups:
 * every chip click clears all arrays through initChip, selects itself and calls btnCheck to enable
 * confirm. Confirm dismisses and passes the selected text with button type 1 to the listener given
 * in setDialogSetting.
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
import com.dalvario.smartfishing_master.databinding.DlgFishSpeciesBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.CancelCheckAdapter;

/**
 * 어종 선택
 *
 */
public class DlgFishSpecies extends BaseDlgFragment{

    /**
     * One array of names per chip group, each the same length as its chip array, with position cnt
     * holding the text of chip cnt.
     */
    private String[] fishSpecies1Arr;
    private String[] fishSpecies2Arr;
    private String[] fishSpecies3Arr;

    private DlgFishSpeciesBinding binding;

    private DialogListener dlgListener;

    /**
     * Filled by the build loops in init; initChip, btnCheck and the confirm handler all iterate
     * over these three arrays.
     */
    private Chip[] chip1Arr;
    private Chip[] chip2Arr;
    private Chip[] chip3Arr;

    private CancelCheckAdapter cancelCheckAdapter;

    /**
     * A null listener is allowed: confirm then just closes the dialog without reporting a value.
     */
    public void setDialogSetting(DialogListener listener) {
        dlgListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DlgFishSpeciesBinding.inflate(inflater, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {

        String contsValue1 = FishingManager.getContsValue("fish_species1");
        String contsValue2 = FishingManager.getContsValue("fish_species2");
        String contsValue3 = FishingManager.getContsValue("fish_species3");
        // A null or empty value gives that group no chips, while the other groups still work.
        if(!TextUtil.isNull(contsValue1)) {
            fishSpecies1Arr = contsValue1.split(",");
        } else {
            fishSpecies1Arr = new String[0];
        }
        if(!TextUtil.isNull(contsValue2)) {
            fishSpecies2Arr = contsValue2.split(",");
        } else {
            fishSpecies2Arr = new String[0];
        }
        if(!TextUtil.isNull(contsValue3)) {
            fishSpecies3Arr = contsValue3.split(",");
        } else {
            fishSpecies3Arr = new String[0];
        }

        // Sized before any listener can run, and every slot is filled by the build loops below, so
        // the iterations never reach a null chip.
        chip1Arr = new Chip[fishSpecies1Arr.length];
        chip2Arr = new Chip[fishSpecies2Arr.length];
        chip3Arr = new Chip[fishSpecies3Arr.length];

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scans the groups in order, so if more than one chip were selected, the last one
                // found in group 3, then 2, then 1 would win.
                String selValue = "";

                for(Chip chip : chip1Arr) {
                    if(chip.isSelected())
                        selValue = chip.getText().toString();
                }

                for(Chip chip : chip2Arr) {
                    if(chip.isSelected())
                        selValue = chip.getText().toString();
                }

                for(Chip chip : chip3Arr) {
                    if(chip.isSelected())
                        selValue = chip.getText().toString();
                }

                // Blocks an empty choice; confirm is disabled then anyway, so this is a second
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

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        for (int cnt = 0; cnt < fishSpecies1Arr.length; cnt++) {

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(fishSpecies1Arr[cnt]);
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears all three groups, not just this chip's own, so picking in group 2
                    // after group 1 drops the group 1 choice.
                    initChip();
                    v.setSelected(true);
                    btnCheck();
                }
            });
            chip1Arr[cnt] = mChip;
            binding.chipGroupFishSpecies1.addView(mChip);
        }

        for (int cnt = 0; cnt < fishSpecies2Arr.length; cnt++) {

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(fishSpecies2Arr[cnt]);
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same exclusive handling as the first group, so a pick here also drops any
                    // choice in groups 1 and 3.
                    initChip();
                    v.setSelected(true);
                    btnCheck();
                }
            });
            chip2Arr[cnt] = mChip;
            binding.chipGroupFishSpecies2.addView(mChip);
        }

        for (int cnt = 0; cnt < fishSpecies3Arr.length; cnt++) {

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(fishSpecies3Arr[cnt]);
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same exclusive handling, clearing groups 1 and 2 before this chip is
                    // selected.
                    initChip();
                    v.setSelected(true);
                    btnCheck();
                }
            });
            chip3Arr[cnt] = mChip;
            binding.chipGroupFishSpecies3.addView(mChip);
        }
        // Runs once after the chips are built; nothing is selected yet, so confirm starts
        // disabled.
        btnCheck();
    }

    /**
     * Deselects every chip in all three groups; each chip click calls this before selecting the
     * tapped chip.
     */
    private void initChip() {

        for(Chip chip : chip1Arr) {
            chip.setSelected(false);
        }
        for(Chip chip : chip2Arr) {
            chip.setSelected(false);
        }
        for(Chip chip : chip3Arr) {
            chip.setSelected(false);
        }
    }

    /**
     * Sets isChipSelect when any chip in any group is selected; the extra test only skips
     * reassigning it, since the loops still visit every chip.
     */
    private void btnCheck() {
        binding.txtConfirm.setEnabled(false);
        boolean isChipSelect = false;

        for(Chip chip : chip1Arr) {
            if(chip.isSelected() && !isChipSelect) {
                isChipSelect = true;
            }
        }

        for(Chip chip : chip2Arr) {
            if(chip.isSelected() && !isChipSelect) {
                isChipSelect = true;
            }
        }

        for(Chip chip : chip3Arr) {
            if(chip.isSelected() && !isChipSelect) {
                isChipSelect = true;
            }
        }

        // For example, with one chip picked in group 3 and none elsewhere, the flag is true and
        // confirm is enabled.
        if(isChipSelect) {
            binding.txtConfirm.setEnabled(true);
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
