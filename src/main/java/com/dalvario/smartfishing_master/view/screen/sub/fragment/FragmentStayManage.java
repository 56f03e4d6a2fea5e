/*
 * Works on one sailing, identified by operation_id from setData. It fetches the boarding list
 * (request 80) and the transfer plans (request 81), then lets the user multi-select passengers by
 * boarding_id. Stay, carryover, disembark and transfer requests (82–85) and the police notice (86)
 * all go through callRetrofit.boarding_master, and replies come back in onNetworkEnd keyed by the
 * same codes. Every 82–85 reply clears the selection and posts EventData(36). This fragment is
 * itself subscribed to that event, so it re-fetches 80 and 81. Mode switches only change visible
 * controls and guide text; the selection is kept across modes.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentStayManageBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * @brief 체류 관리 화면 (SUB 50, FragmentEmbarkationDetail 에서 출항 상세 데이터로 진입)
 * 출항의 승객을 골라 체류(당일/민박/캠핑/비박), 이월, 하선, 환승 처리를 한다.
 * 승선 정보가 바뀌면 EventData(36) 을 보내 승·하선 화면들을 갱신한다.
 */
public class FragmentStayManage extends BaseFragment {

    /**
     * Null outside the view's lifetime; the list builders and network callbacks check it before
     * touching views.
     */
    private FragmentStayManageBinding binding;

    /**
     * The modes only decide which action controls and guide text are shown; they never filter
     * passengers or change the selection.
     */
    private static final int MODE_STAY = 0;         // 체류
    private static final int MODE_CARRYOVER = 1;    // 이월
    private static final int MODE_DISEMBARK = 2;    // 하선
    private static final int MODE_TRANSFER = 3;     // 환승

    private int mode = MODE_STAY;
    /**
     * Supplies operation_id for every request and ship_id for the plan query; if it is null,
     * dataUpdate leaves the screen.
     */
    private NetworkData intentData;                             // 출항 상세 (operation_id, ship_id ...)

    /**
     * Holds only rows whose boarding_type is "USER". It is null until the first request-80 reply
     * and is replaced, not merged, on each reply.
     */
    private ArrayList<NetworkData> passengerList;               // 승객 목록
    /**
     * Insertion order is kept, so the joined id string follows click order, and adding an id
     * already present has no effect. It is pruned to ids still in the list on each request-80
     * reply.
     */
    private LinkedHashSet<String> selectIds = new LinkedHashSet<>(); // 선택된 boarding_id
    /**
     * Taken as-is from the request-81 reply; it may be null or contain null entries, which
     * buildTransferTargets skips.
     */
    private ArrayList<NetworkData> planList;                    // 환승 계획 (갈아탈 배)
    /**
     * Compared by reference when highlighting, so after each request-81 reply it is re-pointed to
     * the matching object in the new list.
     */
    private NetworkData selectPlan;                             // 선택된 환승 계획

    /**
     * @brief 출항 상세 데이터 설정
     * @param data 출항 정보 (operation_id, ship_id, ship_name, date ...)
     */
    public void setData(NetworkData data) {
        // Must be called before the view is created, because init reads this value for the header
        // text and for the first dataUpdate.
        intentData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because onCreateView can run again for the same fragment after its view was
        // destroyed, and EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        binding = FragmentStayManageBinding.inflate(inflater, container, false);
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

        // Pairs with the registration in onCreateView, so event 36 is no longer handled once the
        // view is gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("체류 관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(v -> baseActivity.onBackPressed());

        binding.btnModeStay.setOnClickListener(v -> setMode(MODE_STAY));
        binding.btnModeCarryover.setOnClickListener(v -> setMode(MODE_CARRYOVER));
        binding.btnModeDisembark.setOnClickListener(v -> setMode(MODE_DISEMBARK));
        binding.btnModeTransfer.setOnClickListener(v -> setMode(MODE_TRANSFER));

        // These codes are sent as stay_type and turned into labels by stayLabel.
        binding.btnStayDay.setOnClickListener(v -> askStay("DAY"));
        binding.btnStayMinbak.setOnClickListener(v -> askStay("MINBAK"));
        binding.btnStayCamp.setOnClickListener(v -> askStay("CAMP"));
        binding.btnStayBivouac.setOnClickListener(v -> askStay("BIVOUAC"));

        binding.btnSelectAll.setOnClickListener(v -> selectAll());

        // The request codes 83 and 84 are also the network codes that onNetworkEnd handles
        // together with 82 and 85.
        binding.btnCarryover.setOnClickListener(v -> askAction(83, "stay_carryover", "다음 출항 명부로 이월합니다."));
        binding.btnDisembark.setOnClickListener(v -> askAction(84, "stay_disembark", "하선 처리합니다."));
        binding.btnTransfer.setOnClickListener(v -> askTransfer());
        binding.btnPoliceNotify.setOnClickListener(v -> askPoliceNotify());

        // operationInfo returns null when there is no sailing; dataUpdate then leaves the screen
        // right away.
        binding.txtOperationInfo.setText(operationInfo());

        // Sets the initial controls before any data exists; the lists are drawn only when replies
        // arrive or when uiRefresh runs.
        setMode(MODE_STAY);
        dataUpdate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dataUpdate() {
        // Without a sailing there is no operation_id to query, so the screen closes instead of
        // sending requests.
        if (intentData == null) {
            baseActivity.onBackPressed();
            return;
        }

        NetworkData sendData = new NetworkData();
        sendData.func_type = "boarding_list";
        sendData.all_info_yn = "Y";
        sendData.order_by = "basic";
        sendData.operation_id = intentData.operation_id;
        // The reply is filtered down to passengers in onNetworkEnd.
        callRetrofit.boarding_master(80, sendData);

        // Plans are requested only when ship_id is present; otherwise planList keeps its current
        // value and this call rebuilds no target rows.
        if (!TextUtil.isNull(intentData.ship_id)) {
            NetworkData planData = new NetworkData();
            planData.func_type = "transfer_plan_list";
            planData.ship_id = intentData.ship_id;
            callRetrofit.boarding_master(81, planData);
        }
    }

    @Override
    public void uiRefresh() {
        // Redraws both lists from the fields already held, without any network call.
        buildPassengerList();
        buildTransferTargets();
    }

    @Override
    public void onBack() {

    }

    // =========================================================================
    // 모드 전환
    // =========================================================================
    private void setMode(int newMode) {
        // Changing mode leaves selectIds alone, so passengers picked in one mode are still
        // selected in another.
        mode = newMode;

        paintButton(binding.btnModeStay, mode == MODE_STAY);
        paintButton(binding.btnModeCarryover, mode == MODE_CARRYOVER);
        paintButton(binding.btnModeDisembark, mode == MODE_DISEMBARK);
        paintButton(binding.btnModeTransfer, mode == MODE_TRANSFER);

        // Stay mode is the only one showing two controls: the stay-type buttons and the
        // police-notice button.
        binding.llStayButtons.setVisibility(mode == MODE_STAY ? View.VISIBLE : View.GONE);
        binding.btnPoliceNotify.setVisibility(mode == MODE_STAY ? View.VISIBLE : View.GONE);
        binding.btnCarryover.setVisibility(mode == MODE_CARRYOVER ? View.VISIBLE : View.GONE);
        binding.btnDisembark.setVisibility(mode == MODE_DISEMBARK ? View.VISIBLE : View.GONE);
        binding.scrollTransferTargets.setVisibility(mode == MODE_TRANSFER ? View.VISIBLE : View.GONE);
        binding.btnTransfer.setVisibility(mode == MODE_TRANSFER ? View.VISIBLE : View.GONE);

        if (mode == MODE_STAY) {
            binding.txtGuide.setText("체류할 승객을 고른 뒤 체류 방식을 누르세요. 체류자는 해경에 신고할 수 있습니다.");
        } else if (mode == MODE_CARRYOVER) {
            binding.txtGuide.setText("고른 승객을 다음 출항 명부로 이월합니다.");
        } else if (mode == MODE_DISEMBARK) {
            binding.txtGuide.setText("고른 승객을 하선 처리합니다.");
        } else {
            binding.txtGuide.setText("갈아탈 배를 고른 뒤 환승하세요. 갈아탈 배는 배 연결 관리에서 등록합니다.");
        }
    }

    // 선택 상태에 따라 버튼 색을 칠한다
    private void paintButton(TextView tv, boolean selected) {
        // Shared by the mode buttons and the transfer-target chips so both use the same selected
        // and unselected look.
        tv.setBackgroundResource(selected ? R.drawable.btn_common_new : R.drawable.bg_f_blue_200_r_10dp);
        tv.setTextColor(Color.parseColor(selected ? "#FFFFFF" : "#1565C0"));
    }

    // =========================================================================
    // 승객 목록
    // =========================================================================
    private void buildPassengerList() {
        // Called from asynchronous replies and from clicks, so it can run after the view has been
        // destroyed.
        if (binding == null) return;
        binding.llPassengerList.removeAllViews();

        // A null or empty list shows one grey placeholder row with no click handler.
        if (passengerList == null || passengerList.isEmpty()) {
            addRow(binding.llPassengerList, "승객이 없습니다.", "#888888", null);
        } else {
            for (NetworkData p : passengerList) {
                boolean selected = selectIds.contains(p.boarding_id);
                // For example, a selected passenger named "A" with stay_type MINBAK and stay_point
                // "P" becomes "☑ A   민박 · P". A stay_point is shown only when stay_type is set.
                String text = (selected ? "☑ " : "☐ ") + (TextUtil.isNull(p.name) ? "(이름없음)" : p.name);
                if (!TextUtil.isNull(p.stay_type)) {
                    text = text + "   " + stayLabel(p.stay_type);
                    if (!TextUtil.isNull(p.stay_point)) text = text + " · " + p.stay_point;
                }
                // Each row captures its own passenger, and a click rebuilds the whole list to
                // repaint the checkbox and color.
                addRow(binding.llPassengerList, text, selected ? "#1565C0" : "#222222", v -> toggleSelect(p));
            }
        }
        // Runs on every rebuild, so the selected count stays in step with the checkboxes.
        refreshSummary();
    }

    private void toggleSelect(NetworkData p) {
        // Toggling is by boarding_id, so any rows sharing a boarding_id are selected or cleared
        // together.
        if (selectIds.contains(p.boarding_id)) {
            selectIds.remove(p.boarding_id);
        } else {
            selectIds.add(p.boarding_id);
        }
        buildPassengerList();
    }

    // 모두 선택되어 있으면 해제, 아니면 모두 선택
    private void selectAll() {
        if (passengerList == null || passengerList.isEmpty()) return;

        // Equal sizes are treated as "all selected". For example, with 3 passengers and 3 ids the
        // selection is cleared, while with 2 of 3 selected all 3 become selected.
        if (selectIds.size() == passengerList.size()) {
            selectIds.clear();
        } else {
            selectIds.clear();
            for (NetworkData p : passengerList) {
                selectIds.add(p.boarding_id);
            }
        }
        buildPassengerList();
    }

    private void refreshSummary() {
        // A passenger counts as staying when stay_type is non-empty, whatever its value.
        int total = passengerList == null ? 0 : passengerList.size();
        int stay = 0;
        if (passengerList != null) {
            for (NetworkData p : passengerList) {
                if (!TextUtil.isNull(p.stay_type)) stay++;
            }
        }
        binding.txtSummary.setText("승객 " + total + "명 · 체류 " + stay + "명 · 선택 " + selectIds.size() + "명");
    }

    private String operationInfo() {
        // With ship "S", date "D", start "06:00" and end "14:00", the result is "S\nD 06:00 ~
        // 14:00". Times appear only with a date, the end time only with a start time, and the line
        // break only when a ship name came first.
        if (intentData == null) return null;
        String info = TextUtil.isNull(intentData.ship_name) ? "" : intentData.ship_name;
        if (!TextUtil.isNull(intentData.date)) {
            info = info + (info.isEmpty() ? "" : "\n") + intentData.date;
            if (!TextUtil.isNull(intentData.sailing_start_time)) {
                info = info + " " + intentData.sailing_start_time;
                if (!TextUtil.isNull(intentData.sailing_end_time)) info = info + " ~ " + intentData.sailing_end_time;
            }
        }
        return info;
    }

    private String stayLabel(String stayType) {
        // An unknown code is returned unchanged, so a new type still shows as its raw code.
        if ("DAY".equals(stayType)) return "당일";
        if ("MINBAK".equals(stayType)) return "민박";
        if ("CAMP".equals(stayType)) return "캠핑";
        if ("BIVOUAC".equals(stayType)) return "비박";
        return stayType;
    }

    // 선택된 boarding_id 를 쉼표로 잇는다
    private String selectedBoardingIds() {
        // Selecting "7" then "3" yields "7,3". An empty set would give an empty string, but
        // checkSelect prevents sending in that case.
        return String.join(",", selectIds);
    }

    // =========================================================================
    // 환승 대상 (환승 계획)
    // =========================================================================
    private void buildTransferTargets() {
        // Same view-lifetime guard as in buildPassengerList, because this also runs from a network
        // reply.
        if (binding == null) return;
        binding.llTransferTargets.removeAllViews();

        // Shows a placeholder row and stops, leaving selectPlan as it is.
        if (planList == null || planList.isEmpty()) {
            addRow(binding.llTransferTargets, "등록된 환승 계획이 없습니다.", "#888888", null);
            return;
        }
        for (NetworkData p : planList) {
            if (p == null) continue;
            String text = TextUtil.isNull(p.transfer_ship_name) ? "(이름없음)" : p.transfer_ship_name;
            if (!TextUtil.isNull(p.harbor_name)) text = text + "\n" + p.harbor_name;

            TextView tv = new TextView(baseActivity);
            tv.setText(text);
            tv.setTextSize(15);
            tv.setTypeface(DefineUtil.mediumFont);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(dp(16), dp(10), dp(16), dp(10));
            // The highlight uses reference equality with selectPlan, which is why the request-81
            // handler re-points selectPlan into the new list.
            paintButton(tv, p == selectPlan);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, dp(8), 0);
            tv.setLayoutParams(lp);
            // A click only selects; clicking the highlighted chip again keeps it selected rather
            // than clearing it.
            tv.setOnClickListener(v -> {
                selectPlan = p;
                buildTransferTargets();
            });
            binding.llTransferTargets.addView(tv);
        }
    }

    // =========================================================================
    // 처리 요청
    // =========================================================================
    private boolean checkSelect() {
        // Gates stay, carryover, disembark and transfer; the police notice skips it because it
        // covers the whole sailing.
        if (selectIds.isEmpty()) {
            Debug.showToast(baseActivity, "승객을 선택해주세요.");
            return false;
        }
        return true;
    }

    // 체류 방식 선택 후 체류 포인트를 입력받아 저장한다
    private void askStay(String stayType) {
        if (!checkSelect()) return;

        LinearLayout box = new LinearLayout(baseActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(10), dp(20), dp(0));

        EditText edPoint = new EditText(baseActivity);
        edPoint.setHint("체류 포인트 (예: 갯바위 이름)");
        edPoint.setInputType(InputType.TYPE_CLASS_TEXT);
        box.addView(edPoint);

        // The title shows the count when the dialog opens, but the save lambda reads selectIds
        // when it is pressed.
        new AlertDialog.Builder(baseActivity)
                .setTitle(stayLabel(stayType) + " 체류 " + selectIds.size() + "명")
                .setView(box)
                .setNegativeButton("취소", null)
                .setPositiveButton("저장", (d, w) -> {
                    NetworkData sendData = new NetworkData();
                    sendData.func_type = "stay_update";
                    sendData.operation_id = intentData.operation_id;
                    sendData.boarding_ids = selectedBoardingIds();
                    sendData.stay_type = stayType;
                    // Trimmed input is sent even when empty, so the point can be saved as an empty
                    // string.
                    sendData.stay_point = edPoint.getText().toString().trim();
                    // The reply is handled by the shared 82–85 branch in onNetworkEnd.
                    callRetrofit.boarding_master(82, sendData);
                })
                .show();
    }

    // 이월 / 하선
    private void askAction(int code, String funcType, String message) {
        if (!checkSelect()) return;

        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                // Only dlgBtnType 1 sends the request; a null result or any other value leaves
                // everything unchanged.
                if (dlgData.dlgBtnType == 1) {
                    NetworkData sendData = new NetworkData();
                    sendData.func_type = funcType;
                    sendData.operation_id = intentData.operation_id;
                    sendData.boarding_ids = selectedBoardingIds();
                    // The caller's code is also the network code, so carryover and disembark
                    // replies come back as 83 and 84.
                    callRetrofit.boarding_master(code, sendData);
                }
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "확인", "선택한 승객 " + selectIds.size() + "명을 " + message);
    }

    // 환승
    private void askTransfer() {
        if (!checkSelect()) return;
        if (selectPlan == null) {
            Debug.showToast(baseActivity, "갈아탈 배를 선택해주세요.");
            return;
        }

        // Captures the plan when the dialog opens, because a request-81 reply may reset selectPlan
        // before the user confirms.
        NetworkData plan = selectPlan;
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) {
                    NetworkData sendData = new NetworkData();
                    sendData.func_type = "stay_transfer";
                    sendData.operation_id = intentData.operation_id;
                    sendData.boarding_ids = selectedBoardingIds();
                    // All three plan identifiers are taken from the captured plan, not from the
                    // current selectPlan.
                    sendData.plan_id = plan.plan_id;
                    sendData.transfer_ship_id = plan.transfer_ship_id;
                    sendData.transfer_operation_id = plan.transfer_operation_id;
                    callRetrofit.boarding_master(85, sendData);
                }
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "환승", "선택한 승객 " + selectIds.size() + "명을 "
                + (TextUtil.isNull(plan.transfer_ship_name) ? "선택한 배" : plan.transfer_ship_name) + " 로 환승합니다.");
    }

    // 체류자 해경 신고
    private void askPoliceNotify() {
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) {
                    // Only operation_id is sent, so the notice does not depend on which passengers
                    // are selected.
                    NetworkData sendData = new NetworkData();
                    sendData.func_type = "stay_police_notify";
                    sendData.operation_id = intentData.operation_id;
                    callRetrofit.boarding_master(86, sendData);
                }
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "신고", "체류자 현황을 해경에 신고하시겠습니까?");
    }

    // 글자로만 만든 눌러지는 줄
    private void addRow(ViewGroup parent, String text, String colorHex, View.OnClickListener click) {
        // Rows built with a null click handler stay plain text, as the placeholder rows do.
        TextView tv = new TextView(baseActivity);
        tv.setText(text);
        tv.setTextSize(17);
        tv.setTypeface(DefineUtil.mediumFont);
        tv.setTextColor(Color.parseColor(colorHex));
        int pad = dp(16);
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        if (click != null) tv.setOnClickListener(click);
        parent.addView(tv);
    }

    private int dp(int v) {
        // Multiplies by DefineUtil.DESTINY and truncates toward zero; with a factor of 2.5, dp(3)
        // gives 7.
        return (int) (v * DefineUtil.DESTINY);
    }

    @Subscribe
    public void onEvent(EventData data) {
        // Event 36 is the same event this fragment posts after requests 82–85, so its own changes
        // also cause a reload.
        if (data.getEvent() == 36) {
            dataUpdate();
        }
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
        // A reply that arrives after the view is destroyed is dropped entirely, and no fields are
        // updated.
        if (binding == null) return;

        if (networkCode == 80) {
            // A fresh list is built on each reply, so passengers who are no longer "USER"
            // disappear.
            passengerList = new ArrayList<>();
            if (resultData.list != null) {
                for (NetworkData networkData : resultData.list) {   //승객만
                    if ("USER".equals(networkData.boarding_type)) {
                        passengerList.add(networkData);
                    }
                }
            }
            // 목록에서 사라진 승객은 선택에서 뺀다
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            // For example, with {a, b} selected and a new list holding a and c, the selection
            // becomes {a}. This keeps "all selected" in selectAll and the sent ids in line with
            // the visible rows.
            for (NetworkData p : passengerList) {
                if (selectIds.contains(p.boarding_id)) ids.add(p.boarding_id);
            }
            selectIds = ids;
            buildPassengerList();
        } else if (networkCode == 81) {
            // The reply list is stored directly and may be null, in which case the placeholder row
            // is shown.
            planList = resultData.list;
            // 목록이 바뀌면 같은 계획을 다시 고른다
            NetworkData before = selectPlan;
            selectPlan = null;
            if (before != null && planList != null) {
                for (NetworkData p : planList) {
                    // Matching is by plan_id, and the last match in the list wins. If no match is
                    // found, the selection stays null and the user must pick again.
                    if (p != null && !TextUtil.isNull(p.plan_id) && p.plan_id.equals(before.plan_id)) selectPlan = p;
                }
            }
            buildTransferTargets();
        } else if (networkCode == 82
                || networkCode == 83
                || networkCode == 84
                || networkCode == 85) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);

            // The selection is cleared whether or not an error message came back; the posted event
            // then reloads both lists through onEvent.
            selectIds.clear();
            EventBus.getDefault().post(new EventData(36));    //승선자 리스트 갱신
        } else if (networkCode == 86) {
            // Shows the server's message when there is one, otherwise a fixed success text.
            Debug.showToast(baseActivity, TextUtil.isNull(resultData.error_message) ? "해경에 신고되었습니다." : resultData.error_message);
        }
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);

        // Only the action requests show a failure message here; failures of the list requests 80
        // and 81 add nothing beyond the base handling.
        if (networkCode >= 82 && networkCode <= 86) {
            if (!TextUtil.isNull(resultData.error_message))
                Debug.showToast(baseActivity, resultData.error_message);
        }
    }
}
