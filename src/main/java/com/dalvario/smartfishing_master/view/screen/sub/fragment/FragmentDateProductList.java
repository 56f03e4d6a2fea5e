/*
 * Shows the products of one selected date and lets the user delete, hide, show or edit each of
 * them through confirmation dialogs. The caller passes the date record with setData before the
 * view is built; init wires the title, adapter and add button, and onStart calls dataUpdate, which
 * requests the product list. Replies arrive in onNetworkEnd by request code: 14 fills the list,
 * while 73, 76 and 141 post EventData(35) and fetch the list again. onNetworkFail turns failures
 * of 73 and 141 into explanatory alerts using the product last chosen for deletion, and an
 * EventBus event 33 also triggers a refresh.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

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
import com.dalvario.smartfishing_master.databinding.FragmentDateProductListBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.utils.TimeUtil;
import com.dalvario.smartfishing_master.view.adapter.MyProductAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentDateProductList extends BaseFragment {

    private FragmentDateProductListBinding binding;

    /**
     * Holds the last list returned for request code 14; the same list object goes to the adapter,
     * and click callbacks index into it by adapter position, so it must change only together with
     * setArrayList.
     */
    private ArrayList<NetworkData> myProductList;

    private MyProductAdapter myProductAdapter;

    /**
     * Selected date record set through setData; init and dataUpdate read it, so it must be
     * assigned before onCreateView and onStart. Its date and ship_id go into every list request,
     * and its date into the per-date delete and exposure requests.
     */
    private NetworkData dateInfo;

    public void setData(NetworkData dateInfo) {
        this.dateInfo = dateInfo;
    }

    /**
     * Product on which delete was last tapped; onNetworkFail reads it to word the failure alerts
     * for codes 73 and 141, and it keeps its value until another delete tap.
     */
    private NetworkData selectProductInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroyView, so onEvent is only delivered
        // while a view exists; the isRegistered check keeps a second onCreateView on the same
        // instance from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentDateProductListBinding.inflate(inflater, container, false);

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

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        // Dropping the binding after the view is destroyed releases the old views; the next
        // onCreateView inflates a fresh binding and init runs again on it.
        binding = null;
    }

    @Override
    public void init() {
        Debug.showDebug("--------------------------선택된 조업일--------------------------------------" + (dateInfo == null ? null : dateInfo.date));

        // 타이틀 백버튼
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // Without a date record init stops here: only the back button works, no adapter is
        // attached, and dataUpdate also returns early, so nothing is requested.
        if (dateInfo == null)
            return;

        binding.viewTitle.txtLeftTitleBlack.setVisibility(View.VISIBLE);
        binding.viewTitle.txtLeftTitleBlack.setText(dateInfo.date + " 상품");


        //
        // My Product Adapter
        //
        myProductAdapter = new MyProductAdapter(getActivity());
        myProductAdapter.setParentAct(baseActivity);
        // Only the position-based click callback acts; it picks the branch by the id of the tapped
        // child view, and the other two callbacks are empty.
        myProductAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view1, Object data) { }

            @Override
            public void onAdapterItemLongClick(View view, int position) { }

            @Override
            public void onAdapterItemClick(View view, int position) {

                // info is captured by every nested dialog listener below, so the requests use the
                // product that was tapped even if the list is replaced before the user confirms.
                NetworkData info = myProductList.get(position);

                // Delete opens a two-item menu; position 0 removes the product as a whole,
                // position 1 removes it only for the selected date. Each choice still needs a
                // second confirm before any request is sent.
                if (view.getId() == R.id.txtProductDelete) {
                    selectProductInfo = info;

                    DlgMore dlgMore = new DlgMore();
                    dlgMore.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null)
                                return;

                            if (dlgData.dlgPos == 0) { // 일괄 상품 삭제

                                String msg = info.ship_name + info.sailing_start_time + "~" + info.sailing_end_time + " 상품을 일괄 삭제하시겠습니까?";

                                // The run count is added to the warning only when
                                // product_operation_count is not null per TextUtil.isNull; the
                                // closing line about permanent loss is always appended.
                                if (!TextUtil.isNull(info.product_operation_count)) {

                                    msg += "\n출항 총 " + info.product_operation_count + "회  상품이 모두 삭제됩니다.";
                                }

                                msg += "\n삭제하신 내용은 복구할 수 없습니다.";
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData) {
                                        if (dlgData == null)
                                            return;

                                        // Only dlgBtnType 1 sends a request; a null result or any
                                        // other button type leaves the product untouched. The same
                                        // rule holds for every confirm dialog below.
                                        if (dlgData.dlgBtnType == 1) {

                                            NetworkData msgData = new NetworkData();
                                            msgData.product_id = info.product_id;
                                            // The whole-product delete carries only product_id,
                                            // without the date that the per-date delete below
                                            // adds, and goes through product() rather than
                                            // operation_master().
                                            callRetrofit.product("delete",msgData );

                                        }
                                    }
                                }, "취소", "확인", msg);

                            } else if (dlgData.dlgPos == 1) { // 출항 상품 삭제

                                String msg = info.ship_name + dateInfo.date + " " + info.sailing_start_time + "~" + info.sailing_end_time + " 상품을 삭제하시겠습니까? 삭제하신 내용은 복구할 수 없습니다.";
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData) {
                                        if (dlgData == null)
                                            return;

                                        if (dlgData.dlgBtnType == 1) {

                                            NetworkData msgData = new NetworkData();
                                            msgData.product_id = info.product_id;
                                            msgData.date = dateInfo.date;
                                            msgData.func_type = "delete";
                                            // Request code 73 pairs with the 73 branches of
                                            // onNetworkEnd and onNetworkFail; on failure the alert
                                            // is built from selectProductInfo, set above when
                                            // delete was tapped.
                                            callRetrofit.operation_master(73, msgData);
                                        }
                                    }
                                }, "취소", "확인", msg);
                            }

                        }
                    }, DefineUtil.MENU_OPERATION_DELETE_ARR);
                    baseActivity.dialogShow(dlgMore, "DLG_MORE");

                } else if (view.getId() == R.id.txtProductExposureY) { // 노출

                    String msg = info.ship_name + dateInfo.date + " " + info.sailing_start_time + "~" + info.sailing_end_time + " 해당일상품 보이기 하시겠습니까?";
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null)
                                return;

                            if (dlgData.dlgBtnType == 1) {

                                // Showing always sends exposure_yn Y with all_yn N, so it applies
                                // to the selected date only, while hiding below can choose either
                                // scope. All three exposure changes share request code 76 and
                                // func_type update_exposure.
                                NetworkData msgData = new NetworkData();
                                msgData.product_id = info.product_id;
                                msgData.date = dateInfo.date;
                                msgData.func_type = "update_exposure"; // update
                                msgData.exposure_yn = "Y";
                                msgData.all_yn = "N";

                                callRetrofit.operation_master(76, msgData);
                            }
                        }
                    }, "취소", "확인", msg);

                } else if (view.getId() == R.id.txtProductExposure) { // 숨김

                    DlgMore dlgMore = new DlgMore();
                    dlgMore.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null)
                                return;

                            if (dlgData.dlgPos == 0) { // 일괄 숨기기 => 모두 숨김

                                String msg = info.ship_name + info.sailing_start_time + "~" + info.sailing_end_time + " 상품을 일괄숨기기 하시겠습니까?";
                                msg += "\n오류 등록된 상품의 기예약결제고객  해결전까지 해당상품 일괄 숨기기 할 수 있으며,  바다마루 ‘회원용’에서 해당상품이 조회되지 않게 합니다.";
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData) {
                                        if (dlgData == null)
                                            return;

                                        if (dlgData.dlgBtnType == 1) {

                                            NetworkData msgData = new NetworkData();
                                            msgData.product_id = info.product_id;
                                            msgData.date = dateInfo.date;
                                            msgData.func_type = "update_exposure"; // update
                                            msgData.exposure_yn = "N";
                                            // all_yn Y makes this hide apply to the product as a
                                            // whole, while the per-date hide in the next branch
                                            // sends N with the same date.
                                            msgData.all_yn = "Y";

                                            callRetrofit.operation_master(76, msgData);
                                        }
                                    }
                                }, "취소", "확인", msg);

                            } else if (dlgData.dlgPos == 1) { // 개별 숨기기

                                String msg = info.ship_name + dateInfo.date + " " + info.sailing_start_time + "~" + info.sailing_end_time + " 해당일상품 숨기기 하시겠습니까?\n바다마루 회원외 타채널 예약자까지 포함하여 정원초과 우려시,  해당일 상품을 바다마루 ‘회원용’에서 해당상품이 조회되지 않게 합니다.";
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData) {
                                        if (dlgData == null)
                                            return;

                                        if (dlgData.dlgBtnType == 1) {

                                            NetworkData msgData = new NetworkData();
                                            msgData.product_id = info.product_id;
                                            msgData.date = dateInfo.date;
                                            msgData.func_type = "update_exposure"; // update
                                            msgData.exposure_yn = "N";
                                            msgData.all_yn = "N";

                                            callRetrofit.operation_master(76, msgData);
                                        }
                                    }
                                }, "취소", "확인", msg);
                            }
                        }
                    }, DefineUtil.MENU_OPERATION_EXPOSURE_ARR);
                    baseActivity.dialogShow(dlgMore, "DLG_MORE");
                } else if (view.getId() == R.id.txtProductModify) {

                    //
                    // No.1 예약 고객이 있으면 수정 불가 안내
                    //
                    if (!TextUtil.isNull(info.reservation_count) && TextUtil.parseIntSafe(info.reservation_count, 0) > 0) {

                        // reservation_count is parsed with 0 as fallback: "3" blocks editing with
                        // this alert, while "0" or a null value skips the block and reaches the
                        // confirm dialog below.
                        String msg = info.ship_name + " " + info.sailing_start_time + "~" + info.sailing_end_time + " 상품은 기예약고객이 일부 존재하여 수정하실 수 없습니다. 해당상품에 대한 ‘해당일 상품숨기기＇선조작 후  기예약고객에게  안내하여 [예약취소]후  수정바랍니다.\n[문의 고객센터 1500-0000]";

                        baseActivity.showAlert(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                // 버튼 콜백 리스너임. 확인으로 보면되고, 실제 취소를 눌러도 아무 액션 없으므로, if (dlgData == null) return; 불필요
                            }
                        }, "확인", msg, true); // 확인/취소의 텍스트 값, 메시지, canenable

                        // Returning here keeps the edit confirm dialog from opening when
                        // reservations exist.
                        return;
                    }


                    //
                    // No.2 출항 확대, 축소 -> 클릭시 메시지 표시하고 수정화면 이동
                    //
                    String msg = "기존 등록된 상품 \n‘출항총수 " + info.product_operation_count + "회’가 모두 새롭게 선택된 조건으로 수정되며, 추가로 날짜/요일을 확대/축소 적용할 수 있습니다.";
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null)
                                return;

                            // Confirming opens sub screen 34 with the product record; the add
                            // button below opens the same screen with the date record instead.
                            if (dlgData.dlgBtnType == 1) {
                                // 일괄 상품 등록 / 마이 상품조회 -> 상품 수정
                                baseActivity.goSubTypeAct(34, info, false);
                            }
                        }
                    }, "취소", "확인", msg);
                }

            }
        });

        // Nested scrolling stays on for the list, which gets a vertical LinearLayoutManager and
        // the adapter built above; its visibility is set only by the code 14 reply.
        binding.listMyProduct.setNestedScrollingEnabled(true);
        binding.listMyProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listMyProduct.setAdapter(myProductAdapter);

        binding.txtAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.goSubTypeAct(34, dateInfo, false); // 생성인 경우, 날짜, 날짜/선사 정보 전달
            }
        });

        // 과거 상품 추가 버튼 체크
        String todayStr = TimeUtil.calToDateString(Calendar.getInstance(), "yyyy-MM-dd");
        // Today is formatted as yyyy-MM-dd and compared with dateInfo.date by TimeUtil.differDay;
        // only a negative result hides the add button, otherwise it keeps the visibility set by
        // the layout.
        String selectDate = dateInfo.date;
        long diff =  TimeUtil.differDay(selectDate, todayStr);

        if (diff < 0) {
            binding.txtAddProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The list is requested on every onStart, so returning from the edit or add screen
        // refreshes it without an explicit callback.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {
        // With no date record nothing is requested; otherwise the request carries the selected
        // date and ship_id.
        if (dateInfo == null)
            return;
        NetworkData data = new NetworkData();
        if (dateInfo != null)
            data.date = dateInfo.date;
        if (dateInfo != null)
            data.ship_id = dateInfo.ship_id;
        callRetrofit.product("my_product", data);
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson data) {
        super.onNetworkFail(requestCode, data);

        // Failure of the per-date delete (code 73) explains that existing reservations block it;
        // nothing is shown if no product was selected. Code 141 below does the same using the
        // product's total run count instead of the date.
        if (requestCode == 73) {

            if (selectProductInfo == null)
                return;

            String msg = selectProductInfo.ship_name + dateInfo.date + " " + selectProductInfo.sailing_start_time + "~" + selectProductInfo.sailing_end_time + " 상품은 기예약고객이 일부 존재하여 삭제하실 수 없습니다. 해당상품에 대한 ‘해당일 상품숨기기＇선조작 후  기예약고객에게  안내하여 [예약취소]후  삭제바랍니다.\n[문의 고객센터 1500-0000]";

            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    // 버튼 콜백 리스너임. 확인으로 보면되고, 실제 취소를 눌러도 아무 액션 없으므로, if (dlgData == null) return; 불필요
                }
            }, "확인", msg, true); // 확인/취소의 텍스트 값, 메시지, canenable

        } else if (requestCode == 141) {

            if (selectProductInfo == null)
                return;

            String msg = selectProductInfo.ship_name + selectProductInfo.sailing_start_time + "~" + selectProductInfo.sailing_end_time;
            msg += "\n(출항 총 " + selectProductInfo.product_operation_count + "회)중 기예약고객이 일부 존재하여 일괄 삭제하실 수 없습니다. 해당상품에 대한 ‘일괄상품숨기기＇선조작 후  기예약고객에게  안내하여 [예약취소]후  삭제바랍니다.\n[문의 고객센터 1500-0000]";

            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    // 버튼 콜백 리스너임. 확인으로 보면되고, 실제 취소를 눌러도 아무 액션 없으므로, if (dlgData == null) return; 불필요
                }
            }, "확인", msg, true); // 확인/취소의 텍스트 값, 메시지, canenable
        }
    }

    @Override
    public void onNetworkStart(int requestCode) {
        super.onNetworkStart(requestCode);
    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson data) {
        super.onNetworkEnd(requestCode, data);

        // A code 14 reply replaces both the field and the adapter's data before the view switch
        // below, so later clicks index the same list the adapter shows.
        if (requestCode == 14) { // 상품 조회 마이 상품 조회

            myProductList = data.list;
            myProductAdapter.setArrayList(myProductList);
            myProductAdapter.notifyDataSetChanged();

            // Both views are hidden first and exactly one is shown: the empty message for a null
            // or empty list, the list otherwise.
            binding.txtProductEmpty.setVisibility(View.GONE);
            binding.listMyProduct.setVisibility(View.GONE);

            if (myProductList == null || myProductList.size() == 0) {
                binding.txtProductEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.listMyProduct.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == 141) { // 일괄 상품 삭제

            // Successful changes post EventData(35) for other subscribers, show the server's
            // error_message as a toast when one is present, then fetch the list again so the
            // screen reflects the change.
            EventBus.getDefault().post(new EventData(35));

            if (!TextUtil.isNull(data.error_message))
                Debug.showToast(baseActivity, data.error_message);

            dataUpdate(); // 상품 조회 마이 상품 조회

        } else if (requestCode == 73 || requestCode == 76) {

            // Per-date delete (73) and every exposure change (76) follow the same notify, toast
            // and refresh sequence.
            EventBus.getDefault().post(new EventData(35));

            // 결과 메시지가 있으면 토스트 표시
            if (!TextUtil.isNull(data.error_message))
                Debug.showToast(baseActivity, data.error_message);

            dataUpdate(); // 상품 조회 마이 상품 조회
        }
    }

    /**
     * Event 33 from any poster triggers a fresh list request while the fragment is registered,
     * that is between onCreateView and onDestroyView.
     */
    @Subscribe
    public void onEvent(EventData event) {
        // My Product Info Update
        if (event.getEvent() == 33) {
            dataUpdate();
        }
    }

}
