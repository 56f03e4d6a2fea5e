package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentFaceBoardingAllBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.network.FaceApi;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FileUtil;
import com.dalvario.smartfishing_master.utils.LiveFaceCam;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.screen.view.FaceBoxOverlay;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 얼굴 일괄승선.
 *
 * 한 화면에서 {@link LiveFaceCam} 으로 승객 얼굴을 실시간 인식한다.
 *
 * 흐름:
 * 1) boarding_list 수신 → 명단(manifestList) 보관, boarding_id 로 manifestById 에 색인
 * 2) 실시간으로 승객 얼굴 인식(FaceApi.identify) → confirmed + mobile 있는 사람을 foundMembers(mobile 키, 인식 순서 유지)에 누적
 * 3) 결과화면에서 명단과 대조: 명단에 있고 미승선 → boarding_check_complete,
 *    명단에 없음 → mobile_search 로 인적사항 조회 → boarding_add → boarding_check_complete 를 이어서 처리
 * 4) 끝나면 결과를 표시하고 TTS 로 인원을 안내한 뒤 명단을 다시 받아온다.
 */
public class FragmentFaceBoardingAll extends BaseFragment {

    private FragmentFaceBoardingAllBinding binding;
    private NetworkData detailData;

    /** 실시간 인식 루프 간격. 중지는 stopLiveScan() / onDestroyView 에서. */
    private static final long SCAN_INTERVAL_MS = 1200L;
    /** 실시간 스캔용 카메라(전면/후면 토글). onDestroyView 에서 release. */
    private LiveFaceCam cam;
    private boolean scanning = false;
    private boolean scanBusy = false; // 인식 요청 중복 방지
    /** 누적된 인원(mobile 키, 최초 감지 순서 유지). confirmed 면서 mobile 있는 사람만. */
    private final LinkedHashMap<String, NetworkData> foundMembers = new LinkedHashMap<>();
    /**
     * Keys already announced by TTS.
     */
    private final HashSet<String> foundNotice = new HashSet<>();
    private final Runnable scanTick = new Runnable() {
        @Override
        public void run() {
            if (!scanning || binding == null) return;
            scanOnce();
            // The tick re-posts itself whether or not the scan ran. scanOnce skips while a request
            // is in flight, so at most one identify call is outstanding.
            uiHandler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };

    /** boarding_list(op 50) 로 받은 명단. */
    private ArrayList<NetworkData> manifestList;
    private final HashMap<String, NetworkData> manifestById  = new HashMap<>(); // boarding_id → NetworkData
    private NetworkData addingNow;         // 현재 명부추가 처리 중인 한 명
    private final ArrayList<NetworkData> toBoardList = new ArrayList<>(); // 명단에 있고 미승선 → 승선확정 1회 호출
    private final ArrayList<NetworkData> toAddList = new ArrayList<>();   // 명단에 없음 → 인적사항 조회 → boarding_add → boarding_check_complete

    private int confirmedCount = 0;        // 승선확정에 성공으로 잡힌 누적
    private int addedCount = 0;            // 명부추가 처리 누적
    private int failedCount = 0;           // 실패 집계(조용히)
    private boolean confirming = false;    // 승선확정/명부추가 진행 중 — loading 재표시 방지용

    public void setData(NetworkData data) { this.detailData = data; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFaceBoardingAllBinding.inflate(inflater, container, false);
        init();
        dataUpdate();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 확정/명부추가 루프 중단 — 화면이 닫힌 뒤에는 다음 요청을 보내지 않는다.
        confirming = false;
        stopLiveScan();
        if (cam != null) cam.release();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("얼굴 일괄승선");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(v -> baseActivity.onBackPressed());

        if (detailData == null || TextUtil.isNull(detailData.operation_id)) {
            Debug.showToast(baseActivity, "운항 정보가 없습니다.");
            // The return stops init before the camera starts. The activity closes once the posted
            // delay runs.
            uiHandler.postDelayed(() -> baseActivity.finish(), 800);
            return;
        }

        String info = "";
        if (!TextUtil.isNull(detailData.ship_name)) info += detailData.ship_name;
        if (!TextUtil.isNull(detailData.date)) info += "  " + detailData.date;
        binding.txtOperationInfo.setText(info);

        binding.captureButton.setText("확인 0명 · 승선등록");
        binding.captureButton.setOnClickListener(v -> finishLiveScan());
        binding.btnMatch.setText("명단 비우기");
        binding.btnMatch.setOnClickListener(v -> clearFound());
        binding.btnRetake.setOnClickListener(v -> resumeScan());  // 결과화면에서 카메라 인식으로 복귀
        binding.btnConfirmAll.setOnClickListener(v -> confirmAll()); // 결과화면의 일괄 승선확정(+명부추가)
        binding.btnSwitchCamera.setOnClickListener(v -> switchCamera());
        binding.btnReportGo.setOnClickListener(v -> baseActivity.goSubTypeAct(41, detailData, true));

        baseActivity.playTTS("승객들의 얼굴이 잘 보이게 나눠서 촬영해주세요", null);
        startCamera();
    }

    @Override
    public void dataUpdate() {
        // This repeats init's check because onCreateView calls dataUpdate even when init has
        // returned early.
        if (detailData == null || TextUtil.isNull(detailData.operation_id)) return;
        NetworkData reqData = new NetworkData();
        reqData.func_type = "boarding_list";
        reqData.operation_id = detailData.operation_id;
        // 명단 조회 — 결과는 onNetworkEnd 에서 manifestList/manifestById 에 채운다.
        callRetrofit.boarding_master(50, reqData);
    }

    @Override
    public void uiRefresh() {}

    @Override
    public void onBack() {}

    // ───── 1) 실시간 카메라 인식(스냅샷 + 얼굴 식별) ─────

    /** 전면/후면 카메라 전환. */
    private void switchCamera() {
        if (cam == null) return;
        cam.toggle();
        binding.btnSwitchCamera.setText(cam.isFront() ? "↺ 후면전환" : "↺ 셀카전환");
    }

    private void startCamera() {
        // The camera is created once and restarted with its current facing, so a toggle survives
        // returning from the result screen.
        if (cam == null) cam = new LiveFaceCam(this, binding.previewView, binding.faceOverlay);
        cam.start(cam.isFront(), true);
        startLiveScan();
    }

    /** 스캔 루프 시작 — 700ms 뒤 첫 스캔, 이후 SCAN_INTERVAL_MS 마다 반복. */
    private void startLiveScan() {
        if (scanning) return;
        scanning = true;
        // The first scan waits 700 ms. Later ones follow every SCAN_INTERVAL_MS.
        uiHandler.postDelayed(scanTick, 700);
    }

    private void stopLiveScan() {
        scanning = false;
        uiHandler.removeCallbacks(scanTick);
    }

    private void scanOnce() {
        if (scanBusy || cam == null || binding == null) return;
        scanBusy = true;
        cam.requestSnapshot((jpegBytes, srcW, srcH) -> {
            // Every early exit resets scanBusy. If one were missed, scanOnce would return at its
            // first check on every later tick.
            if (binding == null || jpegBytes == null) { scanBusy = false; return; }
            // 식별 API 는 파일을 받으므로 임시 JPEG 를 쓰고, 결과가 오면 지운다(성공/실패 무관).
            File snap = FileUtil.getPhotoFile(baseActivity, "LIVE_SCAN_");
            if (snap == null) { scanBusy = false; return; }
            try { FileOutputStream fos = new FileOutputStream(snap); fos.write(jpegBytes); fos.close(); }
            catch (Exception e) { scanBusy = false; return; }
            final int fw = srcW, fh = srcH;
            ArrayList<File> parts = new ArrayList<>(); parts.add(snap);
            FaceApi.identify(parts, r -> {
                // scanBusy is cleared before any early return, so the next tick can scan even when
                // the view is gone or the result is ignored.
                scanBusy = false;
                if (snap.exists()) snap.delete();
                // Results that land after finishLiveScan are dropped, so foundMembers cannot
                // change once the result screen has been built from it.
                if (binding == null || !scanning) return;
                if (r.ok) applyLiveResult(r, fw, fh);
                // 실패는 무시 — 다음 틱에 다시 시도한다.
            });
        });
    }

    /**
     * 라이브 인식결과 반영 — confirmed + mobile 있는 사람만 foundMembers에 누적(중복제거, 처음 들어온 순서 유지).
     * 박스는 매 결과마다 다시 그린다. 새로 확인된 인원이 있으면 TTS 로 알린다. 버튼 라벨엔 누적 인원.
     */
    private void applyLiveResult(FaceApi.IdentifyResult r, int srcW, int srcH) {
        ArrayList<FaceBoxOverlay.Box> boxes = new ArrayList<>();
        int newly = 0;
        for (FaceApi.Identified p : (r.people != null ? r.people : new ArrayList<FaceApi.Identified>())) {
            RectF rect = null;
            if (p.bbox != null && p.bbox.length >= 4) rect = new RectF(p.bbox[0], p.bbox[1], p.bbox[2], p.bbox[3]);
            boolean confirmed = "confirmed".equals(p.status) && !TextUtil.isNull(p.mobile);
            if (confirmed) {
                // The key is normalised, so "+82 10-1234-5678" and "010-1234-5678" both become
                // "01012345678" and collapse into one entry.
                String key = digits(p.mobile);
                String nm = TextUtil.isNull(p.name) ? "이름없음" : p.name;
                if (!foundMembers.containsKey(key)) {
                    NetworkData m = new NetworkData();
                    m.name = nm;
                    m.mobile = key;
                    foundMembers.put(key, m);
                    // foundNotice is cleared only together with foundMembers. A person is
                    // announced once per accumulation, on first sighting.
                    if (foundNotice.add(key)) newly++;
                }
                // Already-found people are still boxed green on every frame. Only the count and
                // TTS depend on newness.
                if (rect != null) boxes.add(new FaceBoxOverlay.Box(rect, nm, Color.parseColor("#00C853")));
            } else if (rect != null) {
                boxes.add(new FaceBoxOverlay.Box(rect, "확인중", Color.parseColor("#FF3D00")));
            }
        }
        // The source size and facing are set before the boxes, so the overlay has the frame the
        // bbox values were taken from (snapshot width × height).
        binding.faceOverlay.setSource(srcW, srcH, cam != null && cam.isFront());
        binding.faceOverlay.setLabeledBoxes(boxes);

        binding.txtLiveFaces.setText("확인 " + foundMembers.size() + "명");
        binding.captureButton.setText("확인 " + foundMembers.size() + "명 · 승선등록");
        binding.captureButton.setAlpha(foundMembers.isEmpty() ? 0.5f : 1f);
        if (newly > 0) baseActivity.playTTS(newly + "명 확인", null);
    }

    /** 명단 비우기(이번 스캔 누적 초기화). */
    private void clearFound() {
        foundMembers.clear();
        foundNotice.clear();
        binding.faceOverlay.clear();
        binding.txtLiveFaces.setText("확인 0명");
        binding.captureButton.setText("확인 0명 · 승선등록");
        binding.captureButton.setAlpha(0.5f);
        Debug.showToast(baseActivity, "명단을 비웠습니다.");
    }

    /** 결과→카메라 복귀, 카메라/스캔 재시작. */
    private void resumeScan() {
        binding.llResultArea.setVisibility(View.GONE);
        binding.llCameraArea.setVisibility(View.VISIBLE);
        binding.llResultList.removeAllViews();
        binding.llResultPhotos.removeAllViews();
        startCamera();
    }

    /** 카메라 인식 종료 → 스캔 중지, 카메라 해제 후 명단과 대조해 결과화면 구성. */
    private void finishLiveScan() {
        if (foundMembers.isEmpty()) {
            Debug.showToast(baseActivity, "아직 확인된 사람이 없습니다.\n승객을 카메라에 비춰주세요.");
            return;
        }
        stopLiveScan();
        // Here the camera is only unbound, not released, so resumeScan can restart the same
        // instance. Release happens in onDestroyView.
        if (cam != null) cam.unbind(); // 카메라 반납
        buildResult();
    }

    /**
     * 결과화면: foundMembers를 명단과 대조. 3분류.
     *  - 명단에 있고 미승선 → toBoardList (승선확정 1회)   [녹색]
     *  - 명단에 없음        → toAddList  (명부추가+승선확정) [주황]
     *  - 명단에 있고 이미 승선 → 그대로 둠 [연녹] (중복호출 방지)
     */
    private void buildResult() {
        toBoardList.clear();
        toAddList.clear();
        binding.llResultList.removeAllViews();
        binding.llResultPhotos.removeAllViews();

        int idx = 0;
        int alreadyBoarded = 0;
        for (NetworkData m : foundMembers.values()) {
            idx++;
            NetworkData hit = findInManifest(m.mobile);
            String nm = TextUtil.isNull(m.name) ? "이름없음" : m.name;

            // The match is by mobile only, so a different name under the same number still counts
            // as a hit.
            if (hit == null) { toAddList.add(m); addRow(idx + ". " + nm + " (" + tail4(m.mobile) + ") — 명부에 없음 · 추가 예정", "#F57C00"); }
            else if (!TextUtil.isNull(hit.boarding_yn) && "Y".equals(hit.boarding_yn)) { alreadyBoarded++; addRow(idx + ". " + nm + " — 이미 승선처리됨", "#7CB342"); }
            else { toBoardList.add(hit); addRow(idx + ". " + nm + " — 승선확정 대상", "#00994D"); }
        }

        String summary = "확인 " + idx + "명";
        if (!toBoardList.isEmpty()) summary += " · 승선대상 " + toBoardList.size() + "명";
        if (!toAddList.isEmpty()) summary += " · 명부추가 " + toAddList.size() + "명";
        if (alreadyBoarded > 0) summary += " · 기승선 " + alreadyBoarded + "명";
        binding.txtSummary.setText(summary);

        int actionable = toBoardList.size() + toAddList.size();
        binding.btnConfirmAll.setEnabled(actionable > 0);
        binding.btnConfirmAll.setAlpha(actionable > 0 ? 1f : 0.4f);
        binding.btnConfirmAll.setText(toAddList.isEmpty() ? "일괄 승선확정" : "명부추가 + 승선확정");
        binding.btnRetake.setText("계속 인식하기");
        binding.btnReportGo.setVisibility(View.GONE);
        binding.btnConfirmAll.setVisibility(View.VISIBLE);

        binding.llCameraArea.setVisibility(View.GONE);
        binding.llResultArea.setVisibility(View.VISIBLE);
        baseActivity.playTTS(idx + "명 확인되었습니다. 인원을 확인하고 승선확정을 눌러주세요", null);
    }

    // ───── mobile 매칭 (하이픈/국가번호 표기가 달라도 같은 번호로 본다) ─────

    /** 숫자만 남긴다. 82 로 시작하는 12자리면 국내 0 으로 시작하는 번호로 되돌린다. null-safe. */
    private static String digits(String m) {
        if (m == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char c : m.toCharArray()) if (c >= '0' && c <= '9') sb.append(c);
        String d = sb.toString();
        // Example: "821012345678" (12 digits) becomes "01012345678". Any other length or prefix is
        // kept as digits only.
        if (d.length() == 12 && d.startsWith("82")) d = "0" + d.substring(2);
        return d;
    }

    /**
     * 명단(manifestList)에서 mobile 이 일치하는 사람을 찾는다. 없으면 null.
     * 이름은 비교하지 않고 mobile 만 본다.
     */
    private NetworkData findInManifest(String mobile) {
        String key = digits(mobile);
        // An empty key never matches. A person whose mobile has no digits is therefore classed as
        // not in the manifest.
        if (key.isEmpty() || manifestList == null) return null;
        for (NetworkData d : manifestList) if (digits(d.mobile).equals(key)) return d;
        return null;
    }

    private String tail4(String mobile) {
        String d = digits(mobile);
        // Numbers shorter than four digits are shown whole.
        return d.length() >= 4 ? d.substring(d.length() - 4) : d;
    }

    /** 결과 목록의 평범한 텍스트 한 줄. */
    private void addRow(String text, String colorHex) {
        TextView tv = new TextView(baseActivity);
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor(colorHex));
        tv.setTypeface(DefineUtil.mediumFont);
        tv.setPadding(0, 10, 0, 10);
        binding.llResultList.addView(tv);
    }

    // ───── 승선확정 + 명부추가 ─────

    /**
     * 결과화면 일괄 처리 확인.
     *  - toBoardList: 명단에 있던 사람 → boarding_check_complete 만
     *  - toAddList:  명부에 없던 사람 → mobile_search → boarding_add → boarding_check_complete 이어서 처리
     *
     * 정원 초과: 막지 않고 확인 문구에 경고를 덧붙인다.
     */
    private void confirmAll() {
        if (confirming) return;
        if (toBoardList.isEmpty() && toAddList.isEmpty()) return;

        StringBuilder msg = new StringBuilder();
        if (!toBoardList.isEmpty()) {
            msg.append("승선확정 ").append(toBoardList.size()).append("명\n");
            // At most four names per group are listed. The counts still cover everyone.
            for (int i = 0; i < toBoardList.size() && i < 4; i++) msg.append("· ").append(toBoardList.get(i).name).append("\n");
        }
        if (!toAddList.isEmpty()) {
            msg.append("\n명부에 없어 새로 등록할 사람 ").append(toAddList.size()).append("명\n");
            for (int i = 0; i < toAddList.size() && i < 4; i++) msg.append("· ").append(toAddList.get(i).name).append("\n");
        }

        // 정원 초과 판단 — 명단 기승선 + 확정 대상 + 신규등록 합이 fixed_number 를 넘으면 경고.
        int capacity = TextUtil.parseIntSafe(detailData == null ? null : detailData.fixed_number, 0);
        if (capacity > 0) {
            int boarded = 0;
            // The boarded count comes from the last fetched manifest. It is refreshed only after a
            // run finishes.
            if (manifestList != null) for (NetworkData d : manifestList) if ("Y".equals(d.boarding_yn)) boarded++;
            int after = boarded + toBoardList.size() + toAddList.size();
            if (after > capacity) {
                msg.append("\n⚠️ 정원 ").append(capacity).append("명을 ")
                   .append(after - capacity).append("명 초과합니다.\n초과 승선은 안전·법적 책임이 따릅니다.\n");
            }
        }
        msg.append("\n진행하시겠습니까?");

        baseActivity.showAlertSelect(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                // Only button type 1 starts the queue. Any other button closes the dialog without
                // action.
                if (dlgData.dlgBtnType == 1) startConfirmQueue();
            }
        }, "취소", "진행", msg.toString());
    }

    // 승선확정/명부추가 순차 처리 큐
    private ArrayDeque<NetworkData> confirmQueue;
    private ArrayDeque<NetworkData> addQueue;

    private void startConfirmQueue() {
        // confirming must be true before the first request so that onNetworkStart keeps the single
        // loading indicator.
        confirming = true;
        confirmedCount = 0; failedCount = 0; addedCount = 0;
        // The queues are copies, so polling them leaves toBoardList and toAddList intact for the
        // result screen.
        confirmQueue = new ArrayDeque<>(toBoardList);
        addQueue = new ArrayDeque<>(toAddList);
        showLoading();
        sendNextConfirm();
    }
    private void sendNextConfirm() {
        NetworkData nd = confirmQueue.poll();
        // An empty confirm queue hands off to the add queue. All manifest confirms therefore
        // finish before the first mobile_search is sent.
        if (nd == null) { sendNextAdd(); return; }
        NetworkData reqData = new NetworkData();
        reqData.func_type = "boarding_check_complete";
        reqData.boarding_id = nd.boarding_id;
        callRetrofit.boarding_master(67, reqData);
    }

    /** 명부추가 큐: 다음 사람의 mobile 로 인적사항을 조회(mobile_search)한다.
     *  결과는 onNetworkEnd 661 이 받아 boarding_add 로, 그 결과(boarding_id)는 41 이 받아 boarding_check_complete 로 넘긴다. */
    private void sendNextAdd() {
        addingNow = (addQueue != null) ? addQueue.poll() : null;
        if (addingNow == null) { finishConfirm(); return; }
        NetworkData reqData = new NetworkData();
        reqData.func_type = "mobile_search";
        reqData.mobile = addingNow.mobile;
        callRetrofit.boarding_master(661, reqData);
    }

    /** 승선확정+명부추가 끝 — 결과를 표시하고 TTS 로 인원을 안내한 뒤 명단을 다시 받아온다. */
    private void finishConfirm() {
        confirming = false;
        addingNow = null;
        hideLoading();

        // 승선 정보 변경 알림
        EventBus.getDefault().post(new EventData(36));

        String msg = confirmedCount + "명 승선확정 완료";
        if (addedCount > 0) msg += " · 신규 " + addedCount + "명 명부등록";
        if (failedCount > 0) msg += " (" + failedCount + "명 실패)";
        // The counters are reset and the change event is posted even if the view is already gone.
        // Only the UI updates are skipped.
        if (binding == null) return;
        binding.txtSummary.setText(msg + " — 출항신고를 진행하세요.");
        binding.btnConfirmAll.setVisibility(View.GONE);
        binding.btnReportGo.setVisibility(View.VISIBLE);
        Debug.showToast(baseActivity, msg);

        baseActivity.playTTS(confirmedCount + "명 승선 처리되었습니다. 출항신고를 진행해주세요", null);
        // Refetching updates boarding_yn, so a later buildResult shows these people as already
        // boarded instead of queueing them again.
        dataUpdate(); // 최신 명단 다시 받아오기
    }

    @Override
    public void onNetworkEnd(int cmd, NetworkJson resultData) {
        super.onNetworkEnd(cmd, resultData);
        if (cmd == 50) {
            // 명단 수신 — 보관하고 boarding_id 로 색인한다.
            manifestList = resultData.list;
            manifestById.clear();
            if (manifestList != null) {
                for (NetworkData d : manifestList) {
                    if (!TextUtil.isNull(d.boarding_id)) manifestById.put(d.boarding_id, d);
                }
            }
        } else if (cmd == 67) {
            // Responses that arrive after onDestroyView, or outside a run, are dropped, so no
            // further request is chained.
            if (!confirming) return;
            // This relies on the ordering in sendNextConfirm: addingNow is set only after
            // confirmQueue is empty, so a non-null addingNow means this confirm belongs to a newly
            // added person. Such a person counts in both addedCount and confirmedCount.
            if (addingNow != null) addedCount++; // 이 승선확정이 명부추가 건이었다 — 결과 화면의 "신규 N명 명부등록"
            confirmedCount++;
            if (addingNow != null) sendNextAdd(); else sendNextConfirm();
        } else if (cmd == 661) {
            // mobile 조회 결과 — 이름/생년월일/성별/주소 등 인적사항이 여기서 온다.
            NetworkData d = resultData.data;
            if (!confirming) return;
            if (d == null || TextUtil.isNull(d.mobile)) {
                // 인적사항 없으면 등록할 수 없다 — 이 사람은 건너뛴다.
                failedCount++; sendNextAdd(); return;
            }
            // 조회한 인적사항으로 명부추가(boarding_add). 결과는 41 에서 받아 승선확정으로 이어간다.
            NetworkData reqData = new NetworkData();
            reqData.func_type = "boarding_add";
            // detailData is non-null here because init bails out before any button that leads to
            // this request is wired.
            reqData.operation_id = detailData.operation_id;
            reqData.boarding_type = "USER";
            reqData.name = d.name;
            reqData.birthday = d.birthday;
            reqData.gender = d.gender;
            reqData.mobile = d.mobile;
            reqData.emergency_mobile = d.emergency_mobile;
            reqData.address = d.address;
            reqData.address_detail = d.address_detail;
            reqData.postcode = d.postcode;
            callRetrofit.boarding_master(41, reqData);
        } else if (cmd == 41) {
            // 명부추가 결과 — boarding_id 를 받아 곧장 승선확정까지 넘긴다.
            if (!confirming) return;
            NetworkData d = resultData.data;
            // If boarding_add returns no boarding_id, the person still counts as added but is
            // never confirmed, and the add queue moves on.
            if (d == null || TextUtil.isNull(d.boarding_id)) { addedCount++; sendNextAdd(); return; }
            NetworkData reqData = new NetworkData();
            reqData.func_type = "boarding_check_complete";
            reqData.boarding_id = d.boarding_id;
            callRetrofit.boarding_master(67, reqData);
        }
    }

    @Override
    public void onNetworkStart(int cmd) {
        // 확정/명부추가 중엔 loading 을 다시 켜지 않는다 — 큐 시작 때 한 번 켠 것을 그대로 둔다.
        if (confirming) return;
        super.onNetworkStart(cmd);
    }

    @Override
    public void onNetworkFail(int cmd, NetworkJson resultData) {
        super.onNetworkFail(cmd, resultData);
        // Failures outside a confirm run get only the base handling. Inside a run, each failed
        // step counts one failure and the chain continues, so one failure never stalls the batch.
        if (!confirming) return;
        if (cmd == 67) {
            failedCount++;
            if (addingNow != null) sendNextAdd(); else sendNextConfirm();
        } else if (cmd == 661 || cmd == 41) {
            failedCount++; sendNextAdd();
        }
    }
}
