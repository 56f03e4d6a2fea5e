package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentCustomerManageBinding;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.network.CrmApi;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @brief 고객관리(CRM)
 * 고객 목록(검색), 고객 상세(정보/이용 이력), 상세 정보 수정, 이력별 조황 기록, 전체 고객 메시지 발송.
 * 목록(llListArea) / 메시지 작성(svComposeArea) / 상세(svDetailArea) 중 하나만 보인다.
 */
public class FragmentCustomerManage extends BaseFragment {

    /** @brief 고객 등급 선택지 */
    private static final String[] GRADE_OPTIONS = {"일반", "단골", "VIP"};

    private FragmentCustomerManageBinding binding;
    private int companyId = -1;
    private List<CrmApi.Customer> customers = new ArrayList<>();
    private CrmApi.Detail detail;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCustomerManageBinding.inflate(inflater, container, false);
        init();
        dataUpdate();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("고객관리");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(v -> onBack());

        binding.btnSearch.setOnClickListener(v -> {
            baseActivity.hiddenKeyboard();
            dataUpdate();
        });
        binding.btnComposeAll.setOnClickListener(v -> showCompose());

        // 선사 ID
        NetworkData info = FishingManager.getUserInfo();
        if (info != null && info.company_info != null && !TextUtil.isNull(info.company_info.company_id)) {
            companyId = TextUtil.parseIntSafe(info.company_info.company_id, 0);
        }

        showArea(binding.llListArea);
    }

    /**
     * @brief 고객 목록 조회 (검색어: etSearch)
     */
    @Override
    public void dataUpdate() {
        if (companyId <= 0) {
            binding.txtEmpty.setText("선사 정보를 확인할 수 없습니다.");
            binding.txtEmpty.setVisibility(View.VISIBLE);
            return;
        }

        String keyword = binding.etSearch.getText() == null ? "" : binding.etSearch.getText().toString().trim();

        showLoading();
        CrmApi.customers(companyId, keyword, r -> {
            hideLoading();
            if (binding == null) return;
            if (!r.ok) {
                customers = new ArrayList<>();
                binding.llCustomerList.removeAllViews();
                binding.txtEmpty.setText(TextUtil.isNull(r.error) ? "불러오지 못했습니다." : r.error);
                binding.txtEmpty.setVisibility(View.VISIBLE);
                return;
            }
            customers = r.customers != null ? r.customers : new ArrayList<>();
            uiRefresh();
        });
    }

    /**
     * @brief 고객 목록 표시
     */
    @Override
    public void uiRefresh() {
        binding.llCustomerList.removeAllViews();
        if (customers.isEmpty()) {
            binding.txtEmpty.setText("고객이 없습니다.");
            binding.txtEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.txtEmpty.setVisibility(View.GONE);

        for (CrmApi.Customer c : customers) {
            LinearLayout card = newCard();

            card.addView(newText(TextUtil.isNull(c.name) ? "이름 없음" : c.name, 17, "#111111", DefineUtil.boldFont));

            String line = TextUtil.phoneNumberFormat(c.phone);
            if (!TextUtil.isNull(c.grade)) {
                line += (line.isEmpty() ? "" : "  ·  ") + c.grade;
            }
            card.addView(newText(line, 14, "#666666", null));

            String visit = "이용 " + c.visitCount + "회";
            if (!TextUtil.isNull(c.lastVisit)) {
                visit += "  ·  최근 " + c.lastVisit;
            }
            card.addView(newText(visit, 13, "#3a82d5", null));

            card.setOnClickListener(v -> openDetail(c.customerId));
            binding.llCustomerList.addView(card);
        }
    }

    /**
     * @brief 상세/작성 화면이면 목록으로, 목록이면 화면 닫기
     */
    @Override
    public void onBack() {
        if (binding.llListArea.getVisibility() == View.VISIBLE) {
            baseActivity.onBackPressed();
            return;
        }
        boolean fromDetail = binding.svDetailArea.getVisibility() == View.VISIBLE;
        detail = null;
        showArea(binding.llListArea);
        if (fromDetail) {
            dataUpdate();
        }
    }

    /**
     * @brief 목록 / 작성 / 상세 중 area 만 표시
     */
    private void showArea(View area) {
        binding.llListArea.setVisibility(area == binding.llListArea ? View.VISIBLE : View.GONE);
        binding.svComposeArea.setVisibility(area == binding.svComposeArea ? View.VISIBLE : View.GONE);
        binding.svDetailArea.setVisibility(area == binding.svDetailArea ? View.VISIBLE : View.GONE);
    }

    // ── 고객 상세 ────────────────────────────────────────────────

    /**
     * @brief 고객 상세 조회 후 상세 화면 표시
     */
    private void openDetail(String customerId) {
        showLoading();
        CrmApi.detail(companyId, customerId, r -> {
            hideLoading();
            if (binding == null) return;
            if (!r.ok || r.detail == null) {
                Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "불러오지 못했습니다." : r.error);
                return;
            }
            detail = r.detail;
            renderDetail();
            showArea(binding.svDetailArea);
        });
    }

    /**
     * @brief 고객 정보와 이용 이력 표시
     */
    private void renderDetail() {
        binding.llDetailBody.removeAllViews();

        LinearLayout card = newCard();
        card.addView(newText(TextUtil.isNull(detail.name) ? "이름 없음" : detail.name, 19, "#111111", DefineUtil.boldFont));
        card.addView(newText(TextUtil.phoneNumberFormat(detail.phone), 15, "#333333", null));
        card.addView(newText("등급: " + (TextUtil.isNull(detail.grade) ? "-" : detail.grade), 14, "#333333", null));
        String visit = "이용 " + detail.visitCount + "회";
        if (!TextUtil.isNull(detail.lastVisit)) {
            visit += "  ·  최근 " + detail.lastVisit;
        }
        card.addView(newText(visit, 14, "#3a82d5", null));
        card.addView(newText("메모: " + (TextUtil.isNull(detail.memo) ? "-" : detail.memo), 14, "#666666", null));

        TextView btnEdit = newButton("정보 수정");
        btnEdit.setOnClickListener(v -> showEditDialog(detail));
        card.addView(btnEdit);
        binding.llDetailBody.addView(card);

        TextView historyTitle = newText("이용 이력", 16, "#111111", DefineUtil.boldFont);
        historyTitle.setPadding(dp(4), dp(16), dp(4), dp(8));
        binding.llDetailBody.addView(historyTitle);

        if (detail.histories == null || detail.histories.isEmpty()) {
            binding.llDetailBody.addView(newText("이용 이력이 없습니다.", 14, "#999999", null));
            return;
        }

        for (CrmApi.History h : detail.histories) {
            LinearLayout row = newCard();

            String title = TextUtil.isNull(h.date) ? "" : h.date;
            if (!TextUtil.isNull(h.shipName)) title += "  " + h.shipName;
            if (!TextUtil.isNull(h.productName)) title += "  " + h.productName;
            row.addView(newText(title, 15, "#111111", DefineUtil.mediumFont));

            boolean recorded = !TextUtil.isNull(h.catchSpecies);
            row.addView(newText(recorded ? catchSummary(h) : "조황 미기록", 14, recorded ? "#00994D" : "#999999", null));

            TextView btnCatch = newButton(recorded ? "조황 수정" : "조황 기록");
            btnCatch.setOnClickListener(v -> showCatchDialog(h));
            row.addView(btnCatch);

            binding.llDetailBody.addView(row);
        }
    }

    /**
     * @brief 조황 요약 (어종 마릿수 · 크기 · 무게 · 메모)
     */
    private String catchSummary(CrmApi.History h) {
        StringBuilder sb = new StringBuilder(h.catchSpecies);
        if (!TextUtil.isNull(h.catchCount)) sb.append(" ").append(h.catchCount).append("마리");
        if (!TextUtil.isNull(h.catchSize)) sb.append("  ·  최대 ").append(h.catchSize).append("cm");
        if (!TextUtil.isNull(h.catchWeight)) sb.append("  ·  ").append(h.catchWeight).append("kg");
        if (!TextUtil.isNull(h.catchMemo)) sb.append("\n").append(h.catchMemo);
        return sb.toString();
    }

    // ── 상세 정보 수정 ───────────────────────────────────────────

    /**
     * @brief 고객 정보 수정 다이얼로그 (등급은 선택지에서 고름, 메모는 입력)
     */
    private void showEditDialog(CrmApi.Detail target) {
        LinearLayout box = newDialogBox();

        String label = "등급";
        box.addView(newText(label, 13, "#666666", null));
        EditText text = new EditText(baseActivity);
        text.setFocusable(false);
        text.setHint("선택");
        text.setText(target.grade);
        text.setOnClickListener(new FragmentCustomerManageLambda6(this, GRADE_OPTIONS, label,
                new TextView[]{text}, new String[]{target.grade}));
        box.addView(text);

        box.addView(newText("메모", 13, "#666666", null));
        EditText input = new EditText(baseActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setHint("메모");
        input.setText(target.memo);
        box.addView(input);

        new AlertDialog.Builder(baseActivity)
                .setTitle("고객 정보 수정")
                .setView(box)
                .setNegativeButton("취소", null)
                .setPositiveButton("저장", new FragmentCustomerManageLambda7(this, target, text, GRADE_OPTIONS, input))
                .show();
    }

    /**
     * @brief 선택지 다이얼로그 (label 제목). 고르면 fields[0] 에 표시하고 values[0] 에 보관한다.
     * @param options 선택지
     * @param label 제목
     * @param fields 선택값을 표시할 뷰 (1개)
     * @param values 현재 선택값 (1개, 선택 시 갱신)
     * @param view 눌린 뷰
     */
    public void onEditDialogSelect(String[] options, String label, TextView[] fields, String[] values, View view) {
        int checked = Arrays.asList(options).indexOf(values[0]);
        new AlertDialog.Builder(baseActivity)
                .setTitle(label)
                .setSingleChoiceItems(options, checked, (d, which) -> {
                    values[0] = options[which];
                    fields[0].setText(options[which]);
                    d.dismiss();
                })
                .setNegativeButton("취소", null)
                .show();
    }

    /**
     * @brief 고객 정보 수정 저장 (등급은 선택지 중 하나여야 한다)
     * @param target 수정할 고객
     * @param text 등급
     * @param options 등급 선택지
     * @param input 메모
     */
    public void onEditDialogConfirm(CrmApi.Detail target, EditText text, String[] options, EditText input,
                                    DialogInterface dialog, int which) {
        String grade = text.getText().toString().trim();
        if (!Arrays.asList(options).contains(grade)) {
            Debug.showToast(baseActivity, "등급을 선택해주세요.");
            return;
        }
        String memo = input.getText().toString().trim();

        showLoading();
        CrmApi.updateDetail(companyId, target.customerId, grade, memo, r -> {
            hideLoading();
            if (binding == null) return;
            if (r.ok) {
                Debug.showToast(baseActivity, "저장되었습니다.");
                openDetail(target.customerId);
            } else {
                Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "저장에 실패했습니다." : r.error);
            }
        });
    }

    // ── 조황 기록 ────────────────────────────────────────────────

    /**
     * @brief 이력 항목의 조황 기록 다이얼로그 (어종, 마릿수, 최대 크기, 무게, 메모)
     */
    private void showCatchDialog(CrmApi.History history) {
        LinearLayout box = newDialogBox();

        EditText edSpecies = newDialogEdit(box, "어종", history.catchSpecies, InputType.TYPE_CLASS_TEXT);
        EditText edCount = newDialogEdit(box, "마릿수", history.catchCount, InputType.TYPE_CLASS_NUMBER);
        EditText edSize = newDialogEdit(box, "최대 크기(cm)", history.catchSize,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditText edWeight = newDialogEdit(box, "무게(kg)", history.catchWeight,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditText edMemo = newDialogEdit(box, "메모", history.catchMemo,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        new AlertDialog.Builder(baseActivity)
                .setTitle("조황 기록")
                .setView(box)
                .setNegativeButton("취소", null)
                .setPositiveButton("저장", new FragmentCustomerManageLambda3(this, edSpecies, history, edCount, edSize, edWeight, edMemo))
                .show();
    }

    /**
     * @brief 조황 기록 저장 (어종 필수)
     * @param species 어종
     * @param history 기록할 이력
     * @param count 마릿수
     * @param size 최대 크기(cm)
     * @param weight 무게(kg)
     * @param memo 메모
     */
    public void onCatchDialogConfirm(EditText species, CrmApi.History history, EditText count, EditText size,
                                     EditText weight, EditText memo, DialogInterface dialog, int which) {
        String speciesStr = species.getText().toString().trim();
        if (speciesStr.isEmpty()) {
            Debug.showToast(baseActivity, "어종을 입력해주세요.");
            return;
        }

        showLoading();
        CrmApi.saveCatch(companyId, history.historyId, speciesStr,
                count.getText().toString().trim(),
                size.getText().toString().trim(),
                weight.getText().toString().trim(),
                memo.getText().toString().trim(), r -> {
                    hideLoading();
                    if (binding == null) return;
                    if (r.ok) {
                        Debug.showToast(baseActivity, "조황이 기록되었습니다.");
                        if (detail != null) {
                            openDetail(detail.customerId);
                        }
                    } else {
                        Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "저장에 실패했습니다." : r.error);
                    }
                });
    }

    // ── 전체 메시지 ──────────────────────────────────────────────

    /**
     * @brief 전체 고객 메시지 작성 화면
     */
    private void showCompose() {
        if (companyId <= 0) {
            Debug.showToast(baseActivity, "선사 정보를 확인할 수 없습니다.");
            return;
        }
        binding.llComposeBody.removeAllViews();

        TextView guide = newText("전체 고객에게 보낼 메시지를 입력하세요.", 15, "#333333", DefineUtil.mediumFont);
        guide.setPadding(dp(16), dp(16), dp(16), dp(8));
        binding.llComposeBody.addView(guide);

        EditText edMessage = new EditText(baseActivity);
        edMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edMessage.setMinLines(6);
        edMessage.setGravity(Gravity.TOP | Gravity.START);
        edMessage.setHint("메시지");
        LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mlp.setMargins(dp(16), 0, dp(16), 0);
        edMessage.setLayoutParams(mlp);
        binding.llComposeBody.addView(edMessage);

        TextView btnSend = newButton("발송");
        LinearLayout.LayoutParams slp = (LinearLayout.LayoutParams) btnSend.getLayoutParams();
        slp.setMargins(dp(16), dp(10), dp(16), dp(16));
        btnSend.setOnClickListener(v -> {
            String message = edMessage.getText().toString().trim();
            if (message.isEmpty()) {
                Debug.showToast(baseActivity, "메시지를 입력해주세요.");
                return;
            }
            baseActivity.showAlertSelect(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    if (dlgData != null && dlgData.dlgBtnType == 1) {
                        sendAll(message);
                    }
                }
            }, "취소", "발송", "전체 고객에게 메시지를 발송하시겠습니까?");
        });
        binding.llComposeBody.addView(btnSend);

        showArea(binding.svComposeArea);
    }

    /**
     * @brief 전체 고객 메시지 발송
     */
    private void sendAll(String message) {
        showLoading();
        CrmApi.sendAll(companyId, message, r -> {
            hideLoading();
            if (binding == null) return;
            if (r.ok) {
                Debug.showToast(baseActivity, r.sent + "명에게 발송했습니다.");
                showArea(binding.llListArea);
            } else {
                Debug.showToast(baseActivity, TextUtil.isNull(r.error) ? "발송하지 못했습니다." : r.error);
            }
        });
    }

    // ── 뷰 생성 ──────────────────────────────────────────────────

    private LinearLayout newCard() {
        LinearLayout card = new LinearLayout(baseActivity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(16), dp(14), dp(16), dp(14));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = dp(10);
        card.setLayoutParams(lp);
        card.setBackgroundColor(Color.parseColor("#F5F7FA"));
        return card;
    }

    private TextView newText(String text, int sizeSp, String color, Typeface typeface) {
        TextView tv = new TextView(baseActivity);
        tv.setText(text);
        tv.setTextSize(sizeSp);
        tv.setTextColor(Color.parseColor(color));
        if (typeface != null) {
            tv.setTypeface(typeface);
        }
        tv.setPadding(0, dp(2), 0, dp(2));
        return tv;
    }

    private TextView newButton(String text) {
        TextView btn = new TextView(baseActivity);
        btn.setText(text);
        btn.setGravity(Gravity.CENTER);
        btn.setTextSize(15);
        btn.setTextColor(Color.parseColor("#3a82d5"));
        btn.setTypeface(DefineUtil.mediumFont);
        btn.setBackgroundColor(Color.parseColor("#E3ECF7"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(44));
        lp.topMargin = dp(10);
        btn.setLayoutParams(lp);
        return btn;
    }

    private LinearLayout newDialogBox() {
        LinearLayout box = new LinearLayout(baseActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(10), dp(20), 0);
        return box;
    }

    private EditText newDialogEdit(LinearLayout box, String hint, String value, int inputType) {
        EditText edit = new EditText(baseActivity);
        edit.setHint(hint);
        edit.setInputType(inputType);
        edit.setText(value);
        box.addView(edit);
        return edit;
    }

    private int dp(int v) {
        return (int) (v * DefineUtil.DESTINY);
    }

    @Override
    public void onNetworkEnd(int networkCode, NetworkJson resultData) {
        super.onNetworkEnd(networkCode, resultData);
    }

    @Override
    public void onNetworkStart(int networkCode) {
        super.onNetworkStart(networkCode);
    }

    @Override
    public void onNetworkFail(int networkCode, NetworkJson resultData) {
        super.onNetworkFail(networkCode, resultData);
    }
}
