// Stand-in for ExoPlayer 2.1x's DefaultHttpDataSource (HTTP reading; not rebuilt here): only its Factory.
package com.google.android.exoplayer2.upstream;

/**
 * @brief HTTP 데이터 읽기
 */
public final class DefaultHttpDataSource implements DataSource {

    private DefaultHttpDataSource() {
    }

    /** @brief HTTP DataSource 생성기 */
    public static final class Factory implements DataSource.Factory {
        public Factory() {
        }
    }
}
