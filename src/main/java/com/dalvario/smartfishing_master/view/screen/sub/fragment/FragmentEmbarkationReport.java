/*
 * Shows one fishing operation's departure-report screen and sends the report. The screen loads the
 * operation detail and its boarding list, and lets the user change harbors, departure and arrival
 * times, the trip fee and the phone number the report is shared with. It can also delete
 * passengers or start card payment for them. setData must supply the operation before the view is
 * built, because onCreateView calls init, which wires listeners and calls dataUpdate. Network
 * replies come back in onNetworkEnd by request code, fill detailData and boardingList, and either
 * refresh the UI or reload. Harbor picks and payment results arrive as EventBus events in onEvent,
 * which is registered for the same span as the view binding.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationReportBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationAllUserNewAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgPwConfirm;
import com.dalvario.smartfishing_master.view.dialog.DlgTimePicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 출항 신고
 */
public class FragmentEmbarkationReport extends BaseFragment {
    /**
     * View binding, created in onCreateView and set to null in onDestroyView; callbacks that can
     * run after the view is gone (report confirm, fee reply) check it for null first.
     */
    private FragmentEmbarkationReportBinding binding;
    /**
     * Operation handed in through setData; dataUpdate reads its operation_id and leaves the screen
     * if it is null.
     */
    private NetworkData intentData;
    /**
     * Operation detail from reply 39; time edits, harbor updates and the report all need its
     * operation_id, and their click or event handlers return early while it is still null.
     */
    private NetworkData detailData;
    private EmbarkationAllUserNewAdapter embarkationAllUserAdapter;
    /**
     * Passenger list from reply 40; item clicks index it by the adapter position.
     */
    private ArrayList<NetworkData> boardingList;
    private NetworkData selectBoardInfo;
    /**
     * Harbor label that the pending harbor search will fill; onEvent compares it by identity with
     * txtDepartHarbor to decide between DEPART and ENTER.
     */
    private TextView selectTextView;

    /**
     * Must be called before the fragment's view is created, since init runs dataUpdate right away.
     */
    public void setData(final NetworkData data) {
        intentData = data;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The guard avoids a duplicate-registration error when the view is rebuilt; registration
        // here is paired with the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = FragmentEmbarkationReportBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //저장된 전화번호를 공유프리퍼런스에서 가져옵니다.
        SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String securityPhone = prefs.getString("phone", "");
        //이후 저장된 전화번호를 전자출항신고에 입력창에 보여줍니다.
        binding.editReportShareUserPhone.setText(securityPhone);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding and unregistering together stops onEvent, which touches binding
        // views, from running on a destroyed view.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.editReportShareUserPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // The watcher formats digits as they are typed, so the value saved and sent with the
        // report is the formatted text, not bare digits.
        binding.editReportShareUserPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 뒤로 가기
                baseActivity.onBackPressed();
            }
        });
        embarkationAllUserAdapter = new EmbarkationAllUserNewAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        embarkationAllUserAdapter.setSubType(41);
        // The int argument is the clicked item's position in boardingList, and the clicked view's
        // id picks delete, payment or open.
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int type) {
                // type으로 item의 position을 넘길 경우
                selectBoardInfo = boardingList.get(type);
                final NetworkData boardingInfo = boardingList.get(type);
                if (v.getId() == R.id.txtDelete) {
                    Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(1)");
                    // With IS_VISITATION set, a password dialog must succeed before the delete
                    // confirmation is shown; otherwise the confirmation appears directly. Both
                    // routes send the same boarding_delete request 42.
                    if (DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(@Nullable DlgData dlgData) {
                                if (dlgData == null) {
                                    return;
                                }
                                // Button type 1 is the one that proceeds; any other button closes
                                // the dialog without deleting.
                                if (dlgData.dlgBtnType == 1) {
                                    String warningMsgText = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(@Nullable DlgData dlgData) {
                                            if (dlgData.dlgBtnType == 1) {
                                                NetworkData sendData = new NetworkData();
                                                sendData.func_type = "boarding_delete";
                                                sendData.boarding_id = boardingInfo.boarding_id;
                                                callRetrofit.boarding_master(42, sendData);
                                            }
                                        }
                                    }, "아니오", "예", warningMsgText);
                                }
                            }
                        });
                        baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    } else {
                        Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(2)");
                        String warningMsgText = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(@Nullable DlgData dlgData) {
                                if (dlgData.dlgBtnType == 1) {
                                    NetworkData sendData = new NetworkData();
                                    sendData.func_type = "boarding_delete";
                                    sendData.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(42, sendData);
                                }
                            }
                        }, "아니오", "예", warningMsgText);
                    }
                } else if (v.getId() == R.id.txtBoardingPay) {
                    // 카드 결제 앱 호출 (미결제: 승인, 결제: 취소)
                    if ("N".equals(boardingInfo.direct_pay_yn)) {
                        try {
                            final String APP_TAG = "itwellksnet://";
                            String payUrl = APP_TAG + "card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true";
                            payUrl = payUrl + "&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(payUrl, 1000001);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Debug.showToast(baseActivity, "결제 처리 중 오류가 발생했습니다. 다시 시도해주세요.");
                        }
                    } else {
                        try {
                            final String APP_TAG = "itwellksnet://";
                            String payUrl = APP_TAG + "card-revoke?inputAmount=" + boardingInfo.pay_amount + "&inputApprovalNo=" + boardingInfo.pay_approval_no + "&inputApprovalDate=" + boardingInfo.pay_approval_date + ""
                                    + "&runStrategy=";
                            payUrl = payUrl + "&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(payUrl, 1000002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Debug.showToast(baseActivity, "결제 처리 중 오류가 발생했습니다. 다시 시도해주세요.");
                        }
                    }
                } else {
                    // Tapping elsewhere on a row opens sub-screen 42 only for passengers whose
                    // boarding_yn is "N"; other rows ignore the tap.
                    if ("N".equals(boardingInfo.boarding_yn)) {
                        baseActivity.goSubTypeAct(42, boardingInfo, false);
                    }
                }
            }

            @Override
            public void onAdapterItemClick(View v, Object data) {
            }

            @Override
            public void onAdapterItemLongClick(View v, int type) {

            }
        });
        binding.listReportPassenger.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReportPassenger.setAdapter(embarkationAllUserAdapter);
        binding.listReportPassenger.setNestedScrollingEnabled(false);
        binding.txtDepartHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 출항 항구 수정
                selectTextView = binding.txtDepartHarbor;
                searchHarbor();
            }
        });
        binding.txtEnterHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 입항 항구 수정
                selectTextView = binding.txtEnterHarbor;
                searchHarbor();
            }
        });
        binding.txtSailingStartTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData == null) {
                    return;
                }
                // Prefers sailing_start_time2 when it is non-empty and falls back to
                // sailing_start_time, the same rule uiRefresh uses, so the picker starts at the
                // time on screen.
                String inTime = "";
                if (!TextUtil.isNull(detailData.sailing_start_time2)) {
                    inTime = detailData.sailing_start_time2;
                } else {
                    inTime = detailData.sailing_start_time;
                }
                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(@Nullable DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            modifyDate(dlgData.time, "START");
                        }
                    }
                }, "출항시각 변경", inTime);
                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });
        binding.txtSailingEndTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData == null) {
                    return;
                }
                // Same fallback as the start picker, using the end-time pair; a confirmed pick is
                // sent as type "END".
                String inTime = "";
                if (!TextUtil.isNull(detailData.sailing_end_time2)) {
                    inTime = detailData.sailing_end_time2;
                } else {
                    inTime = detailData.sailing_end_time;
                }
                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(@Nullable DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            modifyDate(dlgData.time, "END");
                        }
                    }
                }, "입항시각 변경", inTime);
                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });
        binding.txtSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //출항 신고하기.
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(@Nullable DlgData dlgData) {
                        if (dlgData == null) {
                            return;
                        }
                        // The alert can be answered after the view is destroyed or before the
                        // detail has loaded, and both cases would fail on the field reads below.
                        if (binding == null || detailData == null) {
                            return;
                        }
                        if (dlgData.dlgBtnType == 1) {
                            NetworkData sendData = new NetworkData();
                            sendData.func_type = "send_report";
                            sendData.operation_id = detailData.operation_id;
                            //입력한 전화번호를 다음에도 쓰도록 저장합니다.
                            if (binding.editReportShareUserPhone.getText() != null) {
                                String securityPhone = binding.editReportShareUserPhone.getText().toString();
                                sendData.police_mobile = securityPhone;
                                SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("phone", securityPhone);
                                editor.apply();
                            }

                            // 1. EditText에서 trip_fee 문자 추출
                            String feeStr = "";
                            if (binding.editTripFee.getText() != null) {
                                feeStr = binding.editTripFee.getText().toString();
                                // 숫자만 추출
                                feeStr = feeStr.replaceAll("[^0-9]", "");
                            }

                            // 2. 운임이 입력된 경우에만 업데이트 요청
                            if (!feeStr.isEmpty()) {
                                // 3. 운임료 업데이트 요청 (func_type: trip_fee_set)
                                NetworkData feeData = new NetworkData();
                                feeData.func_type = "trip_fee_set";
                                feeData.operation_id = detailData.operation_id;
                                feeData.trip_fee = feeStr;

                                // The fee request is issued before the report request, so the fee
                                // change and the report go out from the same confirm tap.
                                callRetrofit.boarding_master(97, feeData);
                            }

                            // The reply to request 47 shows the completion alert, and closing that
                            // alert finishes the activity.
                            callRetrofit.boarding_master(47, sendData);
                        }
                    }
                }, "취소", "출항신고", "해경에 출항신고를 제출합니다.\n제출 후에는 되돌리기 어렵습니다. 진행할까요?");
            }
        });
        dataUpdate();
    }

    /**
     * Sends the picked time as time_value with type START or END under request 74, whose reply
     * reloads everything. It reads detailData without a null check and relies on the picker click
     * handlers having returned early when detailData is null.
     */
    private void modifyDate(String date, String type) {
        Debug.showDebug("-------------------------------------- 변경할 시각 "+date);
        NetworkData sendData = new NetworkData();
        sendData.func_type = "time_update";
        sendData.operation_id = detailData.operation_id;
        sendData.time_type = type;
        sendData.time_value = date;
        callRetrofit.boarding_master(74, sendData);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        if (intentData == null) {
            baseActivity.onBackPressed();
            return;
        }
        NetworkData sendData = new NetworkData();
        sendData.func_type = "detail";
        sendData.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, sendData);
        sendData = new NetworkData();
        sendData.func_type = "boarding_list";
        sendData.operation_id = intentData.operation_id;
        sendData.all_info_yn = "Y";
        callRetrofit.boarding_master(40, sendData);
    }

    /**
     * UI 갱신하기
     */
    @Override
    public void uiRefresh() {
        binding.txtShipName.setText(null);
        binding.txtBoardingTotalCount.setText(null);
        binding.txtOperationDepartDate.setText(null);
        binding.txtOperationEnterDate.setText(null);
        binding.txtDepartHarbor.setText(null);
        binding.txtEnterHarbor.setText(null);
        binding.txtProductInfo.setText(null);
        if (detailData != null) {
            binding.txtShipName.setText(detailData.ship_name);

            String members = detailData.boarding_total_count + "명\n(선장 " + detailData.boarding_captain_count + ", 선원 " + detailData.boarding_sailor_count + ", 고객 " + detailData.boarding_count + ")";
            binding.txtBoardingTotalCount.setText(members);

            if (!TextUtil.isNull(detailData.sailing_start_time2)) {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time2);
            } else {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time);
            }
            if (!TextUtil.isNull(detailData.sailing_end_time2)) {
                binding.txtOperationEnterDate.setText(detailData.date + " " + detailData.sailing_end_time2);
            } else {
                binding.txtOperationEnterDate.setText(detailData.date + " " + detailData.sailing_end_time);
            }
            binding.txtDepartHarbor.setText(detailData.departure_harbor_name);
            binding.txtEnterHarbor.setText(detailData.enter_harbor_name);
            String productInfo = "";
            if ("ROCKS_ON_THE_SEASHORE".equals(detailData.fishing_type)) {
                productInfo = "갯바위";
            } else {
                productInfo = "선상";
            }
            productInfo = productInfo + "・" + FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(productInfo);
        }
    }

    /**
     * Left empty; leaving the screen is done through imgBack, which calls the activity's
     * onBackPressed.
     */
    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(final int networkCode, final NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // The detail reply replaces detailData and redraws. The trip fee is requested only once an
        // operation_id is known, because request 96 needs it.
        if (networkCode == 39) {
            // 출항 정보 가져오기
            detailData = null;
            detailData = resultData.data;
            uiRefresh();

            if (detailData != null && !TextUtil.isNull(detailData.operation_id)) {
                NetworkData sendData = new NetworkData();
                sendData.func_type = "trip_fee_get";
                sendData.operation_id = detailData.operation_id;
                callRetrofit.boarding_master(96, sendData);
            }

        } else if (networkCode == 96) {
            /*
                업체가 설정한 현재 운임료 값을 표시
             */
            if (binding != null && resultData.data != null && !TextUtil.isNull(resultData.data.trip_fee)) {
                binding.editTripFee.setText(resultData.data.trip_fee);
            }

        } else if (networkCode == 40) {
            // 승선자 명부
            boardingList = null;
            // The adapter is given the new list reference and fully redrawn; item clicks then
            // index this same list.
            boardingList = resultData.list;
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();
        } else if (networkCode == 45){
           // Reply to the harbor update: any server message is shown as a toast, then a full
           // reload replaces the label that onEvent set early.
           if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            dataUpdate();
        } else if (networkCode == 47) {
            // 출항신고 하기
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("출항신고가 되었습니다 .안전운항 하십시요", null);
            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(@Nullable DlgData dlgData) {
                    baseActivity.finish();
                }
            }, "확인", "출항신고서 전송이 완료되었습니다.", true);
        } else if (networkCode == 42) {
            // Delete reply: shows any server message, posts event 36, and reloads so the list
            // drops the removed passenger.
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if (networkCode == 74) {
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
            dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(final int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(final int networkCode, final NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
        // Only a failed report gets its error message shown here; other failures are left to the
        // base class.
        if (networkCode == 47) {
            if (!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }
        }
    }

    /**
     * 출항 항구 및 입항 항구 검색
     */
    private void searchHarbor() {
        // The dialog listener does nothing; the chosen harbor comes back as EventBus event 29 and
        // is handled in onEvent.
        DlgHarborSearch dlgHarborSearch = new DlgHarborSearch();
        dlgHarborSearch.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(@Nullable DlgData dlgData) {

            }
        });
        baseActivity.dialogShow(dlgHarborSearch, "DLG_HARBOR_SEARCH");
    }

    @Subscribe
    public void onEvent(final EventData eventData) {
        // Event 29 carries the chosen harbor, and is ignored until the detail has loaded because
        // the update needs operation_id. The label is changed at once, before the server answers,
        // and request 45 follows. Event 40 carries a payment result string, which is forwarded
        // unchanged as pay_result under request 53.
        if (eventData.getEvent() == 29) {
            if (detailData == null) {
                return;
            }
            NetworkData intentData = (NetworkData) eventData.getData();
            // selectTextView is set only by the two harbor edit buttons, so this expects a harbor
            // search opened from this screen.
            selectTextView.setText(intentData.name);
            NetworkData sendData = new NetworkData();
            sendData.func_type = "harbor_update";
            sendData.harbor_id = intentData.harbor_id;
            sendData.operation_id = detailData.operation_id;
            if (selectTextView == binding.txtDepartHarbor) {
                sendData.harbor_type = "DEPART";
            } else {
                sendData.harbor_type = "ENTER";
            }
            callRetrofit.boarding_master(45, sendData);
        } else if (eventData.getEvent() == 40) {
            String payResult = (String) eventData.getData();
            NetworkData sendData = new NetworkData();
            sendData.func_type = "pay_result";
            sendData.pay_result = payResult;
            callRetrofit.boarding_master(53, sendData);
        }
    }
}
