/*
 * Dialog where the user picks one withdrawal reason from a server-supplied list or types one, then
 * sends the withdrawal request. The rows come from the withdrawal_reason value, and reason()
 * decides which text is sent: a picked row wins over typed text. btnCheck enables the withdraw
 * button only when reason() is non-empty, and it runs again after a row tap and on EventBus event
 * 2. The response for call 8 logs the user out and opens the login screen.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgWithdrawalBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.UserWithdrawalReasonAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * @brief 회원 탈퇴 사유 팝업 (DlgWithdrawalWarning 다음)
 * 탈퇴 사유(서비스 코드값 withdrawal_reason)를 고르거나 직접 입력하면 탈퇴(withdrawal)를 요청하고,
 * 탈퇴되면 로그아웃처럼 로그인 화면으로 간다.
 */
public class DlgWithdrawal extends BaseDlgFragment {
    private DlgWithdrawalBinding binding;
    private UserWithdrawalReasonAdapter reasonAdapter;
    /**
     * Filled once in init; isSelect marks the single picked row.
     */
    private final ArrayList<NetworkData> reasonList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and dropped in onDestroyView, so events reach the dialog only while its
        // views exist.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding = DlgWithdrawalBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        binding.viewTitle.txtTitle.setText("탈퇴 사유");
        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // 탈퇴 사유 옵션
        String reasons = FishingManager.getContsValue("withdrawal_reason");
        // Options are separated by '|', so 'A|B|C' gives three rows; when TextUtil.isNull reports
        // the value empty, the list stays empty and only typed text can enable the button.
        if (!TextUtil.isNull(reasons)) {
            for (String reason : reasons.split("\\|")) {
                NetworkData nwd = new NetworkData();
                nwd.title = reason;
                reasonList.add(nwd);
            }
        }

        reasonAdapter = new UserWithdrawalReasonAdapter(getActivity());
        reasonAdapter.setParentAct(baseActivity);
        reasonAdapter.setArrayList(reasonList);
        reasonAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {
                // Clears every row before marking the tapped one, so at most one reason is
                // selected at a time.
                for (NetworkData nwd : reasonList) {
                    nwd.isSelect = false;
                }
                reasonList.get(position).isSelect = true;
                reasonAdapter.notifyDataSetChanged();
                btnCheck();
            }

            @Override
            public void onAdapterItemClick(View view, Object object) {
            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {
            }
        });
        binding.listWithdrawalReason.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listWithdrawalReason.setAdapter(reasonAdapter);

        binding.txtWithdrawal.setText("탈퇴하기");
        binding.txtWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever reason() returns at the moment of the tap.
                callRetrofit.withdrawal(reason());
            }
        });
        binding.viewWithdrawalReason.setViewId("1");
        btnCheck();
    }

    /** @brief 고른 사유, 없으면 직접 입력한 사유 */
    private String reason() {
        for (NetworkData nwd : reasonList) {
            if (nwd.isSelect) {
                return nwd.title;
            }
        }
        // Typed text is used only when no row is selected, so selecting a row overrides anything
        // typed.
        return binding.viewWithdrawalReason.getString();
    }

    private void btnCheck() {
        binding.txtWithdrawal.setEnabled(!TextUtil.isNull(reason()));
    }

    @Subscribe
    public void onEvent(EventData data) {
        // Event 2 rechecks the button whatever data it carries.
        if (data.getEvent() == 2) {
            btnCheck();
        }
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int callNum) {

    }

    @Override
    public void onNetworkEnd(int callNum, NetworkJson network) {
        // Only call 8 is handled: any server message is shown, then stored user info is removed,
        // allActivityClose is called and goLoginAct opens login.
        if (callNum == 8) {
            if (!TextUtil.isNull(network.error_message))
                Debug.showToast(baseActivity, network.error_message);

            FishingManager.removeUserInfo();
            BaseActivity.allActivityClose();
            baseActivity.goLoginAct(1, true, null);
        }
    }

    @Override
    public void onNetworkFail(int callNum, NetworkJson network) {
        // A failure only shows the server message, and the dialog stays open for another try.
        if (!TextUtil.isNull(network.error_message))
            Debug.showToast(baseActivity, network.error_message);
    }
}
