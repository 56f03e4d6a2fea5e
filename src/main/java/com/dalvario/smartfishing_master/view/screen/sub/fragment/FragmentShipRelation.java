/*
 * Manages two kinds of links between boats: transfer plans from a base boat to other boats, and
 * shared-management (delegation) requests, shown as either received or sent. Selecting a tab
 * clears the search results and calls dataUpdate, which sends a list request through callRetrofit.
 * onNetworkEnd stores the returned list and rebuilds the rows with buildMainList or
 * buildSearchResult. Each tappable row opens a confirm dialog whose confirm button sends a save,
 * delete, request or decide call, and the end of any of those calls runs dataUpdate again, so the
 * list shows the change. The base boat comes from setData and must be set before the view is
 * created, because init picks the starting tab from it.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentShipRelationBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;

public class FragmentShipRelation extends BaseFragment {
    public FragmentShipRelation() { /* Required empty public constructor */ }

    private FragmentShipRelationBinding binding;

    private static final int TAB_PLAN = 0;       // 환승 계획
    private static final int TAB_DELEGATION = 1; // 공동관리

    /**
     * Selected tab. dataUpdate, buildMainList and the search-row click handlers read it to decide
     * which request to send and which rows apply.
     */
    private int tab = TAB_PLAN;
    /**
     * Either "RECEIVED" or "SENT". It is sent to the server in the harbor_type field and is reset
     * to "RECEIVED" each time the delegation tab is selected.
     */
    private String delegationDir = "RECEIVED"; // RECEIVED / SENT
    private NetworkData intentData;            // 기준이 되는 배 (있으면 환승 탭 활성)

    private ArrayList<NetworkData> searchResult;  // 통합검색 결과
    private ArrayList<NetworkData> planList;      // 내 환승 계획
    private ArrayList<NetworkData> delegationList;// 공동관리 목록

    /**
     * Must be called before onCreateView, since init reads intentData to choose the first tab. A
     * later call only affects the next plan request and askAddPlan.
     */
    public void setData(NetworkData data) {
        this.intentData = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShipRelationBinding.inflate(inflater, container, false);
        // init runs only after the binding exists, because setTab changes views and also sends the
        // first list request.
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding tells buildMainList and onNetworkEnd that the view is gone, so responses
        // that arrive late skip UI work.
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("배 연결 관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(v -> baseActivity.onBackPressed());

        binding.btnTabPlan.setOnClickListener(v -> setTab(TAB_PLAN));
        binding.btnTabDelegation.setOnClickListener(v -> setTab(TAB_DELEGATION));

        binding.btnShipSearch.setOnClickListener(v -> searchShip());

        binding.btnDirReceived.setOnClickListener(v -> setDir("RECEIVED"));
        binding.btnDirSent.setOnClickListener(v -> setDir("SENT"));

        // 기준 배가 없으면 공동관리 탭으로 시작
        boolean hasBase = (intentData != null && !TextUtil.isNull(intentData.ship_id));
        // Example: a base boat whose ship_id is empty gives hasBase false, so the screen opens on
        // the delegation tab showing received requests.
        setTab(hasBase ? TAB_PLAN : TAB_DELEGATION);
    }

    @Override
    public void dataUpdate() {
        if (tab == TAB_PLAN) {
            // Without a base boat no request is sent. planList is cleared and the empty-plan row
            // is drawn at once.
            if (intentData == null || TextUtil.isNull(intentData.ship_id)) {
                planList = null;
                buildMainList();
                return;
            }
            NetworkData data = new NetworkData();
            data.func_type = "transfer_plan_list";
            data.ship_id = intentData.ship_id;
            callRetrofit.boarding_master(87, data);
        } else {
            NetworkData data = new NetworkData();
            data.func_type = "delegation_list";
            data.harbor_type = delegationDir; // RECEIVED / SENT
            callRetrofit.boarding_master(93, data);
        }
    }

    @Override
    public void uiRefresh() {
        buildMainList();
    }

    @Override
    public void onBack() {
    }

    // =========================================================================
    // 탭 전환
    // =========================================================================
    private void setTab(int newTab) {
        tab = newTab;

        binding.btnTabPlan.setBackgroundResource(tab == TAB_PLAN ? R.drawable.btn_common_new : R.drawable.bg_f_blue_200_r_10dp);
        binding.btnTabPlan.setTextColor(Color.parseColor(tab == TAB_PLAN ? "#FFFFFF" : "#1565C0"));
        binding.btnTabDelegation.setBackgroundResource(tab == TAB_DELEGATION ? R.drawable.btn_common_new : R.drawable.bg_f_blue_200_r_10dp);
        binding.btnTabDelegation.setTextColor(Color.parseColor(tab == TAB_DELEGATION ? "#FFFFFF" : "#1565C0"));

        if (tab == TAB_PLAN) {
            // 환승 탭: 방향 토글 숨김
            binding.llDirToggle.setVisibility(View.GONE);
            binding.txtGuide.setText("현지에서 갈아탈 배를 등록해 두면, 환승할 때 목록에서 바로 고를 수 있습니다.");
            binding.txtListTitle.setText("등록된 환승 계획");
        } else {
            binding.llDirToggle.setVisibility(View.VISIBLE);
            binding.txtGuide.setText("다른 선장님의 배를 함께 관리하려면 요청하고 승인을 받아야 합니다.");
            // Every entry into the delegation tab starts on received requests, even if sent was
            // chosen before leaving.
            delegationDir = "RECEIVED";
            paintDir();
            binding.txtListTitle.setText("공동관리");
        }
        // 탭을 바꾸면 검색 결과는 비운다
        searchResult = null;
        // Search results are cleared because a row's click action depends on the tab: it adds a
        // plan on the plan tab and requests delegation on the other.
        binding.llSearchResult.removeAllViews();
        binding.txtSearchTitle.setVisibility(View.GONE);

        dataUpdate();
    }

    // =========================================================================
    // 통합검색
    // =========================================================================
    private void searchShip() {
        String name = (binding.editShipSearch.getText() == null) ? "" : binding.editShipSearch.getText().toString().trim();
        if (name.length() < 2) {
            Debug.showToast(baseActivity, "배 이름을 두 글자 이상 입력해주세요.");
            return;
        }
        baseActivity.hiddenKeyboard();
        showLoading();
        NetworkData data = new NetworkData();
        data.func_type = "ship_search";
        data.name = name;
        callRetrofit.boarding_master(90, data);
    }

    /**
     * A null or empty result still shows the title, with a single grey not-found row that has no
     * click action.
     */
    private void buildSearchResult() {
        binding.llSearchResult.removeAllViews();
        if (searchResult == null || searchResult.isEmpty()) {
            binding.txtSearchTitle.setVisibility(View.VISIBLE);
            addRow(binding.llSearchResult, "찾는 배가 없습니다.", "#888888", null);
            return;
        }
        binding.txtSearchTitle.setVisibility(View.VISIBLE);
        for (NetworkData s : searchResult) {
            // Entries without a ship_id are skipped, because both click actions send that id.
            if (s == null || TextUtil.isNull(s.ship_id)) continue;
            String text = TextUtil.isNull(s.ship_name) ? "(이름없음)" : s.ship_name;
            // Example: ship_name "A" and company_name "B" give the row text "A   B". A missing
            // name shows a placeholder instead.
            if (!TextUtil.isNull(s.company_name)) text = text + "   " + s.company_name;
            addRow(binding.llSearchResult, text, "#222222", v -> {
                // tab is read when the row is tapped, not when it was built.
                if (tab == TAB_PLAN) askAddPlan(s);
                else askRequestDelegation(s);
            });
        }
    }

    // =========================================================================
    // 메인 목록
    // =========================================================================
    private void buildMainList() {
        // Guards calls that arrive after the view was destroyed. Otherwise the rows are rebuilt
        // for the current tab from planList or delegationList.
        if (binding == null) return;
        binding.llMainList.removeAllViews();

        if (tab == TAB_PLAN) {
            if (planList == null || planList.isEmpty()) {
                addRow(binding.llMainList, "등록된 환승 계획이 없습니다.", "#888888", null);
                return;
            }
            for (NetworkData p : planList) {
                if (p == null) continue;
                String text = "→ " + (TextUtil.isNull(p.transfer_ship_name) ? "(이름없음)" : p.transfer_ship_name);
                if (!TextUtil.isNull(p.harbor_name)) text = text + "   " + p.harbor_name;
                text = text + "\n눌러서 삭제";
                // Every plan row is tappable and opens the delete confirmation for that plan.
                addRow(binding.llMainList, text, "#1565C0", v -> askDeletePlan(p));
            }
        } else {
            // In the sent direction, only REJECTED or REVOKED rows are tappable, to send the
            // request again. APPROVED rows show green and any other status grey, with no action.
            boolean sent = "SENT".equals(delegationDir);
            if (delegationList == null || delegationList.isEmpty()) {
                addRow(binding.llMainList, sent ? "보낸 요청이 없습니다." : "받은 요청이 없습니다.", "#888888", null);
                return;
            }
            for (NetworkData d : delegationList) {
                if (d == null) continue;
                String st = TextUtil.isNull(d.status) ? "" : d.status;
                if (sent) {
                    String text = (TextUtil.isNull(d.ship_name) ? "(배)" : d.ship_name) + "\n" + statusLabel(st);
                    if ("REJECTED".equals(st) || "REVOKED".equals(st)) {
                        addRow(binding.llMainList, text + "   (눌러서 다시 요청)", "#E67E22", v -> askRequestDelegation(d));
                    } else {
                        addRow(binding.llMainList, text, "APPROVED".equals(st) ? "#2E7D32" : "#888888", null);
                    }
                } else {
                    String text = (TextUtil.isNull(d.company_name) ? "(업체)" : d.company_name) + " → " +
                            (TextUtil.isNull(d.ship_name) ? "(배)" : d.ship_name) + "\n" + statusLabel(st);
                    // A received request in REQUEST status gets two rows: one to approve and a
                    // separate red row to reject. APPROVED rows can be revoked, and rows with any
                    // other status do nothing when tapped.
                    if ("REQUEST".equals(st)) {
                        addRow(binding.llMainList, text + "   (눌러서 승인)", "#E67E22", v -> askDecide(d));
                        addRow(binding.llMainList, "✕ 이 요청 거절하기", "#B0453A", v -> askReject(d));
                    } else if ("APPROVED".equals(st)) {
                        addRow(binding.llMainList, text + "   (눌러서 철회)", "#2E7D32", v -> askRevoke(d));
                    } else {
                        addRow(binding.llMainList, text, "#888888", null);
                    }
                }
            }
        }
    }

    private void setDir(String dir) {
        // Changes only the direction and reloads the delegation list. setTab is not called, so the
        // search results stay on screen.
        delegationDir = dir;
        paintDir();
        dataUpdate();
    }

    private void paintDir() {
        // Any value other than "RECEIVED" paints the sent button as the selected one.
        boolean rec = "RECEIVED".equals(delegationDir);
        binding.btnDirReceived.setBackgroundResource(rec ? R.drawable.btn_common_new : R.drawable.bg_f_blue_200_r_10dp);
        binding.btnDirReceived.setTextColor(Color.parseColor(rec ? "#FFFFFF" : "#1565C0"));
        binding.btnDirSent.setBackgroundResource(rec ? R.drawable.bg_f_blue_200_r_10dp : R.drawable.btn_common_new);
        binding.btnDirSent.setTextColor(Color.parseColor(rec ? "#1565C0" : "#FFFFFF"));
    }

    /**
     * Maps the four known status codes to display labels. Any other value, including the empty
     * string used for a null status, is returned unchanged.
     */
    private String statusLabel(String st) {
        if ("REQUEST".equals(st)) return "승인 대기";
        if ("APPROVED".equals(st)) return "공동관리 중";
        if ("REJECTED".equals(st)) return "거절함";
        if ("REVOKED".equals(st)) return "철회함";
        return st;
    }

    // 글자로만 만든 눌러지는 줄
    private void addRow(ViewGroup parent, String text, String colorHex, View.OnClickListener click) {
        TextView tv = new TextView(baseActivity);
        tv.setText(text);
        tv.setTextSize(17);
        tv.setTypeface(DefineUtil.mediumFont);
        tv.setTextColor(Color.parseColor(colorHex));
        // Example: a DESTINY of 2.0 gives a pad of 40 pixels. The cast drops any fraction.
        int pad = (int) (20 * DefineUtil.DESTINY);
        tv.setPadding(0, pad, 0, pad);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        if (click != null) tv.setOnClickListener(click);
        parent.addView(tv);
    }

    // =========================================================================
    // 환승 계획 추가/삭제
    // =========================================================================
    private void askAddPlan(NetworkData ship) {
        // This check is repeated because the plan tab can be selected by hand when no base boat is
        // set.
        if (intentData == null || TextUtil.isNull(intentData.ship_id)) {
            Debug.showToast(baseActivity, "기준이 되는 배 정보가 없습니다.");
            return;
        }
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                // Only a dlgBtnType of 1 sends the request. Any other value closes the dialog and
                // leaves the list unchanged.
                if (dlgData.dlgBtnType == 1) {
                    showLoading();
                    NetworkData data = new NetworkData();
                    data.func_type = "transfer_plan_save";
                    data.ship_id = intentData.ship_id;
                    // Links the base boat's ship_id to the chosen boat's ship_id.
                    data.transfer_ship_id = ship.ship_id;
                    callRetrofit.boarding_master(88, data);
                }
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "등록", ship.ship_name + " 로 갈아타는 것으로 등록합니다.");
    }

    /**
     * Deletes by the row's plan_id after confirmation. The end of that call reloads the plan list
     * through onNetworkEnd.
     */
    private void askDeletePlan(NetworkData plan) {
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) {
                    showLoading();
                    NetworkData data = new NetworkData();
                    data.func_type = "transfer_plan_delete";
                    data.plan_id = plan.plan_id;
                    callRetrofit.boarding_master(89, data);
                }
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "삭제", plan.transfer_ship_name + " 환승 계획을 지웁니다.");
    }

    // =========================================================================
    // 공동관리 요청/결정
    // =========================================================================
    private void askRequestDelegation(NetworkData ship) {
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) {
                    showLoading();
                    NetworkData data = new NetworkData();
                    data.func_type = "delegation_request";
                    data.ship_id = ship.ship_id;
                    callRetrofit.boarding_master(91, data);
                }
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "요청", ship.ship_name + " 선장님께 공동관리를 요청합니다.\n승인하시면 명부를 함께 관리할 수 있습니다.");
    }

    /**
     * askDecide, askReject and askRevoke differ only in the dialog text and the status they pass
     * to sendDecide.
     */
    private void askDecide(NetworkData d) {
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) sendDecide(d, "APPROVED");
            }
        };
        baseActivity.showAlertSelect(listener, "닫기", "승인",
                d.company_name + " 이(가) " + d.ship_name + " 의 공동관리를 요청했습니다.\n승인하시겠습니까?");
    }

    private void askReject(NetworkData d) {
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) sendDecide(d, "REJECTED");
            }
        };
        baseActivity.showAlertSelect(listener, "닫기", "거절",
                d.company_name + " 의 요청을 거절합니다.\n(출조점이 다시 요청할 수 있습니다)");
    }

    private void askRevoke(NetworkData d) {
        DialogListener listener = new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {
                if (dlgData == null) return;
                if (dlgData.dlgBtnType == 1) sendDecide(d, "REVOKED");
            }
        };
        baseActivity.showAlertSelect(listener, "취소", "철회", d.company_name + " 의 공동관리를 철회합니다.");
    }

    private void sendDecide(NetworkData d, String status) {
        showLoading();
        NetworkData data = new NetworkData();
        data.func_type = "delegation_decide";
        // The row's delegation_id travels in the plan_id field, together with the new status.
        data.plan_id = d.delegation_id;
        data.status = status;
        callRetrofit.boarding_master(92, data);
    }

    @Override
    public void onNetworkEnd(int code, NetworkJson resultData) {
        super.onNetworkEnd(code, resultData);
        // Drops responses that arrive after the view was destroyed.
        if (binding == null) return;
        if (code == 90) {
            searchResult = resultData.list;
            buildSearchResult();
        } else if (code == 87) {
            planList = resultData.list;
            buildMainList();
        } else if (code == 93) {
            delegationList = resultData.list;
            buildMainList();
        } else if (code == 88
                || code == 89
                || code == 91
                || code == 92) {
            // 등록/삭제/요청/승인 후에는 목록을 새로고침
            dataUpdate();
        }
    }

    @Override
    public void onNetworkFail(int code, NetworkJson resultData) {
        // Adds nothing to the base class failure handling, so the lists keep their previous
        // content.
        super.onNetworkFail(code, resultData);
    }
}
