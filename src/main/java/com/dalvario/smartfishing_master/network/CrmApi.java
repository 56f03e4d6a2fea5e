package com.dalvario.smartfishing_master.network;

import java.util.List;

import okhttp3.FormBody;

/**
 * @brief 고객관리(CRM) 서버 API
 * BASE_URL + 메소드명 으로 폼(POST) 전송하고, JSON 응답을 결과 클래스로 받아 메인 스레드에서 콜백한다.
 */
public class CrmApi extends ServerApi {

    /** @brief 고객관리 서버 주소 (끝은 "/") */
    public static String BASE_URL = "https://service-host.example/api/crm/";

    /**
     * @brief 고객 목록 결과
     */
    public static class CustomersResult extends Result {
        public List<Customer> customers;
    }

    /**
     * @brief 고객 상세 결과
     */
    public static class DetailResult extends Result {
        public Detail detail;
    }

    /**
     * @brief 전체 발송 결과
     */
    public static class SendResult extends Result {
        /** @brief 발송된 고객 수 */
        public int sent;
    }

    /**
     * @brief 고객 목록 항목
     */
    public static class Customer {
        public String customerId;
        public String name;
        public String phone;
        /** @brief 고객 등급 */
        public String grade;
        /** @brief 이용(승선) 횟수 */
        public int visitCount;
        /** @brief 마지막 이용일 (yyyy-MM-dd) */
        public String lastVisit;
    }

    /**
     * @brief 고객 조황/이용 이력 항목
     */
    public static class History {
        public String historyId;
        /** @brief 이용일 (yyyy-MM-dd) */
        public String date;
        public String shipName;
        public String productName;
        /** @brief 조황: 어종 (없으면 미기록) */
        public String catchSpecies;
        /** @brief 조황: 마릿수 */
        public String catchCount;
        /** @brief 조황: 최대 크기(cm) */
        public String catchSize;
        /** @brief 조황: 무게(kg) */
        public String catchWeight;
        /** @brief 조황: 메모 */
        public String catchMemo;
    }

    /**
     * @brief 고객 상세 정보
     */
    public static class Detail {
        public String customerId;
        public String name;
        public String phone;
        /** @brief 고객 등급 */
        public String grade;
        /** @brief 고객 메모 */
        public String memo;
        public int visitCount;
        public String lastVisit;
        /** @brief 이용 이력 (최근순) */
        public List<History> histories;
    }

    /**
     * @brief 고객 목록 (검색)
     * @param companyId 선사 ID
     * @param keyword 이름/전화번호 검색어 (빈 값이면 전체)
     * @param callback 결과
     */
    public static void customers(int companyId, String keyword, Callback<CustomersResult> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("keyword", keyword == null ? "" : keyword)
                .build();
        post(CLIENT, BASE_URL + "customers", body, CustomersResult.class, callback);
    }

    /**
     * @brief 고객 상세 (이력 포함)
     * @param companyId 선사 ID
     * @param customerId 고객 ID
     * @param callback 결과
     */
    public static void detail(int companyId, String customerId, Callback<DetailResult> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("customerId", customerId)
                .build();
        post(CLIENT, BASE_URL + "detail", body, DetailResult.class, callback);
    }

    /**
     * @brief 고객 상세 수정 (등급, 메모)
     * @param companyId 선사 ID
     * @param customerId 고객 ID
     * @param grade 등급
     * @param memo 메모
     * @param callback 결과
     */
    public static void updateDetail(int companyId, String customerId, String grade, String memo, Callback<Result> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("customerId", customerId)
                .add("grade", grade)
                .add("memo", memo == null ? "" : memo)
                .build();
        post(CLIENT, BASE_URL + "updateDetail", body, Result.class, callback);
    }

    /**
     * @brief 이력 항목에 조황 기록
     * @param companyId 선사 ID
     * @param historyId 이력 ID
     * @param species 어종
     * @param count 마릿수 (빈 값 가능)
     * @param size 최대 크기 cm (빈 값 가능)
     * @param weight 무게 kg (빈 값 가능)
     * @param memo 메모 (빈 값 가능)
     * @param callback 결과
     */
    public static void saveCatch(int companyId, String historyId, String species, String count, String size,
                                 String weight, String memo, Callback<Result> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("historyId", historyId)
                .add("species", species)
                .add("count", count == null ? "" : count)
                .add("size", size == null ? "" : size)
                .add("weight", weight == null ? "" : weight)
                .add("memo", memo == null ? "" : memo)
                .build();
        post(CLIENT, BASE_URL + "saveCatch", body, Result.class, callback);
    }

    /**
     * @brief 전체 고객에게 메시지 발송
     * @param companyId 선사 ID
     * @param message 메시지
     * @param callback 결과
     */
    public static void sendAll(int companyId, String message, Callback<SendResult> callback) {
        FormBody body = new FormBody.Builder()
                .add("companyId", String.valueOf(companyId))
                .add("message", message)
                .build();
        post(CLIENT, BASE_URL + "sendAll", body, SendResult.class, callback);
    }
}
