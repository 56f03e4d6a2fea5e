package com.dalvario.smartfishing_master.network;

import java.util.List;

import okhttp3.FormBody;

/**
 * @brief 카메라(토스트캠) 서버 API
 * BASE_URL + 메소드명 으로 폼(POST) 전송하고, JSON 응답을 결과 클래스로 받아 메인 스레드에서 콜백한다.
 */
public class CameraApi extends ServerApi {

    /** @brief 카메라 서버 주소 (끝은 "/") */
    public static String BASE_URL = "https://service-host.example/api/camera/";

    /**
     * @brief 선사 카메라 현황 결과
     */
    public static class OverviewResult extends Result {
        /** @brief 카메라 목록 조회 오류 (계정 오류 등) */
        public String cameraError;
        public List<Ship> ships;
        public List<Cam> cameras;
        public Account account;
    }

    /**
     * @brief 카메라 재생 결과
     */
    public static class PlayResult extends Result {
        /** @brief HLS 스트림 주소 */
        public String hls;
    }

    /**
     * @brief 선박
     */
    public static class Ship {
        public int shipId;
        public String shipName;
        /** @brief 연결된 카메라 시리얼 (없으면 미연결) */
        public String serial;
        /** @brief 고객앱 공개 여부 */
        public boolean liveOn;
    }

    /**
     * @brief 카메라
     */
    public static class Cam {
        public String serial;
        public String name;
        /** @brief 스트림 상태 ("on" / "off") */
        public String stream;
        public String thumbnail;
        /** @brief 연결된 선박 (없으면 null) */
        public Integer shipId;
        public String shipName;
    }

    /**
     * @brief 토스트캠 계정 설정 상태
     */
    public static class Account {
        public boolean configured;
        public String bizId;
    }

    /**
     * @brief 선사의 선박/카메라/계정 현황 조회
     * @param companyId 선사 ID
     * @param callback 결과
     */
    public static void overview(int companyId, Callback<OverviewResult> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .build();
        post(CLIENT, BASE_URL + "overview", body, OverviewResult.class, callback);
    }

    /**
     * @brief 카메라 재생 주소(HLS) 요청
     * @param serial 카메라 시리얼
     * @param callback 결과
     */
    public static void play(String serial, Callback<PlayResult> callback) {
        FormBody body = new FormBody.Builder()
                .add("serial", serial)
                .build();
        post(CLIENT, BASE_URL + "play", body, PlayResult.class, callback);
    }

    /**
     * @brief 선박 카메라 고객앱 공개 ON/OFF
     * @param companyId 선사 ID
     * @param shipId 선박 ID
     * @param on 공개 여부
     * @param callback 결과
     */
    public static void setLive(int companyId, int shipId, boolean on, Callback<Result> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("shipId", String.valueOf(shipId))
                .add("on", String.valueOf(on))
                .build();
        post(CLIENT, BASE_URL + "setLive", body, Result.class, callback);
    }

    /**
     * @brief 선박에 카메라 연결 (serial 이 빈 값이면 연결 해제)
     * @param companyId 선사 ID
     * @param shipId 선박 ID
     * @param serial 카메라 시리얼
     * @param callback 결과
     */
    public static void assign(int companyId, int shipId, String serial, Callback<Result> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("shipId", String.valueOf(shipId))
                .add("serial", serial == null ? "" : serial)
                .build();
        post(CLIENT, BASE_URL + "assign", body, Result.class, callback);
    }

    /**
     * @brief 토스트캠 계정 저장
     * @param id 아이디
     * @param pw 비밀번호
     * @param vendorId 벤더 ID (빈 값 가능)
     * @param callback 결과
     */
    public static void saveAccount(String id, String pw, String vendorId, Callback<Result> callback) {
        FormBody body = new FormBody.Builder()
                .add("id", id)
                .add("pw", pw)
                .add("vendorId", vendorId == null ? "" : vendorId)
                .build();
        post(CLIENT, BASE_URL + "saveAccount", body, Result.class, callback);
    }
}
