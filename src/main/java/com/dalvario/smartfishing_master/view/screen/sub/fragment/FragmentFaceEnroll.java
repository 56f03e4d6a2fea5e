/*
 * Runs face enrollment for one boarding passenger. A live preview shows how many faces are seen;
 * pressing the button starts a chain of three timed captures. Each capture is saved to a temp
 * file, rotated by its EXIF tag, re-encoded, and sent to FaceApi.enroll. Each reply bumps
 * shotIndex and calls shootNext again, so shots run strictly one after another, sharing shotIndex,
 * enrolledCount and lastError, which takePhoto resets. At the end, finishEnroll either requests
 * boarding completion with request code 67, whose success closes the activity, or restores the
 * button and reports the failure.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.core.content.ContextCompat;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFaceCaptureBinding;
import com.dalvario.smartfishing_master.network.FaceApi;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FileUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.LiveFaceCam;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FragmentFaceEnroll extends BaseFragment {
    /**
     * Passenger record set through setData before the view is created; init closes the screen
     * unless boarding_id and operation_id are present, and both ids go out with every shot.
     */
    private NetworkData boardingInfo;
    private FragmentFaceCaptureBinding binding;

    private int type;

    /**
     * Holds the shot currently in flight; each shootNext replaces it and the capture callbacks
     * read it back, which works only because shots never overlap.
     */
    private File tempFile;

    public void setData(NetworkData data) {
        this.boardingInfo = data;
    }
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaceCaptureBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cam exists only if init got past the passenger check, so it can still be null here.
        if (cam != null) {
            cam.release();
        }
        // Async callbacks test binding for null to detect that the view is gone, so clearing it
        // stops them from touching destroyed views.
        binding = null;
    }

    @Override
    public void dataUpdate() { }

    @Override
    public void uiRefresh() { }

    @Override
    public void onBack() { }

    // ===== 라이브 얼굴 인식 =====
    private LiveFaceCam cam;

    /** 한 번의 촬영에서 순차적으로 찍을 자세 수. */
    private static final int SHOT_COUNT = 3;
    /**
     * Indexed by shotIndex, so it needs at least SHOT_COUNT entries.
     */
    private static final String[] SHOT_GUIDE = {
            "정면을 봐주세요", "그대로 조금 더 가까이", "고개를 아주 살짝만 돌려주세요"
    };
    /**
     * shotIndex counts attempted shots whether they succeed or fail, enrolledCount counts only
     * successes, and lastError keeps the latest failure message, shown only when nothing
     * succeeded.
     */
    private int shotIndex = 0;
    private int enrolledCount = 0;
    private String lastError = null;

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("얼굴 등록");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(v -> baseActivity.onBackPressed());

        if (boardingInfo == null || TextUtil.isNull(boardingInfo.boarding_id) || TextUtil.isNull(boardingInfo.operation_id)) {
            Debug.showToast(baseActivity, "승선명부에서 승객을 선택한 뒤 얼굴등록을 진행해주세요.");
            // The short delay lets the toast appear before the activity closes.
            uiHandler.postDelayed(() -> baseActivity.finish(), 800);
            return;
        }

        String name = TextUtil.isNull(boardingInfo.name) ? "승선자" : boardingInfo.name;
        binding.txtGuide.setText(name + "님의 얼굴을\n화면 중앙에 맞춰주세요");
        binding.txtSub.setText("촬영을 누르면 자세를 바꾸며 " + SHOT_COUNT + "장을 등록합니다.");
        binding.captureButton.setText("얼굴 등록 시작");

        baseActivity.playTTS("얼굴을 화면에 맞추고 등록 버튼을 눌러주세요", null);
        binding.captureButton.setOnClickListener(v -> takePhoto());
        binding.btnSwitchCamera.setOnClickListener(v -> {
            cam.toggle();
            binding.btnSwitchCamera.setText(cam.isFront() ? "↺ 후면전환" : "↺ 셀카전환");
        });

        cam = new LiveFaceCam(this, binding.previewView, binding.faceOverlay);
        // count is the number of detected faces; with none the button only dims to 0.6 alpha and
        // stays clickable.
        cam.setListener((count, big) -> {
            if (binding == null) return;
            binding.txtLiveFaces.setText(count > 0 ? ("얼굴 인식중 (" + count + ")") : "얼굴을 찾는 중");
            binding.captureButton.setAlpha(count > 0 ? 1f : 0.6f);
        });
        cam.start(true, false);
    }

    private void takePhoto() {
        shotIndex = 0;
        enrolledCount = 0;
        lastError = null;
        // Disabling the button keeps a second chain from starting while this one runs; it is
        // re-enabled only on total failure or a failed completion request.
        binding.captureButton.setEnabled(false);
        showLoading();
        shootNext();
    }

    private void shootNext() {
        if (binding == null) return;
        // For example, after the third reply shotIndex becomes 3, which is not below SHOT_COUNT,
        // so the chain ends here.
        if (shotIndex >= SHOT_COUNT) { finishEnroll(); return; }
        androidx.camera.core.ImageCapture ic = (cam != null) ? cam.capture() : null;
        // Without a capture use case, the chain ends early with whatever has been enrolled so far.
        if (ic == null) { finishEnroll(); return; }
        binding.txtSub.setText((shotIndex + 1) + "/" + SHOT_COUNT + "  " + SHOT_GUIDE[shotIndex]);
        baseActivity.playTTS(SHOT_GUIDE[shotIndex], null);

        // The millisecond timestamp keeps file names distinct between shots taken about a second
        // apart.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(new Date());
        tempFile = FileUtil.getPhotoFile(baseActivity, "FACE_ENROLL_" + timestamp + "_");
        if (tempFile == null) { Debug.showToast(baseActivity, "임시 파일을 생성할 수 없습니다."); finishEnroll(); return; }
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(tempFile).build();
        // 첫 촬영 전엔 짧게, 이후엔 길게 대기
        uiHandler.postDelayed(() -> {
            // The fragment may have been destroyed during the 300 ms wait before shot 1 or the
            // 1200 ms wait before shots 2 and 3.
            if (binding == null) return;
            ic.takePicture(options, ContextCompat.getMainExecutor(baseActivity), new ImageCapture.OnImageSavedCallback() {
                @Override public void onImageSaved(ImageCapture.OutputFileResults output) {
                    // Compression runs first so the upload gets the upright, re-encoded JPEG.
                    compressImage(tempFile);
                    enrollShot(tempFile);
                }
                @Override public void onError(ImageCaptureException e) {
                    // A failed capture still counts as an attempt, so the chain moves on instead
                    // of stalling.
                    if (tempFile.exists()) tempFile.delete();
                    lastError = "촬영에 실패했습니다.";
                    shotIndex++;
                    shootNext();
                }
            });
        }, shotIndex == 0 ? 300 : 1200);
    }

    private void enrollShot(File file) {
        // The next shot starts only inside this callback, so shots are spaced by the server round
        // trip plus the delay.
        FaceApi.enroll(file, boardingInfo.operation_id, boardingInfo.boarding_id, consentBy(), r -> {
            if (binding == null) return;
            if (r.ok) enrolledCount++; else lastError = r.error;
            shotIndex++;
            shootNext();
        });
    }

    /**
     * Returns the signed-in user's name with a confirmation marker, or "captain" when there is no
     * user info, the name is empty, or the lookup throws.
     */
    private String consentBy() {
        try {
            NetworkData ui = FishingManager.getUserInfo();
            if (ui != null && !TextUtil.isNull(ui.name)) return ui.name + "(선장확인)";
        } catch (Exception ignore) { }
        return "captain";
    }

    private void finishEnroll() {
        if (binding == null) return;
        // A single accepted shot out of three is enough to go on to the completion request.
        if (enrolledCount > 0) {
            binding.txtSub.setText("얼굴 " + enrolledCount + "장 등록됨");
            baseActivity.playTTS("얼굴이 등록되었습니다", null);
            // 승선 완료 처리 요청
            NetworkData param = new NetworkData();
            param.func_type = "boarding_check_complete";
            param.boarding_id = boardingInfo.boarding_id;
            // The loading indicator stays up until onNetworkEnd or onNetworkFail handles request
            // code 67.
            callRetrofit.boarding_master(67, param);
        } else {
            hideLoading();
            binding.captureButton.setEnabled(true);
            binding.imgCaptured.setVisibility(View.GONE);
            binding.txtSub.setText("등록 실패 — 밝은 곳에서 얼굴을 크게 잡고 다시 시도해주세요.");
            String msg = TextUtil.isNull(lastError) ? "얼굴 등록에 실패했습니다. 다시 촬영해주세요." : lastError;
            Debug.showToast(baseActivity, msg);
            baseActivity.playTTS("얼굴 등록에 실패하였습니다. 다시 촬영해주세요", null);
        }
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson resultData) {
        super.onNetworkEnd(code, resultData);
        // Only the completion request sent by finishEnroll is handled here.
        if (code == 67) {
            hideLoading();
            Debug.showToast(baseActivity, "얼굴등록 후 승선되었습니다");
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("승선되었습니다",null);
            uiHandler.postDelayed(() -> {
                        baseActivity.finish();
                    },
                    1000);
        }
    }

    @Override
    public void onNetworkStart(int code) {
        super.onNetworkStart(code);
    }

    @Override
    public void onNetworkFail(int code, NetworkJson resultData) {
        super.onNetworkFail(code, resultData);
        // On failure the button comes back, so the user can run a fresh three-shot chain.
        if (code == 67) {
            hideLoading();
            binding.captureButton.setEnabled(true);
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
        }
    }

    /**
     * 파일 이미지 압축
     */
    private void compressImage(File imgFile) {
        FileOutputStream out = null;
        try {
            Bitmap originalBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            if (originalBitmap != null) {
                // EXIF 회전 적용
                try {
                    androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(imgFile.getAbsolutePath());
                    // Orientation defaults to normal when the tag is missing; mirrored or
                    // transposed values fall through with deg left at 0.
                    int orientation = exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL);
                    int deg = 0;
                    switch (orientation) {
                        case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90: deg = 90; break;
                        case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180: deg = 180; break;
                        case androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270: deg = 270; break;
                    }
                    if (deg != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(deg);
                        // The rotation is baked into the pixels, which matters because
                        // Bitmap.compress writes no EXIF tag into the new file.
                        originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), m, true);
                    }
                } catch (IOException ignore) { }
                // Shows the shot just taken; finishEnroll hides it again if no shot was accepted.
                binding.imgCaptured.setImageBitmap(originalBitmap);
                binding.imgCaptured.setVisibility(View.VISIBLE);
                // 라이브 얼굴 박스 초기화
                binding.faceOverlay.clear();

                // Overwrites the captured file in place, so enrollShot uploads this re-encoded
                // JPEG at quality 95.
                out = new FileOutputStream(imgFile);
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                out.flush();
            }
        } catch (Exception e) {
            // On any error the file is left as captured, and enrollShot still uploads it.
            Debug.showDebug("얼굴 이미지 압축 실패: " + e);
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignore) {
            }
        }
    }
}
