// Stand-in for ExoPlayer 2.1x's HlsMediaSource (HLS live/VOD streaming; no playlist loading is rebuilt here):
// keeps the MediaItem and the DataSource.Factory it was made with.
package com.google.android.exoplayer2.source.hls;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * @brief HLS 미디어 소스
 */
public final class HlsMediaSource implements MediaSource {
    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(@NonNull DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @NonNull
        public HlsMediaSource createMediaSource(@NonNull MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }
}
