/*
 * Lets the user pick board filters in four chip groups and returns the picks as '|'-joined
 * strings. setDialogSetting stores the listener and the current selections. init first calls
 * filterMake, which builds one list per group from comma-separated values read through
 * FishingManager.getContsValue. Each list has a "전체" entry at index 0 and marks the titles found
 * in the saved selections. init then turns each list into a Chip array in the same order. Taps run
 * chipCheck and btnCheck to keep "전체" exclusive within its group and to enable confirm only while
 * every group has a selection.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgBoardFilterBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DlgBoardFilter
        extends BaseDlgFragment {

    private DlgBoardFilterBinding binding;

    private DialogListener dlgListener;

    /**
     * Filled by filterMake; index 0 of each list is always the "전체" entry, and each list's order
     * is the order of its chip array.
     */
    private ArrayList<NetworkData> fishingTypeList;
    private ArrayList<NetworkData> locationList;
    private ArrayList<NetworkData> fishSpeciesList;
    private ArrayList<NetworkData> userTypeList;

    /**
     * Chips in the same order as their lists: chip1Arr is fishing type, chip2Arr location,
     * chip3Arr fish species, chip4Arr user type. The numbers match the position argument of
     * chipCheck and the option slot of the returned DlgData.
     */
    private Chip[] chip1Arr;
    private Chip[] chip2Arr;
    private Chip[] chip3Arr;
    private Chip[] chip4Arr;

    /**
     * Saved selections as '|'-separated titles; null or empty means nothing is chosen, which
     * preselects that group's "전체" chip.
     */
    private String fishingTypeData;
    private String locationData;
    private String fishSpeciesData;
    private String userTypeData;

    /**
     * Must be called before the view is created, since init reads these values through filterMake.
     * The species value comes before fishing type in the parameter order.
     */
    public void setDialogSetting(DialogListener linstener, String fishSpecies, String fishingType, String location, String userType) {
        this.dlgListener = linstener;

        fishSpeciesData = fishSpecies;
        fishingTypeData = fishingType;
        locationData = location;
        userTypeData = userType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgBoardFilterBinding.inflate(inflater, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    /**
     * Rebuilds the four lists from scratch on each call. Board option strings are split on ',' and
     * saved selections on '|'. An entry is preselected only when its title exactly matches a saved
     * value. Example: board fishing type "A,B,C" with saved "B|D" gives 전체, A, B (selected), C.
     * "D" gets no chip. Because the saved string is not empty, "전체" stays unselected, so that
     * group starts with no selection and confirm is disabled until a chip is tapped.
     */
    private void filterMake() {

        List<String> fishingTypeDataList = null;
        List<String> locationDataList = null;
        List<String> fishSpeciesDataList = null;
        List<String> userTypeDataList = null;

        String boardFishingType = FishingManager.getContsValue("fishing_type");
        String boardLocation = FishingManager.getContsValue("location");
        String boardUserType = FishingManager.getContsValue("user_type");

        String fish_species1 = FishingManager.getContsValue("fish_species1");
        String fish_species2 = FishingManager.getContsValue("fish_species2");
        String fish_species3 = FishingManager.getContsValue("fish_species3");

        // The lists stay null when nothing is saved, and the contains checks below test for null
        // before using them.
        if(!TextUtil.isNull(fishingTypeData)) {
            fishingTypeDataList = Arrays.asList(fishingTypeData.split("\\|"));
        }

        if(!TextUtil.isNull(locationData)) {
            locationDataList = Arrays.asList(locationData.split("\\|"));
        }

        if(!TextUtil.isNull(fishSpeciesData)) {
            fishSpeciesDataList = Arrays.asList(fishSpeciesData.split("\\|"));
        }

        if(!TextUtil.isNull(userTypeData)) {
            userTypeDataList = Arrays.asList(userTypeData.split("\\|"));
        }

        fishingTypeList = new ArrayList<>();
        locationList = new ArrayList<>();
        fishSpeciesList = new ArrayList<>();
        userTypeList = new ArrayList<>();

        // 낚시 타입 추가
        NetworkData totalData = new NetworkData();
        totalData.title = "전체";

        // The "전체" entry is selected only when the group has no saved value. It is added first so
        // every chip array holds it at index 0, which the tap handlers and chipCheck rely on.
        if(TextUtil.isNull(this.fishingTypeData)) {
            totalData.isSelect = true;
        }
        fishingTypeList.add(totalData);
        if(!TextUtil.isNull(boardFishingType)) {
            // Titles are kept untrimmed, so saved values must match them character for character.
            // An empty part between two commas still becomes a chip with empty text, while split
            // drops trailing empty parts.
            String[] tmpArr = boardFishingType.split(",");
            if(tmpArr.length > 0) {
                for(String str : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = str;
                    if(fishingTypeDataList != null && fishingTypeDataList.contains(str)) {
                        data.isSelect = true;
                    }
                    fishingTypeList.add(data);
                }
            }
        }

        // 사용자 타입 추가
        NetworkData totalData2 = new NetworkData();
        totalData2.title = "전체";

        if(TextUtil.isNull(this.userTypeData)) {
            totalData2.isSelect = true;
        }
        userTypeList.add(totalData2);
        if(!TextUtil.isNull(boardUserType)) {
            String[] tmpArr = boardUserType.split(",");
            if(tmpArr.length > 0) {
                for(String str : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = str;
                    if(userTypeDataList != null && userTypeDataList.contains(str)) {
                        data.isSelect = true;
                    }
                    userTypeList.add(data);
                }
            }
        }

        // 지역 타입 추가
        NetworkData totalData3 = new NetworkData();
        totalData3.title = "전체";

        if(TextUtil.isNull(this.locationData)) {
            totalData3.isSelect = true;
        }
        locationList.add(totalData3);
        if(!TextUtil.isNull(boardLocation)) {
            String[] tmpArr = boardLocation.split(",");
            if(tmpArr.length > 0) {
                for(String str : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = str;
                    if(locationDataList != null && locationDataList.contains(str)) {
                        data.isSelect = true;
                    }
                    locationList.add(data);
                }
            }
        }

        // 어종 타입 추가
        NetworkData totalData4 = new NetworkData();
        totalData4.title = "전체";

        if(TextUtil.isNull(this.fishSpeciesData)) {
            totalData4.isSelect = true;
        }
        fishSpeciesList.add(totalData4);
        // Fish species merges three board values into one list, in the order species1, species2,
        // species3. A title present in more than one of them yields a chip for each, and all of
        // those chips start selected if the title was saved.
        if(!TextUtil.isNull(fish_species1)) {
            String[] tmpArr = fish_species1.split(",");
            if(tmpArr.length > 0) {
                for(String str : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = str;
                    if(fishSpeciesDataList != null && fishSpeciesDataList.contains(str)) {
                        data.isSelect = true;
                    }
                    fishSpeciesList.add(data);
                }
            }
        }
        if(!TextUtil.isNull(fish_species2)) {
            String[] tmpArr = fish_species2.split(",");
            if(tmpArr.length > 0) {
                for(String str : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = str;
                    if(fishSpeciesDataList != null && fishSpeciesDataList.contains(str)) {
                        data.isSelect = true;
                    }
                    fishSpeciesList.add(data);
                }
            }
        }
        if(!TextUtil.isNull(fish_species3)) {
            String[] tmpArr = fish_species3.split(",");
            if(tmpArr.length > 0) {
                for(String str : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = str;
                    if(fishSpeciesDataList != null && fishSpeciesDataList.contains(str)) {
                        data.isSelect = true;
                    }
                    fishSpeciesList.add(data);
                }
            }
        }
    }

    @Override
    public void init() {

        // The lists must exist before the chip arrays are sized from them.
        filterMake();

        chip1Arr = new Chip[fishingTypeList.size()];
        chip2Arr = new Chip[locationList.size()];
        chip3Arr = new Chip[fishSpeciesList.size()];
        chip4Arr = new Chip[userTypeList.size()];

        // Confirm collects, for each group, the text of every selected chip except "전체", so a
        // group left on "전체" returns an empty string.
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> data1List = new ArrayList<>();
                ArrayList<String> data2List = new ArrayList<>();
                ArrayList<String> data3List = new ArrayList<>();
                ArrayList<String> data4List = new ArrayList<>();

                for(Chip chip : chip1Arr) {
                    String tmpStr;
                    if (chip.isSelected()) {
                        tmpStr = chip.getText().toString();
                        if(!tmpStr.equals("전체")) {
                            data1List.add(tmpStr);
                        }
                    }
                }

                for(Chip chip : chip2Arr) {
                    String tmpStr;
                    if (chip.isSelected()) {
                        tmpStr = chip.getText().toString();
                        if(!tmpStr.equals("전체")) {
                            data2List.add(tmpStr);
                        }
                    }
                }

                for(Chip chip : chip3Arr) {
                    String tmpStr;
                    if (chip.isSelected()) {
                        tmpStr = chip.getText().toString();
                        if(!tmpStr.equals("전체")) {
                            data3List.add(tmpStr);
                        }
                    }
                }

                for(Chip chip : chip4Arr) {
                    String tmpStr;
                    if (chip.isSelected()) {
                        tmpStr = chip.getText().toString();
                        if(!tmpStr.equals("전체")) {
                            data4List.add(tmpStr);
                        }
                    }
                }

                // Closes before notifying; with a null listener the selection is not reported.
                dismiss();
                DlgData allData = new DlgData();
                // Joined with '|', the format setDialogSetting expects for the next call. Example:
                // selected location chips X and Y give "X|Y".
                allData.dlgOption1Value = TextUtils.join("|", data1List);
                allData.dlgOption2Value = TextUtils.join("|", data2List);
                allData.dlgOption3Value = TextUtils.join("|", data3List);
                allData.dlgOption4Value = TextUtils.join("|", data4List);
                allData.dlgBtnType = 1;
                if (dlgListener != null) {
                    dlgListener.onSendDlgData(allData);
                }
            }
        });
        // Tapping the background closes the dialog without calling the listener, so nothing is
        // reported.
        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each group's chips go into its own container view in list order, with selection copied
        // from isSelect. User type chips are built before location chips, but each chip still
        // lands in its own array and container.
        for(int i = 0; i < fishingTypeList.size(); i++) {

            NetworkData data = fishingTypeList.get(i);
            // Inflated without a parent so that addView below can attach the chip to its
            // container.
            @SuppressLint("InflateParams") Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(data.title);
            mChip.setSelected(false);
            if(data.isSelect) {
                mChip.setSelected(true);
            }
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chip tmpChip = (Chip)v;
                    // Tapping "전体" always selects it and never toggles it off. It also clears
                    // every other chip in the group; the loop starts at 1 to skip the "전체" chip
                    // itself.
                    if(tmpChip.getText().toString().equals("전체")) {
                        v.setSelected(true);
                        for (int i = 1; i < chip1Arr.length; i++) {
                            chip1Arr[i].setSelected(false);
                        }
                    } else {
                        // Other chips toggle, and chipCheck then decides the state of "전체" for
                        // this group.
                        v.setSelected(!v.isSelected());
                        chipCheck(1);
                    }
                    // Re-evaluated after every tap because a toggle can leave the group with
                    // nothing selected.
                    btnCheck();
                }
            });
            chip1Arr[i] = mChip;
            binding.chipFishType.addView(mChip);
        }

        for(int i = 0; i < userTypeList.size(); i++) {

            NetworkData data = userTypeList.get(i);
            @SuppressLint("InflateParams") Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(data.title);
            mChip.setSelected(false);
            if(data.isSelect) {
                mChip.setSelected(true);
            }
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chip tmpChip = (Chip)v;
                    if(tmpChip.getText().toString().equals("전체")) {
                        v.setSelected(true);
                        for (int i = 1; i < chip4Arr.length; i++) {
                            chip4Arr[i].setSelected(false);
                        }
                    } else {
                        v.setSelected(!v.isSelected());
                        chipCheck(4);
                    }
                    btnCheck();
                }
            });
            chip4Arr[i] = mChip;
            binding.chipUserType.addView(mChip);
        }

        for(int i = 0; i < locationList.size(); i++) {

            NetworkData data = locationList.get(i);
            @SuppressLint("InflateParams") Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(data.title);
            mChip.setSelected(false);
            if(data.isSelect) {
                mChip.setSelected(true);
            }
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chip tmpChip = (Chip)v;
                    if(tmpChip.getText().toString().equals("전체")) {
                        v.setSelected(true);
                        for (int i = 1; i < chip2Arr.length; i++) {
                            chip2Arr[i].setSelected(false);
                        }
                    } else {
                        v.setSelected(!v.isSelected());
                        chipCheck(2);
                    }
                    btnCheck();
                }
            });
            chip2Arr[i] = mChip;
            binding.chipFishLocation.addView(mChip);
        }

        for(int i = 0; i < fishSpeciesList.size(); i++) {

            NetworkData data = fishSpeciesList.get(i);
            @SuppressLint("InflateParams") Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(data.title);
            mChip.setSelected(false);
            if(data.isSelect) {
                mChip.setSelected(true);
            }
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chip tmpChip = (Chip)v;
                    if(tmpChip.getText().toString().equals("전체")) {
                        v.setSelected(true);
                        for (int i = 1; i < chip3Arr.length; i++) {
                            chip3Arr[i].setSelected(false);
                        }
                    } else {
                        v.setSelected(!v.isSelected());
                        chipCheck(3);
                    }
                    btnCheck();
                }
            });
            chip3Arr[i] = mChip;
            binding.chipFishSpecies.addView(mChip);
        }

        // Sets the initial enabled state of confirm from the preselected chips.
        btnCheck();
    }

    /**
     * Enables confirm only when each of the four groups has at least one selected chip, with "전체"
     * counting as a selection. Example: deselecting the only selected location chip leaves
     * location empty, so confirm turns off until another location chip or "전체" is tapped.
     */
    private void btnCheck() {

        boolean isChipSelect1 = false;
        boolean isChipSelect2 = false;
        boolean isChipSelect3 = false;
        boolean isChipSelect4 = false;

        // Disabled first, so any group without a selection keeps it disabled.
        binding.txtConfirm.setEnabled(false);

        for(Chip chip : chip1Arr) {
            if (chip.isSelected() && !isChipSelect1) {
                isChipSelect1 = true;
            }
        }

        for(Chip chip : chip2Arr) {
            if (chip.isSelected() && !isChipSelect2) {
                isChipSelect2 = true;
            }
        }

        for(Chip chip : chip3Arr) {
            if (chip.isSelected() && !isChipSelect3) {
                isChipSelect3 = true;
            }
        }

        for(Chip chip : chip4Arr) {
            if (chip.isSelected() && !isChipSelect4) {
                isChipSelect4 = true;
            }
        }

        if(isChipSelect1 && isChipSelect2 && isChipSelect3 && isChipSelect4) {
            binding.txtConfirm.setEnabled(true);
        }
    }

    /**
     * Positions 1 to 4 pick chip1Arr to chip4Arr; any other value does nothing. If every chip
     * after index 0 is selected, the group collapses to "전체" alone; otherwise "전체" is cleared.
     * Example: with 전체, A and B, tapping B while A is selected leaves both selected, so they are
     * cleared and "전체" is selected.
     */
    public void chipCheck(int position) {

        Chip[] checkTarget = null;

        if(position == 1) {
            checkTarget = chip1Arr;
        } else if(position == 2) {
            checkTarget = chip2Arr;
        } else if(position == 3) {
            checkTarget = chip3Arr;
        } else if(position == 4) {
            checkTarget = chip4Arr;
        }

        if(checkTarget != null) {
            boolean isAllCheck = true;
            // Stops at the first unselected chip; index 0 is skipped because it holds "전체".
            for (int i = 1; i < checkTarget.length; i++) {
                if (!checkTarget[i].isSelected()) {
                    isAllCheck = false;
                    break;
                }
            }

            if (isAllCheck) {
                checkTarget[0].setSelected(true);
                for (int i = 1; i < checkTarget.length; i++) {
                    checkTarget[i].setSelected(false);
                }
            } else {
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
    public void onNetworkStart(int id) {
    }

    @Override
    public void onNetworkEnd(int id, NetworkJson result) {
    }

    @Override
    public void onNetworkFail(int id, NetworkJson result) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation here, once the dialog exists, using a different style from the
        // one given in onCreate.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }
}
