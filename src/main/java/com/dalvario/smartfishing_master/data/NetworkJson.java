package com.dalvario.smartfishing_master.data;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * @brief 서버 공통 응답(JSON) 데이터
 */
public class NetworkJson {

    /** @brief 처리 결과 (true: 성공, false: 실패) */
    public boolean result;

    /** @brief 실패 시 서버 메세지 */
    public String error_message;

    /** @brief 단건 응답 데이터 */
    public NetworkData data;

    /** @brief 목록 응답 데이터 */
    public ArrayList<NetworkData> list;

    /** @brief 주소 검색 웹페이지에서 전달된 주소 정보 */
    public NetworkData ADDRESS_DATA;

    /** @brief 서비스 코드값 (filter 응답, {"키":"값1,값2,..."}: 어종, 지역, 은행 …) */
    public JsonObject conts;
}
