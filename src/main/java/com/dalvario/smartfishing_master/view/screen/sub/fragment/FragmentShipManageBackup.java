/*
 * Drives a screen that registers a new ship or edits an existing one, depending on whether setData
 * supplied a ship before the view was built. init sets up the title, the service and facility chip
 * groups, and a horizontal photo list whose first slot acts as the add button. In edit mode it
 * requests the ship's details under key 272, and onNetworkEnd passes the reply to uiRefresh to
 * fill the form. Harbor and address choices arrive as EventBus events, and after each change
 * btnCheck enables the submit button only when the required inputs are present. nextStep either
 * sends an update under key 273 or hands the collected data to sub-screen 32.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentShipManageBackupBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.FileAttach2Adapter;
import com.dalvario.smartfishing_master.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentShipManageBackup extends BaseFragment {
    private FragmentShipManageBackupBinding binding;
    /**
     * Ship being edited. A null value means the screen registers a new ship; it is later replaced
     * by the ship_info from the 272 detail reply.
     */
    private NetworkData shipInfo; //수정용
    /**
     * Images already stored on the server for the edited ship, taken from the 272 reply and
     * appended to fileList by uiRefresh.
     */
    private ArrayList<NetworkData> shipImageList; //수정용
    /**
     * Harbor chosen through event 29, or rebuilt from shipInfo in edit mode. btnCheck requires it
     * to be non-null.
     */
    private NetworkData harborInfo;
    /**
     * Address chosen through event 30, or rebuilt from shipInfo in edit mode. nextStep copies its
     * location fields into the request.
     */
    private NetworkData addressInfo;

    /**
     * Chip source lists built by makeChip. Entry 0 is always the 전체 item, and the comma-separated
     * values from FishingManager follow it.
     */
    private ArrayList<NetworkData> supplyServiceList;
    private ArrayList<NetworkData> convenientFacilitiesList;
    private ArrayList<NetworkData> fishSpeciesList;
    /**
     * Chips parallel to the source lists, so index 0 is always the 전체 chip, which stands for every
     * other chip in its group.
     */
    private Chip[] supplyServiceChipArr;
    private Chip[] convenientFacilitiesChipArr;
    private Chip[] fishSpeciesChipArr;

    /**
     * Photo slots backing the adapter. Index 0 is a placeholder with no file that the adapter
     * treats as the add button, and later entries are local files or server images.
     */
    private ArrayList<NetworkData> fileList; //선박 사진 첨부
    private FileAttach2Adapter fileAttach2Adapter;

    //수정용
    private List<String> savedSupplyServiceArr;
    private List<String> savedConvenientFacilitiesArr;
    private List<String> savedFishSpeciesArr;

    /**
     * Must be called before onCreateView, because init reads shipInfo once to pick edit mode and
     * to issue the detail request.
     */
    public void setData(NetworkData data) {
        this.shipInfo = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here rather than in onCreate because the event handlers write to
        // binding, which exists only between onCreateView and onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // init must run after inflation because every step in it touches the binding.
        binding = FragmentShipManageBackupBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistering before binding is cleared stops later events from reaching a null binding.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("선박 등록");
        //수정 적용
        if (shipInfo != null) {
            binding.viewTitle.txtTitle.setText("선박 수정");
            binding.txtAddShip.setText("수정완료");
            binding.txtTitle1.setText("선박 정보를 수정해주세요.");
            binding.txtSubTitle.setVisibility(View.GONE);
        }

        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.finish();
            }
        });

        // These view ids label the custom input views. The event 2 handler below re-runs btnCheck,
        // which lets input views trigger validation.
        binding.viewShipName.setViewId("viewShipName");
        binding.viewShipNumber.setViewId("viewShipNumber");

        binding.viewFishSpeciesDetail.setViewId("viewFishSpeciesDetail");
        binding.viewRefundInfo.setViewId("viewRefundInfo");

        //간편선박등록일경우
        if (DefineUtil.IS_FIRST_SHIP_SAVE) {
            binding.llShipInfo.setVisibility(View.GONE);
        } else {
            makeChip();

            TextUtil.setTextViewColorPartial(
                    binding.txtShipPictureTitle,
                    binding.txtShipPictureTitle.getText().toString(),
                    " (최대 10장까지 등록 가능, 1장 필수 등록)",
                    "#3b5cdf",
                    null,
                    false
            );

            // The activity invokes this listener after a camera, album or video pick. Each result
            // is appended after the placeholder slot and the form is re-validated so the photo
            // requirement can become satisfied.
            baseActivity.setTakePictureListener(new TakePictureListener() {
                @Override
                public void takePicture(Bitmap bm) {

                }

                @Override
                public void takePicture(Bitmap bm, String imageFilePath) {
                    Debug.showDebug(" imageFilePath >>>> " + imageFilePath);
                    NetworkData content = new NetworkData();
                    content.file = new File(imageFilePath);
                    fileList.add(content);
                    fileAttach2Adapter.notifyDataSetChanged();
                    btnCheck();
                }

                @Override
                public void takeFile(Bitmap bm, String filePath, String thumFilePath) {
                    NetworkData content = new NetworkData();
                    content.file = new File(filePath);
                    content.thumFile = new File(thumFilePath);
                    fileList.add(content);
                    fileAttach2Adapter.notifyDataSetChanged();

                    btnCheck();
                }
            });

            //선박 사진 첨부 (첫 항목은 추가 버튼)
            fileList = new ArrayList<>();
            NetworkData content = new NetworkData();
            fileList.add(content);

            fileAttach2Adapter = new FileAttach2Adapter(getActivity());
            fileAttach2Adapter.setParentAct(baseActivity);
            fileAttach2Adapter.setArrayList(fileList);
            fileAttach2Adapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                @Override
                public void onAdapterItemClick(View view, int position) {
                    // Position 0 opens the picker menu. Other positions only react to their close
                    // icon, which removes that photo.
                    if (position == 0) {
                        // The limit is 11 because the placeholder takes one slot. For example,
                        // with 10 photos the size is 11, so an eleventh photo is refused.
                        if (fileList.size() >= 11) {
                            Debug.showToast(baseActivity, "10개까지 등록 가능합니다.");
                            return;
                        }

                        DlgMore dlgMore = new DlgMore();
                        dlgMore.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData data) {
                                if (data == null) {
                                    return;
                                }

                                // The menu index maps 0 to album, 1 to camera and 2 to video. Any
                                // other value, or a null result, does nothing.
                                if (data.dlgPos == 0) {
                                    baseActivity.album();
                                } else if (data.dlgPos == 1) {
                                    baseActivity.camera();
                                } else if (data.dlgPos == 2) {
                                    baseActivity.video();
                                }
                            }
                        }, DefineUtil.MENU_PICTURE_ARR2);
                        baseActivity.dialogShow(dlgMore, "DLG_MORE");
                    } else {
                        if (view.getId() == R.id.imgFileClose) {
                            // Removing a photo does not call btnCheck, so the submit button keeps
                            // its state until another input triggers validation.
                            fileList.remove(position);
                            fileAttach2Adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onAdapterItemClick(View view, Object object) {

                }

                @Override
                public void onAdapterItemLongClick(View view, int position) {
                }
            });
            binding.listFileAttach.setNestedScrollingEnabled(true);
            binding.listFileAttach.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.listFileAttach.setAdapter(fileAttach2Adapter);
        }

        // The two harbor views open the same search, and so do the two address views.
        binding.txtHarborSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHarbor();
            }
        });

        binding.txtHarborSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHarbor();
            }
        });

        binding.txtAddressSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        binding.txtAddressSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });

        // Runs once at the end of setup so the submit button starts disabled until the inputs are
        // filled.
        btnCheck();

        binding.txtAddShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        // Edit mode fetches the full ship record. The form is filled only when the 272 reply
        // arrives in onNetworkEnd.
        if (shipInfo != null) {
            NetworkData network = new NetworkData();
            network.ship_id = shipInfo.ship_id;
            network.func_type = "detail";
            callRetrofit.ship_master(272, network);
        }
    }

    /**
     * Collects every form value into one request. Edits go straight to the server under key 273,
     * while new ships go to sub-screen 32 for the next step.
     */
    private void nextStep() {
        NetworkData network = new NetworkData();

        String ship_name = binding.viewShipName.getString();
        String ship_number = binding.viewShipNumber.getString();

        String fish_species_direct = "";
        String supply_service = "";
        String convenient_facilities = "";

        if (!DefineUtil.IS_FIRST_SHIP_SAVE) {
            ArrayList<String> supplyServiceList = new ArrayList<>();
            ArrayList<String> convenientFacilitiesList = new ArrayList<>();

            // A chip counts as chosen if it is selected itself or if the 전체 chip at index 0 is
            // selected. The 전체 label is then left out. For example, with chips [전체, A, B, C] and
            // 전체 selected the result is "A|B|C"; with only A and C selected it is "A|C".
            for (Chip chip : supplyServiceChipArr) {
                if (chip.isSelected() || supplyServiceChipArr[0].isSelected()) {
                    String tag = chip.getText().toString();
                    if (!"전체".equals(tag)) {
                        supplyServiceList.add(tag);
                    }
                }
            }

            for (Chip chip : convenientFacilitiesChipArr) {
                if (chip.isSelected() || convenientFacilitiesChipArr[0].isSelected()) {
                    String tag = chip.getText().toString();
                    if (!"전체".equals(tag)) {
                        convenientFacilitiesList.add(tag);
                    }
                }
            }

            fish_species_direct = binding.viewFishSpeciesDetail.getString();
            supply_service = TextUtils.join("|", supplyServiceList);
            convenient_facilities = TextUtils.join("|", convenientFacilitiesList);
        }

        // Starts as an insert and is switched to an update below when shipInfo is set.
        network.func_type = "insert";
        network.ship_name = ship_name;
        network.ship_number = ship_number;

        // Location fields are filled only when an address has been chosen, and the detail text is
        // read only in that case.
        if (addressInfo != null) {
            network.address = addressInfo.address;
            network.address_detail = binding.viewAddressDetail.getString();
            network.latitude = addressInfo.latitude;
            network.longitude = addressInfo.longitude;
            network.postcode = addressInfo.postcode;
            network.sido = addressInfo.sido;
            network.gugun = addressInfo.gugun;
        }

        if (harborInfo != null) {
            network.harbor_id = harborInfo.harbor_id;
        }

        network.fish_species_direct = fish_species_direct;
        network.supply_service = supply_service;
        network.convenient_facilities = convenient_facilities;

        network.supply_service_detail = binding.viewSupplyServiceDetail.getString();
        network.convenient_facilitie_detail = binding.viewConvenientFacilitiesDetail.getString();

        network.fileList = fileList;

        ArrayList<String> attach_file_ids = new ArrayList<>();
        // Only entries holding a local file are sent for upload, so the placeholder and server
        // images are left out. Entries with an image_url instead add their attach_file_id to the
        // list of existing images.
        network.fileList = new ArrayList<>();

        if (fileList != null && fileList.size() > 0) {
            for (NetworkData info : fileList) {
                if (info.file != null) {
                    network.fileList.add(info);
                }
                if (!TextUtil.isNull(info.image_url)) {
                    attach_file_ids.add(info.attach_file_id);
                }
            }
        }

        network.refund_info = binding.viewRefundInfo.getString();

        if (shipInfo != null) {
            network.ship_id = shipInfo.ship_id;
            network.func_type = "update";

            // attach_file_ids is sent only when server images remain, as a comma-joined string
            // such as "5,9".
            if (attach_file_ids.size() > 0) {
                network.attach_file_ids = TextUtils.join(",", attach_file_ids);
            }

            callRetrofit.ship_master(273, network, network.fileList);
        } else {
            // A new ship is not saved here. The assembled data is passed to sub-screen 32, and
            // event 32 later closes this activity.
            baseActivity.goSubTypeAct(32, network, false);
        }
    }

    private void searchAddress() {
        NetworkData network = new NetworkData();
        // Opens sub-screen type 31 with the web lookup address. Address results are handled under
        // event 30 in onEvent.
        network.url = "https://address.example/imp/api/influencer/getAddressInfoWebview2";
        baseActivity.goSubTypeAct(31, network, false);
    }

    private void searchHarbor() {
        // The dialog listener ignores its result. The chosen harbor is handled under event 29 in
        // onEvent.
        DlgHarborSearch dlgShipSearch = new DlgHarborSearch();
        dlgShipSearch.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData data) {

            }
        });
        baseActivity.dialogShow(dlgShipSearch, "DLG_HARBOR_SEARCH");
    }

    /**
     * Builds the supply service and convenient facilities chip groups from comma-separated values
     * fetched from FishingManager. Each group starts with a 전체 chip, and the chip array index
     * matches the list index. Both groups use the same click rules.
     */
    private void makeChip() {
        String supply_service_arr = FishingManager.getContsValue("supply_service");
        String convenient_facilities_arr = FishingManager.getContsValue("convenient_facilities");

        supplyServiceList = new ArrayList<>();

        NetworkData info = new NetworkData();
        info.title = "전체";
        supplyServiceList.add(info);

        // An empty or null source string leaves the group with only the 전체 chip.
        if (!TextUtil.isNull(supply_service_arr)) {
            String[] tmpArr = supply_service_arr.split(",");
            if (tmpArr.length > 0) {
                for (String value : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = value;
                    supplyServiceList.add(data);
                }
            }
        }

        supplyServiceChipArr = new Chip[supplyServiceList.size()];

        for (int i = 0; i < supplyServiceList.size(); i++) {
            NetworkData data = supplyServiceList.get(i);

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(data.title);
            mChip.setSelected(false);
            // isSelect is never set on these freshly created items, so every chip starts
            // unselected.
            if (data.isSelect) {
                mChip.setSelected(true);
            }
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String selectedText = ((Chip) view).getText().toString();
                    // Tapping 전체 always selects it and clears every other chip, so tapping it
                    // again does not deselect it.
                    if ("전체".equals(selectedText)) {
                        view.setSelected(true);
                        for (int i = 1; i < supplyServiceChipArr.length; i++) {
                            Chip chip = supplyServiceChipArr[i];
                            chip.setSelected(false);
                        }
                    } else {
                        // Other chips toggle, and chipCheck then keeps the 전체 chip consistent with
                        // the rest.
                        view.setSelected(!view.isSelected()); // toggle selected state
                        chipCheck(supplyServiceChipArr);
                    }
                    // Any chip change can satisfy or break the rule that each group needs at least
                    // one choice.
                    btnCheck();
                }
            });

            supplyServiceChipArr[i] = mChip;
            binding.chipSupplyService.addView(mChip);
        }

        convenientFacilitiesList = new ArrayList<>();

        NetworkData info2 = new NetworkData();
        info2.title = "전체";
        convenientFacilitiesList.add(info);

        if (!TextUtil.isNull(convenient_facilities_arr)) {
            String[] tmpArr = convenient_facilities_arr.split(",");
            if (tmpArr.length > 0) {
                for (String value : tmpArr) {
                    NetworkData data = new NetworkData();
                    data.title = value;
                    convenientFacilitiesList.add(data);
                }
            }
        }

        convenientFacilitiesChipArr = new Chip[convenientFacilitiesList.size()];

        for (int i = 0; i < convenientFacilitiesList.size(); i++) {
            NetworkData data = convenientFacilitiesList.get(i);

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(data.title);
            mChip.setSelected(false);
            if (data.isSelect) {
                mChip.setSelected(true);
            }
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String selectedText = ((Chip) view).getText().toString();
                    if ("전체".equals(selectedText)) {
                        view.setSelected(true);
                        for (int i = 1; i < convenientFacilitiesChipArr.length; i++) {
                            Chip chip = convenientFacilitiesChipArr[i];
                            chip.setSelected(false);
                        }
                    } else {
                        view.setSelected(!view.isSelected()); // toggle selected state
                        chipCheck(convenientFacilitiesChipArr);
                    }
                    btnCheck();
                }
            });

            convenientFacilitiesChipArr[i] = mChip;
            binding.chipConvenientFacilities.addView(mChip);
        }
    }

    /**
     * Normalizes a group whose index 0 is the 전체 chip. When every other chip is selected, the
     * selection collapses to 전체 alone. Otherwise 전체 is cleared. For example, in [전체, A, B]
     * selecting A and then B leaves only 전체 selected. With a single-chip array the loop finds
     * nothing, so 전체 becomes selected.
     */
    public void chipCheck(Chip[] checkTarget) {
        if (checkTarget != null) {
            boolean isAllCheck = true;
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

    private void btnCheck() {
        // The button is disabled first and enabled only when every check below passes, so any
        // missing input leaves it off.
        binding.txtAddShip.setEnabled(false);

        String ship_name = binding.viewShipName.getString();
        String ship_number = binding.viewShipNumber.getString();

        String supply_service = "";
        String convenient_facilities = "";

        String fish_species_detail = binding.viewFishSpeciesDetail.getString();
        String refund_info = binding.viewRefundInfo.getString();

        boolean isExistFile = false;
        boolean isRefundCheck = true;

        if (!DefineUtil.IS_FIRST_SHIP_SAVE) {
            ArrayList<String> supplyServiceList = new ArrayList<>();
            ArrayList<String> convenientFacilitiesList = new ArrayList<>();
            // Uses the same chosen-chip rule as nextStep, so the button is enabled exactly when
            // nextStep would send at least one value for each group.
            for (Chip chip : supplyServiceChipArr) {
                if (chip.isSelected() || supplyServiceChipArr[0].isSelected()) {
                    String tag = chip.getText().toString();
                    if (!"전체".equals(tag)) {
                        supplyServiceList.add(tag);
                    }
                }
            }
            for (Chip chip : convenientFacilitiesChipArr) {
                if (chip.isSelected() || convenientFacilitiesChipArr[0].isSelected()) {
                    String tag = chip.getText().toString();
                    if (!"전체".equals(tag)) {
                        convenientFacilitiesList.add(tag);
                    }

                }
            }
            supply_service = TextUtils.join("|", supplyServiceList);
            convenient_facilities = TextUtils.join("|", convenientFacilitiesList);

            // Needs one real photo, either a local file or a server image_url. The placeholder at
            // index 0 has neither.
            for (NetworkData info : fileList) {
                if (info.file != null || !TextUtil.isNull(info.image_url)) {
                    isExistFile = true;
                    break;
                }
            }

            if (TextUtil.isNull(refund_info)) {
                isRefundCheck = false;
            }
        }

        // Simplified mode requires only name, number, address and harbor. Full mode also requires
        // fish species detail, one choice in each chip group, a photo and refund info.
        if (DefineUtil.IS_FIRST_SHIP_SAVE) {
            //간편선박등록일경우
            if (!TextUtil.isNull(ship_name)
                    && !TextUtil.isNull(ship_number)
                    && addressInfo != null
                    && harborInfo != null) {
                binding.txtAddShip.setEnabled(true);
            }
        } else {
            if (!TextUtil.isNull(ship_name)
                    && !TextUtil.isNull(ship_number)
                    && addressInfo != null
                    && harborInfo != null
                    && !TextUtil.isNull(fish_species_detail)
                    && !TextUtil.isNull(supply_service)
                    && !TextUtil.isNull(convenient_facilities)
                    && isExistFile
                    && isRefundCheck) {
                binding.txtAddShip.setEnabled(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {

    }

    /**
     * Fills the form from shipInfo after the 272 reply. It does nothing in new-ship mode.
     */
    @Override
    public void uiRefresh() {
        if (shipInfo == null) {
            return;
        }

        binding.viewShipName.setString(shipInfo.ship_name);
        binding.viewShipNumber.setString(shipInfo.ship_number);
        binding.txtAddressSearch1.setText(shipInfo.address);
        binding.viewAddressDetail.setString(shipInfo.address_detail);
        binding.viewFishSpeciesDetail.setString(shipInfo.fish_species_direct);

        binding.txtLat.setText(shipInfo.latitude);
        binding.txtLon.setText(shipInfo.longitude);

        binding.txtHarborSearch1.setText(shipInfo.harbor_name);

        binding.viewConvenientFacilitiesDetail.setString(shipInfo.convenient_facilitie_detail);
        binding.viewSupplyServiceDetail.setString(shipInfo.supply_service_detail);
        // The refund field is filled from refund_memo, while nextStep sends it back as
        // refund_info.
        binding.viewRefundInfo.setString(shipInfo.refund_memo);

        if (shipInfo != null) {
            if (!TextUtil.isNull(shipInfo.supply_service)) {
                // Stored values are pipe-joined, as nextStep writes them, so "A|C" preselects
                // chips A and C.
                savedSupplyServiceArr = new ArrayList<>(Arrays.asList(shipInfo.supply_service.split("\\|")));
            }
        }

        if (shipInfo != null) {
            if (!TextUtil.isNull(shipInfo.convenient_facilities)) {
                savedConvenientFacilitiesArr = new ArrayList<>(Arrays.asList(shipInfo.convenient_facilities.split("\\|")));
            }
        }

        // Chips are only ever selected here and never cleared. chipCheck is not run, so 전체 stays
        // unselected even when every option is stored.
        for (Chip chip : supplyServiceChipArr) {
            String tag = chip.getText().toString();
            if (savedSupplyServiceArr != null && savedSupplyServiceArr.size() > 0) {
                if (savedSupplyServiceArr.contains(tag)) {
                    chip.setSelected(true);
                }
            }
        }

        for (Chip chip : convenientFacilitiesChipArr) {
            String tag = chip.getText().toString();
            if (savedConvenientFacilitiesArr != null && savedConvenientFacilitiesArr.size() > 0) {
                if (savedConvenientFacilitiesArr.contains(tag)) {
                    chip.setSelected(true);
                }
            }
        }

        // Server images are appended after the existing entries, which keeps the placeholder at
        // index 0.
        if (shipImageList != null && shipImageList.size() > 0) {
            for (NetworkData f : shipImageList) {
                fileList.add(f);
            }
            fileAttach2Adapter.setArrayList(fileList);
            fileAttach2Adapter.notifyDataSetChanged();
        }

        // The address and harbor are rebuilt from the loaded ship so btnCheck passes without a new
        // search. Only harbor_id is kept, which is all nextStep sends.
        addressInfo = new NetworkData();
        addressInfo.address = shipInfo.address;
        addressInfo.latitude = shipInfo.latitude;
        addressInfo.longitude = shipInfo.longitude;
        addressInfo.sido = shipInfo.sido;
        addressInfo.gugun = shipInfo.gugun;
        addressInfo.postcode = shipInfo.postcode;

        harborInfo = new NetworkData();
        harborInfo.harbor_id = shipInfo.harbor_id;

        btnCheck();
    }

    @Override
    public void onBack() {

    }

    /**
     * Event 29 brings a harbor and event 30 brings an address, and each is shown and then
     * re-validated. Event 2 only re-validates, and event 32 closes the activity once the new-ship
     * flow finishes.
     */
    @Subscribe
    public void onEvent(EventData event) {
        if (event.getEvent() == 29) {
            harborInfo = null;
            harborInfo = (NetworkData) event.getData();
            binding.txtHarborSearch1.setText(harborInfo.name);
            btnCheck();
        } else if (event.getEvent() == 30) {
            addressInfo = null;
            addressInfo = (NetworkData) event.getData();
            // The label shows roadAddress, but nextStep sends the address field of the same
            // object.
            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            binding.txtLon.setText(addressInfo.longitude);
            binding.txtLat.setText(addressInfo.latitude);
            btnCheck();
        } else if (event.getEvent() == 2) {
            btnCheck();
        } else if (event.getEvent() == 32) {
            baseActivity.finish();
        }
    }

    @Override
    public void onNetworkStart(int networkKey) {
        super.onNetworkStart(networkKey);
    }

    @Override
    public void onNetworkFail(int networkKey, NetworkJson networkJson) {
        super.onNetworkFail(networkKey, networkJson);
    }

    @Override
    public void onNetworkEnd(int networkKey, NetworkJson networkJson) {
        super.onNetworkEnd(networkKey, networkJson);

        // Key 272 is the detail reply for edit mode, and key 273 is the reply to the update sent
        // by nextStep.
        if (networkKey == 272) {
            // 선박관리 가져옴
            shipInfo = networkJson.data.ship_info;
            shipImageList = networkJson.data.ship_image_list; //수정용
            uiRefresh();
        } else if (networkKey == 273) {
            // 수정완료

            if (!TextUtil.isNull(networkJson.error_message)) {
                Debug.showToast(baseActivity, networkJson.error_message);
            }

            // Event 34 is posted whether or not an error message came back, and the screen then
            // closes.
            EventBus.getDefault().post(new EventData(34));

            // 선박 수정화면 종료
            baseActivity.onBackPressed();
        }
    }
}
