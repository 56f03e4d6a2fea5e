/*
 * Shows a harbor search dialog with a text field, a result list and a close control. When a search
 * event arrives over EventBus, the typed keyword is stored in searchKeyword and a harbor query is
 * sent. onNetworkEnd fills haborList and the adapter, but only from the reply that echoes the
 * current keyword. Tapping a result posts the chosen NetworkData as an EventBus event and closes
 * the dialog. The dialog registers with EventBus when its view is built and unregisters in
 * onDestroy.
 */
package com.dalvario.smartfishing_master.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseDlgFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.DlgHarborSearchBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.HarborAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DlgHarborSearch extends BaseDlgFragment {

    private DlgHarborSearchBinding binding;
    private DialogListener dlgListener;
    private HarborAdapter harborAdapter;
    private String searchKeyword;
    /**
     * Latest accepted search results. Adapter positions index into this same list, so it is always
     * replaced together with the adapter's list.
     */
    private ArrayList<NetworkData> haborList;

    public DlgHarborSearch() {

    }

    public void setDialogSetting(DialogListener _dlgListener) {
        dlgListener = _dlgListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate
        // and not later.
        setStyle(STYLE_NORMAL, R.style.TransTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DlgHarborSearchBinding.inflate(inflater, container, false);
        // EventBus throws if an object registers twice, so this check lets the view be rebuilt
        // without failing. The matching unregister is in onDestroy, not in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return binding.getRoot();

    }

    @Override
    public void init() {
        // Tapping the background around the content closes the dialog without choosing anything.
        binding.llBg.setOnClickListener( view -> {
            dismiss();
        } );

        binding.viewTitle.txtTitle.setText("항구 검색");
        binding.viewTitle.txtTitle.setVisibility( View.VISIBLE );
        binding.viewTitle.imgClose.setVisibility( View.VISIBLE );
        binding.viewTitle.imgClose.setOnClickListener( view -> {
            dismiss();
        });

        binding.viewHarbor.setViewId("viewHarbor");
        harborAdapter = new HarborAdapter(getActivity());
        harborAdapter.setParentAct(baseActivity);

        harborAdapter.setAdapterItemClickListener( new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, Object data) {

            }

            @Override
            public void onAdapterItemClick(View v, int mPosition) {
                // The keyboard is hidden before the dialog closes. mPosition is read from
                // haborList, the list last given to the adapter, so the tapped row and the data
                // match.
                binding.viewHarbor.hiddenKeyboard( baseActivity );
                NetworkData harborInfo = haborList.get(mPosition);
                // The choice goes out through EventBus, not dlgListener, so the receiver must
                // subscribe for event 29 to get it.
                EventBus.getDefault().post(new EventData( 29 , harborInfo));
                dismiss();
            }

            @Override
            public void onAdapterItemLongClick(View v, int mPosition) {

            }
        });

        binding.listHarbor.setNestedScrollingEnabled( true );
        binding.listHarbor.setLayoutManager( new LinearLayoutManager( getContext() ) );
        binding.listHarbor.setAdapter( harborAdapter );
        binding.viewHarbor.setImeOptions( EditorInfo.IME_ACTION_DONE );
        // The keyboard opens with the dialog so typing can start at once. IME_ACTION_DONE sets the
        // keyboard's action key.
        binding.viewHarbor.showKeyboard( baseActivity );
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

        // A reply is dropped unless it is for request 34, a keyword is set, and data.search equals
        // searchKeyword. For example, typing "ab" and then "abc" sends two queries; if the "ab"
        // reply arrives last, it is ignored because it no longer matches.
        if (requestCode == 34) {
            if(!TextUtil.isNull(searchKeyword)) {
                if (resultData.data != null) {
                    if(!TextUtil.isNull(resultData.data.search)) {
                        if(searchKeyword.equals(resultData.data.search)) {
                            haborList = null;
                            haborList = resultData.list;
                            harborAdapter.setKeyword(searchKeyword);
                            harborAdapter.setArrayList(haborList);
                            harborAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNetworkFail(int requestCode, NetworkJson resultData) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // windowAnimations is set here because the dialog window exists by this point in the
        // lifecycle.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Subscribe
    public void onEvent(EventData _eventData) {

        switch (_eventData.getEvent()) {
            case 2:
                // 검색
                String tmpKeyword = binding.viewHarbor.getString();
                // The field is read when the event arrives, not when the text changes, so searches
                // follow the events and not each keystroke.
                if(!TextUtil.isNull(tmpKeyword)) {
                    searchKeyword = tmpKeyword;
                    callRetrofit.habor("select" , searchKeyword );
                } else {
                    // An empty field clears the shown list without sending a query. searchKeyword
                    // keeps its previous value.
                    harborAdapter.setAdapterArrayListNull();
                }
                break;
        }
    }

}
