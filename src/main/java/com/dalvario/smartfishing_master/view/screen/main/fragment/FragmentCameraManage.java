/*
 * Lets an operator manage ship cameras: it loads the company's ships and cameras, shows one card
 * per ship, and lets each ship be linked to a camera, moved to another, or unlinked, with a
 * per-ship switch for showing it in the customer app. init resolves the company ID once, and
 * dataUpdate fetches the overview into the shared ships and cameras lists that every rendering
 * method reads. Two panes swap visibility: the ship list and a camera picker, which either chooses
 * a camera for one ship or lists every camera for playback. Each server call shows a loading
 * indicator and re-renders in its callback, and the account dialog saves camera-service
 * credentials and then reloads.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentCameraManageBinding;
import com.dalvario.smartfishing_master.network.CameraApi;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.screen.sub.activity.CameraPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 카메라 관리. 토스트캠 계정을 저장하고,
 * 선박마다 카메라(시리얼)를 연결/변경/해제하며, 고객앱 공개를 토글합니다.
 */
public class FragmentCameraManage extends BaseFragment {

    /**
     * Cleared in onDestroyView, so every asynchronous callback below checks it for null before
     * touching views.
     */
    private FragmentCameraManageBinding binding;
    /**
     * Stays -1 when the user info has no usable company; dataUpdate treats any value of 0 or less
     * as missing and makes no request.
     */
    private int companyId = -1;
    /**
     * Both lists start empty so the isEmpty checks work before the first load, and dataUpdate
     * replaces them whole on each successful overview, never with null.
     */
    private List<CameraApi.Ship> ships = new ArrayList<>();
    private List<CameraApi.Cam> cameras = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCameraManageBinding.inflate(inflater, container, false);
        // init must run before dataUpdate, because dataUpdate depends on the companyId that init
        // resolves.
        init();
        dataUpdate();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late network callbacks see this null and return, instead of writing to views that no
        // longer exist.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtLeftTitle.setText("카메라");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);

        binding.btnAccount.setOnClickListener(v -> showAccountDialog());
        binding.btnViewCams.setOnClickListener(v -> showAllCameras());
        // The picker's cancel button only swaps back to the ship pane; it leaves the data and the
        // rendered cards as they are.
        binding.btnPickerCancel.setOnClickListener(v -> showShips());

        // 회사 ID 확보
        try {
            // Any failure here is swallowed. A null user, company or ID, or the fallback 0 from
            // parsing, all leave companyId at 0 or less.
            NetworkData info = FishingManager.getUserInfo();
            if (info != null && info.company_info != null
                    && !TextUtil.isNull(info.company_info.company_id)) {
                companyId = TextUtil.parseIntSafe(info.company_info.company_id, 0);
            }
        } catch (Exception e) {
            // 무시 — companyId 가 -1 로 남아 안내 메시지가 표시됨
        }
    }

    @Override
    public void dataUpdate() {
        // Without a valid company the fragment shows a message and does no network call, so the
        // ship list stays blank.
        if (companyId <= 0) {
            binding.txtEmpty.setText("선사 정보를 확인할 수 없습니다.");
            binding.txtEmpty.setVisibility(View.VISIBLE);
            return;
        }
        showLoading();
        CameraApi.overview(companyId, r -> {
            hideLoading();
            // hideLoading runs first, so the indicator is dismissed even when the view is gone and
            // the result is dropped.
            if (binding == null) return;
            if (!r.ok) {
                // A failed overview keeps the previous ships and cameras lists; only the message
                // text changes.
                binding.txtEmpty.setText(TextUtil.isNull(r.error) ? "불러오지 못했습니다." : r.error);
                binding.txtEmpty.setVisibility(View.VISIBLE);
                return;
            }
            // A missing list in the response becomes an empty list, so a partial response renders
            // "no ships" instead of crashing.
            ships   = r.ships   != null ? r.ships   : new ArrayList<>();
            cameras = r.cameras != null ? r.cameras : new ArrayList<>();

            // The label shows the saved account ID only when the server reports an account as
            // configured; otherwise it says the server default is in use.
            String acc = (r.account != null && r.account.configured)
                    ? "토스트캠 계정: " + r.account.bizId
                    : "토스트캠 계정: 서버 기본값 사용 중";
            // A camera-list error is reported in place of the count. Then cameras is usually
            // empty, and showAllCameras and showPicker show their "no cameras" messages.
            if (!TextUtil.isNull(r.cameraError)) {
                acc += "  ·  카메라 목록 오류";
            } else {
                acc += "  ·  카메라 " + cameras.size() + "대";
            }
            binding.txtAccountState.setText(acc);
            renderShips();
        });
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void onBack() {
    }

    // ── 선박 목록 ────────────────────────────────────────────────
    private void showShips() {
        binding.llPickerArea.setVisibility(View.GONE);
        binding.llShipArea.setVisibility(View.VISIBLE);
    }

    private void renderShips() {
        // The list is rebuilt from scratch on every call, so re-rendering after a toggle or reload
        // never duplicates cards.
        binding.llShipList.removeAllViews();
        if (ships.isEmpty()) {
            binding.txtEmpty.setText("등록된 선박이 없습니다.");
            binding.txtEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The shared empty-message view is hidden only when there is at least one ship to show.
        binding.txtEmpty.setVisibility(View.GONE);

        for (CameraApi.Ship s : ships) {
            LinearLayout card = new LinearLayout(baseActivity);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(dp(16), dp(14), dp(16), dp(14));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = dp(10);
            card.setLayoutParams(lp);
            card.setBackgroundColor(Color.parseColor("#F5F7FA"));

            TextView name = new TextView(baseActivity);
            name.setText(s.shipName);
            name.setTextSize(17);
            name.setTextColor(Color.parseColor("#111111"));
            name.setTypeface(DefineUtil.boldFont);
            card.addView(name);

            // A ship counts as linked when its serial is non-empty. Only the last four characters
            // are shown, for example "…3456" for a serial ending in 3456.
            boolean linked = !TextUtil.isNull(s.serial);
            TextView state = new TextView(baseActivity);
            state.setText(linked ? "카메라 연결됨 (" + tail(s.serial) + ")" : "카메라 미연결");
            state.setTextSize(14);
            state.setTextColor(Color.parseColor(linked ? "#3a82d5" : "#999999"));
            state.setPadding(0, dp(4), 0, dp(10));
            card.addView(state);

            LinearLayout row = new LinearLayout(baseActivity);
            row.setOrientation(LinearLayout.HORIZONTAL);

            // 연결/변경 버튼
            TextView btnLink = new TextView(baseActivity);
            btnLink.setText(linked ? "카메라 변경" : "카메라 연결");
            btnLink.setGravity(Gravity.CENTER);
            btnLink.setTextSize(15);
            btnLink.setTextColor(Color.parseColor("#3a82d5"));
            btnLink.setTypeface(DefineUtil.mediumFont);
            btnLink.setBackgroundColor(Color.parseColor("#E3ECF7"));
            LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(
                    0, dp(44), 1);
            blp.rightMargin = dp(6);
            btnLink.setLayoutParams(blp);
            // Each lambda captures its own ship object, so the picker and the toggle act on the
            // card that was tapped.
            btnLink.setOnClickListener(v -> showPicker(s));
            row.addView(btnLink);

            // 공개 토글
            TextView btnLive = new TextView(baseActivity);
            btnLive.setText(s.liveOn ? "고객앱 공개 ON" : "고객앱 공개 OFF");
            btnLive.setGravity(Gravity.CENTER);
            btnLive.setTextSize(15);
            btnLive.setTypeface(DefineUtil.mediumFont);
            btnLive.setTextColor(Color.WHITE);
            btnLive.setBackgroundColor(Color.parseColor(s.liveOn ? "#00C853" : "#B0BEC5"));
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                    0, dp(44), 1);
            llp.leftMargin = dp(6);
            btnLive.setLayoutParams(llp);
            btnLive.setOnClickListener(v -> toggleLive(s));
            row.addView(btnLive);

            card.addView(row);
            binding.llShipList.addView(card);
        }
    }

    private void toggleLive(CameraApi.Ship s) {
        // The new value is computed before the request, so the callback applies the same value
        // that was sent even if the card is redrawn meanwhile.
        boolean next = !s.liveOn;
        showLoading();
        CameraApi.setLive(companyId, s.shipId, next, r -> {
            hideLoading();
            if (binding == null) return;
            if (r.ok) {
                // Only the local Ship object is updated and re-rendered, with no full reload; on
                // failure the card keeps its old state.
                s.liveOn = next;   // 로컬 상태 반영
                Debug.showToast(baseActivity, s.shipName + " 고객앱 공개 " + (next ? "ON" : "OFF"));
                renderShips();
            } else {
                Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "변경하지 못했습니다." : r.error);
            }
        });
    }

    // ── 카메라 전체 보기 ─────────────────────────────────────────
    private void showAllCameras() {
        // With no cameras the view stays on the ship pane and only a toast is shown, unlike
        // showPicker, which opens the picker with an inline message.
        if (cameras.isEmpty()) {
            Debug.showToast(baseActivity, "불러온 카메라가 없습니다.\n토스트캠 계정 설정을 확인해주세요.");
            return;
        }
        binding.txtPickerTitle.setText("카메라 보기");
        binding.txtPickerHint.setText("배에 연결하지 않아도 카메라를 볼 수 있습니다.");
        // The picker pane's views are shared with showPicker, so the title, hint and list are
        // reset before the rows are added.
        binding.llCamList.removeAllViews();
        binding.llShipArea.setVisibility(View.GONE);
        binding.llPickerArea.setVisibility(View.VISIBLE);

        for (CameraApi.Cam c : cameras) {
            LinearLayout item = new LinearLayout(baseActivity);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(10), dp(10), dp(10), dp(10));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = dp(8);
            item.setLayoutParams(lp);
            item.setBackgroundColor(Color.parseColor("#F5F7FA"));

            // 썸네일
            ImageView thumb = new ImageView(baseActivity);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(90)));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setBackgroundColor(Color.parseColor("#DDDDDD"));
            if (!TextUtil.isNull(c.thumbnail)) {
                // Any exception from the image load is ignored, and the grey background stays as
                // the placeholder.
                try { Picasso.get().load(c.thumbnail).into(thumb); } catch (Exception ignored) {}
            }
            item.addView(thumb);

            // 이름 + 연결 상태
            LinearLayout info = new LinearLayout(baseActivity);
            info.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            ilp.leftMargin = dp(12);
            info.setLayoutParams(ilp);

            TextView t1 = new TextView(baseActivity);
            t1.setText(TextUtil.isNull(c.name) ? "카메라" : c.name);
            t1.setTextSize(15);
            t1.setTypeface(DefineUtil.mediumFont);
            t1.setTextColor(Color.parseColor("#111111"));
            info.addView(t1);

            // The stream state is a string, and only "on" in any letter case counts as live; null
            // or any other value shows as off.
            boolean live = "on".equalsIgnoreCase(c.stream);
            TextView t2 = new TextView(baseActivity);
            t2.setText(live ? "● 켜짐" : "○ 꺼짐");
            t2.setTextSize(13);
            t2.setTextColor(Color.parseColor(live ? "#00994D" : "#999999"));
            info.addView(t2);

            // A camera with a ship ID is labelled with that ship's name; this view does not
            // compare it with any particular ship.
            if (c.shipId != null) {
                TextView t3 = new TextView(baseActivity);
                t3.setText(c.shipName + " 에 연결됨");
                t3.setTextSize(12);
                t3.setTextColor(Color.parseColor("#3a82d5"));
                info.addView(t3);
            }
            item.addView(info);

            // 보기 버튼
            TextView btnPlay = new TextView(baseActivity);
            btnPlay.setText("보기");
            btnPlay.setGravity(Gravity.CENTER);
            btnPlay.setTextSize(15);
            btnPlay.setTextColor(Color.WHITE);
            btnPlay.setTypeface(DefineUtil.mediumFont);
            btnPlay.setBackgroundColor(Color.parseColor("#3a82d5"));
            LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(dp(64), dp(44));
            btnPlay.setLayoutParams(plp);
            // Playback needs only the serial and name, so cameras can be watched whether or not
            // they are linked to a ship.
            btnPlay.setOnClickListener(v -> playCamera(c.serial, c.name));
            item.addView(btnPlay);

            binding.llCamList.addView(item);
        }
    }

    private void playCamera(String serial, String name) {
        // A camera without a serial does nothing on tap, with no message and no request.
        if (TextUtil.isNull(serial)) return;
        showLoading();
        CameraApi.play(serial, r -> {
            hideLoading();
            if (binding == null) return;
            // Both a successful result and a non-empty HLS URL are needed; a success without a URL
            // is treated as a failure and shows the error toast.
            if (r.ok && !TextUtil.isNull(r.hls)) {
                Intent it = new Intent(baseActivity, CameraPlayerActivity.class);
                it.putExtra("hls", r.hls);
                it.putExtra("title", TextUtil.isNull(name) ? "카메라" : name);
                startActivity(it);
            } else {
                Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "재생할 수 없습니다." : r.error);
            }
        });
    }

    // ── 카메라 선택기 ────────────────────────────────────────────
    private void showPicker(CameraApi.Ship target) {
        binding.txtPickerTitle.setText(target.shipName + " — 카메라 선택");
        binding.txtPickerHint.setText("카메라 화면을 보고 이 배의 카메라를 골라주세요.");
        binding.llCamList.removeAllViews();
        binding.llShipArea.setVisibility(View.GONE);
        binding.llPickerArea.setVisibility(View.VISIBLE);

        // The picker still opens when there are no cameras, so the user sees the warning in place
        // of the list and leaves with the cancel button.
        if (cameras.isEmpty()) {
            TextView t = new TextView(baseActivity);
            t.setText("불러온 카메라가 없습니다.\n토스트캠 계정 설정을 확인해주세요.");
            t.setTextSize(15);
            t.setTextColor(Color.parseColor("#fd4e36"));
            t.setPadding(dp(4), dp(30), dp(4), dp(30));
            t.setGravity(Gravity.CENTER);
            binding.llCamList.addView(t);
            return;
        }

        // 해제 옵션
        if (!TextUtil.isNull(target.serial)) {
            // The unlink row appears only when the ship already has a serial, and it calls assign
            // with an empty serial, which assign also uses to choose its "unlinked" toast.
            TextView clear = new TextView(baseActivity);
            clear.setText("연결 해제 (이 배에서 카메라 떼기)");
            clear.setGravity(Gravity.CENTER);
            clear.setTextSize(15);
            clear.setTextColor(Color.parseColor("#fd4e36"));
            clear.setTypeface(DefineUtil.mediumFont);
            clear.setPadding(dp(4), dp(14), dp(4), dp(14));
            clear.setOnClickListener(v -> assign(target, ""));
            binding.llCamList.addView(clear);
        }

        for (CameraApi.Cam c : cameras) {
            LinearLayout item = new LinearLayout(baseActivity);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setPadding(dp(10), dp(10), dp(10), dp(10));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = dp(8);
            item.setLayoutParams(lp);
            item.setBackgroundColor(Color.parseColor("#F5F7FA"));

            ImageView thumb = new ImageView(baseActivity);
            thumb.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(90)));
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setBackgroundColor(Color.parseColor("#DDDDDD"));
            if (!TextUtil.isNull(c.thumbnail)) {
                try { Picasso.get().load(c.thumbnail).into(thumb); } catch (Exception ignored) {}
            }
            item.addView(thumb);

            LinearLayout info = new LinearLayout(baseActivity);
            info.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            ilp.leftMargin = dp(12);
            info.setLayoutParams(ilp);

            TextView t1 = new TextView(baseActivity);
            t1.setText(TextUtil.isNull(c.name) ? "카메라" : c.name);
            t1.setTextSize(15);
            t1.setTypeface(DefineUtil.mediumFont);
            t1.setTextColor(Color.parseColor("#111111"));
            info.addView(t1);

            TextView t2 = new TextView(baseActivity);
            t2.setText("번호 " + tail(c.serial));
            t2.setTextSize(13);
            t2.setTextColor(Color.parseColor("#666666"));
            info.addView(t2);

            // There are three states: attached to another ship (red name), attached to this ship
            // (green), or free (no third line).
            if (c.shipId != null && c.shipId != target.shipId) {
                TextView t3 = new TextView(baseActivity);
                t3.setText("현재 " + c.shipName + " 사용 중");
                t3.setTextSize(13);
                t3.setTextColor(Color.parseColor("#fd4e36"));
                info.addView(t3);
            } else if (c.shipId != null) {
                TextView t3 = new TextView(baseActivity);
                t3.setText("이 배에 연결됨");
                t3.setTextSize(13);
                t3.setTextColor(Color.parseColor("#00994D"));
                info.addView(t3);
            }
            item.addView(info);

            // Picking a camera that another ship holds asks for confirmation first; a free camera,
            // or this ship's own camera, is assigned at once.
            item.setOnClickListener(v -> {
                if (c.shipId != null && c.shipId != target.shipId) {
                    baseActivity.showAlertSelect(dlg -> {
                        // Only a dialog result with dlgBtnType 1 reassigns; a null result or any
                        // other button leaves both ships unchanged.
                        if (dlg != null && dlg.dlgBtnType == 1) {
                            assign(target, c.serial);
                        }
                    }, "취소", "변경", c.shipName + " 에 연결된 카메라입니다.\n"
                            + target.shipName + " 으로 옮기시겠습니까?");
                } else {
                    assign(target, c.serial);
                }
            });
            binding.llCamList.addView(item);
        }
    }

    private void assign(CameraApi.Ship target, String serial) {
        showLoading();
        // The same call links, changes or unlinks, depending on the serial passed; an empty serial
        // means unlink.
        CameraApi.assign(companyId, target.shipId, serial, r -> {
            hideLoading();
            if (binding == null) return;
            if (r.ok) {
                Debug.showToast(baseActivity, TextUtil.isNull(serial) ? "연결을 해제했습니다." : "카메라를 연결했습니다.");
                // A move can change two ships and a camera's owner, so after success the whole
                // overview is fetched again instead of patching the local lists.
                showShips();
                dataUpdate();
            } else {
                Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "처리하지 못했습니다." : r.error);
            }
        });
    }

    // ── 토스트캠 계정 저장 다이얼로그 ─────────────────────────────
    private void showAccountDialog() {
        LinearLayout box = new LinearLayout(baseActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(10), dp(20), dp(0));

        EditText edId = new EditText(baseActivity);
        edId.setHint("토스트캠 아이디");
        edId.setInputType(InputType.TYPE_CLASS_TEXT);
        box.addView(edId);

        EditText edPw = new EditText(baseActivity);
        edPw.setHint("비밀번호");
        edPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        box.addView(edPw);

        EditText edVendor = new EditText(baseActivity);
        edVendor.setHint("벤더 ID (모르면 비워두세요)");
        edVendor.setInputType(InputType.TYPE_CLASS_TEXT);
        box.addView(edVendor);

        new AlertDialog.Builder(baseActivity)
                .setTitle("토스트캠 계정 설정")
                .setView(box)
                .setNegativeButton("취소", null)
                .setPositiveButton("저장", (d, w) -> {
                    // The ID and vendor are trimmed, but the password is sent as typed, so spaces
                    // in it are kept.
                    String id = edId.getText().toString().trim();
                    String pw = edPw.getText().toString();
                    // The standard positive button has already closed the dialog by now, so empty
                    // input shows a toast and the user must open the dialog again.
                    if (id.isEmpty() || pw.isEmpty()) {
                        Debug.showToast(baseActivity, "아이디와 비밀번호를 입력해주세요.");
                        return;
                    }
                    showLoading();
                    // The vendor ID may be an empty string; it is passed on as is.
                    CameraApi.saveAccount(id, pw, edVendor.getText().toString().trim(), r -> {
                        hideLoading();
                        if (binding == null) return;
                        if (r.ok) {
                            Debug.showToast(baseActivity, "계정이 저장되었습니다.");
                            // Reloading after saving refreshes the account label and the camera
                            // list fetched with the new account.
                            dataUpdate();
                        } else {
                            Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "저장에 실패했습니다." : r.error);
                        }
                    });
                })
                .show();
    }

    // ── 유틸 ─────────────────────────────────────────────────────
    private String tail(String s) {
        // Null or empty gives an empty string, so the labels show nothing after the prefix.
        if (TextUtil.isNull(s)) return "";
        // Strings of four characters or fewer are returned whole: "12" stays "12", while
        // "ABC123456" becomes "3456".
        return s.length() > 4 ? s.substring(s.length() - 4) : s;
    }

    private int dp(int v) {
        // The value is scaled by DefineUtil.DESTINY and truncated toward zero; with a factor of
        // 2.75, dp(14) = 38.5 becomes 38.
        return (int) (v * DefineUtil.DESTINY);
    }

    @Override
    public void onNetworkEnd(int commend, NetworkJson networkData) {
        // These hooks only pass through to the base class; the camera requests here report through
        // their own CameraApi callbacks instead.
        super.onNetworkEnd(commend, networkData);
    }

    @Override
    public void onNetworkStart(int commend) {
        super.onNetworkStart(commend);
    }

    @Override
    public void onNetworkFail(int commend, NetworkJson networkData) {
        super.onNetworkFail(commend, networkData);
    }
}
