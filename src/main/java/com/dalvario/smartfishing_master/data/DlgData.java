package com.dalvario.smartfishing_master.data;

/**
 * @brief 다이얼로그 결과 전달 데이터
 */
public class DlgData {

    /** @brief 누른 버튼 종류 (1: 확인) */
    public int dlgBtnType;

    /** @brief 선택한 항목 위치 */
    public int dlgPos;

    /** @brief 선택/입력된 데이터 */
    public NetworkData dlgData;

    /** @brief 선택 옵션 값 */
    public String dlgOptionValue;
    /**
     * Further option values beside dlgOptionValue. Any that a dialog does not set stay null.
     */
    public String dlgOption1Value;
    public String dlgOption2Value;
    public String dlgOption3Value;
    public String dlgOption4Value;

    /** @brief 선택한 시간 */
    public String time;
}
