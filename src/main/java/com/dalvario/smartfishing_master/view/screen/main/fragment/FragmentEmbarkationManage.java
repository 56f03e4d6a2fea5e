/*
 * Manages the boarding list for one selected day and the actions on each entry. The selected day
 * lives in selectCal, and dateSetting turns it into boardingDate, updates the label and sends
 * request 37. dateSetting runs from onStart, from the previous and next arrows and from the date
 * dialog. onNetworkEnd dispatches on the request code: 37 fills the list or shows the empty view,
 * while 48, 64 and 61 show the server message and reload. Response 27 opens a ship picker whose
 * choice adds a product for the day. EventBus event 36 also reloads, and the registration made in
 * onCreateView is removed in onDestroyView.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationManageBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationNewAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgEmbarkationDateSelect;
import com.dalvario.smartfishing_master.view.dialog.DlgGoodsSelect;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationManage extends BaseFragment {

    private FragmentEmbarkationManageBinding binding;
    /**
     * The list most recently given to the adapter, so adapter positions index it directly in the
     * click handler.
     */
    private ArrayList<NetworkData> boardingList;
    private EmbarkationNewAdapter embarkationNewAdapter;
    /**
     * Selected day as "yyyy-MM-dd". It is sent with the list and product-add requests and passed
     * to the date dialog as its starting value.
     */
    private String boardingDate = "";
    private boolean isIncludeNow;
    /**
     * Created lazily by dateSetting. The arrows and the date dialog change it in place, then call
     * dateSetting to resync boardingDate.
     */
    private Calendar selectCal;
    /**
     * Kept from response 27 so the picker callback can map the chosen dialog position back to a
     * ship_id.
     */
    private ArrayList<NetworkData> selectShipList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentEmbarkationManageBinding.inflate(inflater, container, false);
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
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.txtCustomerCrm.setOnClickListener(v -> {
            baseActivity.goSubTypeAct(52, null, false);
        });
        embarkationNewAdapter = new EmbarkationNewAdapter(baseActivity);
        embarkationNewAdapter.setParentAct(baseActivity);
        embarkationNewAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int pos) {
                // pos comes from the adapter built on boardingList, so it indexes the same rows
                // that were displayed.
                NetworkData embarkationInfo = boardingList.get(pos);
                if (view.getId() == R.id.txtEmbarkationDetailGo) {
                    baseActivity.goSubTypeAct(39, embarkationInfo, false);
                } else if (view.getId() == R.id.txtEmbarkationReportGo) {//신고하기
                    // The report button acts on the row's status. "0" opens screen 41, "1" sends
                    // status "5", "5" sends status "3", and any other value sends update_report
                    // with no status field. Each request uses code 48, which reloads the list.
                    if ("0".equals(embarkationInfo.status)) { // 신고하기
                        baseActivity.goSubTypeAct(41, embarkationInfo, false);
                    } else if ("1".equals(embarkationInfo.status)) {//  탑승
                        NetworkData info = new NetworkData();
                        info.func_type = "update_report";
                        info.operation_id = embarkationInfo.operation_id;
                        info.status = "5";
                        callRetrofit.boarding_master(48, info);
                    } else if ("5".equals(embarkationInfo.status)) {// 출항중
                        NetworkData info = new NetworkData();
                        info.func_type = "update_report";
                        info.operation_id = embarkationInfo.operation_id;
                        info.status = "3";
                        callRetrofit.boarding_master(48, info);
                    } else {
                        NetworkData info = new NetworkData();
                        info.func_type = "update_report";
                        info.operation_id = embarkationInfo.operation_id;
                        callRetrofit.boarding_master(48, info);
                    }
                } else if (view.getId() == R.id.txtDelete) {//삭제
                    String ment = "삭제하시겠습니까?";
                    DialogListener callback = new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // Only button type 1 of the confirmation dialog sends the delete
                            // request (code 64); any other button just closes it.
                            if (dlgData.dlgBtnType == 1) {
                                NetworkData info = new NetworkData();
                                info.func_type = "boarding_operation_delete";
                                info.operation_id = embarkationInfo.operation_id;
                                callRetrofit.boarding_master(64, info);

                            }
                        }
                    };
                    baseActivity.showAlertSelect(callback, "아니오", "예", ment);
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int pos) {

            }
        });
        binding.listEmbarkation.setNestedScrollingEnabled(false);
        binding.listEmbarkation.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listEmbarkation.setAdapter(embarkationNewAdapter);
        binding.txtEmbarkation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgEmbarkationDateSelect dateSelectDlg = new DlgEmbarkationDateSelect();
                dateSelectDlg.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {

                        // A dismissed or empty dialog result returns early and leaves the selected
                        // day unchanged.
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgData == null) {
                            return;
                        }
                        Date startDate = TimeUtil.stringTodate(dlgData.dlgData.date, "yyyy-MM-dd");
                        // selectCal already exists here because onStart calls dateSetting before
                        // the user can tap the label.
                        selectCal.setTime(startDate);
                        dateSetting();

                    }
                }, boardingDate);
                baseActivity.dialogShow(dateSelectDlg, "DLG_DATE_SELECT");
            }
        });
        binding.imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar.add rolls over month and year boundaries, so stepping back from the
                // first of a month lands on the previous month's last day.
                selectCal.add(Calendar.DATE, -1);
                dateSetting();
            }
        });

        binding.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCal.add(Calendar.DATE, 1);
                dateSetting();
            }
        });

        binding.txtProductAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isIncludeNow is true, only a toast is shown and no ship list is requested.
                // Otherwise the ship list request starts the product-add flow handled under code
                // 27.
                if (isIncludeNow) {
                    Debug.showToast(baseActivity, "출항 시간대에 존재하는 상품이 존재해서 추가가 불가능합니다.");
                } else {
                    callRetrofit.ship("my_ship", null);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Running in onStart, not init, refreshes the list each time the screen becomes visible
        // again, for example after returning from a detail screen.
        dateSetting();
    }

    @Override
    public void dataUpdate() {
        NetworkData info = new NetworkData();
        info.func_type = "select";
        info.boarding_date = boardingDate;
        callRetrofit.boarding_master(37, info);
    }

    private void dateSetting() {
        if (selectCal == null) {
            selectCal = Calendar.getInstance();
        }
        // boardingDate is rebuilt from selectCal before dataUpdate reads it, so the request always
        // matches the label.
        boardingDate = TimeUtil.calToDateString(selectCal, "yyyy-MM-dd");
        // The date string is parsed back into a Date only to reformat it with a weekday pattern
        // for display.
        binding.txtEmbarkation.setText(TimeUtil.dateToString(TimeUtil.stringTodate(boardingDate, "yyyy-MM-dd"), "yyyy년MM월dd일 (E)"));
        dataUpdate();
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {
        super.onNetworkEnd(requestCode, resultData);
        if (requestCode == 37) {//탑승 리스트 가져오기
            boardingList = null;
            boardingList = resultData.list;
            // Both views are hidden first, then exactly one is shown, so a null or empty response
            // shows the empty layout rather than an old list.
            binding.listEmbarkation.setVisibility(View.GONE);
            binding.llEmbarkationEmpty.setVisibility(View.GONE);
            embarkationNewAdapter.setArrayList(boardingList);
            embarkationNewAdapter.notifyDataSetChanged();
            if (boardingList != null && boardingList.size() != 0) {
                binding.listEmbarkation.setVisibility(View.VISIBLE);
            } else {
                binding.llEmbarkationEmpty.setVisibility(View.VISIBLE);
            }
            String dateNowString = TimeUtil.calToDateString(Calendar.getInstance(), "HH:mm");
            dateNowString = boardingDate + " " + dateNowString;

        } else if (requestCode == 48) {//상태변경 응답받고
            // Any server message is shown as a toast. If it equals the one specific status-change
            // text, a spoken notice is also played before the list reloads.
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            if (!TextUtil.isNull(resultData.error_message)) {
                if ("상태가 입항으로 변경되었습니다.".equals(resultData.error_message)) {
                    baseActivity.playTTS("입항 신고가 되었습니다. 수고 하셧습니다", null);
                }
            }

            dataUpdate();
        } else if (requestCode == 64) {//삭제
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            dataUpdate();
        } else if (requestCode == 27) {//선박목록 응답받으면
            selectShipList = resultData.list;

            DlgGoodsSelect shipListDlg = new DlgGoodsSelect();
            shipListDlg.setCallback(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    if (dlgData == null) {
                        return;
                    }
                    if (dlgData.dlgBtnType == 1) {
                        // dlgPos indexes selectShipList, the same list handed to the dialog, so
                        // the chosen position matches the ship the user saw.
                        NetworkData shipInfo = selectShipList.get(dlgData.dlgPos);
                        NetworkData info = new NetworkData();
                        info.date = boardingDate;
                        info.ship_id = shipInfo.ship_id;
                        info.func_type = "direct_product_add";
                        // The product is created for the currently selected boardingDate. Its
                        // response (code 61) shows the server message and reloads the day's list.
                        callRetrofit.product_master(61, info);
                    }
                }
            }, selectShipList);
            baseActivity.dialogShow(shipListDlg, "DLG_GOODS_SELECT");
        } else if (requestCode == 61) {
            Debug.showToast(baseActivity, resultData.error_message);
            dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(int requestCode) {
        super.onNetworkStart(requestCode);
    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {
        super.onNetworkFail(requestCode, resultData);
    }


    @Subscribe
    public void onEvent(EventData event) {
        // Event 36 reloads the list for the currently selected day, not for today.
        if (event.getEvent() == 36) {//탑승 정보 업데이트
            dataUpdate();
        }
    }
}
