/*
 * Shows one board post fetched by its id. The caller passes the post in through setData, and each
 * onStart asks callRetrofit for it again by board_id. The response reaches onNetworkEnd, where
 * uiRefresh swaps in the fresh post, fills the fishing detail fields and stores the coordinates in
 * lat and lng. A Naver map in a child fragment loads asynchronously, so either the map or the data
 * may come first; moveCamera is called from both paths and acts only once the map exists. Tapping
 * the address row or the map opens another screen with the post's location, and the title bar's
 * more button opens a menu that depends on me_write_yn.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFishingLifeDetailBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

public class FragmentFishingLifeDetail extends BaseFragment {

    private FragmentFishingLifeDetailBinding binding;

    /**
     * Post being shown. It must be set through setData before onStart, because dataUpdate reads
     * its board_id. Each server response replaces it.
     */
    private NetworkData boardData;
    /**
     * The fishing_info of the latest post, read by goMap. It stays null until a response carries
     * it, so taps on the address or map do nothing before then.
     */
    private NetworkData fishingInfo;

    /**
     * Labels of the menu currently open, kept in a field so the selection callback can turn
     * dlgData.dlgPos back into a label.
     */
    private String[] menuArr;

    public void setData(NetworkData data) {
        boardData = data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated before init runs, because init reaches into the binding's views and the map
        // child fragment.
        binding = FragmentFishingLifeDetailBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to this screen reloads the post from the server.
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment holds no views after they are destroyed; init and uiRefresh
        // dereference binding, so they need a live view.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgMore.setVisibility(View.VISIBLE);
        binding.viewTitle.imgShare.setVisibility(View.VISIBLE);

        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        binding.viewTitle.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuArr = null;

                DlgMore dlgMore = new DlgMore();

                // Only the exact value "Y" picks the board menu; any other value, null included,
                // gives the report menu.
                if ("Y".equals(boardData.me_write_yn)) {
                    menuArr = DefineUtil.MENU_BOARD_ARR;
                } else {
                    menuArr = DefineUtil.MENU_REPORT_ARR;
                }

                dlgMore.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;
                        Debug.showDebug(">>>>>> " + dlgData.dlgPos);

                        // The tapped position is mapped back to its label, so one handler serves
                        // both menu arrays whatever order their entries are in.
                        if (menuArr[dlgData.dlgPos].equals("신고하기")) {
                            baseActivity.goSubTypeAct(3, boardData, false);
                        } else if (menuArr[dlgData.dlgPos].equals("수정하기")) {

                        } else if (menuArr[dlgData.dlgPos].equals("삭제하기")) {
                            baseActivity.showAlertSelect(new DialogListener() {
                                @Override
                                public void onSendDlgData(DlgData dlgData) {
                                    int btnType = dlgData.dlgBtnType;
                                }
                            }, "취소", "확인", "게시물을 삭제하시면\n랭킹에 도전하신 경우 신청이 취소됩니다. 게시물이 삭제되었습니다.\n삭제하시겠습니까?");
                        }
                    }
                }, menuArr);

                baseActivity.dialogShow(dlgMore, "DLG_MORE");
            }
        });

        binding.llFishingAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goMap();
            }
        });

        // The map is looked up through the child fragment manager, so the layout must declare it
        // with the id map_fragment inside this fragment.
        FragmentManager fm = getChildFragmentManager();
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull NaverMap naverMap) {
                nvMap = naverMap;

                initMap();
                // 지도보다 먼저 온 조행 위치로 옮긴다
                if (lat != 0 || lng != 0)
                    moveCamera();
            }
        });
    }

    /**
     * Last coordinates parsed from the post. A value of 0 in both means none has arrived yet,
     * which onMapReady uses to decide whether to move the camera.
     */
    private double lat;
    private double lng;

    /**
     * Copies only the address and coordinates into a fresh NetworkData for the next screen, and
     * does nothing until fishingInfo is loaded.
     */
    private void goMap() {
        NetworkData mapData = new NetworkData();
        if (fishingInfo != null) {
            mapData.address = fishingInfo.address;
            mapData.address_detail = fishingInfo.address_detail;
            mapData.latitude = fishingInfo.latitude;
            mapData.longitude = fishingInfo.longitude;
            baseActivity.goSubTypeAct(21, mapData, false);
        }
    }

    @Override
    public void dataUpdate() {
        // The result is delivered asynchronously through onNetworkEnd, which calls uiRefresh.
        callRetrofit.board("select", "", boardData.board_id);
    }

    @Override
    public void uiRefresh() {

        // A response whose data is null leaves boardData null, and the screen then closes itself.
        if (boardData == null) {
            baseActivity.onBackPressed();
            return;
        }

        binding.viewFishingLifeView.setBaseActivity(baseActivity);
        binding.viewFishingLifeView.setting(boardData);
        fishingInfo = boardData.fishing_info;

        // These fields are cleared first, so a post without fishing_info does not keep showing
        // values from an earlier refresh.
        binding.txtFishingType.setText(null);
        binding.txtFishingSpecies.setText(null);
        binding.txtFishingBait.setText(null);
        binding.txtFishingTechnique.setText(null);
        binding.txtFishingTide.setText(null);

        if (fishingInfo != null) {

            String fishingTypeComment;
            // Any fishing_type other than "ABOARD", null included, falls to the second label.
            if ("ABOARD".equals(fishingInfo.fishing_type)) {
                fishingTypeComment = "선상낚시";
            } else {
                fishingTypeComment = "갯바위낚시";
            }

            binding.txtFishingType.setText(fishingTypeComment);
            binding.txtFishingSpecies.setText(fishingInfo.fish_species);
            binding.txtFishingBait.setText(fishingInfo.bait);
            binding.txtFishingTechnique.setText(fishingInfo.fishing_technique);
            binding.txtFishingTide.setText(fishingInfo.tide);
            binding.txtFishingDate.setText(fishingInfo.fishing_date);
            binding.txtFishingAddress.setText(fishingInfo.address);

            // Coordinates are parsed only when both strings are present. For example, "34.5" and
            // "127.8" set lat=34.5 and lng=127.8 and move the camera there. Double.parseDouble
            // throws on text that is not a number.
            if (!TextUtil.isNull(fishingInfo.latitude) && !TextUtil.isNull(fishingInfo.longitude)) {
                lat = Double.parseDouble(fishingInfo.latitude);
                lng = Double.parseDouble(fishingInfo.longitude);

                moveCamera();
            }
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int reqCode, NetworkJson resultData) {
        super.onNetworkEnd(reqCode, resultData);

        switch (reqCode) {
            // Only request code 2 is handled here; results for other codes get only the base class
            // handling.
            case 2: {
                boardData = null;
                // Whatever the server returned becomes the shown post, so a later dataUpdate asks
                // for that post's board_id.
                boardData = resultData.data;
                uiRefresh();
                break;
            }
        }
    }

    @Override
    public void onNetworkStart(int reqCode) {
        super.onNetworkStart(reqCode);
    }

    @Override
    public void onNetworkFail(int reqCode, NetworkJson resultData) {
        super.onNetworkFail(reqCode, resultData);
    }

    private NaverMap nvMap;

    /**
     * Turns off the zoom buttons and logo clicks, pins the logo to the bottom-left with a 10
     * margin and clamps zoom to the 5 to 20 range. A tap anywhere on the map acts like a tap on
     * the address row.
     */
    public void initMap() {
        UiSettings uiSettings = nvMap.getUiSettings();
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setLogoClickEnabled(false);
        uiSettings.setLogoGravity(Gravity.LEFT | Gravity.BOTTOM);
        uiSettings.setLogoMargin(10, 0, 0, 10);

        nvMap.setMinZoom(5.0);
        nvMap.setMaxZoom(20.0);

        nvMap.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
                goMap();
            }
        });
    }

    public void moveCamera() {
        // Called from both uiRefresh and onMapReady. It returns while the map is not ready and
        // leaves the onMapReady path to move the camera once the map arrives.
        if (nvMap == null) return;

        // Scrolls the view to lat and lng with an easing animation without setting a zoom level.
        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(lat, lng))
                .animate(CameraAnimation.Easing)
                .finishCallback(() -> {

                }).cancelCallback(() -> {

                });
        nvMap.moveCamera(cameraUpdate);
    }
}
