package com.dalvario.smartfishing_master.listener;

import com.dalvario.smartfishing_master.data.DlgData;

/**
 * @brief 다이얼로그 결과 리스너
 */
public interface DialogListener {

    /**
     * @brief 다이얼로그 결과 전달
     * @param dlgData 결과 데이터
     */
    void onSendDlgData(DlgData dlgData);
}
