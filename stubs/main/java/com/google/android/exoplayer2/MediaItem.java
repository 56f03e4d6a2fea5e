// Stand-in for ExoPlayer 2.1x's MediaItem: the media address a MediaSource is made from.
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * @brief 재생할 미디어 (주소)
 */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    @NonNull
    public static MediaItem fromUri(@NonNull Uri uri) {
        return new MediaItem(uri);
    }
}
