package com.dalvario.smartfishing_master.listener;

import android.view.View;

/**
 * @brief 어댑터 항목 클릭 리스너
 */
public interface AdapterItemClickListener {

    /**
     * @brief 항목 클릭
     * @param view 클릭된 뷰
     * @param position 항목 위치
     */
    void onAdapterItemClick(View view, int position);

    /**
     * @brief 항목 클릭 (데이터 전달)
     * @param view 클릭된 뷰
     * @param data 항목 데이터
     */
    void onAdapterItemClick(View view, Object data);

    /**
     * @brief 항목 롱클릭
     * @param view 클릭된 뷰
     * @param position 항목 위치
     */
    void onAdapterItemLongClick(View view, int position);
}
