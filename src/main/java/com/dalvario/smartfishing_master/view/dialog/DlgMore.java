/*
 * Shows a list of menu labels supplied by the caller and reports which one was tapped.
 * setDialogSetting must run before the view is created, because init hands menuArr to the adapter.
 * A tap closes the dialog and sends the row index to dlgListener as dlgPos. Tapping the background
 * closes the dialog without sending anything.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgMoreBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.view.adapter.MoreMenuAdapter;

public class DlgMore extends BaseDlgFragment {

    private DlgMoreBinding binding;
    private DialogListener dlgListener;
    private MoreMenuAdapter moreMenuAdapter;
    /**
     * Labels in display order. The index sent back in dlgPos refers to this array.
     */
    private String[] menuArr;

    public DlgMore() {

    }

    public void setDialogSetting(DialogListener _dlgListener , String[] _menuArr) {
        dlgListener = _dlgListener;
        menuArr = _menuArr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgMoreBinding.inflate( inflater , container , false );
        // The soft input mode is set on the dialog window before init builds the list.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();

    }

    @Override
    public void init() {
        // A background tap only dismisses the dialog; the listener gets no data.
        binding.llBg.setOnClickListener( view -> {
            dismiss();
        } );

        moreMenuAdapter = new MoreMenuAdapter(getActivity());
        moreMenuAdapter.setParentAct(baseActivity);
        moreMenuAdapter.setArrayList(menuArr);
        moreMenuAdapter.setAdapterItemClickListener( new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, Object data) {

            }

            @Override
            public void onAdapterItemClick(View v, int mPosition) {

                // dlgListener is called without a null check, so setDialogSetting must have
                // supplied one. For example, tapping the third row sends dlgPos 2.
                dismiss();
                DlgData dlgData = new DlgData();
                dlgData.dlgPos = mPosition;
                dlgListener.onSendDlgData( dlgData );
            }

            @Override
            public void onAdapterItemLongClick(View v, int mPosition) {

            }
        } );

        // Rows are laid out vertically by a LinearLayoutManager, in the order of menuArr.
        binding.listMoreMenu.setNestedScrollingEnabled( true );
        binding.listMoreMenu.setLayoutManager( new LinearLayoutManager( getContext() ) );
        binding.listMoreMenu.setAdapter( moreMenuAdapter );

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkStart(int requestCode) {

    }

    @Override
    public void onNetworkEnd(int requestCode, NetworkJson resultData) {

    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // windowAnimations is set here because the dialog window exists by this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

}
