/*
 * Runs the ship register/edit form. In edit mode it loads the ship's details from the server and
 * writes them into the form. It builds two chip groups and a horizontal photo list, and enables
 * the submit button only when the required inputs are filled. On submit it either sends an update
 * request or hands the collected data to another screen. Results from the harbor search, address
 * search and other screens arrive through EventBus events and feed the same validation. The shared
 * static flag DefineUtil.IS_FIRST_SHIP_SAVE decides whether the chips, photos and refund checks
 * exist at all.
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
import com.dalvario.smartfishing_master.databinding.FragmentShipManageBinding;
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

/**
 * State lives in fields shared by the UI callbacks, onEvent and the network callbacks. Any of them
 * may change addressInfo, harborInfo, fileList or chip selection, and then calls btnCheck to
 * recompute whether the submit button is enabled.
 */
public class FragmentShipManage extends BaseFragment {

    private FragmentShipManageBinding binding;
    /**
     * Index 0 of each array is always the "전체" chip added first in makeChip; the real items follow
     * from index 1. chipCheck and the "전체" click handlers rely on this layout.
     */
    private Chip[] supplyServiceChipArr, convenientFacilitiesChipArr;
    private ArrayList<NetworkData> supplyServiceList, convenientFacilitiesList, shipImageList;
    /**
     * A non-null shipInfo before init runs (set through setData) switches the screen to edit mode.
     * addressInfo and harborInfo are null until a search result arrives or uiRefresh fills them,
     * and btnCheck requires both.
     */
    private NetworkData shipInfo, addressInfo, harborInfo;
    /**
     * Filled only in uiRefresh from the server's "|"-joined strings, and used to preselect
     * matching chips by exact text.
     */
    private List<String> savedSupplyServiceArr, savedConvenientFacilitiesArr;
    /**
     * Slot 0 is a placeholder entry that the adapter treats as the "add" tile. Real photos sit
     * from index 1, and the entry marked isSelect is the main image. Example: with the placeholder
     * and 10 photos the size is 11, which is the cap checked on click.
     */
    private ArrayList<NetworkData> fileList;
    private FileAttach2Adapter fileAttach2Adapter;

    /**
     * Must be called before the view is created, because init reads shipInfo once to choose the
     * edit-mode titles and to request the detail.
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
        // The isRegistered guard prevents a duplicate-registration error if the view is recreated
        // while this instance is still registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding = FragmentShipManageBinding.inflate(inflater, container, false);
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
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Unregistering first means onEvent, which writes to binding, can no longer be delivered
        // after binding is cleared.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("선박 등록");
        // Edit mode only swaps the labels here; the field values arrive later through the detail
        // request at the end of init and uiRefresh.
        if (shipInfo != null) {
            binding.viewTitle.txtTitle.setText("선박 수정");
            binding.txtAddShip.setText("수정완료");
            binding.txtTitle1.setText("선박 정보를 수정해주세요.");
            binding.txtSubTitle.setVisibility(View.GONE);
        }

        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.finish();
            }
        });

        binding.viewShipName.setViewId("viewShipName");
        binding.viewShipNumber.setViewId("viewShipNumber");
        binding.viewFishSpeciesDetail.setViewId("viewFishSpeciesDetail");
        binding.viewRefundInfo.setViewId("viewRefundInfo");
        binding.viewBoardingNumber.setViewId("viewBoardingNumber");

        // When the flag is set, the ship-info section is hidden and makeChip, the picture listener
        // and fileList are never set up. Every later use of the chip arrays or fileList is
        // therefore guarded by the same flag.
        if (DefineUtil.IS_FIRST_SHIP_SAVE) {
            binding.llShipInfo.setVisibility(View.GONE);
        } else {
            //chip 구성
            makeChip();


            TextUtil.setTextViewColorPartial(binding.txtShipPictureTitle, binding.txtShipPictureTitle.getText().toString(), " (최대 10장까지 등록 가능, 1장 필수 등록)", "#3b5cdf", null, false);

            baseActivity.setTakePictureListener(new TakePictureListener() {
                @Override
                public void takePicture(Bitmap bm) {

                }

                @Override
                public void takePicture(Bitmap bm, String imageFilePath) {
                    Debug.showDebug(" imageFilePath >>>> " + imageFilePath);
                    NetworkData networkData = new NetworkData();
                    networkData.file = new File(imageFilePath);
                    if (fileList.size() == 1) {
                        networkData.isSelect = true;
                    }
                    fileList.add(networkData);
                    fileAttach2Adapter.notifyDataSetChanged();

                    btnCheck();
                }

                @Override
                public void takeFile(Bitmap bm, String filePath, String thumFilePath) {
                    NetworkData networkData = new NetworkData();
                    networkData.file = new File(filePath);
                    networkData.thumFile = new File(thumFilePath);
                    Debug.showDebug("----->" + thumFilePath);
                    if (fileList.size() == 1) {
                        networkData.isSelect = true;
                    }
                    fileList.add(networkData);
                    fileAttach2Adapter.notifyDataSetChanged();

                    btnCheck();

                }
            });

            fileList = new ArrayList<>();
            // The empty NetworkData is the placeholder at position 0 that the click listener below
            // treats as the add button.
            fileList.add(new NetworkData());

            fileAttach2Adapter = new FileAttach2Adapter(getActivity());
            fileAttach2Adapter.setParentAct(baseActivity);
            fileAttach2Adapter.setArrayList(fileList);
            fileAttach2Adapter.setAdapterItemClickListener(new AdapterItemClickListener() {
                @Override
                public void onAdapterItemClick(View v, int position) {
                    // Position 0 is the add tile. It opens a picker whose entries 0, 1 and 2 call
                    // baseActivity.album, camera and video, and any other position acts on an
                    // existing file.
                    if (position == 0) {

                        // The placeholder counts toward the size, so 11 means 10 real files
                        // already present.
                        if (fileList.size() >= 11) {
                            Debug.showToast(baseActivity, "10개까지 등록 가능합니다.");
                            return;
                        }


                        DlgMore dlgMore = new DlgMore();
                        dlgMore.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if (dlgData == null) return;
                                if (dlgData.dlgPos == 0) {
                                    baseActivity.album();
                                } else if (dlgData.dlgPos == 1) {
                                    baseActivity.camera();
                                } else if (dlgData.dlgPos == 2) {
                                    baseActivity.video();
                                }
                            }
                        }, DefineUtil.MENU_PICTURE_ARR2);

                        baseActivity.dialogShow(dlgMore, "DLG_MORE");
                    } else {
                        // After removing the main image, the next remaining file at index 1
                        // becomes main. Example: [placeholder, A(main), B] minus A gives
                        // [placeholder, B(main)]. If nothing remains (size 1), no main is set.
                        if (v.getId() == R.id.imgFileClose) {
                            NetworkData networkData = fileList.get(position);
                            fileList.remove(position);

                            if (networkData.isSelect) {
                                if (fileList.size() > 1) {
                                    fileList.get(1).isSelect = true;
                                }
                            }

                            fileAttach2Adapter.notifyDataSetChanged();
                        } else if (v.getId() == R.id.llMainSelect) {
                            for (NetworkData networkData2 : fileList) {
                                networkData2.isSelect = false;
                            }
                            NetworkData networkData = fileList.get(position);
                            networkData.isSelect = true;

                            fileList.remove(networkData);
                            fileList.add(1, networkData);

                            fileAttach2Adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onAdapterItemClick(View v, Object object) {

                }

                @Override
                public void onAdapterItemLongClick(View v, int position) {

                }
            });
            binding.listFileAttach.setNestedScrollingEnabled(true);
            binding.listFileAttach.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.listFileAttach.setAdapter(fileAttach2Adapter);

        }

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

        // Prefilled defaults; nextStep substitutes the same values if the fields are left empty.
        binding.viewRefundInfo1.setString("70");
        binding.viewRefundInfo2.setString("50");

        // btnCheck reads the chip arrays and fileList when the flag is off, so it must run only
        // after makeChip and the fileList setup above.
        btnCheck();

        binding.txtAddShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        // The detail response with code 272 is handled in onNetworkEnd, which stores shipInfo and
        // shipImageList and calls uiRefresh. uiRefresh depends on the chips and adapter already
        // built above.
        if (shipInfo != null) {
            NetworkData networkData = new NetworkData();
            networkData.ship_id = shipInfo.ship_id;
            networkData.func_type = "detail";
            callRetrofit.ship_master(272, networkData);
        }
    }

    /**
     * Builds the request from the form and either updates an existing ship via the network (edit
     * mode) or passes the data to screen type 32 (new ship). It stops early with a toast if the
     * refund values are out of order.
     */
    private void nextStep() {
        NetworkData networkData = new NetworkData();
        String shipName = binding.viewShipName.getString();
        String shipNumber = binding.viewShipNumber.getString();
        String boardingNumber = binding.viewBoardingNumber.getString();
        String intro = binding.viewIntroduce.getString();
        String refundInfo1 = binding.viewRefundInfo1.getString();
        String refundInfo2 = binding.viewRefundInfo2.getString();
        String fishSpeciesDirect = binding.viewFishSpeciesDetail.getString();
        String supplyService = "", convenientFacilities = "";

        //환불조건 값 체크
        if (TextUtil.isNull(refundInfo1)) {
            refundInfo1 = "70";
        }

        // After these defaults both refund strings are filled, so the comparison below runs on
        // every submit.
        if (TextUtil.isNull(refundInfo2)) {
            refundInfo2 = "50";
        }

        if (!TextUtil.isNull(refundInfo1) && !TextUtil.isNull(refundInfo2)) {
            int refundInfo1Int = TextUtil.parseIntSafe(refundInfo1, 0);
            int refundInfo2Int = TextUtil.parseIntSafe(refundInfo2, 0);

            // The first refund value must be strictly larger than the second. "70" and "50" pass,
            // while "50" and "70" or equal values are rejected. Non-numeric text parses to 0 on
            // both sides, so 0 <= 0 also blocks submission.
            if (refundInfo1Int <= refundInfo2Int) {
                Debug.showToast(baseActivity, "출항 4일~6일전 환불과 출항 2일~3일전 환불 정책을 확인하세요");
                return;
            }
        }

        //이전 저장이 있는 선박이면
        if (DefineUtil.IS_FIRST_SHIP_SAVE == false) {
            ArrayList<String> supplyServiceArr = new ArrayList<>();
            ArrayList<String> convenientFacilitiesArr = new ArrayList<>();
            String name;

            // Collects the names of the selected chips except "전체". If none are selected
            // (including when "전체" is the selection), every chip text, "전체" included, is sent
            // instead. Example: chips [전체, A, B] with nothing picked gives "전체|A|B", and only A
            // picked gives "A".
            for (Chip chip : supplyServiceChipArr) {
                if (chip.isSelected()) {
                    name = chip.getText().toString();
                    if (!"전체".equals(name))
                        supplyServiceArr.add(name);
                }
            }

            if (supplyServiceArr.size() == 0) {
                for (Chip chip : supplyServiceChipArr) {
                    name = chip.getText().toString();
                    supplyServiceArr.add(name);
                }
            }

            for (Chip chip : convenientFacilitiesChipArr) {
                if (chip.isSelected()) {
                    name = chip.getText().toString();
                    if (!"전체".equals(name))
                        convenientFacilitiesArr.add(name);

                }
            }
            if (convenientFacilitiesArr.size() == 0) {
                for (Chip chip : convenientFacilitiesChipArr) {
                    name = chip.getText().toString();
                    convenientFacilitiesArr.add(name);
                }
            }

            // The values are joined with "|", the same separator uiRefresh splits on when
            // restoring the selection.
            supplyService = TextUtils.join("|", supplyServiceArr);
            convenientFacilities = TextUtils.join("|", convenientFacilitiesArr);
        }

        networkData.func_type = "insert";
        networkData.ship_name = shipName;
        networkData.ship_number = shipNumber;
        networkData.introduce = intro;
        networkData.boarding_number = boardingNumber;
        // Address fields are copied only when a search result or uiRefresh has set addressInfo.
        // The detail text comes from the input view at submit time, not from addressInfo.
        if (addressInfo != null) {
            networkData.address = addressInfo.address;
            networkData.address_detail = binding.viewAddressDetail.getString();
            networkData.latitude = addressInfo.latitude;
            networkData.longitude = addressInfo.longitude;
            networkData.postcode = addressInfo.postcode;
            networkData.sido = addressInfo.sido;
            networkData.gugun = addressInfo.gugun;
        }

        if (harborInfo != null) {
            networkData.harbor_id = harborInfo.harbor_id;
        }

        networkData.fish_species_direct = fishSpeciesDirect;
        networkData.supply_service = supplyService; //공급 서비스 항목
        networkData.convenient_facilities = convenientFacilities; //편의 시설 항목
        networkData.supply_service_detail = binding.viewSupplyServiceDetail.getString();
        networkData.convenient_facilitie_detail = binding.viewConvenientFacilitiesDetail.getString();

        networkData.fileList = fileList;

        //기존파일은 담지 않는다.(로컬에서 추가한 파일만 담는다.
        ArrayList<String> oldAttachIds = new ArrayList<>();

        // Only entries holding a local file are uploaded. Entries with an image_url came from the
        // server, so only their attach_file_id is kept, and the main image id can only come from
        // such a server entry.
        networkData.fileList = new ArrayList<>();
        networkData.main_attach_file_id = "";
        if (fileList != null && fileList.size() > 0) {
            for (NetworkData mFileInfo : fileList) {
                if (mFileInfo.file != null) {
                    networkData.fileList.add(mFileInfo);
                }

                //기존 다운로드 파일은 id만 담는다.
                if (!TextUtil.isNull(mFileInfo.image_url)) {
                    oldAttachIds.add(mFileInfo.attach_file_id);
                    if (mFileInfo.isSelect) {
                        networkData.main_attach_file_id = mFileInfo.attach_file_id;
                    }

                }
            }
        }

        // Sent as the two values joined by a comma, for example "70,50".
        networkData.refund_info = refundInfo1 + "," + refundInfo2;


        // Edit mode sends code 273 with the ids of the server images still in the list, joined by
        // commas. The response is handled in onNetworkEnd or onNetworkFail.
        if (shipInfo != null) { //수정이면
            networkData.ship_id = shipInfo.ship_id;
            networkData.func_type = "update";

            if (oldAttachIds.size() > 0) //ex. 1,2,3
                networkData.attach_file_ids = TextUtils.join(",", oldAttachIds);

            callRetrofit.ship_master(273, networkData, networkData.fileList);
        } else {
            // The new-ship path makes no network call here; the collected data is handed to screen
            // type 32, and event 32 later closes this activity.
            baseActivity.goSubTypeAct(32, networkData, false);
        }

    }

    /**
     * Opens screen type 31 with a web page for address lookup. The chosen address comes back to
     * this fragment only through onEvent with event 30.
     */
    private void searchAddress() {
        NetworkData networkData = new NetworkData();
        networkData.url = "https://webview.example/imp/api/influencer/getAddressInfoWebview2";
        baseActivity.goSubTypeAct(31, networkData, false);
    }

    private void searchHarbor() {
        DlgHarborSearch dlgHarborSearch = new DlgHarborSearch();
        // The dialog callback is ignored. harborInfo is set only by onEvent with event 29 or by
        // uiRefresh.
        dlgHarborSearch.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {

            }
        });
        baseActivity.dialogShow(dlgHarborSearch, "DLG_HARBOR_SEARCH");
    }

    /**
     * Builds both chip groups from comma-separated constant strings that FishingManager returns.
     * Each group is prefixed with a "전체" entry, so a group has at least one chip even when its
     * constant is empty.
     */
    private void makeChip() {
        String supply_service = FishingManager.getContsValue("supply_service");
        String convenient_facilities = FishingManager.getContsValue("convenient_facilities");

        supplyServiceList = new ArrayList<>();
        NetworkData tmpData = new NetworkData();
        tmpData.title = "전체";
        supplyServiceList.add(tmpData);

        if (!TextUtil.isNull(supply_service)) {
            String[] tempArr = supply_service.split(",");

            if (tempArr.length > 0) {
                NetworkData networkData;
                for (String str : tempArr) {
                    networkData = new NetworkData();
                    networkData.title = str;
                    supplyServiceList.add(networkData);
                }
            }
        }
        supplyServiceChipArr = new Chip[supplyServiceList.size()];
        for (int cnt = 0; cnt < supplyServiceList.size(); cnt++) {
            final NetworkData subscriptionInfo = supplyServiceList.get(cnt);

            // Each chip is inflated without a parent and then added to its ChipGroup. The same
            // chip is stored in the array so that selection can be read back in btnCheck and
            // nextStep.
            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(subscriptionInfo.title);
            mChip.setSelected(false);
            if (subscriptionInfo.isSelect) {
                mChip.setSelected(true);
            }

            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = ((Chip) v).getText().toString();
                    // Tapping "전체" always leaves it selected and clears every other chip. Tapping
                    // another chip toggles it, and chipCheck then keeps "전체" consistent with the
                    // rest.
                    if ("전체".equals(name)) { //전체 선택시
                        v.setSelected(true);
                        for (int cnt2 = 1; cnt2 < supplyServiceChipArr.length; cnt2++) {
                            Chip chip = supplyServiceChipArr[cnt2];
                            chip.setSelected(false);
                        }
                    } else {
                        v.setSelected(!v.isSelected());

                        chipCheck(supplyServiceChipArr);
                    }

                    // Every chip change re-runs validation, since the joined selection is part of
                    // the enable rule.
                    btnCheck();
                }
            });

            supplyServiceChipArr[cnt] = mChip;
            binding.chipSupplyService.addView(mChip);
        }


        // Same construction as the supply-service group, writing into the convenient-facilities
        // array and view.
        convenientFacilitiesList = new ArrayList<>();
        tmpData = new NetworkData();
        tmpData.title = "전체";
        convenientFacilitiesList.add(tmpData);

        if (!TextUtil.isNull(convenient_facilities)) {
            String[] tempArr = convenient_facilities.split(",");

            if (tempArr.length > 0) {
                NetworkData networkData;
                for (String str : tempArr) {
                    networkData = new NetworkData();
                    networkData.title = str;
                    convenientFacilitiesList.add(networkData);
                }
            }
        }

        convenientFacilitiesChipArr = new Chip[convenientFacilitiesList.size()];
        for (int cnt = 0; cnt < convenientFacilitiesList.size(); cnt++) {
            final NetworkData subscriptionInfo = convenientFacilitiesList.get(cnt);

            Chip mChip = (Chip) baseActivity.getLayoutInflater().inflate(R.layout.item_common_chip, null, false);
            mChip.setText(subscriptionInfo.title);
            mChip.setSelected(false);
            if (subscriptionInfo.isSelect) {
                mChip.setSelected(true);
            }

            // Same "전체" and toggle rules as the supply-service chips, applied to the facilities
            // array.
            mChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = ((Chip) v).getText().toString();
                    if ("전체".equals(name)) { //전체 선택시
                        v.setSelected(true);
                        for (int cnt2 = 1; cnt2 < convenientFacilitiesChipArr.length; cnt2++) {
                            Chip chip = convenientFacilitiesChipArr[cnt2];
                            chip.setSelected(false);
                        }
                    } else {
                        v.setSelected(!v.isSelected());
                        chipCheck(convenientFacilitiesChipArr);
                    }

                    btnCheck();
                }
            });

            convenientFacilitiesChipArr[cnt] = mChip;
            binding.chipConvenientFacilities.addView(mChip);
        }
    }

    /**
     * Expects index 0 to be the "전체" chip. If every chip from index 1 on is selected, the
     * selection collapses to "전체" alone; otherwise "전체" is cleared. Example: [전체, A, B, C] with A
     * and B on, tapping C turns on 전체 and turns off A, B and C. With only one chip the loop is
     * skipped and "전체" is selected.
     */
    public void chipCheck(Chip[] mMChipsArr) {
        if (mMChipsArr != null) {
            boolean allCheck = true;
            for (int cnt2 = 1; cnt2 < mMChipsArr.length; cnt2++) {
                Chip chip = mMChipsArr[cnt2];
                if (!chip.isSelected()) {
                    allCheck = false;
                    break;
                }
            }

            if (allCheck) {
                mMChipsArr[0].setSelected(true);
                for (int cnt2 = 1; cnt2 < mMChipsArr.length; cnt2++) {
                    Chip chip = mMChipsArr[cnt2];
                    chip.setSelected(false);
                }
            } else {
                mMChipsArr[0].setSelected(false);
            }
        }
    }

    /**
     * The button starts disabled and is enabled only if every rule passes. First-save mode
     * requires name, number, boarding number, fish species, address and harbor. Otherwise chip
     * selections, at least one photo (local or from the server) and both refund fields are
     * required as well.
     */
    private void btnCheck() {
        binding.txtAddShip.setEnabled(false);
        String shipName = binding.viewShipName.getString();
        String shipNumber = binding.viewShipNumber.getString();
        String fishSpeciesDetail = binding.viewFishSpeciesDetail.getString();
        binding.viewRefundInfo.getString();
        String refundInfo1 = binding.viewRefundInfo1.getString();
        String refundInfo2 = binding.viewRefundInfo2.getString();
        String boardingNumber = binding.viewBoardingNumber.getString();
        String supplyService = "", convenientFacilities = "";
        // isRefundCheck stays true in first-save mode because the refund check runs only inside
        // the flag-off block.
        boolean isFile = false, isRefundCheck = true;

        //이전 저장이 있는 선박이면
        if (DefineUtil.IS_FIRST_SHIP_SAVE == false) {
            ArrayList<String> supplyServiceArr = new ArrayList<>();
            ArrayList<String> convenientFacilitiesArr = new ArrayList<>();
            String name;

            for (Chip chip : supplyServiceChipArr) {
                if (chip.isSelected()) {
                    name = chip.getText().toString();
                    if (!"전체".equals(name))
                        supplyServiceArr.add(name);
                }
            }

            if (supplyServiceArr.size() == 0) {
                for (Chip chip : supplyServiceChipArr) {
                    name = chip.getText().toString();
                    supplyServiceArr.add(name);
                }
            }

            for (Chip chip : convenientFacilitiesChipArr) {
                if (chip.isSelected()) {
                    name = chip.getText().toString();
                    if (!"전체".equals(name))
                        convenientFacilitiesArr.add(name);

                }
            }
            if (convenientFacilitiesArr.size() == 0) {
                for (Chip chip : convenientFacilitiesChipArr) {
                    name = chip.getText().toString();
                    convenientFacilitiesArr.add(name);
                }
            }

            // Because the fallback adds every chip text, these strings are non-empty whenever the
            // chip arrays hold any chip, which makeChip guarantees by adding "전체".
            supplyService = TextUtils.join("|", supplyServiceArr);
            convenientFacilities = TextUtils.join("|", convenientFacilitiesArr);

            // The placeholder at slot 0 does not count; only an entry with a local file or a
            // server image_url sets isFile.
            for (NetworkData mFileInfo : fileList) {
                if (mFileInfo.file != null || !TextUtil.isNull(mFileInfo.image_url)) {
                    isFile = true;
                    break;
                }
            }

            //환불조건 값 체크
            if (TextUtil.isNull(refundInfo1) || TextUtil.isNull(refundInfo2)) {
                isRefundCheck = false;
            }
        }

        //첫 등록일때는
        if (DefineUtil.IS_FIRST_SHIP_SAVE) {

            if (!TextUtil.isNull(shipName) && !TextUtil.isNull(shipNumber)
                    && addressInfo != null && harborInfo != null && !TextUtil.isNull(boardingNumber)
                    && !TextUtil.isNull(fishSpeciesDetail)
            ) {
                binding.txtAddShip.setEnabled(true);
            }
        } else { //이전 저장이 있는 선박이면
            if (!TextUtil.isNull(shipName) && !TextUtil.isNull(shipNumber) && !TextUtil.isNull(boardingNumber)
                    && addressInfo != null && harborInfo != null
                    && !TextUtil.isNull(fishSpeciesDetail)
                    && !TextUtil.isNull(supplyService)
                    && !TextUtil.isNull(convenientFacilities)
                    && isFile
                    && isRefundCheck
            ) {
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

    @Override
    public void uiRefresh() {
        // Called after the detail response. It copies the server values into the views and also
        // rebuilds addressInfo and harborInfo, so that btnCheck sees them as already chosen.
        if (shipInfo == null) return;
        binding.viewBoardingNumber.setString(shipInfo.boarding_number);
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
        binding.viewIntroduce.setString(shipInfo.introduce);

        // The stored refund value is split on a comma and applied only when it has exactly two
        // parts; otherwise the "70" and "50" defaults stay.
        if (!TextUtil.isNull(shipInfo.refund_memo)) {
            String[] refundInfoArr = shipInfo.refund_memo.split(",");

            if (refundInfoArr.length == 2) {
                binding.viewRefundInfo1.setString(refundInfoArr[0]);
                binding.viewRefundInfo2.setString(refundInfoArr[1]);
            }
        }

        // String.split takes a regex, so "|" is escaped to split on the literal bar used by
        // nextStep.
        if (shipInfo != null && !TextUtil.isNull(shipInfo.supply_service)) {
            savedSupplyServiceArr = new ArrayList<>(Arrays.asList(shipInfo.supply_service.split("\\|")));
        }

        if (shipInfo != null && !TextUtil.isNull(shipInfo.convenient_facilities)) {
            savedConvenientFacilitiesArr = new ArrayList<>(Arrays.asList(shipInfo.convenient_facilities.split("\\|")));
        }

        //기존 공급서비스 선택해주기
        for (Chip chip : supplyServiceChipArr) {
            // Chips are matched by exact text. Saved names not present in the current chip list
            // are ignored, and chips are only ever turned on here, never off.
            String serviceName = chip.getText().toString();
            if (savedSupplyServiceArr != null && savedSupplyServiceArr.size() > 0 && savedSupplyServiceArr.contains(serviceName)) {
                chip.setSelected(true);
            }
        }

        //편의시설 선택해주기
        for (Chip chip : convenientFacilitiesChipArr) {
            String facilityName = chip.getText().toString();
            if (savedConvenientFacilitiesArr != null && savedConvenientFacilitiesArr.size() > 0 && savedConvenientFacilitiesArr.contains(facilityName)) {
                chip.setSelected(true);
            }
        }

        // The first server image is marked as main and the images are appended after the
        // placeholder and any photos already added. setArrayList repoints the adapter to the same
        // list before refreshing.
        if (shipImageList != null && shipImageList.size() > 0) {
            shipImageList.get(0).isSelect = true;

            fileList.addAll(shipImageList);
            fileAttach2Adapter.setArrayList(fileList);
            fileAttach2Adapter.notifyDataSetChanged();
        }

        // Only the address fields needed by nextStep are copied. The harbor keeps just its id,
        // because nextStep sends only harbor_id.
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

    @Subscribe
    public void onEvent(EventData info) {
        // Event 29 carries the chosen harbor and event 30 the chosen address. The visible text
        // uses roadAddress, while nextStep sends addressInfo.address.
        if (info.getEvent() == 29) {
            harborInfo = null;
            harborInfo = (NetworkData) info.getData();
            binding.txtHarborSearch1.setText(harborInfo.name);
            btnCheck();
        } else if (info.getEvent() == 30) { //주소 찾기
            addressInfo = null;
            addressInfo = (NetworkData) info.getData();

            binding.txtAddressSearch1.setText(addressInfo.roadAddress);
            binding.txtLon.setText(addressInfo.longitude);
            binding.txtLat.setText(addressInfo.latitude);
            btnCheck();
        } else if (info.getEvent() == 2) { //button 다시 check
            btnCheck();
        } else if (info.getEvent() == 32) { //창 닫기

            baseActivity.finish();
        }
    }

    @Override
    public void onNetworkStart(int pNetworkCode) {
        super.onNetworkStart(pNetworkCode);
    }

    @Override
    public void onNetworkFail(int pNetworkCode, NetworkJson networkJson) {
        super.onNetworkFail(pNetworkCode, networkJson);
        // Only the save request (273) shows its error message; failures of the detail request rely
        // on the superclass handling.
        if (pNetworkCode == 273) {
            if (!TextUtil.isNull(networkJson.error_message))
                Debug.showToast(baseActivity, networkJson.error_message);
        }
    }

    @Override
    public void onNetworkEnd(int pNetworkCode, NetworkJson networkJson) {
        super.onNetworkEnd(pNetworkCode, networkJson);
        // 272 is the detail request sent from init in edit mode; its ship_info and ship_image_list
        // drive uiRefresh.
        if (pNetworkCode == 272) {
            shipInfo = networkJson.data.ship_info;
            shipImageList = networkJson.data.ship_image_list;
            uiRefresh();
        } else if (pNetworkCode == 273) {
            if (!TextUtil.isNull(networkJson.error_message))
                Debug.showToast(baseActivity, networkJson.error_message);

            //리스트 페이지로 이동
            EventBus.getDefault().post(new EventData(34));
            // Before going back, EventData(34) is posted to every EventBus subscriber.
            baseActivity.onBackPressed();
        }

    }
}
