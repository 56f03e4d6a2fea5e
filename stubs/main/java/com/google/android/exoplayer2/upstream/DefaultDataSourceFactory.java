// Stand-in for ExoPlayer 2.1x's DefaultDataSourceFactory (HTTP/file/asset reading; not rebuilt here):
// keeps the context and user agent it was made with.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @brief 기본 DataSource 생성기 (userAgent 로 HTTP 요청)
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final String userAgent;

    public DefaultDataSourceFactory(@NonNull Context context, @Nullable String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
