// Stand-in for ExoPlayer 2.1x's ProgressiveMediaSource (plain file/MP4 streaming; no loading is rebuilt here):
// keeps the MediaItem and the DataSource.Factory it was made with.
package com.google.android.exoplayer2.source;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * @brief 일반 파일(MP4 등) 미디어 소스
 */
public final class ProgressiveMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    private ProgressiveMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(@NonNull DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @NonNull
        public ProgressiveMediaSource createMediaSource(@NonNull MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
