/*
 * Shows one ship's details: a snapping horizontal image strip, product and review lists, text
 * fields, refund rules and a map centered on the ship. onStart calls dataUpdate, which requests
 * the ship detail using the ship_id and date of the NetworkData given to setData. When the reply
 * with api code 27 arrives, onNetworkEnd stores the ship info and its three lists and calls
 * uiRefresh to fill the views. uiRefresh then asks the child MapFragment for its map, and the
 * ready callback runs initMap and moveCamera to center on the ship's coordinates. The fragment is
 * registered on the default EventBus while its view exists, so event 28 can close the hosting
 * activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;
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
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentShipDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.SnapPagerScrollListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.FishingImageAdapter;
import com.dalvario.smartfishing_master.view.adapter.ProductAdapter;
import com.dalvario.smartfishing_master.view.adapter.ReviewAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgProductDetail;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentShipDetail extends BaseFragment {
    private FragmentShipDetailBinding binding;
    /**
     * Request input set through setData. dataUpdate reads its ship_id and date, so it must be set
     * before the fragment starts, and the reservation button passes it on unchanged.
     */
    private NetworkData data;
    /**
     * This field and the three lists below are replaced together in onNetworkEnd, then read by
     * uiRefresh and the click handlers.
     */
    private NetworkData shipInfo;       // 선박정보
    private ArrayList<NetworkData> shipImageList;   // 선박 이미지 리스트
    private ArrayList<NetworkData> shipReviewList;  // 후기 리스트(목록)
    private ArrayList<NetworkData> shipProductList; // 선박 상품 리스트

    private ProductAdapter productAdapter;  // 제품 어댑터
    private ReviewAdapter reviewAdapter;    // 리뷰 어댑터
    private FishingImageAdapter fishingImageAdapter;    // 가로 배열되어 스크롤이 되는 이미지 어댑터

    /**
     * Assigned only in the map-ready callback; initMap and moveCamera dereference it, so they run
     * only after that callback.
     */
    private NaverMap nvMap;         // 네이버맵 객체설정
    /**
     * Last parsed ship coordinates used by moveCamera; they keep 0.0, or earlier values, if
     * shipInfo is null when initMap runs.
     */
    private double lat, lng;

    public void setData(NetworkData data) {
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against repeated view creation.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentShipDetailBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the detail and refreshes all
        // views.
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;

        // Pairs with the registration in onCreateView, so events stop once the views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgShare.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 백버튼 클릭
                baseActivity.onBackPressed();
            }
        });
        binding.txtShipAddressCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps made before the first detail reply has arrived.
                if (shipInfo != null) {
                    TextUtil.textToClipboardCopy(baseActivity, shipInfo.address);
                    Debug.showToast(baseActivity, "주소가 복사되었습니다.");
                }
            }
        });
        fishingImageAdapter = new FishingImageAdapter(baseActivity);
        fishingImageAdapter.setParentAct(baseActivity);
        fishingImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, Object target) {

            }

            @Override
            public void onAdapterItemClick(View v, int position) {
                // 항목이미지 클릭
                NetworkData selectData = shipImageList.get(position);
                // The whole image list is attached to the ship info so the image screen gets every
                // image along with the selected one.
                shipInfo.attach_file = shipImageList;

                baseActivity.goImage(selectData, shipInfo);
            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });
        binding.listShipImage.setNestedScrollingEnabled(true);
        binding.listShipImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper.attachToRecyclerView fails if the RecyclerView already has a fling
        // listener, so any existing one is cleared first.
        binding.listShipImage.setOnFlingListener(null);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.listShipImage);
        // The snap callback does nothing, so snapping has no effect beyond the scroll itself.
        SnapPagerScrollListener scrollListener = new SnapPagerScrollListener(snapHelper, 0, true, new SnapPagerScrollListener.OnChangeListener() {
            @Override
            public void onSnapped(int position) {

            }
        });
        binding.listShipImage.addOnScrollListener(scrollListener);
        binding.listShipImage.setAdapter(fishingImageAdapter);

        // 선박제품 어댑터 설정하기
        productAdapter = new ProductAdapter(getActivity());
        productAdapter.setParentAct(baseActivity);
        productAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, Object target) {

            }

            @Override
            public void onAdapterItemClick(View v, int position) {
                NetworkData selectData = shipProductList.get(position);
                // Only taps on the txtProductMemoAllShow view open the detail dialog; taps on
                // other views in the row are ignored here.
                if (v.getId() == R.id.txtProductMemoAllShow) {
                    // 메모 상세보기
                    DlgProductDetail dlgProductDetail = new DlgProductDetail();
                    dlgProductDetail.setDialogSetting(selectData, new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData data) {

                        }
                    });

                    baseActivity.dialogShow(dlgProductDetail, "DLG_PRODUCT_DETAIL");
                }
            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });
        binding.listShipProduct.setNestedScrollingEnabled(false);
        binding.listShipProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listShipProduct.setAdapter(productAdapter);
        binding.txtShipLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String actionType = "";

                // The flag and button text are flipped locally before the request is sent, so the
                // screen changes without waiting for a reply. For example, me_like_yn "Y" becomes
                // "N" and the action sent is like_cancel.
                if ("Y".equals(shipInfo.me_like_yn)) {
                    actionType = "like_cancel";        // 제품 찜 해지하기
                    binding.txtShipLike.setText("상품 찜하기");
                    shipInfo.me_like_yn = "N";
                } else {
                    actionType = "like";                // 제품 찜하기
                    binding.txtShipLike.setText("상품 찜 해제하기");
                    shipInfo.me_like_yn = "Y";
                }

                NetworkData sendData = new NetworkData();
                sendData.ship_id = shipInfo.ship_id;    // 항목 shipid 넘기기
                callRetrofit.act(actionType, sendData);
                // v is the like button itself, so this flips its selected state to match the new
                // flag.
                binding.txtShipLike.setSelected(!v.isSelected());
            }
        });
        // The reservation screen gets the original request data, not the loaded ship info.
        binding.txtShipReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 예약하기
                baseActivity.goSubTypeAct(24, data, false);
            }
        });
        binding.txtCouponGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 쿠폰 화면 이동
                baseActivity.goSubTypeAct(25, null, false);
            }
        });

        reviewAdapter = new ReviewAdapter(baseActivity);
        reviewAdapter.setParentAct(baseActivity);
        reviewAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, Object target) {

            }

            @Override
            public void onAdapterItemClick(View v, int position) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });
        binding.listShipReview.setNestedScrollingEnabled(true);
        binding.listShipReview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listShipReview.setAdapter(reviewAdapter);
        // The full review screen is opened with the loaded ship info rather than the request data.
        binding.txtAllReviewShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 더보기 클릭
                baseActivity.goSubTypeAct(27, shipInfo, false);
            }
        });
    }

    // 상세정보 요청
    @Override
    public void dataUpdate() {
        // Only ship_id and date are copied into a fresh request object. The reply is handled in
        // onNetworkEnd, which reacts only to api code 27.
        NetworkData sendData = new NetworkData();
        sendData.ship_id = data.ship_id;
        sendData.date = data.date;
        callRetrofit.ship("detail", sendData);
    }

    // 페이지 정보 갱신하기
    @Override
    public void uiRefresh() {
        // Without ship info nothing can be shown, so the screen is closed instead.
        if (shipInfo == null) {
            baseActivity.onBackPressed();
            return;
        }

        // All texts are cleared first because some, such as the refund lines, are set only when
        // their source field exists. Without this, a refresh could keep values from an earlier
        // reply.
        binding.txtShipName.setText(null);
        binding.txtLocationTag.setText(null);
        binding.txtShipTotalScore.setText(null);
        binding.txtShipFishSpecies.setText(null);
        binding.txtShipSupplyService.setText(null);
        binding.txtShipConvenientFacilities.setText(null);
        binding.txtShipAddress.setText(null);
        binding.txtRefundInfo1.setText(null);
        binding.txtRefundInfo2.setText(null);
        binding.txtRefundInfo3.setText(null);
        binding.txtRefundInfo4.setText(null);

        // 찜하기 버튼 초기화
        binding.txtShipLike.setSelected(false);
        binding.txtShipLike.setText("상품 찜하기");
        // 선박 이미지
        fishingImageAdapter.setArrayList(shipImageList);
        // Each adapter gets the new list and a full redraw, since the lists are replaced wholesale
        // on every reply.
        fishingImageAdapter.notifyDataSetChanged();

        // 상품 어댑터
        productAdapter.setArrayList(shipProductList);
        productAdapter.notifyDataSetChanged();

        // 항목에서 얻은 정보를 텍스트로 출력
        binding.txtShipName.setText(shipInfo.ship_name);                // 선박 이름
        binding.txtLocationTag.setText(shipInfo.sido + " " + shipInfo.gugun);       // 위치 (시/도, 구/군)
        binding.txtShipAddress.setText(shipInfo.address);       // 주소
        binding.txtShipTotalScore.setText(shipInfo.avg_review_score);       // 리뷰점수 평균
        String fishSpeciesText = "";
        // Pipe-separated values are shown comma-separated; for example "A|B|C" becomes "A,B,C". A
        // null value leaves the text empty.
        if (TextUtil.isNull(shipInfo.fish_species) == false) {
            fishSpeciesText = shipInfo.fish_species.replace("|", ",");
        }
        binding.txtShipFishSpecies.setText(fishSpeciesText);                      // 주요어종

        List<String> supplyServiceList = new ArrayList<String>();
        if (TextUtil.isNull(shipInfo.supply_service) == false) {
            supplyServiceList.add(shipInfo.supply_service.replace("|", ","));
        }
        if (TextUtil.isNull(shipInfo.supply_service_detail) == false) {
            supplyServiceList.add(shipInfo.supply_service_detail);
        }
        // Each present part becomes one line. With both fields set, the text is the comma list, a
        // newline, then the detail; with neither, it is an empty string.
        String supplyService = TextUtils.join("\n", supplyServiceList);
        binding.txtShipSupplyService.setText(supplyService);              //제공서비스

        List<String> convenientFacilitiesList = new ArrayList<String>();
        if (TextUtil.isNull(shipInfo.convenient_facilities) == false) {
            convenientFacilitiesList.add(shipInfo.convenient_facilities.replace("|", ","));
        }
        if (TextUtil.isNull(shipInfo.convenient_facilitie_detail) == false) {
            convenientFacilitiesList.add(shipInfo.convenient_facilitie_detail);
        }
        String convenientFacilities = TextUtils.join("\n", convenientFacilitiesList);
        // 편의시설
        binding.txtShipConvenientFacilities.setText(convenientFacilities);

        // The default set above is the not-liked state, so only "Y" needs changes here; any other
        // value, including null, stays not liked.
        if ("Y".equals(shipInfo.me_like_yn)) {
            // 찜하기 내역에 있으면 찜해제 하기로 바꾼다.
            binding.txtShipLike.setSelected(true);
            binding.txtShipLike.setText("상품 찜 해제하기");
        }

        // 후기가 있을때에만 리뷰 영역을 보여준다.
        binding.llShipReview.setVisibility(View.GONE);
        // The section is hidden first so that a reply with no reviews also hides a section shown
        // by an earlier reply.
        if (shipReviewList.size() > 0) {
            binding.llShipReview.setVisibility(View.VISIBLE);
            binding.txtAvgReviewScore.setText(shipInfo.avg_review_score);
            reviewAdapter.setArrayList(shipReviewList);
            reviewAdapter.notifyDataSetChanged();
        }

        // refund_info holds a JSON string that Gson parses into a NetworkData whose day and
        // percent fields fill the four refund lines.
        if (TextUtil.isNull(shipInfo.refund_info) == false) {
            //  Gson: JSON스트링을 객체로 변환
            NetworkData refundInfoData = new Gson().fromJson(shipInfo.refund_info, NetworkData.class);

            if (refundInfoData != null) {
                // 환불 규정 1~4 출력
                binding.txtRefundInfo1.setText("출항 "+refundInfoData.all_able_day+"일 전까지 전액 환불");
                // For example, start_day 3, end_day 1 and discount_percent 50 give "출항 3일 ~ 1일 전까지
                // 50% 환불".
                binding.txtRefundInfo2.setText("출항 "+refundInfoData.refund_part_info1.start_day+"일 ~ "+refundInfoData.refund_part_info1.end_day+"일 전까지 "+ refundInfoData.refund_part_info1.discount_percent+"% 환불");
                binding.txtRefundInfo3.setText("출항 "+refundInfoData.refund_part_info2.start_day+"일 ~ "+refundInfoData.refund_part_info2.end_day+"일 전까지 "+ refundInfoData.refund_part_info2.discount_percent+"% 환불");
                binding.txtRefundInfo4.setText("출항 "+refundInfoData.no_day+"일 전에는 환불 불가");
            }
        }

        // 네이버맵 설정
        FragmentManager fm = getChildFragmentManager();
        // The map is looked up in the child fragment manager by its layout id. Every refresh
        // requests it again, which re-runs initMap and recenters the camera.
        MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(NaverMap naverMap) {
                // 네이버맵 처리를 위해 함수이동시킨다.
                nvMap = naverMap;
                // initMap needs nvMap, so it is called only from this callback.
                initMap();
            }
        });
    }

    // 지도 클릭시 주소정보를 지도 화면으로 전달한다.
    private void goMap() {
        NetworkData sendData = new NetworkData();
        // Nothing opens until ship info exists; the map screen receives only the address and
        // coordinate fields.
        if (shipInfo != null) {
            sendData.address = shipInfo.address;
            sendData.address_detail = shipInfo.address_detail;
            sendData.latitude = shipInfo.latitude;
            sendData.longitude = shipInfo.longitude;
            baseActivity.goSubTypeAct(21, sendData, false);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int apiCode, NetworkJson networkJson) {
        super.onNetworkEnd(apiCode, networkJson);

        // Only api code 27 is handled here; other replies get just the base class handling above.
        if (apiCode == 27) {
            NetworkData netData = networkJson.data;
            // A reply without data closes the screen instead of leaving empty views.
            if (netData == null) {
                baseActivity.onBackPressed();
                return;
            }

            shipInfo = netData.ship_info;                   // 선박 정보
            shipImageList = netData.ship_image_list;        // 선박 이미지 리스트
            shipProductList = netData.ship_product_list;    // 상품정보 리스트
            shipReviewList = netData.ship_review_list;      // 리뷰 리스트
            uiRefresh();
        }

    }

    @Override
    public void onNetworkStart(int apiCodeType) {
        super.onNetworkStart(apiCodeType);

    }

    @Override
    public void onNetworkFail(int apiCodeType, NetworkJson networkJson) {
        super.onNetworkFail(apiCodeType, networkJson);
    }

    // 네이버맵을 세팅한다.
    public void initMap() {
        UiSettings uiSettings = nvMap.getUiSettings();
        // Zoom buttons and logo clicks are turned off, and the logo sits bottom-left with margins
        // of 10 on its left and bottom.
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setLogoClickEnabled(false);
        uiSettings.setLogoGravity(Gravity.BOTTOM | Gravity.LEFT);
        uiSettings.setLogoMargin(10, 0, 0, 10);
        // Zoom is limited to levels 5 through 20, whatever the user pinches.
        nvMap.setMinZoom(5.0);
        nvMap.setMaxZoom(20.0);

        // 지도 클릭시 활용됨
        nvMap.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(PointF pointF, LatLng latLng) {
                // 클릭했을시 goMap 호출한다.
                goMap();
            }
        });

        if (shipInfo != null) {
            // Coordinates arrive as strings and are parsed here; for example "35.1" becomes 35.1,
            // kept for moveCamera.
            lat = Double.parseDouble(shipInfo.latitude);
            lng = Double.parseDouble(shipInfo.longitude);
        }

        moveCamera();
    }

    // 지도 카메라를 선박 위치로 이동한다.
    public void moveCamera() {
        // scrollTo moves only the map center, with an easing animation; the finish and cancel
        // callbacks do nothing.
        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(lat, lng))
                .animate(CameraAnimation.Easing)
                .finishCallback(() -> {
                })
                .cancelCallback(() -> {
                });

        nvMap.moveCamera(cameraUpdate);
    }


    // EventBus 적용부분
    @Subscribe
    public void onEvent(EventData event) {
        // Any other event code is ignored; 28 closes the whole hosting activity, not just this
        // fragment.
        if (event.getEvent() == 28) {
            // 수신시 서브액티비티를 종료처리한다.
            baseActivity.finish();
        }
    }
}
