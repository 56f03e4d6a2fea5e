/*
 * Lists board posts for the signed-in owner's first ship, filtered by the board type given through
 * setBoardType. dataUpdate sends the request, and onNetworkEnd stores the list from result 53 and
 * lets uiRefresh show either the list or an empty message. Tapping an item either sends a delete
 * request, when the tap is on the delete view, or opens a screen chosen by the post's type. Result
 * 212 shows the server's error message in an alert. The parent detail screen calls dataUpdate when
 * this fragment's tab is selected.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.DlgData;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentNewShipDetailBoardBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.DialogListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.view.adapter.ShipBoardAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentNewShipDetailBoard extends BaseFragment {
    private FragmentNewShipDetailBoardBinding binding;
    /**
     * Sent unchanged as the board_type filter of each request, including null if setBoardType was
     * never called.
     */
    private String boardType;

    private ArrayList<NetworkData> boardList;

    private ShipBoardAdapter shipBoardAdapter;

    /**
     * Only requests made after this call use the new type; the current list is not reloaded.
     */
    public void setBoardType( String boardType ){
        this.boardType = boardType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard avoids the exception EventBus throws when the same subscriber registers twice.
        if( !EventBus.getDefault().isRegistered(this) )
            EventBus.getDefault().register(this);

        binding = FragmentNewShipDetailBoardBinding.inflate( inflater, container, false );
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
        if( EventBus.getDefault().isRegistered(this) )
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        shipBoardAdapter = new ShipBoardAdapter(baseActivity);
        shipBoardAdapter.setParentAct( baseActivity );
        shipBoardAdapter.setAdapterItemClickListener( new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {
                // The position indexes boardList, the same list that uiRefresh hands to the
                // adapter.
                NetworkData boardData = boardList.get( position );
                if( v.getId() == R.id.txtReqeustDelete ){
                    // A tap on the delete view sends a delete request for the post's board_id, and
                    // its result arrives as code 212.
                    callRetrofit.board("delete_request", "", boardData.board_id);
                } else {
                    // REVIEW, LIFE and TALK posts open different screens (27, 2 and 4); a post of
                    // any other type does nothing when tapped.
                    if( "REVIEW".equals(boardData.board_type) )
                        baseActivity.goSubTypeAct( 27, boardData, false );
                    else if( "LIFE".equals(boardData.board_type) )
                        baseActivity.goSubTypeAct( 2, boardData, false );
                    else if( "TALK".equals(boardData.board_type) )
                        baseActivity.goSubTypeAct( 4, boardData, false );
                }
            }

            @Override
            public void onAdapterItemClick(View v, Object o) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        } );

        // Nested scrolling is turned off and the list uses a vertical LinearLayoutManager.
        binding.listShipBoard.setNestedScrollingEnabled(false);
        binding.listShipBoard.setLayoutManager( new LinearLayoutManager(getContext()) );
        binding.listShipBoard.setAdapter( shipBoardAdapter );
    }

    @Override
    public void dataUpdate() {
        NetworkData userInfo = FishingManager.getUserInfo();
        if( userInfo == null )
            return;

        // As in the detail screen, only the first ship is used, and a missing user or ship list
        // sends no request.
        ArrayList<NetworkData> shipList = userInfo.ship_list;
        if( shipList == null || shipList.size() == 0 )
            return;

        NetworkData shipInfo = shipList.get(0);
        NetworkData networkData = new NetworkData();
        networkData.ship_id = shipInfo.ship_id;
        networkData.board_type = boardType;
        callRetrofit.ship("detail_board", networkData );
    }

    @Override
    public void uiRefresh() {
        Debug.showDebug( ">>>>>>>>> size : " + ( boardList == null ? 0 : boardList.size() ) );
        shipBoardAdapter.setArrayList( boardList );
        shipBoardAdapter.notifyDataSetChanged();
        // Both views are hidden first, then exactly one is shown. A null or empty list shows the
        // empty text, and any other list shows the RecyclerView.
        binding.listShipBoard.setVisibility(View.GONE);
        binding.txtEmpty.setVisibility( View.GONE );
        if( boardList == null || boardList.size() == 0 )
            binding.txtEmpty.setVisibility( View.VISIBLE );
        else
            binding.listShipBoard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int what, NetworkJson resultData) {
        super.onNetworkEnd(what, resultData);
        if( what == 53 ){
            // The whole list is replaced by the response, so a response without a list ends up
            // showing the empty text.
            boardList = resultData.list;
            uiRefresh();
        } else
        if( what == 212 ){
            // The alert shows the server's error_message, and its listener ignores the result.
            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {

                }
            }, "확인", resultData.error_message, true );
        }
    }

    @Override
    public void onNetworkStart(int what) {
        super.onNetworkStart(what);
    }

    @Override
    public void onNetworkFail(int what, NetworkJson resultData) {
        super.onNetworkFail(what, resultData);
    }

    @Subscribe
    public void onEvent(EventData eventData) {

    }
}
