/*
 * Lets the user filter by fishing type, location and fish species, and returns the picks as
 * pipe-joined strings in DlgData. filterMake builds three NetworkData lists. Their option names
 * come from comma-separated FishingManager values, and the lists are preselected from the
 * pipe-separated strings passed to setDialogSetting. init turns each list into a parallel Chip
 * array whose index 0 is the "전체" (all) chip. Chip clicks keep each group consistent through
 * chipCheck, and btnCheck enables confirm only when every group has a selection. setDialogSetting
 * must be called before the dialog is shown, because init reads its strings.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgShipFilterBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DlgShipFilter extends BaseDlgFragment {
    // Common
    private DlgShipFilterBinding binding;
    private DialogListener dlgListener;
    /**
     * Previous selections, "|"-separated (for example "A|B"); an empty value means "전체" (all).
     * Confirm produces strings in the same format, so a result can be passed back in to reopen the
     * dialog with the same picks.
     */
    private String fishingTypeData, locationData, fishSpeciesData;

    public void setDialogSetting(DialogListener itemFuc, String fishSpeciesData, String fishingTypeData, String locationData) {
        dlgListener = itemFuc;
        this.fishingTypeData = fishingTypeData;
        this.locationData = locationData;
        this.fishSpeciesData = fishSpeciesData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DlgShipFilterBinding.inflate(inflater, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    // 필터 항목 목록
    private ArrayList<NetworkData> fishingTypeList;
    /**
     * Each list starts with the "전체" entry at index 0, followed by one entry per option, in source
     * order.
     */
    private ArrayList<NetworkData> locationList;
    private ArrayList<NetworkData> fishSpeciesList;

    // 칩 설정
    private Chip[] chip1Arr;
    /**
     * Each array has the same length and order as its NetworkData list; chipCheck and the "전체"
     * handler depend on index 0 being "전체".
     */
    private Chip[] chip2Arr;
    private Chip[] chip3Arr;

    /**
     * Builds the three option lists. Example: location "A,B,C" with locationData "B|C" gives [전체
     * off, A off, B on, C on]. With empty locationData it gives [전체 on, A off, B off, C off].
     */
    private void filterMake() {
        String fishingType = FishingManager.getContsValue("fishing_type");
        String location = FishingManager.getContsValue("location");
        String fishSpecies1 = FishingManager.getContsValue("fish_species1");
        String fishSpecies2 = FishingManager.getContsValue("fish_species2");
        String fishSpecies3 = FishingManager.getContsValue("fish_species3");

        List<String> fishingTypeDataList = null;
        List<String> locationDataList = null;
        List<String> fishSpeciesDataList = null;
        if (!TextUtil.isNull(fishingTypeData)) {
            // The pipe is escaped because split takes a regex, where an unescaped "|" is
            // alternation and would split between every character.
            fishingTypeDataList = Arrays.asList(fishingTypeData.split("\\|"));
        }
        if (!TextUtil.isNull(locationData)) {
            locationDataList = Arrays.asList(locationData.split("\\|"));
        }
        if (!TextUtil.isNull(fishSpeciesData)) {
            fishSpeciesDataList = Arrays.asList(fishSpeciesData.split("\\|"));
        }

        fishingTypeList = new ArrayList<>();
        locationList = new ArrayList<>();
        fishSpeciesList = new ArrayList<>();

        NetworkData networkData;

        // 낚시 종류 Filter
        // All
        networkData = new NetworkData();
        networkData.title = "전체";
        // "전체" is preselected only when no previous filter was passed; if a filter was passed but
        // none of its values match, no chip in that group starts selected.
        if (TextUtil.isNull(fishingTypeData)) {
            networkData.isSelect = true;
        }
        fishingTypeList.add(networkData);

        // 낚시 종류 SPLIT
        if (!TextUtil.isNull(fishingType)) {
            // When the FishingManager value is empty, the group holds only the "전체" entry.
            String[] tmpArr = fishingType.split(",");
            if (tmpArr.length > 0) {
                for (String data : tmpArr) {
                    networkData = new NetworkData();
                    networkData.title = data;

                    if (fishingTypeDataList != null && fishingTypeDataList.contains(data)) {
                        networkData.isSelect = true;
                    }

                    fishingTypeList.add(networkData);
                }
            }
        }

        // 지역 Filter
        // All
        networkData = new NetworkData();
        networkData.title = "전체";
        if (TextUtil.isNull(locationData)) {
            networkData.isSelect = true;
        }
        locationList.add(networkData);

        // 지역 SPLIT
        if (!TextUtil.isNull(location)) {
            String[] tmpArr = location.split(",");
            if (tmpArr.length > 0) {
                for (String data : tmpArr) {
                    networkData = new NetworkData();
                    networkData.title = data;

                    if (locationDataList != null && locationDataList.contains(data)) {
                        networkData.isSelect = true;
                    }

                    locationList.add(networkData);
                }
            }
        }


        // 어종 Filter
        // All
        networkData = new NetworkData();
        networkData.title = "전체";
        if (TextUtil.isNull(fishSpeciesData)) {
            networkData.isSelect = true;
        }
        fishSpeciesList.add(networkData);

        // 어종 SPLIT
        if (!TextUtil.isNull(fishSpecies1)) {
            String[] tmpArr = fishSpecies1.split(",");
            if (tmpArr.length > 0) {
                for (String data : tmpArr) {
                    networkData = new NetworkData();
                    networkData.title = data;

                    if (fishSpeciesDataList != null && fishSpeciesDataList.contains(data)) {
                        networkData.isSelect = true;
                    }

                    fishSpeciesList.add(networkData);
                }
            }
        }

        if (!TextUtil.isNull(fishSpecies2)) {
            String[] tmpArr = fishSpecies2.split(",");
            if (tmpArr.length > 0) {
                for (String data : tmpArr) {
                    networkData = new NetworkData();
                    networkData.title = data;

                    if (fishSpeciesDataList != null && fishSpeciesDataList.contains(data)) {
                        networkData.isSelect = true;
                    }

                    fishSpeciesList.add(networkData);
                }
            }
        }

        if (!TextUtil.isNull(fishSpecies3)) {
            String[] tmpArr = fishSpecies3.split(",");
            if (tmpArr.length > 0) {
                for (String data : tmpArr) {
                    networkData = new NetworkData();
                    networkData.title = data;

                    if (fishSpeciesDataList != null && fishSpeciesDataList.contains(data)) {
                        networkData.isSelect = true;
                    }

                    fishSpeciesList.add(networkData);
                }
            }
        }
    }

    @Override
    public void init() {
        // filterMake must run first, because the chip arrays are sized from the lists it creates.
        filterMake();

        chip1Arr = new Chip[fishingTypeList.size()];
        chip2Arr = new Chip[locationList.size()];
        chip3Arr = new Chip[fishSpeciesList.size()];

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only selected chips other than "전체" are collected, so a group left on "전체"
                // yields an empty list and joins to "".
                ArrayList<String> list1 = new ArrayList<>();
                ArrayList<String> list2 = new ArrayList<>();
                ArrayList<String> list3 = new ArrayList<>();

                String value;

                for (Chip dlgNcChip : chip1Arr) {
                    if (dlgNcChip.isSelected()) {
                        value = dlgNcChip.getText().toString();
                        if (!value.equals("전체")) {
                            list1.add(value);
                        }
                    }
                }

                for (Chip dlgNcChip : chip2Arr) {
                    if (dlgNcChip.isSelected()) {
                        value = dlgNcChip.getText().toString();
                        if (!value.equals("전체")) {
                            list2.add(value);
                        }
                    }
                }

                for (Chip dlgNcChip : chip3Arr) {
                    if (dlgNcChip.isSelected()) {
                        value = dlgNcChip.getText().toString();
                        if (!value.equals("전체")) {
                            list3.add(value);
                        }
                    }
                }

                // dismiss runs before the result is built; the chip arrays are fields, so they can
                // still be read afterwards.
                dismiss();

                DlgData dlgData = new DlgData();
                // Example: chips B and C selected in location gives dlgOption2Value "B|C". Option1
                // is fishing type, 2 is location and 3 is species, which is not the order of
                // setDialogSetting's parameters.
                dlgData.dlgOption1Value = TextUtils.join("|", list1);
                dlgData.dlgOption2Value = TextUtils.join("|", list2);
                dlgData.dlgOption3Value = TextUtils.join("|", list3);
                dlgData.dlgBtnType = 1;
                if (dlgListener != null) {
                    dlgListener.onSendDlgData(dlgData);
                }
            }
        });

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Chip dlgNcChip;
        NetworkData networkData;

        // 낚시 종류 카테고리
        for (int cnt = 0; cnt < fishingTypeList.size(); cnt++) {
            networkData = fishingTypeList.get(cnt);
            // Each chip is inflated from the shared item_common_chip layout with no parent, and is
            // added to its ChipGroup after the listener is set.
            dlgNcChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            dlgNcChip.setText(networkData.title);

            // 선택 설정
            dlgNcChip.setSelected(false);
            if (networkData.isSelect) {
                dlgNcChip.setSelected(true);
            }


            dlgNcChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Chip thisChip = (Chip) view;

                    // Tapping "전체" always leaves it selected and clears every other chip in the
                    // group, so tapping it again cannot deselect it.
                    if (thisChip.getText().toString().equals("전체")) {
                        view.setSelected(true);

                        for (int cnt = 1; cnt < chip1Arr.length; cnt++) {
                            chip1Arr[cnt].setSelected(false);
                        }
                    } else {
                        // Any other chip toggles its own state, and then chipCheck repairs the
                        // "전체" chip in the same group.
                        view.setSelected(!view.isSelected());
                        chipCheck(1);
                    }

                    // btnCheck runs after every tap so that the confirm button follows the
                    // selections of all three groups.
                    btnCheck();
                }
            });

            chip1Arr[cnt] = dlgNcChip;
            binding.chipFishType.addView(dlgNcChip);
        }

        // 지역 카테고리
        for (int cnt = 0; cnt < locationList.size(); cnt++) {
            networkData = locationList.get(cnt);
            dlgNcChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            dlgNcChip.setText(networkData.title);

            // 선택 설정
            dlgNcChip.setSelected(false);
            if (networkData.isSelect) {
                dlgNcChip.setSelected(true);
            }

            dlgNcChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Chip thisChip = (Chip) view;

                    if (thisChip.getText().toString().equals("전체")) {
                        view.setSelected(true);

                        for (int cnt = 1; cnt < chip2Arr.length; cnt++) {
                            chip2Arr[cnt].setSelected(false);
                        }
                    } else {
                        view.setSelected(!view.isSelected());
                        chipCheck(2);
                    }

                    btnCheck();
                }
            });

            chip2Arr[cnt] = dlgNcChip;
            binding.chipFishLocation.addView(dlgNcChip);
        }

        // 어종 카테고리
        for (int cnt = 0; cnt < fishSpeciesList.size(); cnt++) {
            networkData = fishSpeciesList.get(cnt);
            dlgNcChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            dlgNcChip.setText(networkData.title);

            // 선택 설정
            dlgNcChip.setSelected(false);
            if (networkData.isSelect) {
                dlgNcChip.setSelected(true);
            }

            dlgNcChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Chip thisChip = (Chip) view;

                    if (thisChip.getText().toString().equals("전체")) {
                        view.setSelected(true);

                        for (int cnt = 1; cnt < chip3Arr.length; cnt++) {
                            chip3Arr[cnt].setSelected(false);
                        }
                    } else {
                        view.setSelected(!view.isSelected());
                        chipCheck(3);
                    }

                    btnCheck();
                }
            });

            chip3Arr[cnt] = dlgNcChip;
            binding.chipFishSpecies.addView(dlgNcChip);
        }

        // The first check reflects the preselection: confirm starts disabled if any group began
        // with nothing selected.
        btnCheck();
    }

    /**
     * Confirm is enabled only when each of the three groups has at least one selected chip,
     * counting "전체".
     */
    private void btnCheck() {
        binding.txtConfirm.setEnabled(false);

        boolean isChipSelect1 = false;
        boolean isChipSelect2 = false;
        boolean isChipSelect3 = false;

        for (Chip dlgNcChip : chip1Arr) {
            // The !isChipSelect guard does not change the result; the flag becomes true once any
            // chip in the array is selected.
            if (dlgNcChip.isSelected() && !isChipSelect1) {
                isChipSelect1 = true;
            }
        }

        for (Chip dlgNcChip : chip2Arr) {
            if (dlgNcChip.isSelected() && !isChipSelect2) {
                isChipSelect2 = true;
            }
        }

        for (Chip dlgNcChip : chip3Arr) {
            if (dlgNcChip.isSelected() && !isChipSelect3) {
                isChipSelect3 = true;
            }
        }

        if (isChipSelect1 && isChipSelect2 && isChipSelect3) {
            binding.txtConfirm.setEnabled(true);
        }
    }

    /**
     * position picks the group (1 fishing type, 2 location, 3 species); any other value does
     * nothing.
     */
    public void chipCheck(int position) {
        Chip[] checkTarget = null;

        if (position == 1) {
            checkTarget = chip1Arr;
        } else if (position == 2) {
            checkTarget = chip2Arr;
        } else if (position == 3) {
            checkTarget = chip3Arr;
        }

        if (checkTarget != null) {
            boolean isAllCheck = true;
            // The scan starts at index 1 to skip "전체". Example [전체, A, B, C] with A, B and C all
            // selected gives isAllCheck true.
            for (int cnt = 1; cnt < checkTarget.length; cnt++) {
                if (!checkTarget[cnt].isSelected()) {
                    isAllCheck = false;
                    break;
                }
            }

            // When every option is selected, the group collapses to "전체" alone, so the result is
            // "" rather than listing every name.
            if (isAllCheck) {
                checkTarget[0].setSelected(true);
                for (int cnt = 1; cnt < checkTarget.length; cnt++) {
                    checkTarget[cnt].setSelected(false);
                }
            } else {
                // Otherwise "전체" is cleared. If the tap left no option selected, the group is
                // empty and btnCheck disables confirm.
                checkTarget[0].setSelected(false);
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
        // The animation is set here, once the dialog window exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2; // 애니메이션 적용
    }
}
