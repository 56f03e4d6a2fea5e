/*
 * Confirms a selected passenger's boarding by face, using a live camera preview with face
 * detection. init validates the passenger record, starts the camera and asks the face service
 * whether this boarding id already has an enrolled face, which picks enroll mode or match mode.
 * Detection callbacks count consecutive frames with a large enough face and then capture a JPEG;
 * the JPEG is rotated upright and then either enrolled or checked against the roster. A successful
 * enroll or match sends boarding request 67, whose network result finishes the screen. Failed
 * matches count toward a fallback to SMS code verification, and the busy flag gates every path
 * that captures.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFaceCaptureBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.network.FaceApi;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FileUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.LiveFaceCam;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.dialog.DlgMobileAuthCheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FragmentFaceConfirm extends BaseFragment {

    /**
     * Set to null in onDestroyView; each async callback checks it so that no work touches views
     * once they are gone.
     */
    private FragmentFaceCaptureBinding binding;
    /**
     * Must be set through setData before the view is created, because init finishes the activity
     * when this or its boarding_id is missing.
     */
    private NetworkData intentData;
    private Bitmap tempPhoto;
    /**
     * Replaced on each capture and shared by the save callback, compressImage and the enroll or
     * match upload that follows.
     */
    private File tempFile;
    private LiveFaceCam cam;
    private String passengerName = "승선자";
    /**
     * Chosen by decideMode; modeReady stays false until that answer arrives, and onFaces drops
     * every frame until then.
     */
    private boolean enrollMode = false;
    private boolean modeReady = false;

    /**
     * Number of qualifying frames in a row needed before an automatic capture; the sixth such
     * frame triggers it.
     */
    private static final int STABLE_FRAMES = 6;
    /**
     * Lower bound for the maxArea value reported by the camera listener; any smaller value resets
     * the frame count.
     */
    private static final float MIN_FACE_RATIO = 0.16f;

    private int stableCount = 0;
    /**
     * Set when a capture starts and cleared by resumeAuto; while true, both automatic and manual
     * capture return early.
     */
    private boolean busy = false;

    /**
     * Counts face-match failures and failed boarding requests together; it resets to 0 when the
     * SMS fallback starts.
     */
    private int retryCount = 0;

    @Override
    public void uiRefresh() {}

    @Override
    public void dataUpdate() {}

    public void setData(NetworkData data) {
        intentData = data;
    }

    @Override
    public void onBack() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaceCaptureBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cam != null) cam.release();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("얼굴로 승선 확인");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(view -> baseActivity.onBackPressed());

        // Without a boarding id there is nothing to confirm, so a toast is shown and the activity
        // closes after 0.8 s.
        if (intentData == null || TextUtil.isNull(intentData.boarding_id)) {
            Debug.showToast(baseActivity, "승선명부에서 승객을 선택해주세요.");
            uiHandler.postDelayed(() -> baseActivity.finish(), 800);
            return;
        }

        String nm = TextUtil.isNull(intentData.name) ? "승선자" : intentData.name;
        // "M" gives the 남 suffix, and any other non-empty gender value gives 여.
        if (!TextUtil.isNull(intentData.gender)) nm += "(" + ("M".equals(intentData.gender) ? "남" : "여") + ")";
        passengerName = nm;
        binding.txtGuide.setText(passengerName + "님의 얼굴을\n화면에 비춰주세요");
        binding.txtSub.setText("확인하는 중…");

        binding.captureButton.setText("수동 진행");
        binding.captureButton.setOnClickListener(view -> takePhoto());
        binding.btnSwitchCamera.setOnClickListener(view -> {
            cam.toggle();
            binding.btnSwitchCamera.setText(cam.isFront() ? "↺ 후면전환" : "↺ 셀카전환");
        });

        // The switch-camera listener above refers to cam, which is safe because it only runs on a
        // click after this assignment.
        cam = new LiveFaceCam(this, binding.previewView, binding.faceOverlay);
        cam.setListener(this::onFaces);
        cam.start(true, false);

        // Called after the camera starts; frames that arrive before the mode is known are ignored
        // through modeReady.
        decideMode();
    }

    /** 해당 승선의 엠베딩 존재 여부 확인 → enroll 모드 결정 */
    private void decideMode() {
        // No lookup is possible without an operation id, so match mode is chosen; checkFace will
        // then report a failure on every capture.
        if (TextUtil.isNull(intentData.operation_id)) {
            enrollMode = false; // operation_id 없으면 등록 불가 → 기존(매칭) 동작
            modeReady = true;
            applyModeUi();
            return;
        }
        FaceApi.listPersons(intentData.operation_id, result -> {
            if (binding == null) return;
            boolean registered = false;
            if (result.ok && result.persons != null) {
                for (FaceApi.PersonRow p : result.persons) {
                    // A roster entry counts as enrolled when its name equals this boarding id.
                    if (intentData.boarding_id.equals(p.name)) { registered = true; break; }
                }
            }
            // A failed lookup (ok false) leaves registered false, so it also selects enroll mode.
            enrollMode = !registered;
            modeReady = true;
            applyModeUi();
        });
    }

    private void applyModeUi() {
        if (binding == null) return;
        if (enrollMode) {
            binding.txtGuide.setText(passengerName + "님 첫 승선\n얼굴을 등록합니다");
            binding.txtSub.setText("정면을 봐주세요. 자동으로 등록하고 승선 처리됩니다.");
            baseActivity.playTTS("첫 승선입니다. 정면을 봐주세요. 얼굴을 등록하고 승선 처리합니다", null);
        } else {
            binding.txtSub.setText("얼굴이 인식되면 자동으로 승선 처리됩니다.");
            baseActivity.playTTS("얼굴을 화면에 비춰주세요. 자동으로 승선 처리됩니다", null);
        }
    }

    /** 감지 프레임 콜백: 크기 기반 안정 시 자동 매칭 */
    private void onFaces(int count, float maxArea) {
        if (binding == null) return;
        if (busy || !modeReady) return;

        // Any frame with no face or too small a face starts the count over. For example, areas of
        // 0.2, 0.2 and then 0.1 bring the count back to 0 on the third frame.
        if (count <= 0) {
            stableCount = 0;
            binding.txtLiveFaces.setText("얼굴을 찾는 중");
            return;
        }
        if (maxArea < MIN_FACE_RATIO) {
            stableCount = 0;
            binding.txtLiveFaces.setText("조금 더 가까이");
            return;
        }
        stableCount++;
        binding.txtLiveFaces.setText("얼굴 인식중…");
        // The count resets before capture, so detection restarts from zero once busy is cleared.
        if (stableCount >= STABLE_FRAMES) {
            stableCount = 0;
            takePhoto();
        }
    }

    /**
     * Runs after a failed attempt, usually 1.2 s later, so that automatic capture and the manual
     * button work again.
     */
    private void resumeAuto() {
        busy = false;
        stableCount = 0;
        if (binding != null) binding.captureButton.setEnabled(true);
    }

    private void takePhoto() {
        ImageCapture imageCapture = cam != null ? cam.capture() : null;
        if (imageCapture == null) return;
        // This also blocks the manual button while an upload is in progress.
        if (busy) return;
        busy = true;

        // The millisecond timestamp gives each capture its own file name prefix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US);
        String filename = sdf.format(new Date());
        tempFile = FileUtil.getPhotoFile(baseActivity, "FACE_CHECK_" + filename + "_");
        if (tempFile == null) {
            Debug.showToast(baseActivity, "임시 파일을 생성할 수 없습니다.");
            return;
        }
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(tempFile).build();

        showLoading();
        binding.captureButton.setEnabled(false);
        // The main executor keeps both callbacks on the UI thread, where they update views and
        // state.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(baseActivity),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // The file is rewritten in place, rotated upright, before it is uploaded.
                        compressImage(tempFile);
                        if (enrollMode) {
                            enrollFace();
                        } else {
                            checkFace();
                        }
                    }
                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        hideLoading();
                        resumeAuto();
                        // The file is deleted on a capture error, and automatic capture resumes
                        // without counting a failure.
                        if (tempFile.exists()) tempFile.delete();
                    }
                });
    }

    /** 엠베딩 등록 후 승선처리 */
    private void enrollFace() {
        // The default "captain" is kept when there is no user name or when getUserInfo throws.
        String consentBy = "captain";
        try {
            NetworkData u = FishingManager.getUserInfo();
            if (u != null && !TextUtil.isNull(u.name)) consentBy = u.name + "(선장확인)";
        } catch (Exception ignored) {}

        FaceApi.enroll(tempFile, intentData.operation_id, intentData.boarding_id, consentBy, result -> {
            if (binding == null) return;
            if (result.ok) {
                baseActivity.playTTS("얼굴이 등록되었습니다", null);
                NetworkData post = new NetworkData();
                post.func_type = "boarding_check_complete";
                post.boarding_id = intentData.boarding_id;
                // Request 67's outcome arrives in onNetworkEnd or onNetworkFail. Loading stays
                // visible until then.
                callRetrofit.boarding_master(67, post);
            } else {
                hideLoading();
                String msg = TextUtil.isNull(result.error) ? "얼굴 등록에 실패했습니다." : result.error;
                binding.txtSub.setText(msg);
                Debug.showToast(baseActivity, msg);
                // An enroll failure does not add to retryCount; it only pauses for 1.2 s before
                // automatic capture resumes.
                uiHandler.postDelayed(this::resumeAuto, 1200);
            }
        });
    }

    private void compressImage(File tempFile) {
        FileOutputStream out = null;
        try {
            tempPhoto = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
            // If the file cannot be decoded it is left exactly as CameraX saved it.
            if (tempPhoto == null) return;
            int rotation = 0;
            try {
                ExifInterface exif = new ExifInterface(tempFile.getAbsolutePath());
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                // Only the three rotation values are handled; mirrored or other orientations keep
                // rotation at 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90: rotation = 90; break;
                    case ExifInterface.ORIENTATION_ROTATE_180: rotation = 180; break;
                    case ExifInterface.ORIENTATION_ROTATE_270: rotation = 270; break;
                }
            } catch (IOException ignored) {}
            if (rotation != 0) {
                Matrix m = new Matrix();
                m.postRotate(rotation);
                // The rotation is applied to the pixels themselves. Bitmap.compress writes no EXIF
                // orientation tag, so viewers won't rotate the image a second time.
                tempPhoto = Bitmap.createBitmap(tempPhoto, 0, 0, tempPhoto.getWidth(), tempPhoto.getHeight(), m, true);
            }
            out = new FileOutputStream(tempFile);
            tempPhoto.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.flush();
        } catch (Exception e) {
            Debug.showDebug("얼굴 이미지 압축 실패: " + e);
        } finally {
            // The stream is closed in every case, including when compress or flush throws.
            try { if (out != null) out.close(); } catch (IOException ignored) {}
        }
    }

    /** 승선 명단 멀티매칭 검증 */
    private void checkFace() {
        // The loading indicator is hidden first because retryFail may open a dialog or resume
        // capture.
        if (TextUtil.isNull(intentData.operation_id)) {
            hideLoading();
            retryFail("운항 정보가 없어 얼굴 확인이 불가합니다.");
            return;
        }
        FaceApi.rosterCheckMulti(Collections.singletonList(tempFile), intentData.operation_id, null,
                result -> {
                    if (binding == null) return;
                    boolean matched = false;
                    if (result.ok && result.people != null) {
                        for (FaceApi.Person p : result.people) {
                            // A match needs status "confirmed" and this passenger's boarding id; a
                            // confirmed face belonging to someone else still counts as a failure.
                            if ("confirmed".equals(p.status) && intentData.boarding_id.equals(p.name)) {
                                matched = true;
                                break;
                            }
                        }
                    }
                    if (matched) {
                        NetworkData post = new NetworkData();
                        post.func_type = "boarding_check_complete";
                        post.boarding_id = intentData.boarding_id;
                        callRetrofit.boarding_master(67, post);
                    } else {
                        hideLoading();
                        // When the call itself failed, the server error is passed on; an empty one
                        // is replaced by retryFail's default message.
                        retryFail(result.ok
                                ? "일치하는 얼굴을 찾지 못했습니다. 얼굴등록 후 다시 시도하거나 재촬영해주세요."
                                : result.error);
                    }
                });
    }

    /** 일치 실패 1회 처리: 3회째 누적 시 휴대폰 인증 폴백. */
    private void retryFail(String serverMsg) {
        retryCount++;
        // On the third failure the counter returns to 0 and busy stays true, so neither onFaces
        // nor the button captures again on this screen.
        if (retryCount >= 3) {
            retryCount = 0;
            busy = true; // 자동매칭 정지
            baseActivity.playTTS("3회 인식에 실패하여 휴대폰으로 인증번호가 발송되었습니다. 인증 후 승선해주세요.", null);
            // Request 10 asks for a code sent to the passenger's mobile; onNetworkEnd only reports
            // its error message.
            callRetrofit.mobile(10, "request", intentData.mobile, null);
            DlgMobileAuthCheck dlg = new DlgMobileAuthCheck();
            dlg.setDialogSetting(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    if (dlgData == null) return;
                    // Button type 2 closes the screen, and type 1 submits the entered code as
                    // request 11.
                    if (dlgData.dlgBtnType == 2) {
                        baseActivity.finish();
                    } else if (dlgData.dlgBtnType == 1) {
                        callRetrofit.mobile(11, "check", intentData.mobile, dlgData.dlgOptionValue);
                    }
                }
            });
            baseActivity.dialogShow(dlg, "DLGM_MOBILE_AUTH_CHECK");
        } else {
            String msg = TextUtil.isNull(serverMsg) ? "얼굴을 찾지 못했습니다. 화면에 다시 비춰주세요." : serverMsg;
            Debug.showToast(baseActivity, msg);
            baseActivity.playTTS("얼굴을 다시 비춰주세요", null);
            uiHandler.postDelayed(this::resumeAuto, 1200);
        }
    }

    @Override
    public void onNetworkStart(int funcNum) {
        super.onNetworkStart(funcNum);
    }

    @Override
    public void onNetworkEnd(int funcNum, NetworkJson netData) {
        super.onNetworkEnd(funcNum, netData);
        // Requests 671 and 67 both end in the same boarding-complete flow.
        if (funcNum == 671) {
            boardingComplete();
        } else if (funcNum == 67) {
            boardingComplete();
        } else if (funcNum == 10) {
            if (!TextUtil.isNull(netData.error_message)) {
                Debug.showToast(baseActivity, netData.error_message);
            }
        } else if (funcNum == 11) {
            // A successful code check (request 11) sends the same boarding request as a face
            // match.
            NetworkData post = new NetworkData();
            post.func_type = "boarding_check_complete";
            post.boarding_id = intentData.boarding_id;
            callRetrofit.boarding_master(67, post);
        }
    }

    @Override
    public void onNetworkFail(int funcNum, NetworkJson netData) {
        super.onNetworkFail(funcNum, netData);
        if (funcNum == 67) {
            // A failed boarding request counts toward the three-failure fallback just as a failed
            // match does.
            retryFail(TextUtil.isNull(netData.error_message) ? null : netData.error_message);
        } else if (funcNum == 11) {
            Debug.showToast(baseActivity, "인증이 불가능합니다. 확인 후 다시 시도해주세요.");
            baseActivity.finish();
        }
    }

    private void boardingComplete() {
        Debug.showToast(baseActivity, "승선되었습니다");
        EventBus.getDefault().post(new EventData(36));
        baseActivity.playTTS("승선되었습니다", null);
        // The 1 s delay lets the toast and speech start before the activity closes.
        uiHandler.postDelayed(() -> baseActivity.finish(), 1000);
    }
}
