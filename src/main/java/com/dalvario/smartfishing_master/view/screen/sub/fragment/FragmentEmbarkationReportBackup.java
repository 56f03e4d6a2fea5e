/*
 * Shows a departure report for one operation, lists its passengers, and lets the user edit times
 * and harbors, delete or charge passengers, and send the report. The operation comes in through
 * setData. dataUpdate then sends a detail request (code 39) and a boarding-list request (code 40).
 * onNetworkEnd routes each reply by request code: it stores detailData for uiRefresh and
 * boardingList for the passenger adapter. Edits, deletions and harbor changes send further
 * boarding_master requests, and their replies call dataUpdate, so both the detail and the list are
 * reloaded from the server after each change. An EventBus event with code 29 carries a chosen
 * harbor, which onEvent writes into the field recorded in selectTextView.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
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
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationReportBackupBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationAllUserAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgPwConfirm;
import com.dalvario.smartfishing_master.view.dialog.DlgTimePicker;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationReportBackup extends BaseFragment {
    private FragmentEmbarkationReportBackupBinding binding;
    /**
     * Operation handed in through setData. Only its operation_id is read, and dataUpdate leaves
     * the screen when this is still null.
     */
    private NetworkData intentData;
    /**
     * Detail from the reply to request 39, or null until it arrives. The time edits, the send
     * button and onEvent all return early while it is null, since they need its operation_id.
     */
    private NetworkData detailData;

    /**
     * Row last clicked. The reply to request 66 reads it later to open the fingerprint screens, so
     * it must outlive the click handler.
     */
    private NetworkData selectBoardInfo;

    /**
     * List from the reply to request 40, shared with the adapter. Adapter positions index straight
     * into it.
     */
    private ArrayList<NetworkData> boardingList;
    private EmbarkationAllUserAdapter embarkationAllUserAdapter;
    /**
     * Harbor field that the next code 29 event fills. Its identity also decides DEPART or ENTER in
     * onEvent.
     */
    private TextView selectTextView;

    /**
     * Must be called before the view is created, because init ends with dataUpdate, which backs
     * out with onBackPressed when no data is set.
     */
    public void setData(NetworkData _data) {
        this.intentData = _data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Registration happens here and unregistration in onDestroyView, so events only reach the
        // fragment while binding exists. The check avoids registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must exist before init, which reads every view through it.
        binding = FragmentEmbarkationReportBackupBinding.inflate(inflater, container, false);

        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding is cleared before unregistering, but no event reaches onEvent after this method
        // returns.
        binding = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("출항신고서");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);

        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        embarkationAllUserAdapter = new EmbarkationAllUserAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        embarkationAllUserAdapter.setSubType(41);
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemLongClick(View view, int _pos) {

            }

            @Override
            public void onAdapterItemClick(View view, int _pos) {
                // The field keeps the row for the asynchronous reply to request 66, while the
                // final local is captured by the dialog callbacks below.
                selectBoardInfo = boardingList.get(_pos);
                NetworkData boardingInfo = boardingList.get(_pos);
                // A click is dispatched by the id of the clicked view: delete button, pay button,
                // or anything else in the row.
                if (view.getId() == R.id.txtDelete) {
                    Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(1)");
                    // With IS_VISITATION set, a password dialog must confirm before the delete
                    // prompt appears. Otherwise the prompt shows directly, and both paths send the
                    // same request.
                    if (DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData _data) {
                                if (_data == null) {
                                    return;
                                }
                                // Only button type 1 continues. Any other result, or a null
                                // result, ends the flow without deleting.
                                if (_data.dlgBtnType == 1) {
                                    String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData _data) {
                                            if (_data.dlgBtnType == 1) {
                                                NetworkData networkData = new NetworkData();
                                                networkData.func_type = "boarding_delete";
                                                networkData.boarding_id = boardingInfo.boarding_id;
                                                // The reply to request 42 shows any error text,
                                                // posts event 36 and reloads the screen.
                                                callRetrofit.boarding_master(42, networkData);
                                            }
                                        }
                                    }, "아니오", "예", msg);
                                }
                            }
                        });
                        baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    } else {
                        Debug.showDebug("[" + getClass().getSimpleName() + "]승선 명부 삭제하기(2)");
                        String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData _data) {
                                if (_data.dlgBtnType == 1) {
                                    NetworkData networkData = new NetworkData();
                                    networkData.func_type = "boarding_delete";
                                    networkData.boarding_id = boardingInfo.boarding_id;
                                    callRetrofit.boarding_master(42, networkData);
                                }
                            }
                        }, "아니오", "예", msg);
                    }
                } else if (view.getId() == R.id.txtBoardingPay) {
                    // A direct_pay_yn of "N" starts an approval with an editable amount of 0. Any
                    // other value, including null, starts a revoke built from the stored amount,
                    // approval number and date. Request codes 1000001 and 1000002 tell payRunUri
                    // which one was started.
                    if ("N".equals(boardingInfo.direct_pay_yn)) {
                        try {
                            String url = "itwellksnet://card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true";
                            // 태그필드 내용을 넣는다.
                            url += "&inputTag1=" + boardingInfo.boarding_id;
                            // Example: boarding_id 17 yields a URI ending in "&inputTag1=17".
                            baseActivity.payRunUri(url, 1000001);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    } else {
                        try {
                            String url = "itwellksnet://card-revoke?inputAmount="
                                    + boardingInfo.pay_amount
                                    + "&inputApprovalNo="
                                    + boardingInfo.pay_approval_no
                                    + "&inputApprovalDate="
                                    + boardingInfo.pay_approval_date + "&runStrategy=";
                            // 태그필드 내용을 넣는다.
                            url += "&inputTag1=" + boardingInfo.boarding_id;
                            baseActivity.payRunUri(url, 1000002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                } else {
                    // Only rows whose boarding_yn is "N" trigger a lookup by mobile number. Other
                    // rows do nothing on a plain click.
                    if ("N".equals(boardingInfo.boarding_yn)) {
                        String mobile = boardingInfo.mobile;
                        NetworkData networkData = new NetworkData();
                        networkData.func_type = "mobile_search";
                        networkData.mobile = mobile;
                        callRetrofit.boarding_master(66, networkData);
                    }
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object _obj) {

            }
        });
        binding.listReportPassenger.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listReportPassenger.setAdapter(embarkationAllUserAdapter);
        binding.listReportPassenger.setNestedScrollingEnabled(false);

        binding.txtDepartHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target field is recorded before the dialog opens, so onEvent knows which
                // harbor type to send.
                selectTextView = binding.txtDepartHarbor;
                searchHarbor();
            }
        });

        binding.txtEnterHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTextView = binding.txtEnterHarbor;
                searchHarbor();
            }
        });

        binding.txtSailingStartTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailData == null) {
                    return;
                }
                // START or END is sent as time_type by modifyDate, and that is the only difference
                // between the two time buttons.
                String timeYn = "START";
                String orgTime = "";
                // An adjusted time in sailing_start_time2 takes priority over the scheduled time.
                // This is the same rule uiRefresh uses for display, so the picker opens on the
                // shown value.
                if (!TextUtil.isNull(detailData.sailing_start_time2)) {
                    orgTime = detailData.sailing_start_time2;
                } else {
                    orgTime = detailData.sailing_start_time;
                }
                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData _data) {
                        if (_data == null) {
                            return;
                        }
                        if (_data.dlgBtnType == 1) {
                            modifyDate(_data.time, timeYn);
                        }
                    }
                }, "출항시각 변경", orgTime);
                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });

        binding.txtSailingEndTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailData == null) {
                    return;
                }
                String timeYn = "END";
                String orgTime = "";
                if (!TextUtil.isNull(detailData.sailing_end_time2)) {
                    orgTime = detailData.sailing_end_time2;
                } else {
                    orgTime = detailData.sailing_end_time;
                }
                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData _data) {
                        if (_data == null) {
                            return;
                        }
                        if (_data.dlgBtnType == 1) {
                            modifyDate(_data.time, timeYn);
                        }
                    }
                }, "입항시각 변경", orgTime);
                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });


        binding.txtSendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkData networkData = new NetworkData();
                networkData.func_type = "send_report";
                // The request is built first but is never sent while the detail has not loaded.
                if (detailData == null) {
                    return;
                }
                networkData.operation_id = detailData.operation_id;
                // A successful reply to request 47 posts event 36, speaks a message and shows an
                // alert whose confirm closes the activity. Failures only toast.
                callRetrofit.boarding_master(47, networkData);
            }
        });

        dataUpdate();
    }

    /**
     * Sends a time_update (code 74) whose reply shows any error and reloads. Callers only reach
     * this after checking that detailData is non-null.
     */
    private void modifyDate(String time, String timeYn) {
        Debug.showDebug("-------------------------------------- 변경할 시각 " + time);
        NetworkData networkData = new NetworkData();
        networkData.func_type = "time_update";
        networkData.operation_id = detailData.operation_id;
        networkData.time_type = timeYn;
        networkData.time_value = time;
        callRetrofit.boarding_master(74, networkData);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        // Without an operation there is nothing to load, so the screen is closed.
        if (intentData == null) {
            baseActivity.onBackPressed();
            return;
        }
        NetworkData networkData = new NetworkData();
        networkData.func_type = "detail";
        networkData.operation_id = intentData.operation_id;
        // Both requests go out together, and each reply is handled separately by its code, so
        // detail and list refresh independently.
        callRetrofit.boarding_master(39, networkData);

        networkData = new NetworkData();
        networkData.func_type = "boarding_list";
        networkData.operation_id = intentData.operation_id;
        networkData.all_info_yn = "Y";
        callRetrofit.boarding_master(40, networkData);
    }

    @Override
    public void uiRefresh() {

        // Every field is cleared first, so a null detail leaves the form blank instead of showing
        // stale values.
        binding.txtShipName.setText(null);

        binding.txtBoardingTotalCount.setText(null);
        binding.txtOperationDepartDate.setText(null);
        binding.txtOperationEnterDate.setText(null);

        binding.txtDepartHarbor.setText(null);
        binding.txtEnterHarbor.setText(null);

        binding.txtProductInfo.setText(null);

        if (detailData != null) {
            binding.txtShipName.setText(detailData.ship_name);
            // Example: total 10, captain 1, sailor 2, customer 7 gives "10명\n(선장 1, 선원 2, 고객 7)".
            String stTotalBoarding = detailData.boarding_total_count + "명\n(선장 " + detailData.boarding_captain_count + ", 선원 " + detailData.boarding_sailor_count + ", 고객 " + detailData.boarding_count + ")";
            binding.txtBoardingTotalCount.setText(stTotalBoarding);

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

            String stProduct = "";
            // Only the exact value ROCKS_ON_THE_SEASHORE selects the first label. Any other value,
            // including null, selects the second. Each label is followed by a U+30FB middle dot
            // and then the species text.
            if ("ROCKS_ON_THE_SEASHORE".equals(detailData.fishing_type)) {
                stProduct = "갯바위" + "\u30fb";
            } else {
                stProduct = "선상" + "\u30fb";
            }
            stProduct += FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(stProduct);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int _requestCode, NetworkJson _data) {
        super.onNetworkEnd(_requestCode, _data);

        // Each reply is handled by request code. Codes not listed here are left to the base class.
        if (_requestCode == 39) {
            detailData = null;
            detailData = _data.data;
            uiRefresh();
        } else if (_requestCode == 40) {
            boardingList = null;
            // The adapter receives the same list reference that click positions index into.
            boardingList = _data.list;
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();
        } else if (_requestCode == 45) {
            if (!TextUtil.isNull(_data.error_message)) {
                Debug.showToast(baseActivity, _data.error_message);
            }
            dataUpdate();
        } else if (_requestCode == 47) { // 출항신고 전송이 완료된 경우
            EventBus.getDefault().post(new EventData(36));

            baseActivity.playTTS("출항신고가 되었습니다 .안전운항 하십시요", null);
            baseActivity.showAlert(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData _data) {
                            baseActivity.finish();
                        }
                    }, "확인",
                    "출항신고서 전송이 완료되었습니다.", true);
        } else if (_requestCode == 42) {
            if (!TextUtil.isNull(_data.error_message)) {
                Debug.showToast(baseActivity, _data.error_message);
            }
            // A deletion posts the same event 36 as a sent report before reloading.
            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if (_requestCode == 66) {
            // A missing reply or an empty finger_number opens sub type 43 with a toast. Otherwise
            // the fingerprint data is attached to the clicked row and sub type 42 is opened.
            NetworkData data = _data.data;
            if (data == null || TextUtil.isNull(data.finger_number)) {
                Debug.showToast(baseActivity, "지문정보가 존재하지 않습니다. 지문등록을 진행해 주세요.");
                baseActivity.goSubTypeAct(43, selectBoardInfo, false);
            } else {
                selectBoardInfo.fingerInfo = data;
                baseActivity.goSubTypeAct(42, selectBoardInfo, false);
            }
        } else if (_requestCode == 74) {
            if (!TextUtil.isNull(_data.error_message)) {
                Debug.showToast(baseActivity, _data.error_message);
            }
            dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(int _requestCode) {
        super.onNetworkStart(_requestCode);
    }

    @Override
    public void onNetworkFail(int _requestCode, NetworkJson _data) {
        super.onNetworkFail(_requestCode, _data);
        // Only a failed report send shows its error here. Other failures get only the base class
        // handling.
        if (_requestCode == 47) { // 출항신고 전송이 실패된 경우
            if (!TextUtil.isNull(_data.error_message)) {
                Debug.showToast(baseActivity, _data.error_message);
            }
        }
    }

    /**
     * The dialog listener ignores its result. The harbor field changes only in the code 29 branch
     * of onEvent.
     */
    private void searchHarbor() {
        DlgHarborSearch dlgHarborSearch = new DlgHarborSearch();
        dlgHarborSearch.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData _data) {

            }
        });
        baseActivity.dialogShow(dlgHarborSearch, "DLG_HARBOR_SEARCH");
    }

    @Subscribe
    public void onEvent(EventData _data) {
        // The event is dropped until the detail has loaded, because the update needs its
        // operation_id.
        if (_data.getEvent() == 29) {
            if (detailData == null) {
                return;
            }
            NetworkData data = (NetworkData) _data.getData();
            selectTextView.setText(data.name);

            NetworkData networkData = new NetworkData();
            networkData.func_type = "harbor_update";
            networkData.harbor_id = data.harbor_id;
            networkData.operation_id = detailData.operation_id;
            // The field is compared by identity: the departure field sends DEPART, and any other
            // field sends ENTER.
            if (selectTextView == binding.txtDepartHarbor) {
                networkData.harbor_type = "DEPART";
            } else {
                networkData.harbor_type = "ENTER";
            }
            callRetrofit.boarding_master(45, networkData);
        }
    }
}
