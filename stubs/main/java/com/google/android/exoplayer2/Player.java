// Stand-in for ExoPlayer 2.1x's Player interface (the player is not rebuilt here): the state and repeat-mode
// constants and the Listener the app implements.
package com.google.android.exoplayer2;

/**
 * @brief 플레이어 상태 상수와 리스너
 */
public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_ALL = 2;

    /** @brief 재생 상태 변경 리스너 */
    interface Listener {
        /**
         * @brief playWhenReady 또는 재생 상태가 바뀌었을 때
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }
}
