// Stand-in for ExoPlayer 2.1x's MediaSource: what SimpleExoPlayer.setMediaSource takes.
package com.google.android.exoplayer2.source;

/**
 * @brief 플레이어에 넘기는 미디어 소스
 */
public interface MediaSource {
}
