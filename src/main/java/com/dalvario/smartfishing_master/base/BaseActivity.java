/*
 * Base for the app's activities. On creation each instance initializes preferences, stores screen
 * density and width into shared DefineUtil fields, creates a CallRetrofit client with itself as
 * the network callback, and adds itself to a static list that allActivityClose walks. Subclasses
 * implement init, dataUpdate and uiRefresh and call the helpers directly. Album, camera and video
 * picks go out through startActivityForResult; onActivityResult copies or decodes the media on a
 * worker thread and hands it back on the UI thread to the listener set by setTakePictureListener.
 * Network callbacks show and hide one shared loading overlay, and permission results re-enter
 * camera or locationCheck.
 */
package com.dalvario.smartfishing_master.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgProgressBinding;
import com.dalvario.smartfishing_master.gps.GPSService;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.listener.TakePictureListener;
import com.dalvario.smartfishing_master.network.CallRetrofit;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.PrefUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgAlert;
import com.dalvario.smartfishing_master.view.dialog.DlgAlertSelect;
import com.dalvario.smartfishing_master.view.dialog.DlgMore;
import com.dalvario.smartfishing_master.view.dialog.DlgServiceRule;
import com.dalvario.smartfishing_master.view.screen.image.activity.ImageActivity;
import com.dalvario.smartfishing_master.view.screen.login.activity.LoginActivity;
import com.dalvario.smartfishing_master.view.screen.main.activity.InitActivity;
import com.dalvario.smartfishing_master.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_master.view.screen.sub.activity.SubActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * @brief 모든 액티비티의 부모 클래스
 * 화면 이동, 로딩 표시, 공통 다이얼로그, 키보드, 사진/동영상 선택, 결제 앱 호출, 출력, TTS, 위치 서비스 시작을 담당한다.
 */
public abstract class BaseActivity extends AppCompatActivity implements CallRetrofit.NetworkCallback {

    /** @brief 카메라 촬영 파일 공유용 FileProvider authority (AndroidManifest 의 provider) */
    private static final String FILE_PROVIDER_AUTHORITY = "com.dalvario.smartfishing_master.fileprovider";

    /**
     * Result codes for media picks. They must differ from DefineUtil.RESULT_CODE.CARD_APPROVAL and
     * CARD_REVOKE, because onActivityResult checks those two first and returns before reaching
     * these.
     */
    private static final int REQUEST_ALBUM = 2001;
    private static final int REQUEST_CAMERA = 2002;
    private static final int REQUEST_VIDEO = 2003;

    /**
     * Permission request codes that onRequestPermissionsResult uses to call the requesting method
     * again once access is granted.
     */
    private static final int PERMISSION_CAMERA = 3001;
    private static final int PERMISSION_LOCATION = 3002;

    /** @brief 실행 중인 액티비티 목록 (allActivityClose 에서 사용) */
    private static final ArrayList<Activity> activityList = new ArrayList<>();

    /**
     * Created in onCreate, so it is null for anything that runs before super.onCreate.
     */
    protected CallRetrofit callRetrofit;

    /**
     * Inflated once on the first showLoading and then reused; only its attachment to the window
     * changes afterwards.
     */
    private DlgProgressBinding progressBinding;

    /**
     * Read on the UI thread when a media result arrives; if no listener is set at that moment, the
     * picked file is prepared but the result is dropped.
     */
    private TakePictureListener takePictureListener;
    /**
     * Set by camera just before the capture intent starts and consumed in onActivityResult. It is
     * not saved to the instance state bundle, so a recreated activity sees null and ignores the
     * capture result.
     */
    private String cameraFilePath;

    /**
     * The engine is created lazily by playTTS. isTTSReady turns true only after a successful
     * onInit, and the pending pair holds at most one sentence waiting for that moment.
     */
    private TextToSpeech tts;
    private boolean isTTSReady = false;
    private String pendingTTSText;
    private String pendingTTSId;

    // 출력이 끝날 때까지 출력용 WebView 를 잡아둔다
    private WebView printWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are initialized before anything else so that subclasses can read them in
        // their own onCreate after calling super.
        PrefUtil.init(this);
        // 화면 크기 기준값 (dp 계산, 이미지 크기)
        DefineUtil.DESTINY = getResources().getDisplayMetrics().density;
        DefineUtil.PHONE_W = getResources().getDisplayMetrics().widthPixels;
        callRetrofit = new CallRetrofit(this, this);
        // Registration here is paired with removal in onDestroy; allActivityClose finishes
        // whatever is in the list at the time it runs.
        activityList.add(this);
    }

    @Override
    protected void onDestroy() {
        // The activity leaves the shared list before teardown so that a later allActivityClose
        // never finishes it a second time.
        activityList.remove(this);
        hideLoading();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            // The field is set to null so that an onInit callback arriving after shutdown hits its
            // null check and returns without speaking.
            tts = null;
        }
        super.onDestroy();
    }

    /**
     * @brief 변수, 리스너 설정
     */
    public abstract void init();

    /**
     * @brief 데이터 갱신
     */
    public abstract void dataUpdate();

    /**
     * @brief 화면 갱신
     */
    public abstract void uiRefresh();

    //----------------------------------------------------------------------------------------------
    // 화면 이동
    //----------------------------------------------------------------------------------------------

    /**
     * @brief 서브 화면(SubActivity) 이동
     * @param subType 서브 화면 종류 (SUB_TYPE)
     * @param data 전달 데이터 (DATA)
     * @param isFinish 현재 화면 종료 여부
     */
    public void goSubTypeAct(int subType, NetworkData data, boolean isFinish) {
        Intent intent = new Intent(this, SubActivity.class);
        intent.putExtra("SUB_TYPE", subType);
        // The DATA extra is left out when data is null, so the receiver sees a missing extra
        // rather than a null value; NetworkData must be Serializable or Parcelable for putExtra to
        // accept it.
        if (data != null) {
            intent.putExtra("DATA", data);
        }
        startActivity(intent);

        // Finishing after startActivity opens the new screen on top and removes this one, so
        // pressing back skips over it.
        if (isFinish) {
            finish();
        }
    }

    /**
     * @brief 로그인 화면(LoginActivity) 이동
     * @param loginType 로그인 화면 종류 (LOGIN_TYPE)
     * @param isFinish 현재 화면 종료 여부
     */
    public void goLoginAct(int loginType, boolean isFinish) {
        // Same navigation with no DATA extra.
        goLoginAct(loginType, isFinish, null);
    }

    /**
     * @brief 로그인 화면(LoginActivity) 이동 (데이터 전달)
     * @param loginType 로그인 화면 종류 (LOGIN_TYPE)
     * @param isFinish 현재 화면 종료 여부
     * @param data 전달 데이터 (DATA)
     */
    public void goLoginAct(int loginType, boolean isFinish, NetworkData data) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("LOGIN_TYPE", loginType);
        if (data != null) {
            intent.putExtra("DATA", data);
        }
        startActivity(intent);

        if (isFinish) {
            finish();
        }
    }

    /**
     * @brief 메인 화면 이동 (기존 화면은 모두 닫는다)
     */
    public void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK with NEW_TASK clears the current task, so MainActivity becomes its only
        // activity and back leaves the app. The cleared activities leave activityList as their own
        // onDestroy runs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * @brief 메인 화면 이동 (탭 지정, 기존 화면은 모두 닫는다)
     * @param mainType 메인 탭 종류
     */
    public void goMain(int mainType) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("mainType", mainType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * @brief 선박/상품 초기 설정 화면 이동 (기존 화면은 모두 닫는다)
     */
    public void goInit() {
        Intent intent = new Intent(this, InitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * @brief 이미지 크게 보기 화면 이동
     * @param imageData 선택한 이미지
     * @param ownerData 이미지가 속한 데이터 (attach_file 에 있으면 함께 넘겨 본다)
     */
    public void goImage(NetworkData imageData, NetworkData ownerData) {
        ArrayList<NetworkData> imageList = new ArrayList<>();
        // When the image belongs to the owner's attachment list, the whole list is sent and
        // POSITION is its index. For example, the second of three attachments gives a list of
        // three and position 1; otherwise a one-item list with position 0 is sent. Both contains
        // and indexOf depend on NetworkData equality.
        if (ownerData != null && ownerData.attach_file != null && ownerData.attach_file.contains(imageData)) {
            imageList.addAll(ownerData.attach_file);
        } else {
            imageList.add(imageData);
        }

        Intent intent = new Intent(this, ImageActivity.class);
        intent.putExtra("IMAGE_LIST", imageList);
        intent.putExtra("POSITION", imageList.indexOf(imageData));
        startActivity(intent);
    }

    /**
     * @brief 실행 중인 모든 액티비티 종료
     */
    public static void allActivityClose() {
        // Iterates over a copy so that removals from activityList during the loop cannot disturb
        // the iteration. The clear afterwards empties the list at once, which makes the later
        // onDestroy removals no-ops.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * @brief 프래그먼트 교체
     * @param fragment 표시할 프래그먼트
     * @param containerId 프래그먼트를 넣을 뷰 id
     * @param isBackStack 백스택 추가 여부
     * @param isAnimation 전환 애니메이션 여부
     */
    public void switchContent(Fragment fragment, int containerId, boolean isBackStack, boolean isAnimation) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isAnimation) {
            // Fade animations apply to both the entering and the leaving fragment of this replace.
            transaction.setCustomAnimations(R.anim.ani_fade_in, R.anim.ani_fade_out);
        }
        transaction.replace(containerId, fragment);
        if (isBackStack) {
            // With a back-stack entry, pressing back undoes the replace and shows the previous
            // fragment again.
            transaction.addToBackStack(null);
        }
        // Commits even after the state has been saved, at the cost that this change can be lost if
        // the activity is later restored from that state.
        transaction.commitAllowingStateLoss();
    }

    //----------------------------------------------------------------------------------------------
    // 로딩 / 다이얼로그
    //----------------------------------------------------------------------------------------------

    /**
     * @brief 로딩 화면 표시
     */
    public void showLoading() {
        if (progressBinding == null) {
            // The clickable root consumes taps, so views under the overlay receive none while it
            // is shown.
            progressBinding = DlgProgressBinding.inflate(getLayoutInflater());
            // 로딩 중에는 뒤 화면 터치를 막는다
            progressBinding.getRoot().setClickable(true);
        }

        // Checking the parent makes repeated calls harmless. There is no counter, though: a single
        // hideLoading removes the overlay however many showLoading calls came before it.
        if (progressBinding.getRoot().getParent() == null) {
            ViewGroup content = findViewById(android.R.id.content);
            // The overlay is added as the last child of the content frame, so it draws above the
            // activity's own layout at full size.
            content.addView(progressBinding.getRoot(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * @brief 로딩 화면 숨김
     */
    public void hideLoading() {
        // Does nothing when the overlay was never inflated or is already detached, which lets
        // onDestroy call it unconditionally.
        if (progressBinding != null && progressBinding.getRoot().getParent() != null) {
            ((ViewGroup) progressBinding.getRoot().getParent()).removeView(progressBinding.getRoot());
        }
    }

    /**
     * @brief 다이얼로그 표시
     * @param dialog 다이얼로그
     * @param tag 태그
     */
    public void dialogShow(DialogFragment dialog, String tag) {
        // On a finishing or destroyed activity the dialog is silently skipped, and the caller gets
        // no sign that it was not shown.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * @brief 확인 버튼 하나짜리 알림창
     * @param listener 확인 결과 리스너
     * @param btnText 버튼 문구
     * @param message 메시지
     * @param isNotCancel true 이면 바깥 터치/뒤로가기로 닫히지 않는다
     */
    public void showAlert(DialogListener listener, String btnText, String message, boolean isNotCancel) {
        DlgAlert dlgAlert = new DlgAlert();
        // The argument order differs here: setDialogSetting takes the message before the button
        // text, while this method receives them the other way round.
        dlgAlert.setDialogSetting(listener, message, btnText, isNotCancel);
        dialogShow(dlgAlert, "DLG_ALERT");
    }

    /**
     * @brief 취소/확인 선택 알림창
     * @param listener 선택 결과 리스너 (확인: dlgBtnType 1)
     * @param btnCancel 취소 버튼 문구
     * @param btnOk 확인 버튼 문구
     * @param message 메시지
     */
    public void showAlertSelect(DialogListener listener, String btnCancel, String btnOk, String message) {
        DlgAlertSelect dlgAlertSelect = new DlgAlertSelect();
        dlgAlertSelect.setDialogSetting(listener, btnCancel, btnOk, message);
        dialogShow(dlgAlertSelect, "DLG_ALERT_SELECT");
    }

    /**
     * @brief 약관 보기
     * @param type 약관 종류 (DefineUtil.RULE_TYPE)
     */
    public void showRule(int type) {
        DlgServiceRule dlgServiceRule = new DlgServiceRule();
        // No listener is passed, so closing the rules dialog reports nothing back.
        dlgServiceRule.setDialogSetting(null, type);
        dialogShow(dlgServiceRule, "DLG_SERVICE_RULE");
    }

    /**
     * @brief 목록 선택창
     * @param listener 선택 결과 리스너 (dlgPos: 선택 위치)
     * @param menuArr 목록
     */
    public void showListDialog(DialogListener listener, String[] menuArr) {
        DlgMore dlgMore = new DlgMore();
        dlgMore.setDialogSetting(listener, menuArr);
        dialogShow(dlgMore, "DLG_MORE");
    }

    //----------------------------------------------------------------------------------------------
    // 키보드
    //----------------------------------------------------------------------------------------------

    /**
     * @brief 키보드 숨김 (현재 포커스 뷰 기준)
     */
    public void hiddenKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view the decor view supplies the window token, so the hide request
            // always has a token to use.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * @brief 키보드 숨김
     * @param editText 입력창
     */
    public void hiddenKeyboard(AppCompatEditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * @brief 키보드 표시 (입력창이 화면에 붙은 뒤 표시한다)
     * @param editText 입력창
     */
    public void showKeyboard(AppCompatEditText editText) {
        editText.requestFocus();
        // The first requestFocus moves focus immediately; the second, inside the 200 ms delayed
        // task, reasserts it right before the keyboard is requested, in case focus moved in the
        // meantime.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    //----------------------------------------------------------------------------------------------
    // 사진 / 동영상 / 파일 선택
    //----------------------------------------------------------------------------------------------

    /**
     * @brief 사진/동영상 선택 결과 리스너 설정
     * @param listener 리스너
     */
    public void setTakePictureListener(TakePictureListener listener) {
        this.takePictureListener = listener;
    }

    /**
     * @brief 앨범에서 사진 선택 (결과: takePicture(Bitmap, 파일경로))
     */
    public void album() {
        // Opens the system picker on external images with no permission check here. The chosen
        // item comes back to onActivityResult under REQUEST_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * @brief 카메라 촬영 (결과: takePicture(Bitmap, 파일경로))
     */
    public void camera() {
        // When camera permission is missing, this call only asks for it and returns; a grant leads
        // onRequestPermissionsResult to call camera again, so the caller does not need to retry.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }

        // The app-specific pictures directory is used, so writing the photo needs no storage
        // permission, and it is created when absent.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The path is kept because, with EXTRA_OUTPUT set, the capture result is located through
        // this field rather than through the returned intent.
        cameraFilePath = photoFile.getAbsolutePath();

        // The authority must match the provider declared in the manifest. The grant flags let the
        // camera app write the full image into this app's file through the content URI.
        Uri photoUri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * @brief 앨범에서 동영상 선택 (결과: takeFile(썸네일, 파일경로, 썸네일경로))
     */
    public void video() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    /**
     * @brief 첨부 파일(이미지) 선택 방법 고르기 - 앨범 / 카메라
     */
    public void displayFileChoose() {
        // Position 0 opens the album and position 1 the camera; a null result or any other
        // position does nothing, so the order of DefineUtil.MENU_PICTURE_ARR3 must match.
        showListDialog(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) {
                    return;
                }
                if (dlgData.dlgPos == 0) {
                    album();
                } else if (dlgData.dlgPos == 1) {
                    camera();
                }
            }
        }, DefineUtil.MENU_PICTURE_ARR3);
    }

    //----------------------------------------------------------------------------------------------
    // 결제 / 출력 / TTS / 상태바 / 위치
    //----------------------------------------------------------------------------------------------

    /**
     * @brief 결제 앱 URI 실행. 결과는 EventData(40, 결과 JSON 문자열) 로 전달된다.
     * @param url 결제 앱 URI (itwellksnet://...)
     * @param requestCode DefineUtil.RESULT_CODE.CARD_APPROVAL / CARD_REVOKE
     */
    public void payRunUri(String url, int requestCode) {
        // The request code comes back in onActivityResult. If no installed app handles the URI,
        // startActivityForResult throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivityForResult(intent, requestCode);
    }

    /**
     * @brief 승선 명부 출력 (Android 출력 서비스로 보낸다)
     * @param boardingList 승선자 목록
     * @param detailData 출항 정보
     */
    public void PrinterOutput(ArrayList<NetworkData> boardingList, NetworkData detailData) {
        final String jobName = "승선명부";

        // The WebView is never attached to a layout; it only renders the HTML. Printing starts in
        // onPageFinished because the print adapter needs the loaded page.
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // Default print attributes are used, and the same job name serves both as the
                // print job name and as the document name of the adapter.
                printManager.print(jobName, view.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
                // The reference is released once the job has been handed to the print service. A
                // second call before that replaces the field with the newer WebView.
                printWebView = null;
            }
        });
        // With a null base URL and inline styles the page needs no external resources.
        webView.loadDataWithBaseURL(null, makeBoardingListHtml(boardingList, detailData), "text/html", "UTF-8", null);
        printWebView = webView;
    }

    /**
     * @brief 승선 명부 출력용 HTML
     */
    private String makeBoardingListHtml(ArrayList<NetworkData> boardingList, NetworkData detailData) {
        // Builds a single self-contained page: a header block from detailData when present, then
        // one table row per boarding entry numbered from 1. Text coming from data passes through
        // escape; type and gender are fixed strings.
        StringBuilder html = new StringBuilder();
        html.append("<html><head><meta charset=\"utf-8\"><style>")
                .append("body{font-size:11px;} table{border-collapse:collapse;width:100%;}")
                .append("th,td{border:1px solid #000;padding:3px;}")
                .append("</style></head><body><h3>승선 명부</h3>");

        if (detailData != null) {
            html.append("<p>선박명 : ").append(escape(detailData.ship_name))
                    .append("<br>출항일 : ").append(escape(detailData.date))
                    .append("<br>출항 시간 : ").append(escape(detailData.sailing_start_time))
                    .append(" ~ ").append(escape(detailData.sailing_end_time))
                    .append("<br>출항지 : ").append(escape(detailData.departure_harbor_name))
                    .append(" / 입항지 : ").append(escape(detailData.enter_harbor_name))
                    .append("</p>");
        }

        html.append("<table><tr><th>번호</th><th>구분</th><th>이름</th><th>성별</th><th>생년월일</th>")
                .append("<th>연락처</th><th>비상연락처</th><th>주소</th></tr>");

        if (boardingList != null) {
            int number = 1;
            for (NetworkData boarding : boardingList) {
                String type;
                // Any boarding_type other than CAPTAIN or SAILOR, including null, is printed as a
                // passenger.
                if ("CAPTAIN".equals(boarding.boarding_type)) {
                    type = "선장";
                } else if ("SAILOR".equals(boarding.boarding_type)) {
                    type = "선원";
                } else {
                    type = "승객";
                }

                // Gender is printed only for M or F; any other value leaves the cell empty.
                String gender = "";
                if ("M".equals(boarding.gender)) {
                    gender = "남";
                } else if ("F".equals(boarding.gender)) {
                    gender = "여";
                }

                // Detail is appended after a space even when the base address is empty. For
                // example, a null address with detail 101 prints as a leading space followed by
                // 101.
                String address = TextUtil.isNull(boarding.address) ? "" : boarding.address;
                if (!TextUtil.isNull(boarding.address_detail)) {
                    address = address + " " + boarding.address_detail;
                }

                html.append("<tr><td>").append(number++)
                        .append("</td><td>").append(type)
                        .append("</td><td>").append(escape(boarding.name))
                        .append("</td><td>").append(gender)
                        .append("</td><td>").append(escape(boarding.birthday))
                        .append("</td><td>").append(escape(boarding.mobile))
                        .append("</td><td>").append(escape(boarding.emergency_mobile))
                        .append("</td><td>").append(escape(address))
                        .append("</td></tr>");
            }
        }
        html.append("</table></body></html>");
        return html.toString();
    }

    private static String escape(String value) {
        // Null becomes an empty cell, and HTML special characters in names or addresses cannot
        // break the table markup.
        return value == null ? "" : TextUtils.htmlEncode(value);
    }

    /**
     * @brief 문장 읽어주기 (TTS)
     * @param text 읽을 문장
     * @param utteranceId 발화 id (없으면 null)
     */
    public void playTTS(String text, String utteranceId) {
        // Text that TextUtil.isNull flags is ignored and does not replace a pending sentence.
        if (TextUtil.isNull(text)) {
            return;
        }

        // Until the engine is ready, only the latest sentence is kept: each call overwrites the
        // pending text and id. If initialization fails, tts stays non-null with isTTSReady false,
        // so later calls only replace the pending text.
        if (tts == null || !isTTSReady) {
            // 준비가 끝나면 마지막 문장을 읽는다
            pendingTTSText = text;
            pendingTTSId = utteranceId;
            if (tts == null) {
                tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The null check covers onDestroy running between engine creation and this
                        // callback.
                        if (status != TextToSpeech.SUCCESS || tts == null) {
                            return;
                        }
                        tts.setLanguage(Locale.KOREAN);
                        isTTSReady = true;
                        if (pendingTTSText != null) {
                            // QUEUE_FLUSH cuts off anything currently being spoken, both here and
                            // in the direct call below.
                            tts.speak(pendingTTSText, TextToSpeech.QUEUE_FLUSH, null, pendingTTSId);
                            pendingTTSText = null;
                            pendingTTSId = null;
                        }
                    }
                });
            }
            return;
        }

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * @brief 상태바 색상 변경
     * @param colorHex 색상 (#RRGGBB)
     */
    public void updateStatusBarColor(String colorHex) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // #AARRGGBB form is accepted as well.
        getWindow().setStatusBarColor(Color.parseColor(colorHex));
    }

    /**
     * @brief 위치 권한 확인 후 GPS 서비스 시작
     */
    public void locationCheck() {
        // A request is made only when neither fine nor coarse location is granted, so either one
        // alone is enough to start the service.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    PERMISSION_LOCATION);
            return;
        }
        // Starting GPSService again while it runs does not create a second instance; the running
        // one receives another start command.
        startService(new Intent(this, GPSService.class));
    }

    //----------------------------------------------------------------------------------------------
    // 결과 처리
    //----------------------------------------------------------------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A single granted entry counts as success, which matches locationCheck accepting fine or
        // coarse alone. An empty result array, as when the request is cancelled, grants nothing.
        boolean isGranted = false;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
                break;
            }
        }
        if (!isGranted) {
            return;
        }

        // The original method is called again and rechecks the permission itself, so a grant here
        // continues the flow where it stopped.
        if (requestCode == PERMISSION_CAMERA) {
            camera();
        } else if (requestCode == PERMISSION_LOCATION) {
            locationCheck();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Payment results are handled before the RESULT_OK check, so a cancelled or failed payment
        // still posts its extras as event 40. With no returned intent nothing is posted.
        if (requestCode == DefineUtil.RESULT_CODE.CARD_APPROVAL || requestCode == DefineUtil.RESULT_CODE.CARD_REVOKE) {
            // 결제 앱 결과 (extras) 를 JSON 으로 전달
            if (data != null) {
                EventBus.getDefault().post(new EventData(40, extrasToJson(data.getExtras())));
            }
            return;
        }

        // Media picks cancelled by the user end here without calling the listener.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            final Uri uri = data.getData();
            // Copying and decoding run off the UI thread. On failure the error is only logged and
            // the listener is never called.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = copyToCacheFile(uri, "IMG_", "jpg");
                        deliverPicture(file.getAbsolutePath());
                    } catch (IOException e) {
                        Debug.showDebug("album copy fail : " + e.getMessage());
                    }
                }
            }).start();
        } else if (requestCode == REQUEST_CAMERA && cameraFilePath != null) {
            // The field is read and cleared before the thread starts, so one capture is delivered
            // once and a new camera call can set a fresh path.
            final String path = cameraFilePath;
            cameraFilePath = null;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    deliverPicture(path);
                }
            }).start();
        } else if (requestCode == REQUEST_VIDEO && data != null && data.getData() != null) {
            final Uri uri = data.getData();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = copyToCacheFile(uri, "VID_", "mp4");
                        deliverVideo(file.getAbsolutePath());
                    } catch (IOException e) {
                        Debug.showDebug("video copy fail : " + e.getMessage());
                    }
                }
            }).start();
        }
    }

    /**
     * @brief 결제 앱 결과 extras -> JSON 문자열
     */
    private static String extrasToJson(Bundle extras) {
        // Extras become a flat JSON object by key, and a null bundle yields {}. A key whose put
        // fails is logged and left out instead of failing the whole result.
        JSONObject json = new JSONObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(extras.get(key)));
                } catch (JSONException e) {
                    Debug.showDebug("pay result key fail : " + key);
                }
            }
        }
        return json.toString();
    }

    /**
     * @brief 선택한 파일(content uri)을 캐시 폴더로 복사
     * @param uri 선택한 파일
     * @param prefix 파일 이름 앞부분
     * @param defaultExt 확장자를 알 수 없을 때 쓰는 확장자
     * @return 복사된 파일
     */
    private File copyToCacheFile(Uri uri, String prefix, String defaultExt) throws IOException {
        // The extension comes from the content's MIME type, for example image/png gives png and a
        // name like IMG_ then the current milliseconds then .png; an unknown type falls back to
        // defaultExt.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        if (TextUtil.isNull(ext)) {
            ext = defaultExt;
        }
        File file = new File(getCacheDir(), prefix + System.currentTimeMillis() + "." + ext);

        InputStream in = getContentResolver().openInputStream(uri);
        // A provider may return null here; turning that into an IOException routes it to the
        // caller's catch block like any other read failure.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        // Try-with-resources closes both streams whether the copy finishes or throws, and the
        // input is copied in 8 KB chunks.
        try (InputStream input = in; OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }
        }
        return file;
    }

    /**
     * @brief 이미지 결과 전달 (화면 표시용으로 줄인 Bitmap + 원본 파일 경로)
     */
    private void deliverPicture(final String path) {
        // Decoding runs on the calling worker thread; only the listener call moves to the UI
        // thread. A file that cannot be decoded yields a null bitmap while the path is still
        // delivered.
        final Bitmap bitmap = decodeSampledBitmap(path);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (takePictureListener != null) {
                    takePictureListener.takePicture(bitmap, path);
                }
            }
        });
    }

    /**
     * @brief 동영상 결과 전달 (첫 화면 썸네일을 만들어 함께 전달)
     */
    private void deliverVideo(final String path) {
        Bitmap thumbnail = null;
        String thumbPath = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Without a time argument the retriever picks a frame near the start of the video. A
            // failure leaves the thumbnail null, and release is still attempted in the finally
            // block.
            thumbnail = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Debug.showDebug("video thumbnail fail : " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                Debug.showDebug("video retriever release fail : " + e.getMessage());
            }
        }

        // A missing thumbnail or a failed save leaves thumbPath null, but the listener is still
        // called with the video path.
        if (thumbnail != null) {
            File thumbFile = new File(getCacheDir(), "THUMB_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream output = new FileOutputStream(thumbFile)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, output);
                thumbPath = thumbFile.getAbsolutePath();
            } catch (IOException e) {
                Debug.showDebug("video thumbnail save fail : " + e.getMessage());
            }
        }

        final Bitmap resultThumbnail = thumbnail;
        final String resultThumbPath = thumbPath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (takePictureListener != null) {
                    takePictureListener.takeFile(resultThumbnail, path, resultThumbPath);
                }
            }
        });
    }

    /**
     * @brief 화면 표시용 Bitmap (긴 변 약 1024px 이하로 줄여서 읽는다)
     */
    private static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int sampleSize = 1;
        // The factor doubles while the halved longer side is still at least 1024, so decoding
        // stops once the longer side divided by the factor is under 2048. A 4000x3000 image gets 2
        // and decodes near 2000x1500; 2047 wide keeps 1. An unreadable file reports -1 sizes,
        // keeps 1, and the decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= 1024) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    //----------------------------------------------------------------------------------------------
    // Network
    //----------------------------------------------------------------------------------------------

    @Override
    public void onNetworkStart(int networkCode) {
        // Every request start shows the shared overlay; the end and failure callbacks below both
        // remove it.
        showLoading();
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        hideLoading();
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        hideLoading();
    }
}
