/*
 * Shows a list of goods passed in by the caller and reports which row the user confirms.
 * setCallback must supply the listener and the list before the view is created, because init hands
 * the list to GoodsAdapter at once. Tapping a row opens a yes/no alert, and button type 1 sends
 * the listener a result carrying the row position and button type 1, then dismisses. Nothing is
 * fetched: dataUpdate and the network callbacks have empty bodies.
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
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgGoodsSelectBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.view.adapter.GoodsAdapter;

import java.util.ArrayList;

public class DlgGoodsSelect extends BaseDlgFragment{

    private View view;
    private DlgGoodsSelectBinding binding;

    private DialogListener dialogListener;
    /**
     * Assigned in onCreate by casting the host activity, so the host must be a BaseActivity or the
     * cast throws; the row alert is shown through it.
     */
    private BaseActivity baseActivity;

    private GoodsAdapter goodsAdapter;

    /**
     * The listener later receives only a row index, so the caller maps it back into the list it
     * passed here.
     */
    public void setCallback(DialogListener dialogListener, ArrayList<NetworkData> list) {
        this.dialogListener = dialogListener;
        this.list = list;
    }
    private ArrayList<NetworkData> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransTheme);
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DlgGoodsSelectBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        init();
        dataUpdate();
        return view;
    }

    @Override
    public void init() {

        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.bgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        goodsAdapter = new GoodsAdapter(getActivity());
        // Receives the same host activity that onCreate stored in baseActivity, cast again here.
        goodsAdapter.setParentAct((BaseActivity) getActivity());
        goodsAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {

                baseActivity.showAlertSelect(new DialogListener() {

                    @Override
                    public void onSendDlgData(DlgData dlgData){

                        // A null result from the alert is ignored, and this dialog stays open.
                        if(dlgData == null)
                            return;

                        if(dlgData.dlgBtnType == 1) {

                            DlgData dlgResultData = new DlgData();
                            // The adapter position of the tapped row, for example 2 for the third
                            // entry, which the caller uses to index its own list.
                            dlgResultData.dlgPos = position;
                            dlgResultData.dlgBtnType = 1;
                            if(dialogListener != null) {
                                dialogListener.onSendDlgData(dlgResultData);
                            }

                            // Closes only after the result is sent; any other alert button leaves
                            // the dialog open so another row can be tapped.
                            dismiss();
                        }
                    }
                }, "아니오", "예", "해당 선박의 상품을 추가하시겠습니까?");
            }

            @Override
            public void onAdapterItemClick(View v, Object o) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });
        binding.listGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.listGoods.setAdapter(goodsAdapter);
        // The list is set once here and is not reloaded while the dialog stays open.
        goodsAdapter.setArrayList(list);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int nCode) {

    }

    @Override
    public void onNetworkEnd(int returnCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int returnCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Applied here because the dialog window exists once the activity has been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }
}
