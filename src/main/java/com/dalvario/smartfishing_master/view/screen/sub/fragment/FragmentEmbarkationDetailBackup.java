/*
 * Shows the boarding roster for one operation, starting from the NetworkData handed in through
 * setData. It fetches the operation detail first, then the boarding list, and shows the list with
 * captains first, then sailors, then numbered users. Button and row handlers send requests through
 * callRetrofit.boarding_master with a numeric request code, and onNetworkEnd branches on that same
 * code to store results or open further screens. Adding, deleting and recording a payment each
 * post EventData 36, which this fragment receives through EventBus and answers by reloading the
 * list. When DefineUtil.IS_VISITATION is set, several actions first pass through a password
 * confirmation dialog.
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
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationDetailBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationAllUserAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgContactSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgEmbarkationSailor;
import com.dalvario.smartfishing_master.view.dialog.DlgMobileSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgPwConfirm;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationDetailBackup extends BaseFragment {
    private FragmentEmbarkationDetailBinding binding;
    /**
     * Supplied through setData before the view is built. Its operation_id keys the detail, list
     * and print requests, and dataUpdate leaves the screen when it is null.
     */
    private NetworkData intentData;
    /**
     * Null until request 39 answers. Its null state decides whether dataUpdate asks for the detail
     * or for the list. It is also handed to the sailor dialog, sub-screens 401, 402 and 42, and
     * the printer.
     */
    private NetworkData detailData;
    /**
     * Last row tapped in the adapter, kept so that the response to request 66 knows which boarding
     * record gets the finger info attached.
     */
    private NetworkData selectBoardInfo;
    /**
     * The reordered list given to the adapter. Adapter click positions index into this list, so it
     * must match what the adapter shows.
     */
    private ArrayList<NetworkData> boardingList;
    private EmbarkationAllUserAdapter embarkationAllUserAdapter;
    /**
     * Cached result of request 50, used for printing. It is reset to null on every list reload
     * (request 40), so the first print after a reload fetches the full list again.
     */
    private ArrayList<NetworkData> boardingAllList;


    /**
     * Must be called before onCreateView, because init ends in dataUpdate, which reads intentData
     * at once.
     */
    public void setData(NetworkData data) {
        intentData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again on the same instance after onDestroyView. The isRegistered
        // check avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentEmbarkationDetailBinding.inflate(inflater,container,false);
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
        // Paired with the register in onCreateView, so events such as 36 stop arriving once the
        // binding views are gone.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("승선명부");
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
        embarkationAllUserAdapter.setSubType(39);
        // Dispatches on the id of the view clicked inside a row: the delete label, the pay label,
        // or anything else in the row.
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Stored before branching because the response to request 66 arrives later and
                // reads this field rather than the position.
                selectBoardInfo = boardingList.get(position);
                NetworkData boardingInfo = boardingList.get(position);

                if (view.getId() == R.id.txtDelete) {
                        Debug.showDebug("[" + this.getClass().getSimpleName() + "]승선 명부 삭제하기(1)");
                        // In visitation mode a delete needs the password first and then a yes/no
                        // prompt; otherwise only the prompt. Both paths end in request 42, which
                        // reloads the list on success and shows the server message on failure.
                        if (DefineUtil.IS_VISITATION) {
                            DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                            dlgPwConfirm.setDialogSetting(new DialogListener() {
                                @Override
                                public void onSendDlgData(DlgData dlgData) {
                                    if (dlgData == null) return;

                                    // Only button type 1 goes on; any other type closes the dialog
                                    // without effect.
                                    if (dlgData.dlgBtnType == 1) {
                                        String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                                        baseActivity.showAlertSelect(new DialogListener() {
                                            @Override
                                            public void onSendDlgData(DlgData dlgData) {
                                                if (dlgData.dlgBtnType == 1) {
                                                    NetworkData postData = new NetworkData();
                                                    postData.func_type = "boarding_delete";
                                                    postData.boarding_id = boardingInfo.boarding_id;
                                                    callRetrofit.boarding_master(42, postData);
                                                }
                                            }
                                        }, "아니오", "예", msg);
                                    }
                                }
                            });
                            baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                        } else {
                            Debug.showDebug("[" + this.getClass().getSimpleName() + "]승선 명부 삭제하기(2)");
                            String msg = boardingInfo.name + "님을 승선자에서 삭제하시겠습니까?";
                            baseActivity.showAlertSelect(new DialogListener() {
                                @Override
                                public void onSendDlgData(DlgData dlgData) {
                                    if (dlgData.dlgBtnType == 1) {
                                        NetworkData postData = new NetworkData();
                                        postData.func_type = "boarding_delete";
                                        postData.boarding_id = boardingInfo.boarding_id;
                                        callRetrofit.boarding_master(42, postData);
                                    }
                                }
                            }, "아니오", "예", msg);
                        }
                } else if (view.getId() == R.id.txtBoardingPay) {

                    // 해당 유저가 결제하지 않은 상태일 경우
                    if ("N".equals(boardingInfo.direct_pay_yn)) {

                        try {
                            // Opens a card approval with amount 0 and the amount and installment
                            // fields left editable. The row's boarding_id travels as inputTag1.
                            // The result later comes back as event 40 and is sent on as request
                            // 53.
                            String url = "itwellksnet://card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true";
                            url += "&inputTag1=" + boardingInfo.boarding_id;
                            // Request code 1000001 marks approval here; revoke below uses 1000002.
                            baseActivity.payRunUri(url, 1000001);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // Any failure to build or launch the URI is rethrown unchecked after
                            // printing, so it ends the click handling with an exception.
                            throw new RuntimeException(ex);
                        }

                        // 승선비를 납입한 상태일 경우
                    } else {

                        try {

                            // Revoking reuses the stored amount, approval number and approval date
                            // of the row's earlier payment, with boarding_id again as inputTag1.
                            String url = "itwellksnet://card-revoke?inputAmount=" + boardingInfo.pay_amount + "&inputApprovalNo=" + boardingInfo.pay_approval_no + "&inputApprovalDate=" + boardingInfo.pay_approval_date + "&runStrategy=";
                            url += "&inputTag1=" + boardingInfo.boarding_id;

                            baseActivity.payRunUri(url, 1000002);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            throw new RuntimeException(ex);
                        }
                    }
                
                } else {
                        // A tap elsewhere on a row only acts for someone not yet boarded
                        // (boarding_yn "N"). It looks up that person's mobile as request 66. Rows
                        // with any other value do nothing.
                        if ("N".equals(boardingInfo.boarding_yn)) {
                                String mobile = boardingInfo.mobile;
                                NetworkData postData = new NetworkData();
                                postData.func_type = "mobile_search";
                                postData.mobile = mobile;
                                callRetrofit.boarding_master(66, postData);
                        }
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object obj) {

            }
            @Override
            public void onAdapterItemLongClick(View view, int position) {
            }
        });
        binding.listEmbarkationUser.setNestedScrollingEnabled(true);
        binding.listEmbarkationUser.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listEmbarkationUser.setAdapter(embarkationAllUserAdapter);


        // 입출항 전자 신고
        binding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both paths open sub-screen 41 with intentData. Visitation mode only adds the
                // password step.
                if (DefineUtil.IS_VISITATION) {
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) return;
                            if (dlgData.dlgBtnType == 1) {
                                baseActivity.goSubTypeAct(41, intentData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                } else {
                    baseActivity.goSubTypeAct(41, intentData, false);
                }
            }
        });

        // 선원 상세
        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sailor dialog receives detailData and its listener ignores the result, so
                // nothing on this screen changes afterwards.
                DlgEmbarkationSailor dlgEmbarkationSailor = new DlgEmbarkationSailor();
                dlgEmbarkationSailor.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) { }
                }, detailData);
                baseActivity.dialogShow(dlgEmbarkationSailor, "DLG_EMBARKATION_SAILOR");
            }
        });

        // 승객 추가
        binding.llPassengerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmed number is sent as request 65. Its response opens sub-screen 42
                // with detailData carrying the found finger info, or speaks a notice when no
                // record exists.
                DlgMobileSearch dlgMobileSearch = new DlgMobileSearch();
                dlgMobileSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;
                        if (dlgData.dlgBtnType == 1) {
                            // The keyboard is hidden before the request because the dialog has
                            // just taken text input.
                            baseActivity.hiddenKeyboard();
                            String mobile = dlgData.dlgOptionValue;
                            NetworkData postData = new NetworkData();
                            postData.func_type = "mobile_search";
                            postData.mobile = mobile;
                            callRetrofit.boarding_master(65, postData);
                        }
                    }
                });
                baseActivity.dialogShow(dlgMobileSearch, "DLG_MOBILE_SEARCH");
            }
        });

        // Adds a sailor through sub-screen 401 with detailData, behind the password step in
        // visitation mode. The new entry appears after the next list reload.
        binding.llSailorAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DefineUtil.IS_VISITATION) {
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) return;
                            if (dlgData.dlgBtnType == 1) {
                                baseActivity.goSubTypeAct(401, detailData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                } else {
                    baseActivity.goSubTypeAct(401, detailData, false);
                }
            }
        });

        // 선장 추가
        binding.llCaptainAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DefineUtil.IS_VISITATION) {
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) return;
                            if (dlgData.dlgBtnType == 1) {
                                baseActivity.goSubTypeAct(402, detailData, false);
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                } else {
                    baseActivity.goSubTypeAct(402, detailData, false);
                }
            }
        });

        // 승선 명부 출력
        binding.llPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Printing asks for confirmation, then prints boardingAllList at once if it is
                // cached. Otherwise it requests the full list as request 50, whose response prints
                // and fills the cache.
                if (DefineUtil.IS_VISITATION) {
                    DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                    dlgPwConfirm.setDialogSetting(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) return;
                            if (dlgData.dlgBtnType == 1) {
                                baseActivity.showAlertSelect(new DialogListener() {
                                    @Override
                                    public void onSendDlgData(DlgData dlgData) {
                                        if (dlgData == null) return;
                                        if (dlgData.dlgBtnType == 1) {
                                            if (boardingAllList == null) {
                                                NetworkData postData = new NetworkData();
                                                postData.func_type = "boarding_list";
                                                postData.operation_id = intentData.operation_id;
                                                postData.all_info_yn = "Y";
                                                callRetrofit.boarding_master(50, postData);
                                            } else {
                                                baseActivity.PrinterOutput(boardingAllList, detailData);
                                            }
                                        }
                                    }
                                }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                } else {
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) return;
                            if (dlgData.dlgBtnType == 1) {
                                if (boardingAllList == null) {
                                    NetworkData postData = new NetworkData();
                                    postData.func_type = "boarding_list";
                                    postData.operation_id = intentData.operation_id;
                                    postData.all_info_yn = "Y";
                                    callRetrofit.boarding_master(50, postData);
                                } else {
                                    baseActivity.PrinterOutput(boardingAllList, detailData);
                                }
                            }
                        }
                    }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");
                }


            }
        });

        // 연락처 검색
        binding.llContactSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches by name and mobile as request 49. A match leads to a prompt that adds
                // the person as a USER not yet boarded.
                DlgContactSearch dlgContactSearch = new DlgContactSearch();
                dlgContactSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;
                        if (dlgData.dlgBtnType == 1) {
                            String name = dlgData.dlgOption1Value;
                            String mobile = dlgData.dlgOption2Value;
                            NetworkData postData = new NetworkData();
                            postData.func_type = "contact_search";
                            postData.name = name;
                            postData.mobile = mobile;
                            callRetrofit.boarding_master(49, postData);
                        }
                    }
                });
                baseActivity.dialogShow(dlgContactSearch, "DLG_CONTACT_SEARCH");
            }
        });
        // Called last so that every listener and the adapter exist before any network response
        // arrives.
        dataUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {

        // Without the operation passed in through setData, nothing can be loaded, so the screen
        // closes.
        if (intentData == null) {
            Debug.showDebug("--------------------------------------------------- intentData NULL");
            baseActivity.onBackPressed();
            return;
        }

        if (detailData == null) {
            NetworkData postData = new NetworkData();
            postData.func_type = "detail";
            postData.operation_id = intentData.operation_id;
            callRetrofit.boarding_master(39, postData);
        } else {
            NetworkData postData = new NetworkData();
            postData.func_type = "boarding_list";
            postData.all_info_yn = "Y";
            postData.order_by = "basic";
            postData.operation_id = intentData.operation_id;
            callRetrofit.boarding_master(40, postData);
        }
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {
    }

    /**
     * Receives events posted anywhere through the default EventBus, including this fragment's own
     * posts after add, delete and payment.
     */
    @Subscribe
    public void onEvent(EventData data) {
        // Event 36 reloads the list, and at that point only the list, since detailData is already
        // set.
        if (data.getEvent() == 36) {
            dataUpdate();
        } else if (data.getEvent() == 40) {
            // Event 40 carries the payment app's result as a String. It is forwarded unchanged as
            // request 53.
            String payResult = (String) data.getData();
            Debug.showDebug(">>> PAY_CONNECT_RESULT :" + payResult);
            NetworkData postData = new NetworkData();
            postData.func_type = "pay_result";
            postData.pay_result = payResult;
            callRetrofit.boarding_master(53, postData);
        }
    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson failData) {
        super.onNetworkFail(requestCode, failData);

        if (requestCode == 41 || requestCode == 42) {
            if (!TextUtil.isNull(failData.error_message)) Debug.showToast(baseActivity, failData.error_message);
        }
    }



    @Override
    public void onNetworkStart(int requestCode) {
        super.onNetworkStart(requestCode);
    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {
        super.onNetworkEnd(requestCode, resultData);

        if (requestCode == 39) {
            // The list is requested only when the detail actually came back. A null detail leaves
            // the roster unloaded.
            detailData = null;
            detailData = resultData.data;
            if (detailData != null)
                dataUpdate();
        }
        // 승선인원 리스트
        else if (requestCode == 40) {
            // The list is rebuilt from scratch each time. The print cache is cleared as well, so a
            // later print fetches fresh data.
            boardingList = null;
            boardingList = new ArrayList<>();
            boardingAllList = null;

            // Three passes keep the server order within each type and drop entries whose
            // boarding_type is anything else. For example, USER a, CAPTAIN c, USER b, SAILOR s
            // becomes c, s, a (1), b (2).
            if (resultData.list != null && resultData.list.size() > 0) {
                // 1. CAPTAIN
                for (NetworkData tmpData : resultData.list) {
                    if ("CAPTAIN".equals(tmpData.boarding_type)) {
                        boardingList.add(tmpData);
                    }
                }
                // 2. SAILOR
                for (NetworkData tmpData : resultData.list) {
                    if ("SAILOR".equals(tmpData.boarding_type)) {
                        boardingList.add(tmpData);
                    }
                }
                // 3. USER
                int cnt = 1;
                for (NetworkData tmpData : resultData.list) {
                    if ("USER".equals(tmpData.boarding_type)) {
                        // Numbering counts users only and starts at 1. It is written into the
                        // response objects themselves, which the adapter then shows.
                        tmpData.boarding_number = "" + cnt;
                        boardingList.add(tmpData);
                        cnt ++;
                    }
                }
            }

            // The adapter gets the same list object that click positions index into.
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();

            binding.txtEmptyUser.setVisibility(View.GONE);
            if (boardingList == null || boardingList.size() == 0) {
                binding.txtEmptyUser.setText("승선 대기자가 없습니다.");
            }

        }
        else if (requestCode == 50) {
            boardingAllList = null;
            boardingAllList = resultData.list;
            // Prints as soon as the full list arrives, and keeps it for later prints until the
            // next list reload.
            baseActivity.PrinterOutput(boardingAllList, detailData);
        }
        // 승선인원 등록
        else if (requestCode == 41) {
                // After an add, any server message is shown, and event 36 reloads the roster
                // through onEvent.
                if (!TextUtil.isNull(resultData.error_message)) Debug.showToast(baseActivity, resultData.error_message);
                EventBus.getDefault().post(new EventData(36));
        }
        // 연락처 검색
        else if (requestCode == 49) {
            // A non-null data means a match. On confirmation, a boarding_add request is built from
            // the found person's fields, with operation_id taken from detailData.
            if (resultData.data != null) {
                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;
                        if (dlgData.dlgBtnType == 1) {
                            NetworkData postData = new NetworkData();
                            postData.func_type = "boarding_add";
                            postData.operation_id = detailData.operation_id;
                            postData.boarding_type = "USER";
                            postData.boarding_yn = "N";

                            // resultData is read when the user confirms, not when the prompt
                            // opens. The anonymous listener keeps it until then.
                            postData.name = resultData.data.name;
                            postData.birthday = resultData.data.birthday;
                            postData.gender = resultData.data.gender;
                            postData.mobile = resultData.data.mobile;
                            postData.emergency_mobile = resultData.data.emergency_mobile;
                            postData.address = resultData.data.address;

                            callRetrofit.boarding_master(41, postData);
                        }
                    }
                }, "아니오", "예", "검색되었습니다. 승선 명부에 등록하시겠습니까?");
            } else {
                baseActivity.showAlert(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) { }
                }, "확인", "검색된 정보가 존재하지 않습니다.", false);
            }
        }
        // 승선자 삭제
        else if (requestCode == 42) {
            // Same handling as an add: show the message, then post event 36 to reload.
            if (!TextUtil.isNull(resultData.error_message)) Debug.showToast(baseActivity, resultData.error_message);
            EventBus.getDefault().post(new EventData(36));
        }
        // 결제 등록
        else if (requestCode == 53) {
            // Once the payment result is recorded, the reload lets each row's pay state change.
            EventBus.getDefault().post(new EventData(36));
        }
        // 지문 검색
        else if (requestCode == 65) {
            // Request 65 comes from the passenger-add dialog. No record gives both a spoken and a
            // toast notice. With a record, it opens sub-screen 42 only when detailData is loaded,
            // and otherwise does nothing.
            NetworkData fingerInfo = resultData.data;
            if (fingerInfo == null) {
                baseActivity.playTTS("등록되지않은 정보입니다. 지문등록을 진행해주세요.", null);
                Debug.showToast(baseActivity, "등록되지않은 정보입니다. 지문등록을 진행해주세요.");
            } else if (detailData != null) {
                detailData.fingerInfo = fingerInfo;
                baseActivity.goSubTypeAct(42, detailData, false);
            }
        } else if (requestCode == 66) {
            // Request 66 comes from a row tap and uses the same mobile_search call as 65, but its
            // result is tied to selectBoardInfo. A missing record or an empty finger_number sends
            // that row to sub-screen 43. Otherwise the finger info is attached to the row and
            // sub-screen 42 opens.
            NetworkData fingerInfo = resultData.data;
            if (fingerInfo == null || TextUtil.isNull(fingerInfo.finger_number)) {
                Debug.showToast(baseActivity, "지문정보가 존재하지 않습니다. 지문등록을 진행해 주세요.");
                baseActivity.goSubTypeAct(43, selectBoardInfo, false);
            } else {
                selectBoardInfo.fingerInfo = fingerInfo;
                baseActivity.goSubTypeAct(42, selectBoardInfo, false);
            }
        }
    }
}
