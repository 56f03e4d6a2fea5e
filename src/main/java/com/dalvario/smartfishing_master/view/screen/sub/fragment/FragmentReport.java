/*
 * Lets the user report a board post, reply or answer, either by choosing one of a fixed set of
 * reasons or by typing a reason. setData must be called with the target before the view is
 * created, because init reads it. Tapping a reason selects only that one; typing triggers event 2.
 * Both paths re-run btnCheck, which enables confirm when a reason is chosen or text is entered.
 * Confirm sends the report through callRetrofit.report, and a result of api type 26 shows a toast
 * and closes the activity.
 */
package com.dalvario.smartfishing_master.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentReportBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.ReportAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentReport extends BaseFragment {

    private FragmentReportBinding binding;
    private ReportAdapter reportAdapter;

    /**
     * Selectable reasons, each a NetworkData whose title holds the text and whose isSelect marks
     * the one chosen; at most one is selected at a time.
     */
    private ArrayList<NetworkData> reportOptionList;

    /**
     * The report target; whichever of board_id, reply_id or answer_id is set decides the target
     * type.
     */
    private NetworkData data;

    public void setData(NetworkData data) {
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before init so text-change events from the reason field reach onEvent; it is
        // unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentReportBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.viewTitle.txtTitle.setText("신고하기");

        if (reportOptionList == null) {
            reportOptionList = new ArrayList<>();
        }

        // Reason options are built only for board posts; for a reply or answer the list stays
        // empty, so only typed text can enable confirm.
        if (!TextUtil.isNull(data.board_id)) {
            // 신고 사유 옵션
            String reportReason = FishingManager.getContsValue("report_reason");

            if (!TextUtil.isNull(reportReason)) {
                // The cached "report_reason" constant is split on a literal "|", escaped because
                // split takes a regex; "A|B" becomes two options.
                String[] reportReasonArr = reportReason.split("\\|");

                if (reportReasonArr.length > 0) {
                    for (int cnt = 0; cnt < reportReasonArr.length; cnt++) {
                        NetworkData nwd = new NetworkData();
                        nwd.isSelect = false;
                        nwd.title = reportReasonArr[cnt];
                        reportOptionList.add(nwd);
                    }
                }
            }
        }

        reportAdapter = new ReportAdapter(getActivity());
        reportAdapter.setParentAct(baseActivity);
        reportAdapter.setArrayList(reportOptionList);
        reportAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int pos) {
                // Clears every flag before setting the tapped one, so selection is single-choice.
                for (NetworkData nwd : reportOptionList) {
                    nwd.isSelect = false;
                }

                reportOptionList.get(pos).isSelect = true;
                reportAdapter.notifyDataSetChanged();

                btnCheck();
            }

            @Override
            public void onAdapterItemClick(View v, Object data) {}

            @Override
            public void onAdapterItemLongClick(View v, int pos) {}
        });
        binding.listReportOption.setNestedScrollingEnabled(true);
        binding.listReportOption.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listReportOption.setAdapter(reportAdapter);

        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String targetType = "";
                String targetId = "";
                String reportReason = "";

                // The target type is chosen in order board, then reply, then answer; if none is
                // set, type and id are sent as empty strings.
                if (!TextUtil.isNull(data.board_id)) {
                    targetType = "BOARD";
                    targetId = data.board_id;
                } else if (!TextUtil.isNull(data.reply_id)) {
                    targetType = "REPLY";
                    targetId = data.reply_id;
                } else if (!TextUtil.isNull(data.answer_id)) {
                    targetType = "ANSWER";
                    targetId = data.answer_id;
                }

                for (NetworkData nwd : reportOptionList) {
                    if (nwd.isSelect) {
                        reportReason = nwd.title;
                    }
                }

                // The typed text is used only when no option is selected, so a chosen reason takes
                // priority over any typed text.
                if (TextUtil.isNull(reportReason)) {
                    reportReason = binding.viewReportContent.getString();
                }

                callRetrofit.report("insert", reportReason, targetType, targetId);
            }
        });

        // View id "1" identifies this field in text-change events, though onEvent does not check
        // the id.
        binding.viewReportContent.setViewId("1");

        // Runs once after setup so confirm starts disabled until a reason exists.
        btnCheck();
    }

    private void btnCheck() {
        // Confirm is enabled when either a reason option is selected or the text field is not
        // empty by TextUtil.isNull; otherwise it stays disabled.
        binding.txtConfirm.setEnabled(false);

        boolean isReportOption = false;
        for (NetworkData nwd : reportOptionList) {
            if (nwd.isSelect) {
                isReportOption = true;
                break;
            }
        }

        if (!isReportOption) {
            String report = binding.viewReportContent.getString();

            if (!TextUtil.isNull(report)) {
                isReportOption = true;
            }
        }

        if (isReportOption) {
            binding.txtConfirm.setEnabled(true);
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int apiType, NetworkJson resultJson) {
        super.onNetworkEnd(apiType, resultJson);
        // Api type 26 confirms the report; the toast is shown and the activity closes, so the
        // screen is left after a successful report.
        if (apiType == 26) {
            Debug.showToast(baseActivity, " 신고가 정상적으로 처리되었습니다.");

            baseActivity.finish();
        }
    }

    @Override
    public void onNetworkStart(int apiType) {
        super.onNetworkStart(apiType);
    }

    @Override
    public void onNetworkFail(int apiType, NetworkJson resultJson) {
        super.onNetworkFail(apiType, resultJson);
    }

    @Subscribe
    public void onEvent(EventData event) {
        // Event 2 fires when the reason text changes, so the confirm state follows the typed text.
        if (event.getEvent() == 2) {
            // EditText StringChanged;
            btnCheck();
        }
    }
}
