/*
 * Shows the people aboard one operation and lets the user remove any of them from the boarding
 * record. The caller passes a listener and boarding info through setDialogSetting before showing
 * the dialog. On each start, dataUpdate requests the list with code 40 using that info's
 * operation_id, and onNetworkEnd loads the adapter from the reply. Tapping a row's delete icon
 * asks for confirmation, drops the entry from the local list and sends a delete with code 42. The
 * code 42 reply shows any error text, posts an event and closes the dialog when no entries remain.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgEmbarkationSailorBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.EmbarkationSailorAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 선박에 탑승한 선원 정보
 *
 */
public class DlgEmbarkationSailor extends BaseDlgFragment{

    /**
     * Set only from the code 40 reply; row clicks index into it by adapter position, so it must
     * hold the same entries in the same order as the adapter.
     */
    private ArrayList<NetworkData> boardinSailorList;

    private DlgEmbarkationSailorBinding binding;

    private DialogListener dlgListener;

    private NetworkData boardingInfo;

    private EmbarkationSailorAdapter embarkationSailorAdapter;

    /**
     * Must run before the dialog starts, because dataUpdate reads boardingInfo.operation_id and a
     * null boardingInfo would throw there.
     */
    public void setDialogSetting(DialogListener listener, NetworkData boardingInfo) {
        dlgListener = listener;
        this.boardingInfo = boardingInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DlgEmbarkationSailorBinding.inflate(inflater, container, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();
    }

    @Override
    public void init() {

        binding.viewTitle.txtTitle.setVisibility(View.VISIBLE);
        binding.viewTitle.txtTitle.setText("선장, 선원 정보");
        binding.viewTitle.imgClose.setVisibility(View.VISIBLE);
        binding.viewTitle.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter starts empty and gets its entries when the code 40 reply arrives.
        embarkationSailorAdapter = new EmbarkationSailorAdapter(getActivity());
        embarkationSailorAdapter.setParentAct(baseActivity);
        embarkationSailorAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View view, int position) {

                NetworkData sailorInfo = boardinSailorList.get(position);

                // Only the delete icon acts; clicks on any other view in the row do nothing here.
                if(view.getId() == R.id.imgDelete) {
                    String message = sailorInfo.name+"을 승선자에서 삭제하시겠습니까?";
                    baseActivity.showAlertSelect(new DialogListener() {
                        @Override
                        public void onSendDlgData(DlgData dlgData) {
                            // Only button type 1 deletes; any other button leaves both the local
                            // list and the server record untouched.
                            if (dlgData.dlgBtnType == 1) {
                                // The entry is removed by object and hidden at once, before the
                                // server answers; the code 42 reply does not reload the list.
                                boardinSailorList.remove(sailorInfo);
                                embarkationSailorAdapter.notifyDataSetChanged();
                                // 승선원 삭제
                                NetworkData networkData = new NetworkData();
                                networkData.func_type = "boarding_delete";
                                networkData.boarding_id = sailorInfo.boarding_id;
                                // Code 42 sends the reply to the second branch of onNetworkEnd,
                                // not to the list branch.
                                callRetrofit.boarding_master(42, networkData);
                            }
                        }
                    }, "아니오", "예", message);
                }
            }

            @Override
            public void onAdapterItemClick(View view, Object data) {

            }

            @Override
            public void onAdapterItemLongClick(View view, int position) {

            }
        });

        binding.listSailor.setLayoutManager(new LinearLayoutManager(baseActivity));
        binding.listSailor.setAdapter(embarkationSailorAdapter);
        binding.listSailor.setNestedScrollingEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because the request is made in onStart rather than init, the list is fetched again each
        // time the dialog becomes visible, not only on first creation.
        dataUpdate();
    }

    @Override
    public void dataUpdate() {

        // 승선원 목록 가져오기
        NetworkData networkData = new NetworkData();
        networkData.func_type = "boarding_list";
        networkData.sailor_info_yn = "Y";
        networkData.operation_id = boardingInfo.operation_id;
        callRetrofit.boarding_master(40, networkData);
    }

    @Override
    public void uiRefresh() {
    }

    @Override
    public void onNetworkStart(int nCode) {

    }

    @Override
    public void onNetworkEnd(int returnCode, NetworkJson resultData) {

        if(returnCode == 40) {
            boardinSailorList = null;
            // If the reply carries no list, the field stays null, and the size check in the code
            // 42 branch treats that the same as an empty list.
            boardinSailorList = resultData.list;
            embarkationSailorAdapter.setArrayList(boardinSailorList);
            embarkationSailorAdapter.notifyDataSetChanged();
        } else if(returnCode == 42) {

            if(!TextUtil.isNull(resultData.error_message)) {
                Debug.showToast(baseActivity, resultData.error_message);
            }

            // Posted after every delete reply, whether or not an error message came back.
            EventBus.getDefault().post(new EventData(36));

            // For example, deleting the only remaining entry leaves size 0, so the dialog closes
            // instead of showing an empty list.
            if(boardinSailorList == null || boardinSailorList.size() == 0) {
                dismiss();
            }
        }
    }

    @Override
    public void onNetworkFail(int returnCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Set here because the dialog window exists by this point in the lifecycle.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }
}
