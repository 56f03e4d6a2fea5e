/*
 * Shows the detail screen for the signed-in owner's first ship. onStart sends a summary request,
 * and onNetworkEnd stores the ship info and image list from result 27 before uiRefresh redraws the
 * header. When the ship has a camera serial, uiRefresh also asks for camera data, and result 52
 * with an HLS URL starts an ExoPlayer in the layout. Three tabs switch through pagerSelect, which
 * shows one content area and tells the matching child fragment to reload. EventBus registration
 * and the player last from onCreateView until onDestroyView.
 */
package com.dalvario.smartfishing_master.view.screen.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.base.BaseFragment;
import com.dalvario.smartfishing_master.data.EventData;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.dalvario.smartfishing_master.databinding.FragmentNewShipDetailBackupBinding;
import com.dalvario.smartfishing_master.listener.AdapterItemClickListener;
import com.dalvario.smartfishing_master.listener.SnapPagerScrollListener;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.FishingManager;
import com.dalvario.smartfishing_master.utils.TextUtil;
import com.dalvario.smartfishing_master.view.adapter.FishingImageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentNewShipDetailBackup extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs later, like the delayed
     * scroll in onEvent, must check it for null.
     */
    private FragmentNewShipDetailBackupBinding binding;

    /**
     * shipInfo comes from result 27, userInfo and companyInfo are reloaded in uiRefresh, and
     * cameraInfo holds result 52.
     */
    private NetworkData shipInfo, userInfo, companyInfo,cameraInfo;
    private ArrayList<NetworkData> shipImageList;

    private FishingImageAdapter fishingImageAdapter;

    private FragmentNewShipDetailIntroduce fragmentNewShipDetailIntroduce;
    private FragmentNewShipDetailBoard   fragmentNewShipDetailBoard;
    private FragmentNewShipDetailReservation fragmentNewShipDetailReservation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is there because EventBus throws if the same subscriber registers twice, which
        // could happen when the view is created again.
        if( !EventBus.getDefault().isRegistered(this) )
            EventBus.getDefault().register(this);

        // init reads binding, so it has to run after inflation and before the root is returned.
        binding = FragmentNewShipDetailBackupBinding.inflate( inflater, container, false );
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
        // The request goes out in onStart, so it runs again each time the screen comes back to the
        // foreground.
        dataUpdate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is cleared before releasePlayer runs, so releasePlayer skips detaching the
        // player view and only stops and releases the player.
        binding = null;
        if( EventBus.getDefault().isRegistered(this) )
            EventBus.getDefault().unregister(this);
        releasePlayer();
    }

    @Override
    public void init() {
        fishingImageAdapter = new FishingImageAdapter(baseActivity);
        fishingImageAdapter.setParentAct( baseActivity );
        fishingImageAdapter.setAdapterItemClickListener(new AdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(View v, int position) {
                // The position indexes shipImageList, the same list uiRefresh hands to the
                // adapter. The whole list is attached to shipInfo so the image screen gets every
                // image along with the tapped one.
                NetworkData imageData = shipImageList.get( position );
                shipInfo.attach_file = shipImageList;
                baseActivity.goImage( imageData, shipInfo );
            }

            @Override
            public void onAdapterItemClick(View v, Object o) {

            }

            @Override
            public void onAdapterItemLongClick(View v, int position) {

            }
        });

        binding.listShipImage.setNestedScrollingEnabled(true);
        binding.listShipImage.setLayoutManager( new LinearLayoutManager( getContext(), RecyclerView.HORIZONTAL, false ));
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
        // is already set, so any existing one is cleared first.
        binding.listShipImage.setOnFlingListener(null);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView( binding.listShipImage );
        // The listener is attached only for its snapping setup; the onSnapped callback does
        // nothing.
        SnapPagerScrollListener listener = new SnapPagerScrollListener( snapHelper, 0, true, new SnapPagerScrollListener.OnChangeListener() {
            @Override
            public void onSnapped(int position) {
            }
        });
        binding.listShipImage.addOnScrollListener( listener );
        binding.listShipImage.setAdapter(fishingImageAdapter);

        binding.llTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerSelect(0);
            }
        });

        binding.llTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pagerSelect(1);
            }
        });

        binding.llTab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagerSelect(2);
            }
        });

        binding.txtProductModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if( shipInfo == null )
                    return;

                baseActivity.goSubTypeAct( 30, shipInfo, false );
            }
        });

        // The three tab fragments come from the layout by id and may be null, which pagerSelect
        // checks for before calling them.
        FragmentManager  fm= getChildFragmentManager();
        fragmentNewShipDetailIntroduce = (FragmentNewShipDetailIntroduce)fm.findFragmentById(R.id.fragmentNewShipDetailIntroduce);
        fragmentNewShipDetailBoard  = (FragmentNewShipDetailBoard)fm.findFragmentById(R.id.fragmentNewShipDetailBoard);
        fragmentNewShipDetailReservation = (FragmentNewShipDetailReservation)fm.findFragmentById(R.id.fragmentNewShipDetailReservation);

        // The screen opens on the first tab, which also triggers the reservation fragment's first
        // reload.
        pagerSelect(0);
    }

    @Override
    public void dataUpdate() {
        // This local copy hides the userInfo field, so the field is only updated in uiRefresh.
        NetworkData userInfo = FishingManager.getUserInfo();
        if( userInfo == null )
            return;

        ArrayList<NetworkData> shipList = userInfo.ship_list;
        if( shipList == null || shipList.size() == 0 )
            return;

        // Only the first ship in the owner's list is shown; an empty or missing list sends no
        // request.
        NetworkData shipInfo = shipList.get(0);
        NetworkData networkData = new NetworkData();
        networkData.ship_id = shipInfo.ship_id;
        callRetrofit.ship("detail_summary", networkData );
    }

    @Override
    public void uiRefresh() {
        // Nothing is drawn when user info or its company info is missing, and the old texts stay
        // as they were.
        userInfo = FishingManager.getUserInfo();
        if( userInfo == null )
            return;

        companyInfo = userInfo.company_info;
        if( companyInfo == null )
            return;

        fishingImageAdapter.setArrayList( shipImageList );
        fishingImageAdapter.notifyDataSetChanged();

        // The fields are cleared first, so a failure further down leaves them blank rather than
        // showing the previous ship.
        binding.txtShipName.setText( null );
        binding.txtShipAddress.setText( null );
        binding.txtShipFishSpecies.setText( null );

        // Builds the title as region then name. For example, sido "A", gugun "B" and ship_name "C"
        // give "[A B] C".
        String string = "[" + shipInfo.sido + " " + shipInfo.gugun + "] " + shipInfo.ship_name;
        binding.txtShipName.setText( string );
        binding.txtShipTotalScore.setText( shipInfo.avg_review_score );
        binding.txtShipFishSpecies.setText( FishingManager.getFishSpecies(shipInfo.fish_species, null, -1) );

        // The detail part is added after a single space only when TextUtil reports it as not null;
        // for example, "X" and "101" give "X 101".
        string = shipInfo.address;
        if( !TextUtil.isNull(shipInfo.address_detail) )
            string += ( " " + shipInfo.address_detail );
        binding.txtShipAddress.setText( string );

        // A camera request is made only for ships with a camera serial, and its result comes back
        // through onNetworkEnd as code 52.
        if( !TextUtil.isNull(shipInfo.toast_cam_serial) ){
            Debug.showDebug( ">>>>>> 카메라 정보 가져오기" );
            callRetrofit.camera("taost_play_info", shipInfo.toast_cam_serial);
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onNetworkEnd(int what, NetworkJson resultData) {
        super.onNetworkEnd(what, resultData);
        // A result with no data closes the screen through onBackPressed instead of drawing an
        // empty page.
        if( what == 27 ){
            NetworkData data = resultData.data;
            if( data == null ){
                baseActivity.onBackPressed();
                return;
            }

            shipInfo = data.ship_info;

            shipImageList = data.ship_image_list;

            uiRefresh();
        } else
        if (what == 52) {
            // Playback starts only when the response carries a non-empty stream URL; otherwise the
            // player view keeps its current state.
            cameraInfo = resultData.data;
            if( cameraInfo != null && !TextUtil.isNull(cameraInfo.hlsStreamUrl) )
                initializePlayer( cameraInfo.hlsStreamUrl );
        } else
        if( what == 4 ){
            // The user info is saved before the redraw, because uiRefresh reads it back through
            // FishingManager.
            FishingManager.saveNetworkUserInfo(resultData);
            uiRefresh();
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
        // Event 28 closes the whole activity. Event 38 scrolls to the bottom after 500 ms; the
        // very large offset is clamped by the scroll view to its end.
        if( eventData.getEvent() == 28 )
            baseActivity.finish();
        else
        if( eventData.getEvent() == 38 ){
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if( binding != null )
                        binding.scrollShipDetail.smoothScrollBy(0, 1000000000);
                }
            }, 500 );
        }
    }

    /**
     * Every tab is hidden and unselected first, then only the chosen one is shown. A mode outside
     * 0 to 2 leaves all three hidden. Tab 0 reloads the reservation fragment, tab 1 the board
     * fragment and tab 2 the introduce fragment.
     */
    public void pagerSelect(int mode){
        binding.llTab1Content.setVisibility(View.GONE);
        binding.llTab2Content.setVisibility(View.GONE);
        binding.llTab3Content.setVisibility(View.GONE);

        binding.llTab1.setSelected(false);
        binding.llTab2.setSelected(false);
        binding.llTab3.setSelected(false);

        if( mode == 0 ){
            binding.llTab1Content.setVisibility(View.VISIBLE);
            binding.llTab1.setSelected(true);
            if( fragmentNewShipDetailReservation != null )
                fragmentNewShipDetailReservation.dataUpdate();
        } else
        if( mode == 1 ){
            binding.llTab2Content.setVisibility(View.VISIBLE);
            binding.llTab2.setSelected(true);
            if( fragmentNewShipDetailBoard != null )
                fragmentNewShipDetailBoard.dataUpdate();
        } else
        if( mode == 2 ){
            binding.llTab3Content.setVisibility(View.VISIBLE);
            binding.llTab3.setSelected(true);
            if( fragmentNewShipDetailIntroduce != null )
                fragmentNewShipDetailIntroduce.dataUpdate();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //미 디어 플레이어
    private SimpleExoPlayer player;

    /**
     * Stops the player only if it is playing, then releases it and drops the reference so the next
     * initializePlayer builds a new one. Any exception along the way is swallowed.
     */
    private void releasePlayer() {
        try{
            if (player != null) {
                if( player.isPlaying() )
                    player.stop();
                if( binding != null )
                    binding.exoPlayerView.setPlayer(null);
                player.release();
                player = null;
            }
        } catch (Exception e){}
    }

    private void initializePlayer(String url) {
        // The player is built and bound to the view only once; later calls reuse it and just swap
        // the media source.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(baseActivity).build();
            binding.exoPlayerView.setPlayer(player);
        }

        MediaSource mediaSource = buildMediaSource(Uri.parse( url ));
        // When the player reaches STATE_READY it is told to play, and the hidden player view and
        // live label are made visible, so they appear only once the stream is ready.
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Debug.showDebug( ">>> playWhenReady " + playWhenReady + " >>>> playbackState " + playbackState );
                switch (playbackState) {
                    case Player.STATE_BUFFERING:

                        break;
                    case Player.STATE_READY:
                        player.setPlayWhenReady( true );
                        if( binding.exoPlayerView.getVisibility() == View.GONE )
                            binding.exoPlayerView.setVisibility(View.VISIBLE);

                        if( binding.txtLive.getVisibility() == View.GONE )
                            binding.txtLive.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_ENDED:

                        break;
                    case Player.STATE_IDLE:

                        break;
                    default:
                        break;
                }
            }
        });

        // Setting the source replaces any earlier one, and prepare starts loading, which leads to
        // the STATE_READY callback above.
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    /**
     * Wraps the URI in an HLS media source fed by a DefaultDataSourceFactory that uses the given
     * user-agent string.
     */
    private MediaSource buildMediaSource(Uri uri) {
        String userAgent = "exoplayer-codelab";
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(baseActivity, userAgent);
        MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
        return mediaSource;
    }
}
