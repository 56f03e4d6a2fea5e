// Stand-in for ExoPlayer 2.1x's SimpleExoPlayer (a media player; decoding and loading are not rebuilt here).
// It keeps the player state the app sets and reads and reports it to the listeners like the real player:
// prepare() with a media source goes STATE_BUFFERING at once and STATE_READY a moment later on the player's looper
// (whether or not playWhenReady is set); setMediaSource on a prepared player loads again the same way; stop() goes
// STATE_IDLE; every change of playWhenReady or state is reported by onPlayerStateChanged, changes made inside a
// listener being reported after the current round. isPlaying() is STATE_READY with playWhenReady. release() drops
// the listeners and pending reports.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * @brief 동영상 플레이어
 */
public class SimpleExoPlayer implements Player {

    /** @brief 플레이어 생성기 */
    public static final class Builder {
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private final Context context;
    private final Handler handler;
    private final ArrayList<Player.Listener> listeners = new ArrayList<>();
    private final ArrayDeque<Runnable> pendingEvents = new ArrayDeque<>();
    private boolean sendingEvents;

    private MediaSource mediaSource;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode;
    private float volume = 1.0f;

    private SimpleExoPlayer(Context context) {
        this.context = context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setVolume(float volume) {
        // Stored only; no audio is played here.
        this.volume = volume;
    }

    public void setRepeatMode(int repeatMode) {
        // Stored only; playback never reaches the end of the media here, so nothing repeats.
        this.repeatMode = repeatMode;
    }

    public void addListener(@NonNull Player.Listener listener) {
        listeners.add(listener);
    }

    /**
     * @brief 재생할 미디어 소스 설정 (준비된 플레이어면 새 소스를 다시 읽는다)
     */
    public void setMediaSource(@NonNull MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        if (playbackState != STATE_IDLE) {
            load();
        }
    }

    /**
     * @brief 재생 준비 (IDLE 상태에서만)
     */
    public void prepare() {
        if (playbackState != STATE_IDLE) {
            return;
        }
        if (mediaSource == null) {
            changeState(playWhenReady, STATE_ENDED);
            return;
        }
        load();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        changeState(playWhenReady, playbackState);
    }

    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (playbackState != STATE_IDLE) {
            changeState(playWhenReady, STATE_IDLE);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        pendingEvents.clear();
        mediaSource = null;
        playbackState = STATE_IDLE;
    }

    // 소스를 읽는 동안 BUFFERING, 읽고 나면 READY
    private void load() {
        handler.removeCallbacksAndMessages(null);
        changeState(playWhenReady, STATE_BUFFERING);
        handler.post(() -> changeState(playWhenReady, STATE_READY));
    }

    private void changeState(boolean playWhenReady, int playbackState) {
        if (this.playWhenReady == playWhenReady && this.playbackState == playbackState) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (Player.Listener listener : new ArrayList<>(listeners)) {
            pendingEvents.add(() -> listener.onPlayerStateChanged(playWhenReady, playbackState));
        }
        if (sendingEvents) {
            return;
        }
        sendingEvents = true;
        try {
            while (!pendingEvents.isEmpty()) {
                pendingEvents.poll().run();
            }
        } finally {
            sendingEvents = false;
        }
    }
}
