// Stand-in for ExoPlayer 2.1x's PlayerView (the video surface and controls; nothing is rendered here):
// a FrameLayout inflatable from XML that keeps the Player set on it.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

/**
 * @brief 동영상 화면
 */
public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(@NonNull Context context) {
        super(context);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @brief 화면에 연결할 플레이어 (null 이면 연결 해제)
     */
    public void setPlayer(@Nullable Player player) {
        this.player = player;
    }
}
