/*
 * Shows a notice's image and, when the notice has a video URL, a muted looping ExoPlayer video
 * that takes the image's place once playback is ready. setting() binds a notice: it clears and
 * shows the image view, loads the image at screen width, hides the player view, then builds a
 * player or releases the old one. The player exists only while the view is attached, because
 * detaching releases it and reattaching rebuilds it from the stored notice. The player is built
 * with the activity given to setBaseActivity.
 */
package com.dalvario.smartfishing_master.view.screen.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_master.base.BaseActivity;
import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.databinding.ItemNoticeImageBinding;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.utils.DefineUtil;
import com.dalvario.smartfishing_master.utils.TextUtil;

public class NoticeMediaView extends FrameLayout {
    /**
     * Used only as the context for building the player.
     */
    private BaseActivity baseActivity;
    private ItemNoticeImageBinding binding;
    /**
     * Null when the current notice has no video or the view is detached.
     */
    private SimpleExoPlayer player;

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public NoticeMediaView(@NonNull Context context) {
        super(context);
        init();
    }

    public NoticeMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoticeMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Kept so that onAttachedToWindow can rebuild the player for the same notice.
     */
    private NetworkData noticeInfo;
    public void init(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout params are set by hand before adding the root.
        binding = ItemNoticeImageBinding.inflate(inflater);
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRoot().setLayoutParams(params);
        addView(binding.getRoot());
    }

    public void setting(NetworkData noticeInfo){

        this.noticeInfo = noticeInfo;

        // Clearing first stops a previous notice's bitmap from showing while the new image loads.
        binding.imgNoticeImage.setImageBitmap(null);
        binding.imgNoticeImage.setVisibility(View.VISIBLE);
        if(TextUtil.isNull(noticeInfo.image_url) == false){
            // height 0 keeps the image's aspect ratio at screen width
            Picasso.get().load(noticeInfo.image_url).resize(DefineUtil.PHONE_W,0).into(binding.imgNoticeImage);
        }

        // Hidden on every bind so the image stays visible until the new video reaches the ready
        // state.
        binding.exoPlayerView.setVisibility(View.GONE);
        if(TextUtil.isNull(noticeInfo.video_url) == false){
            initializePlayer();
        }
        else {
            // A notice without a video must not keep playing the previous notice's video.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        try{
            if (player != null) {
                if(player.isPlaying()){player.stop();}
                // The view is detached from the player before the player is released.
                binding.exoPlayerView.setPlayer(null);
                player.release();
                player = null;
            }
        }catch (Exception e){}
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only when a notice with a video was set and an earlier detach released the
        // player.
        if (noticeInfo != null && player == null && TextUtil.isNull(noticeInfo.video_url) == false) {
            initializePlayer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        releasePlayer();
        super.onDetachedFromWindow();
    }

    private void initializePlayer() {


        // An existing player is reused, and only its media source is replaced below.
        if(player == null) {
            player = new SimpleExoPlayer.Builder(baseActivity).build();
            binding.exoPlayerView.setPlayer(player);
        }

        // Audio is muted, and the clip loops forever.
        player.setVolume(0.0f);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                Debug.showDebug(">>> playWhenReady "+playWhenReady+" >>>> playbackState "+playbackState);

                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_ENDED:
                        break;
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_READY:
                        // show the video in place of the image once it can play
                        player.setPlayWhenReady(true);
                        // The swap happens only on the first ready state, so later ready states,
                        // such as after each loop, change nothing.
                        if(binding.exoPlayerView.getVisibility() == View.GONE){
                            binding.exoPlayerView.setVisibility(View.VISIBLE);
                            binding.imgNoticeImage.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        MediaSource mediaSource = buildMediaSource(Uri.parse(noticeInfo.video_url));
        player.setMediaSource(mediaSource);
        player.prepare();
    }


    private MediaSource buildMediaSource(Uri uri) {
        // Progressive playback reads a single media file over HTTP, not an adaptive stream.
        ProgressiveMediaSource.Factory ff = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory());
        MediaItem item = MediaItem.fromUri(uri);
        MediaSource mediaSource = ff.createMediaSource(item);
        return mediaSource;
    }
}
