/*
 * Fragment that shows the introduction of a fishing ship and lets the user switch between ships by
 * name. dataUpdate takes the first ship of the stored user info and requests the
 * "detail_connect_ship" list. onNetworkEnd task 54 fills the name list, selects its first entry
 * and calls getShipInfo, which requests "detail_summary" for the selected ship. Task 27 stores
 * ship_info and ship_image_list and calls uiRefresh, which fills the text fields, the swipeable
 * image pager and its dot indicator. The five fields below are shared by these callbacks, and
 * tapping a ship name repeats the summary request.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentNewShipDetailIntroduceBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.SnapPagerScrollListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.FishingImageAdapter;
import com.dalvario.smartfishing_master.view.adapter.ShipNameAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * EventBus registration lasts from onCreateView until onDestroyView, so onEvent can only be
 * delivered while the view exists.
 */
public class FragmentNewShipDetailIntroduce extends BaseFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; init, uiRefresh and the click handlers all
     * dereference it, so they must only run while the view is alive.
     */
    private FragmentNewShipDetailIntroduceBinding binding;//xml 설정 바인더 설정

    private FishingImageAdapter fishingImageAdapter;//리사이클러뷰 어댑터 선언
    private ShipNameAdapter shipNameAdapter;//선상 이름 리스트 어댑터 선언

    /**
     * Stays null until the first task 27 response; uiRefresh and the address copy button check it
     * before use.
     */
    private NetworkData shipInfo;//배 정보
    /**
     * The same reference is handed to fishingImageAdapter, so adapter positions index straight
     * into this list in the image click handler.
     */
    private ArrayList<NetworkData> shipImageList;//배 이미지 리스트
    /**
     * Selection is kept in each item's isSelect flag; after task 54 handling or a name tap,
     * exactly one item is flagged.
     */
    private ArrayList<NetworkData> shipNameList;//선상명 리스트
    /**
     * Built only when there are two or more images; onSnapped reads it only when the indicator
     * layout is visible.
     */
    private ImageView[] indicatorViews;//현재 인덱스 표기 이미지 배열

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //이벤트 등록
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // init reads binding, so the inflate must come first.
        binding = FragmentNewShipDetailIntroduceBinding.inflate(inflater, container, false);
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;

        //이벤트 등록 해제
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {

        fishingImageAdapter = new FishingImageAdapter(baseActivity);
        fishingImageAdapter.setParentAct(baseActivity);
        fishingImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, Object data) {

            }
            @Override
            public void onAdapterItemClick(View view, int position) {
                // position indexes shipImageList, the list given to the adapter in uiRefresh.
                NetworkData imageData = shipImageList.get(position);

                // The whole image list travels with shipInfo in attach_file, alongside the tapped
                // image.
                shipInfo.attach_file = shipImageList;
                baseActivity.goImage(imageData, shipInfo);
            }
            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        binding.listShipImage.setNestedScrollingEnabled(true);
        binding.listShipImage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A SnapHelper throws IllegalStateException when the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared before attaching.
        binding.listShipImage.setOnFlingListener(null);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.listShipImage);//스냅헬퍼 추가

        SnapPagerScrollListener snapPagerScrollListener = new SnapPagerScrollListener(snapHelper, 0, true, new SnapPagerScrollListener.OnChangeListener() {
            @Override
            public void onSnapped(int position) {
                // With zero or one image the dots are never built and indicatorViews may be null
                // or left over from an earlier ship. For example, with 3 images and a snap to
                // position 2, all three dots get the outline drawable and the third gets the
                // filled one.
                if(binding.llShipImageIndicator.getVisibility() == View.VISIBLE) {
                    for (ImageView indicatorView : indicatorViews) {
                        indicatorView.setBackgroundResource(R.drawable.bg_oval_b_trans_b_ffffff);
                    }
                    indicatorViews[position].setBackgroundResource(R.drawable.bg_oval_f_ffffff);
                }
            }
        });
        binding.listShipImage.addOnScrollListener(snapPagerScrollListener);
        binding.listShipImage.setAdapter(fishingImageAdapter);

        //선상명 어댑터 초기화
        shipNameAdapter = new ShipNameAdapter(baseActivity);
        shipNameAdapter.setParentAct(baseActivity);
        shipNameAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, Object data) {

            }
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Single selection: every flag is cleared, the tapped item is flagged and redrawn,
                // then getShipInfo finds that flag and requests its summary.
                for(NetworkData result:shipNameList){
                    result.isSelect = false;
                }
                shipNameList.get(position).isSelect = true;
                shipNameAdapter.notifyDataSetChanged();
                getShipInfo();
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });
        binding.listShipNames.setNestedScrollingEnabled(false);
        binding.listShipNames.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.listShipNames.setAdapter(shipNameAdapter);

        //주소 복사 버튼 이벤트
        binding.txtShipAddressCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed text, which is the address plus any address detail set by
                // uiRefresh.
                if(shipInfo != null){
                    String copyText = binding.txtShipAddress.getText().toString();
                    TextUtil.textToClipboardCopy(baseActivity, copyText);
                    Debug.showToast(baseActivity, "주소가 복사되었습니다.");
                }
            }
        });
    }

    @Override
    public void dataUpdate() {
        // Returns without any request when there is no user info or the user's ship_list is null
        // or empty.
        NetworkData userInfo = FishingManager.getUserInfo();

        if (userInfo == null) return;

        ArrayList<NetworkData> shipNameList = userInfo.ship_list;

        if(shipNameList == null || shipNameList.size() == 0) return;

        NetworkData shipName = shipNameList.get(0);

        NetworkData parameter = new NetworkData();
        parameter.ship_id = shipName.ship_id;

        // Only the first ship's ship_id is sent; the reply is handled in onNetworkEnd under task
        // 54, whose log label names the connect-ship detail.
        callRetrofit.ship("detail_connect_ship", parameter);
    }

    @Override
    public void uiRefresh() {
        // Nothing is drawn until task 27 has supplied shipInfo.
        if(shipInfo == null) return;

        binding.txtShipName.setText(null);
        binding.txtShipAddress.setText(null);
        binding.txtShipFishSpecies.setText(null);
        binding.txtShipBoardingNumber.setText(null);
        binding.txtShipHarborName.setText(null);
        binding.txtShipIntroduce.setText(null);
        binding.txtShipSupplyService.setText(null);
        binding.txtShipConvenientFacilities.setText(null);


        //선박명
        String shipName = "["+shipInfo.sido+" "+shipInfo.gugun+"] "+shipInfo.ship_name;
        binding.txtShipName.setText(shipName);

        //주소
        String address = shipInfo.address;
        // The detail is appended after a space only when TextUtil.isNull rejects it as empty.
        if(!TextUtil.isNull(shipInfo.address_detail)){
            address += " " + shipInfo.address_detail;
        }
        binding.txtShipAddress.setText(address);

        //어종
        String fishSpecies = FishingManager.getFishSpecies(shipInfo.fish_species, shipInfo.fish_species_direct, -1);
        binding.txtShipFishSpecies.setText(fishSpecies);

        //승선인원
        binding.txtShipBoardingNumber.setText(shipInfo.boarding_number + "인승");
        // Colours and bolds the number-plus-suffix part of the text in #1e76db; for
        // boarding_number 10, "10인승" is highlighted.
        TextUtil.setTextViewColorPartial(binding.txtShipBoardingNumber,
                binding.txtShipBoardingNumber.getText().toString(), shipInfo.boarding_number + "인승", "#1e76db", DefineUtil.boldFont, false);

        //항구명
        binding.txtShipHarborName.setText("탑승인원 " + shipInfo.harbor_name);
        // Only the harbor name after the fixed prefix gets the highlight colour and bold font.
        TextUtil.setTextViewColorPartial(binding.txtShipHarborName,
                binding.txtShipHarborName.getText().toString(), shipInfo.harbor_name, "#1e76db", DefineUtil.boldFont, false);

        //선박이미지
        fishingImageAdapter.setArrayList(shipImageList);
        fishingImageAdapter.notifyDataSetChanged();

        // Old dots are hidden and removed first, so switching from a four-image ship to a
        // one-image ship leaves no dots behind.
        binding.llShipImageIndicator.setVisibility(View.GONE);
        binding.llShipImageIndicator.removeAllViews();
        // One dot per image when there are at least two; the first dot starts filled and the rest
        // outlined.
        if(shipImageList != null && shipImageList.size() > 1) {
            binding.llShipImageIndicator.setVisibility(View.VISIBLE);
            indicatorViews = new ImageView[shipImageList.size()];         //포인트 Indicator가 들어갈 배열 초기화
            for (int i = 0; i < indicatorViews.length; i++) { // 이미지뷰를 Indicator의 개수 만큼 추가해준다
                indicatorViews[i] = new ImageView(baseActivity);
                if (i == 0) {
                    indicatorViews[i].setBackgroundResource(R.drawable.bg_oval_f_ffffff);
                } else {
                    indicatorViews[i].setBackgroundResource(R.drawable.bg_oval_b_trans_b_ffffff);
                }

                //이미지뷰에 대한 레이아웃 파라미터를 설정 해주고 리니어레이아웃 마진을 지정해준뒤 이미지뷰에 반영해준 후 최종적으로 Indicator 레이아웃에 추가해 줍니다.
                int wp = (int) (6 * DefineUtil.DESTINY);
                // Width and height are both 6 scaled by DefineUtil.DESTINY and truncated to int;
                // the same value is the start margin from the second dot on, so the gaps equal the
                // dot width.
                int hp = (int) (6 * DefineUtil.DESTINY);
                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(wp, hp);
                if (i > 0) {
                    params.setMarginStart(wp);
                }
                indicatorViews[i].setLayoutParams(params);
                binding.llShipImageIndicator.addView(indicatorViews[i]);
            }
        }

        //배 소개
        binding.txtShipIntroduce.setText(shipInfo.introduce);

        //공급 서비스
        List<String> supplyServiceList = new ArrayList<String>();
        // Pipe-separated values are shown comma-separated, with the detail on its own line; for
        // example "a|b" and "c" become "a,b\nc", and two empty values leave the text empty.
        if(!TextUtil.isNull(shipInfo.supply_service))
            supplyServiceList.add(shipInfo.supply_service.replace("|", ","));
        if(!TextUtil.isNull(shipInfo.supply_service_detail))
            supplyServiceList.add(shipInfo.supply_service_detail);
        String supplyService = TextUtils.join("\n", supplyServiceList);
        binding.txtShipSupplyService.setText(supplyService);

        //편의시설
        List<String> convenientFacilitiesList = new ArrayList<String>();
        if(!TextUtil.isNull(shipInfo.convenient_facilities)){
            convenientFacilitiesList.add(shipInfo.convenient_facilities.replace("|", ","));
        }
        if(!TextUtil.isNull(shipInfo.convenient_facilitie_detail)){
            convenientFacilitiesList.add(shipInfo.convenient_facilitie_detail);
        }
        String convenientFacilities = TextUtils.join("\n", convenientFacilitiesList);
        binding.txtShipConvenientFacilities.setText(convenientFacilities);

        //예약관련
        binding.txtRefundInfo1.setText("출항 4일~6일전");
        binding.txtRefundInfo2.setText("출항 2일~3일전");

        //refund_memo: 100,100(% 만큼 환불이 됨)
        Debug.showDebug("-------------------------------취소/환불규정------------------------------->>"+shipInfo.refund_memo);
        if(!TextUtil.isNull(shipInfo.refund_memo)){
            // For example, "100,50" gives "출항 4일~6일전 100%환불" and "출항 2일~3일전 50%환불"; one part or
            // three parts keep the defaults.
            String refund_memo[] = shipInfo.refund_memo.split(",");
            if(refund_memo.length == 2){
                binding.txtRefundInfo1.setText("출항 4일~6일전 " + refund_memo[0] + "%환불");
                binding.txtRefundInfo2.setText("출항 2일~3일전 " + refund_memo[1] + "%환불");
            }
        }
    }

    @Override
    public void onBack() {

    }

    /**
     * Uses the first flagged ship; if the list is null, empty or has no flag set, no request is
     * sent.
     */
    private void getShipInfo(){
        NetworkData result = null;

        if(shipNameList != null && shipNameList.size() > 0) {
            for (NetworkData getResult : shipNameList) {
                if (getResult.isSelect) {
                    result = getResult;
                    break;
                }
            }
        }

        if(result != null){
            NetworkData parameter = new NetworkData();
            parameter.ship_id = result.ship_id;

            callRetrofit.ship("detail_summary", parameter);
        }
    }

    @Override
    public void onNetworkEnd(int task, final NetworkJson data) {
        super.onNetworkEnd(task, data);

        // Task 27 replaces both the ship info and its image list before redrawing, so uiRefresh
        // never pairs one ship's text with another ship's images.
        if (task == 27) {
            shipInfo = data.data.ship_info;
            shipImageList = data.data.ship_image_list;

            uiRefresh();

        } else if(task == 54){
            Debug.showDebug(">>>>>> SHIP_DETAIL_CONNECT_SHIP");
            // The name list is replaced wholesale; when it is non-empty, the first ship is
            // selected by default and its summary is requested by getShipInfo. A null or empty
            // list still reaches the adapter, but no request follows.
            shipNameList = data.list;

            if(shipNameList != null && shipNameList.size() > 0){
                for(NetworkData result:shipNameList){
                    result.isSelect = false;
                }
                shipNameList.get(0).isSelect = true;
            }

            shipNameAdapter.setArrayList(shipNameList);
            shipNameAdapter.notifyDataSetChanged();

            getShipInfo();
        }
    }

    @Override
    public void onNetworkStart(int task) {
        super.onNetworkStart(task);
    }

    @Override
    public void onNetworkFail(int task, NetworkJson data) {
        super.onNetworkFail(task, data);
    }

    @Subscribe
    public void onEvent(EventData event){


    }
}
