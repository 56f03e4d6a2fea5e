/*
 * Shows one fishing operation's boarding roster and drives the work done on it. The fragment first
 * loads the operation detail from the server, then the roster, and renders both along with a QR
 * code. Staff can add or delete passengers, start card payment or refund through an external URI,
 * print the roster, and check a passenger in by sending a front-camera photo. setData must supply
 * intentData before the view is created. Every request goes through callRetrofit.boarding_master
 * with a numeric code, and onNetworkEnd branches on that same code. Posting EventBus event 36
 * reloads the roster.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentEmbarkationDetailNewBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FileUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationAllUserNewAdapter;
import com.dalvario.smartfishing_master.view.dialog.DlgContactSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgEmbarkationSailor;
import com.dalvario.smartfishing_master.view.dialog.DlgMobileSearch;
import com.dalvario.smartfishing_master.view.dialog.DlgPwConfirm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationDetail extends BaseFragment {
    /**
     * View binding for the layout; it is created in onCreateView and is used by every UI method,
     * including camera preview and QR rendering.
     */
    private FragmentEmbarkationDetailNewBinding binding;
    private EmbarkationAllUserNewAdapter embarkationAllUserAdapter;
    /**
     * Operation passed in through setData; dataUpdate requires it and closes the screen when it is
     * null.
     */
    private NetworkData intentData;
    /**
     * Operation detail returned by request 39; while it is null, dataUpdate asks for detail
     * instead of the roster.
     */
    private NetworkData detailData;

    /**
     * Roster in display order (captains, sailors, then numbered passengers); the adapter is given
     * this same list, so click positions index into it.
     */
    private ArrayList<NetworkData> boardingList;
    /**
     * Full roster fetched for printing by request 50 and handed to the printer output together
     * with detailData.
     */
    private ArrayList<NetworkData> boardingAllList;
    /**
     * Row the user tapped most recently; takePhoto reads its boarding_id when sending the
     * face-check request.
     */
    private NetworkData selectBoardInfo;

    // --- 얼굴 인식 및 사진 촬영 관련 변수 ---
    private ImageCapture imageCapture;
    private ExecutorService cameraExecutor;
    /**
     * File that the current capture is written to; processAndSendImage later overwrites it with a
     * rotated, recompressed JPEG.
     */
    private File tempFile;
    /**
     * Decoded and rotated photo left by processAndSendImage; onImageSaved encodes it to a string
     * for the face-check request.
     */
    private Bitmap tempPhoto;
    /**
     * Pattern for the capture file name; it goes down to milliseconds, so two captures taken in
     * the same second still get different names.
     */
    private static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";


    /**
     * Must be called before the view is created, because init ends in dataUpdate, which needs
     * intentData.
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
        // Registration is guarded so that a second onCreateView on the same instance does not
        // register twice; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentEmbarkationDetailNewBinding.inflate(inflater, container, false);
        // init wires the listeners and also sends the first request, so binding must be assigned
        // before this call.
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //QR코드 생성
    private void showQrCode(final String uniqueAddress) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // Requested size only; the bitmap below takes the matrix's actual width and height
            // from ZXing.
            int width = 200; // QR 코드 너비
            int height = 200; // QR 코드 높이

            // QR 코드 생성
            BitMatrix bitMatrix = writer.encode(uniqueAddress, BarcodeFormat.QR_CODE, width, height);
            int matrixWidth = bitMatrix.getWidth();
            int matrixHeight = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);

            // QR 코드 픽셀 색상 설정
            for (int x = 0; x < matrixWidth; x++) {
                for (int y = 0; y < matrixHeight; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x,y) ? Color.BLACK : Color.WHITE);
                }
            }

            binding.imgQrCode.setImageBitmap(bmp);
            // Tapping the QR image calls refreshScreen.
            binding.imgQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshScreen();
                }
            });
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void refreshScreen() {
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onCreateView, so events posted after the view is gone do
        // not reach this fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void init() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baseActivity.onBackPressed();
            }
        });

        // Closing the face panel only hides it; the camera stays bound until startCamera unbinds
        // it or the fragment's lifecycle ends.
        binding.imgFaceDetectionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.llFaceDetection.getVisibility() == View.VISIBLE) {
                    binding.llFaceDetection.setVisibility(View.GONE);
                }
            }
        });
        binding.captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });

        embarkationAllUserAdapter = new EmbarkationAllUserNewAdapter(getActivity());
        embarkationAllUserAdapter.setParentAct(baseActivity);
        // The adapter is given sub type 39; the comment marks it as used by this fragment only.
        embarkationAllUserAdapter.setSubType(39);    //프래그먼트에서만 사용
        embarkationAllUserAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {
                // Remembered before the branch so that a later face capture can refer to this
                // row's boarding_id.
                selectBoardInfo = boardingList.get(position);
                NetworkData data = boardingList.get(position); //삭제를 위해 position 확인
                if (v.getId() == R.id.txtDelete) {
                    Debug.showDebug("["+getClass().getSimpleName()+"]승선 명부 삭제하기(1)");
                    // When IS_VISITATION is set, a password dialog must be confirmed before the
                    // same delete prompt shown in the else branch appears.
                    if (DefineUtil.IS_VISITATION) {
                        DlgPwConfirm dlgPwConfirm = new DlgPwConfirm();
                        dlgPwConfirm.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if (dlgData == null) return;

                                // Button type 1 is treated as the confirming button in every
                                // dialog callback of this fragment.
                                if (dlgData.dlgBtnType == 1) {
                                    String msg = data.name+"님을 승선자에서 삭제하시겠습니까?";
                                    baseActivity.showAlertSelect(new DialogListener() {
                                        @Override
                                        public void onSendDlgData(DlgData dlgData) {

                                            if (dlgData.dlgBtnType == 1) {
                                                NetworkData sendData = new NetworkData();
                                                sendData.func_type = "boarding_delete";
                                                sendData.boarding_id = data.boarding_id;
                                                // Sends the delete as request 42; on success,
                                                // onNetworkEnd shows any message and posts event 36
                                                // to reload the roster.
                                                callRetrofit.boarding_master(42, sendData);
                                            }
                                        }
                                    }, "아니오", "예", msg);
                                }
                            }
                        });
                        baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                    }else{
                        Debug.showDebug("["+getClass().getSimpleName()+"]승선 명부 삭제하기(2)");
                        String msg = data.name+"님을 승선자에서 삭제하시겠습니까?";
                        baseActivity.showAlertSelect(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {

                                if (dlgData.dlgBtnType == 1) {
                                    NetworkData sendData = new NetworkData();
                                    sendData.func_type = "boarding_delete";
                                    sendData.boarding_id = data.boarding_id;
                                    callRetrofit.boarding_master(42, sendData);
                                }
                            }
                        }, "아니오", "예", msg);
                    }
                } else if (v.getId() == R.id.txtBoardingPay) {    //승선비결제 및 취소
                    // direct_pay_yn "N" starts a card approval for this boarding_id with an
                    // editable amount starting at 0; any other value starts a revoke that reuses
                    // the stored amount, approval number and approval date.
                    if ("N".equals(data.direct_pay_yn)) {
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append("itwellksnet://card-approval?");
                            sb.append("inputAmount=0&");
                            sb.append("runStrategy=&");
                            sb.append("inputAmountEditable=true&");
                            sb.append("inputMonthEditable=true");
                            // inputTag1 carries the boarding_id so that the payment result can be
                            // tied back to the passenger.
                            sb.append("&inputTag1="+data.boarding_id);

                            // Request code 1000001 marks an approval and 1000002 marks a revoke;
                            // the result comes back as event 40 with a JSON string.
                            baseActivity.payRunUri(sb.toString(), 1000001);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure while building or launching the URI is rethrown
                            // unchecked instead of being shown to the user.
                            throw new RuntimeException(e);
                        }
                    } else {
                        try {
                            StringBuilder sb = new StringBuilder();
                            sb.append("itwellksnet://card-revoke?");
                            sb.append("inputAmount="+data.pay_amount+"&");
                            sb.append("inputApprovalNo="+data.pay_approval_no+"&");
                            sb.append("inputApprovalDate="+data.pay_approval_date+"&");
                            sb.append("runStrategy=");
                            sb.append("&inputTag1="+data.boarding_id);

                            baseActivity.payRunUri(sb.toString(), 1000002);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                } else if (v.getId() == R.id.imgFaceDetection) {
                    if (binding.llFaceDetection.getVisibility() == View.GONE) {
                        binding.llFaceDetection.setVisibility(View.VISIBLE);
                    }
                    startCamera();
                } else {
                    // A tap elsewhere on the row opens sub screen 42 only for passengers whose
                    // boarding_yn is "N"; rows already boarded do nothing.
                    if ("N".equals(data.boarding_yn)) {
                        baseActivity.goSubTypeAct(42, data, false);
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
        binding.listEmbarkationUser.setNestedScrollingEnabled(true);
        binding.listEmbarkationUser.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listEmbarkationUser.setAdapter(embarkationAllUserAdapter);

        binding.txtEmbarkationReportGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening sub screen 41 uses the same optional password gate as delete.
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
                }else{
                    baseActivity.goSubTypeAct(41, intentData, false);
                }
            }
        });
        binding.llSailorDetailGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgEmbarkationSailor embarkationSailor = new DlgEmbarkationSailor();
                // The sailor dialog gets detailData and ignores whatever it returns.
                embarkationSailor.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                    }
                }, detailData);
                baseActivity.dialogShow(embarkationSailor, "DLG_EMBARKATION_SAILOR");
            }
        });

        binding.llFingerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //선원 지문 등록
                NetworkData sendData = detailData != null ? detailData : intentData;
                baseActivity.goSubTypeAct(49, sendData, false);
            }
        });

        binding.llStayManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkData sendData = detailData != null ? detailData : intentData;
                baseActivity.goSubTypeAct(50, sendData, false);
            }
        });
        // Called once here with intentData and again in the request 39 branch once detailData
        // exists, so the row can change visibility after load.
        applyStayManageVisible();

        binding.llPassengerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgMobileSearch dlgMobileSearch = new DlgMobileSearch();
                dlgMobileSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        // The entered number is sent as request 65; the reply opens sub screen 40
                        // with the result attached to detailData.
                        if (dlgData.dlgBtnType == 1) {
                            baseActivity.hiddenKeyboard();
                            String mobile = dlgData.dlgOptionValue;
                            NetworkData sendData = new NetworkData();
                            sendData.func_type = "mobile_search";
                            sendData.mobile = mobile;
                            callRetrofit.boarding_master(65, sendData);
                        }
                    }
                });
                baseActivity.dialogShow(dlgMobileSearch, "DLG_MOBILE_SEARCH");


            }
        });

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
                                // Sub screens 401 and 402 receive detailData as it stands when the
                                // click happens.
                                baseActivity.goSubTypeAct(401, detailData, false);

                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                }else{
                    baseActivity.goSubTypeAct(401, detailData, false);
                }
            }
        });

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
                }else{
                    baseActivity.goSubTypeAct(402, detailData, false);
                }
            }
        });

        binding.llPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Printing asks for the password first when IS_VISITATION is set, then asks for
                // confirmation, then fetches the full roster as request 50.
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
                                            NetworkData sendData = new NetworkData();
                                            sendData.func_type = "boarding_list";
                                            sendData.operation_id = intentData.operation_id;
                                            sendData.all_info_yn = "Y";
                                            callRetrofit.boarding_master(50, sendData);
                                        }
                                    }
                                }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");
                            }
                        }
                    });
                    baseActivity.dialogShow(dlgPwConfirm, "DLG_PW_CONFIRM");
                }else{
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            if (dlgData == null) return;

                            if (dlgData.dlgBtnType == 1) {
                                NetworkData sendData = new NetworkData();
                                sendData.func_type = "boarding_list";
                                sendData.operation_id = intentData.operation_id;
                                sendData.all_info_yn = "Y";
                                callRetrofit.boarding_master(50, sendData);
                            }
                        }
                    }, "아니오", "예", "승선 명부 리스트를 출력하시겠습니까?");

                }
            }
        });

        binding.llContactSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgContactSearch dlgContactSearch = new DlgContactSearch();
                dlgContactSearch.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        // Name and mobile from the dialog's two option fields become request 49;
                        // if a match comes back, onNetworkEnd offers to add it as a passenger.
                        if (dlgData.dlgBtnType == 1) {
                            String name = dlgData.dlgOption1Value;
                            String mobile = dlgData.dlgOption2Value;
                            NetworkData sendData = new NetworkData();
                            sendData.func_type = "contact_search";
                            sendData.name = name;
                            sendData.mobile = mobile;

                            callRetrofit.boarding_master(49, sendData);
                        }
                    }
                });
                baseActivity.dialogShow(dlgContactSearch, "DLG_CONTACT_SEARCH");

            }
        });

        // Creates the single-thread executor that is stored in cameraExecutor.
        carmeraInit();

        dataUpdate();
    }
    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Shows the stay-management row only when the target's fishing_type equals
     * "ROCKS_ON_THE_SEASHORE" and feature_stay_yn equals "Y", both compared ignoring case; a null
     * target hides it.
     */
    private void applyStayManageVisible() {
        if (binding == null) {
            return;
        }
        // Prefers detailData and falls back to intentData, so the row can be decided before the
        // detail request returns.
        NetworkData target = detailData != null ? detailData : intentData;
        boolean showByFishingType = target != null
                && "ROCKS_ON_THE_SEASHORE".equalsIgnoreCase(target.fishing_type);
        boolean showByFeatureStay = target != null
                && "Y".equalsIgnoreCase(target.feature_stay_yn);
        binding.llStayManage.setVisibility((showByFishingType && showByFeatureStay) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dataUpdate() {
        if (intentData == null) {
            Debug.showDebug("--------------------------------------------------- intentData NULL");
            baseActivity.onBackPressed();
            return;
        } else {
            if (detailData == null) {
                NetworkData sendData = new NetworkData();
                sendData.func_type = "detail";
                sendData.operation_id = intentData.operation_id;
                callRetrofit.boarding_master(39, sendData);
            } else {
                NetworkData sendData = new NetworkData();
                sendData.func_type = "boarding_list";
                sendData.all_info_yn = "Y";
                // Both roster requests set all_info_yn to "Y", but only this one sets order_by to
                // "basic".
                sendData.order_by = "basic";
                sendData.operation_id = intentData.operation_id;
                callRetrofit.boarding_master(40, sendData);
            }
        }
    }

    @Override
    public void uiRefresh() {
        if (detailData == null) {
            return;
        }
        // sailing_start_time2 wins when TextUtil.isNull says it is set; if it is null,
        // sailing_start_time is used. The end time follows the same rule.
        String startTime = !TextUtil.isNull(detailData.sailing_start_time2) ? detailData.sailing_start_time2 : detailData.sailing_start_time;
        String endTime = !TextUtil.isNull(detailData.sailing_end_time2) ? detailData.sailing_end_time2 : detailData.sailing_end_time;
        binding.txtOperationDate.setText(detailData.date + " " + startTime + " ~ " + endTime);
        // Compared case-sensitively here, unlike the case-insensitive check in
        // applyStayManageVisible.
        String productInfo = "ROCKS_ON_THE_SEASHORE".equals(detailData.fishing_type) ? "갯바위" : "선상";
        binding.txtProductInfo.setText(productInfo + "・" + FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1));
        // For example, total 12, captain 1, sailor 2 and customer 9 render as "12명" followed by a
        // line break and "(선장 1, 선원 2, 고객 9)".
        String members = detailData.boarding_total_count + "명\n(선장 " + detailData.boarding_captain_count + ", 선원 " + detailData.boarding_sailor_count + ", 고객 " + detailData.boarding_count + ")";
        binding.txtBoardingTotalCount.setText(members);

        // 선장과 선원: 승선 명부의 CAPTAIN, SAILOR
        String captain = "";
        ArrayList<String> sailors = new ArrayList<>();
        // A null boardingList is treated as empty; when several CAPTAIN rows exist, the last one's
        // name is shown.
        for (NetworkData data : boardingList != null ? boardingList : new ArrayList<NetworkData>()) {
            if ("CAPTAIN".equals(data.boarding_type)) {
                captain = data.name;
            } else if ("SAILOR".equals(data.boarding_type)) {
                sailors.add(data.name);
            }
        }
        binding.txtShipCaptainName.setText(captain);
        binding.txtShipSailorNames.setText(TextUtils.join(", ", sailors));
    }

    @Override
    public void onBack() {

    }

    @Subscribe
    public void onEvent(EventData data) {
        if (data.getEvent() == 36) {
            dataUpdate();
        }else if (data.getEvent() == 40) {
            String payResultJson = (String) data.getData();
            Debug.showDebug(">>> PAY_CONNECT_RESULT :"+payResultJson);
            NetworkData sendData = new NetworkData();
            sendData.func_type = "pay_result";
            sendData.pay_result = payResultJson;    //세부 정보 서버 전달
            callRetrofit.boarding_master(53, sendData);
        }
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);

        // Failures on add (41) and delete (42) show the server message only when there is one; a
        // failed face check (671) also speaks it aloud.
        if (networkCode == 41 || networkCode == 42) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
        } else if (networkCode == 671) {
            Debug.showToast(baseActivity, resultData.error_message);
            baseActivity.playTTS(resultData.error_message, null);
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);

        if (networkCode == 39) {
            // Stores the detail and refreshes the header; when the reply has data, it chains into
            // dataUpdate, which now requests the roster.
            detailData = null;
            detailData = resultData.data;
            applyStayManageVisible();
            uiRefresh();
            if (detailData != null)
                dataUpdate();
        } else if (networkCode == 40) {
            // Rebuilt on every reply, so any rows that were deleted disappear from the list.
            boardingList = null;
            boardingList = new ArrayList<>();


            // Builds the roster in three passes: captains, then sailors, then passengers numbered
            // from 1 in server order. For example, [USER A, CAPTAIN C, USER B, SAILOR S] becomes
            // [C, S, A as 1, B as 2]. Rows with any other boarding_type are left out.
            if (resultData.list != null && resultData.list.size() > 0) {

                for (NetworkData networkData : resultData.list) {   //선장
                    if ("CAPTAIN".equals(networkData.boarding_type)) {
                        Base64encode base64 = new Base64encode();
                        String encoded_boarding_id = base64.encode(String.valueOf(networkData.operation_id));
                        // The QR payload is a fixed page address with the operation id appended;
                        // it is redrawn for each captain row, so with several captains the last
                        // one is the one shown.
                        String mobil_qr_coe = "http://qr.example/addon/page/embuser?s=a&o="+networkData.operation_id;
                        showQrCode(mobil_qr_coe);
                        boardingList.add(networkData);
                    }
                }

                for (NetworkData networkData : resultData.list) {   //선원
                    if ("SAILOR".equals(networkData.boarding_type)) {
                        boardingList.add(networkData);
                    }
                }
                int i = 1;
                for (NetworkData networkData : resultData.list) {   //승객
                    if ("USER".equals(networkData.boarding_type)) {
                        networkData.boarding_number = i+""; // +1씩 증가
                        boardingList.add(networkData);
                        i++;
                    }
                }
            }
            // The adapter receives the same list object that onAdapterItemClick indexes, which
            // keeps positions and rows aligned.
            embarkationAllUserAdapter.setArrayList(boardingList);
            embarkationAllUserAdapter.notifyDataSetChanged();
            uiRefresh();

            // The empty message is hidden first and shown again only when no rows were added,
            // including when the reply list is null.
            binding.txtEmptyUser.setVisibility(View.GONE);
            if (boardingList == null || boardingList.size() == 0) {
                binding.txtEmptyUser.setText("승선 대기자가 없습니다.");
                binding.txtEmptyUser.setVisibility(View.VISIBLE);
            }
        }  else if (networkCode == 50) {
            boardingAllList = null;
            boardingAllList = resultData.list;
            // Request 50 exists only to print, so its reply goes straight to the printer output.
            baseActivity.PrinterOutput(boardingAllList, detailData);
        } else if (networkCode == 41) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);

            // After a successful add, event 36 reaches this fragment's onEvent and reloads the
            // roster.
            EventBus.getDefault().post(new EventData(36));
        } else if (networkCode == 49) {
            if (resultData.data != null) {

                baseActivity.showAlertSelect(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null) return;

                        // Copies the searched person's details into a new passenger row with
                        // boarding_yn "N" and sends it as request 41.
                        if (dlgData.dlgBtnType == 1) {
                            NetworkData sendData = new NetworkData();  //검색 결과를 승선 명부에 추가
                            sendData.func_type = "boarding_add";
                            sendData.operation_id = detailData.operation_id;
                            sendData.boarding_type = "USER"; //승객이니까
                            sendData.boarding_yn = "N";

                            sendData.name = resultData.data.name;
                            sendData.birthday = resultData.data.birthday;
                            sendData.gender = resultData.data.gender;
                            sendData.mobile = resultData.data.mobile;
                            sendData.emergency_mobile = resultData.data.emergency_mobile;
                            sendData.address = resultData.data.address;
                            callRetrofit.boarding_master(41, sendData);
                        }
                    }
                }, "아니오", "예", "검색되었습니다. 승선 명부에 등록하시겠습니까?");

            } else  {
                baseActivity.showAlert(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                    }
                }, "확인", "검색된 정보가 존재하지 않습니다.", false);
            }
        }else if (networkCode == 42) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
            EventBus.getDefault().post(new EventData(36));
            // Cleared so that a later print fetches a fresh full roster.
            boardingAllList = null;
        } else if (networkCode == 65) {
            // The mobile search result is treated as registered fingerprint data; a null result is
            // announced by TTS and toast, and nothing opens.
            NetworkData fingerInfo = resultData.data;
            if (fingerInfo == null) {
                baseActivity.playTTS("등록되지않은 정보입니다.", null);
                Debug.showToast(baseActivity, "등록되지않은 정보입니다.");
                return;
            }
            if (detailData == null) {
                return;
            }
            // Attaches the result to the loaded detail and opens sub screen 40 with it; the step
            // is skipped while detailData is null.
            detailData.fingerInfo = fingerInfo;
            baseActivity.goSubTypeAct(40, detailData, false);
        } else if (networkCode == 53) {
            // A payment result reply only triggers a reload, so the pay column reflects the
            // server's new state.
            EventBus.getDefault().post(new EventData(36));    //승선자 리스트 갱신
        } else if (networkCode == 671) {
            Debug.showToast(baseActivity, "승선되었습니다");
            baseActivity.playTTS("승선되었습니다", null);
            // The reload waits one second after the boarding success message before refreshing the
            // list.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 1초 후 UI 갱신을 위해 dataUpdate 호출
                    dataUpdate();
                }
            }, 1000);
        }
    }


    //얼굴 딥러닝 이미지 촬영
    private void carmeraInit() {
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Binds front-camera preview and capture to this fragment's lifecycle once the provider future
     * completes on the main thread; failures show a toast and leave imageCapture as it was.
     */
    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(baseActivity);

        cameraProviderFuture.addListener(() -> {
            try {
                // Return value on success, if fail exception error
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();

                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                // Setting for image capture use case (Reduced for resolution)
                imageCapture = new ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setTargetResolution(new Size(720, 720)) // 저해상도로 설정하여 화질 낮추고 용량 줄임
                        .build();

                // front camera selection
                CameraSelector cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;

                // existing binding initial
                cameraProvider.unbindAll();

                // camera & object binding
                Camera camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);

                // Add touch listener to preview view for tap-to-focus
                binding.previewView.setOnTouchListener((v, event) -> {
                    // Only ACTION_UP starts focusing, so a single tap triggers one autofocus and
                    // exposure run at the touched point; other events are not consumed.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        MeteringPointFactory factory = binding.previewView.getMeteringPointFactory();
                        MeteringPoint point = factory.createPoint(event.getX(), event.getY());
                        FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                                .addPoint(point, FocusMeteringAction.FLAG_AE)
                                .build();
                        ListenableFuture<FocusMeteringResult> future = camera.getCameraControl().startFocusAndMetering(action);
                        future.addListener(() -> {
                            try {
                                FocusMeteringResult result = future.get();
                                // The focus result is read but not acted on, and errors are
                                // swallowed, so a failed focus never interrupts capture.
                                result.isFocusSuccessful();
                            } catch (Exception e) {
                                // ignore
                            }
                        }, ContextCompat.getMainExecutor(baseActivity));
                        return true;
                    }
                    return false;
                });
            } catch (Exception e) {
                Debug.showDebug("------------------------카메라 바인딩 실패>>" + e.toString());
                Debug.showToast(baseActivity, "카메라를 시작할 수 없습니다: " + e.getMessage());
            }
        }, ContextCompat.getMainExecutor(baseActivity));
    }

    /**
     * Needs startCamera to have bound imageCapture. It writes the photo to a new temp file, and
     * the callback on the main thread recompresses it and sends it with the selected row's
     * boarding_id as request 671.
     */
    private void takePhoto() {
        if (imageCapture == null) {
            Debug.showDebug("ImageCapture is null, cannot take photo.");
            return;
        }

        // temp file create
        String fileNameTime = new SimpleDateFormat(FILENAME_FORMAT, Locale.US).format(new Date());
        String fileName = "TEMP_IMG_" + fileNameTime + "_";

        tempFile = FileUtil.getPhotoFile(baseActivity, fileName);

        if (tempFile == null) {
            Debug.showToast(baseActivity, "임시 파일을 생성할 수 없습니다.");
            return;
        }

        // Create output options object which contains file + metadata
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(tempFile).build();

        // Each path of the capture callback calls hideLoading, so the loading indicator is always
        // cleared.
        showLoading();
        // Set up image capture listener, which is triggered after photo has been taken
        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(baseActivity),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onError(ImageCaptureException exc) {
                        hideLoading();
                        Debug.showDebug("------------->>사진 촬영 실패: " + exc.getMessage());
                        // On error the temp file is deleted, and the capture panel stays open so
                        // the user can retry.
                        if (tempFile.exists()) { // On failure, delete temp file
                            tempFile.delete();
                        }
                    }

                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {
                        hideLoading();

                        Uri savedUri = output.getSavedUri();
                        if (savedUri != null) {
                            Debug.showDebug("------------->>사진이 임시 파일에 저장됨: " + savedUri.getPath());
                            // Runs synchronously before encoding, because it is the step that
                            // fills tempPhoto from the saved file.
                            processAndSendImage(tempFile);

                            String receivedFile = FileUtil.BitmapToString(tempPhoto);

                            NetworkData sendData = new NetworkData();
                            sendData.func_type = "face_detection_boarding_check";
                            sendData.face_image = receivedFile;
                            sendData.boarding_id = selectBoardInfo.boarding_id;
                            callRetrofit.boarding_master(671, sendData);
                        } else {
                            // Handle case where saved Uri is null
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                        }

                        // The panel is hidden after every saved capture, whether the request was
                        // sent or not.
                        baseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (binding.llFaceDetection.getVisibility() == View.VISIBLE) {
                                    binding.llFaceDetection.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
        );

    }

    /**
     * Decodes the captured file, rotates it upright according to EXIF orientation, and overwrites
     * the same file as a quality-60 JPEG, leaving the upright bitmap in tempPhoto. It returns
     * early, without touching tempPhoto, when the file is missing.
     */
    private void processAndSendImage(File imageFile) {
        if (imageFile == null || !imageFile.exists()) {
            Debug.showDebug("Image file not found for processing.");
            return;
        }

        OutputStream os = null;
        try {
            // 1. 파일로부터 Bitmap 디코딩
            tempPhoto = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            // Decoding failure leaves tempPhoto null and the file unchanged.
            if (tempPhoto == null) {
                Debug.showDebug("Failed to decode bitmap from temp file: " + imageFile.getAbsolutePath());
                return; // 디코딩 실패 시 종료
            }

            // 2. EXIF 정보 기반 회전 적용
            int rotationInDegrees = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three pure rotations are mapped; flipped or transposed orientations
                // fall to the default and stay unrotated.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotationInDegrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotationInDegrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotationInDegrees = 270;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        rotationInDegrees = 0;
                        break;
                }
            } catch (IOException e) {
                // EXIF를 읽지 못하면 회전 없이 진행
            }

            if (rotationInDegrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationInDegrees);
                // Rebuilds the bitmap through the rotation matrix with filtering; for example, a
                // 720x960 image tagged ROTATE_90 comes out as 960x720.
                tempPhoto = Bitmap.createBitmap(tempPhoto, 0, 0, tempPhoto.getWidth(), tempPhoto.getHeight(), matrix, true);
            }

            // 3. 압축 품질 설정 (예: 60%)
            int quality = 60; // 원하는 품질로 조절

            // 4. 파일에 압축하여 저장 (덮어쓰기)
            os = new FileOutputStream(imageFile); // File 객체를 직접 사용하여 덮어쓰기 가능
            tempPhoto.compress(Bitmap.CompressFormat.JPEG, quality, os); // JPEG으로 압축
            os.flush(); // 버퍼 비우기
            os.close(); // 스트림 닫기
            Debug.showDebug("Image compressed and saved to: " + imageFile.getAbsolutePath());

        } catch (IOException e) {
            Debug.showDebug("Image processing/compression failed: " + e.getMessage());
        } finally {
            // 스트림 닫기 (이미 닫혔을 경우를 대비하여 try-catch)
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Debug.showDebug("Error closing output stream: " + e.getMessage());
                }
            }
        }

    }

    public class Base64encode {
        /**
         * On API 26 and above, returns the standard Base64 text of url's bytes; on older versions
         * the array stays empty and an empty string is returned. Both conversions use the platform
         * default charset.
         */
        public String encode(String url) {
            byte[] data = new byte[0];

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                data = Base64.getEncoder().encode(url.getBytes());
            }

            return new String(data);
        }
    }
}
