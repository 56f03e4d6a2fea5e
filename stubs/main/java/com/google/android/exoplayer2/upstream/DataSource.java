// Stand-in for ExoPlayer 2.1x's DataSource: only the nested Factory type the media sources are built with.
package com.google.android.exoplayer2.upstream;

/**
 * @brief 미디어 데이터 읽기
 */
public interface DataSource {

    /** @brief DataSource 생성기 (미디어 소스 Factory 에 넘긴다) */
    interface Factory {
    }
}
