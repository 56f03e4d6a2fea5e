package com.dalvario.smartfishing_master.network;

import android.os.Handler;
import android.os.Looper;

import com.dalvario.smartfishing_master.utils.Debug;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @brief 고객관리(CRM) 서버 API
 * BASE_URL + 메소드명 으로 폼(POST) 전송하고, JSON 응답을 결과 클래스로 받아 메인 스레드에서 콜백한다.
 */
public class CrmApi {

    /** @brief 고객관리 서버 주소 (끝은 "/") */
    public static String BASE_URL = "https://service-host.example/api/crm/";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Gson gson = new Gson();

    /**
     * @brief 결과 콜백 (메인 스레드)
     */
    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * @brief 공통 결과
     */
    public static class Result {
        public boolean ok;
        public String error;
    }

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
        post("customers", body, CustomersResult.class, callback);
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
        post("detail", body, DetailResult.class, callback);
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
        post("updateDetail", body, Result.class, callback);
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
        post("saveCatch", body, Result.class, callback);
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
        post("sendAll", body, SendResult.class, callback);
    }

    /**
     * @brief BASE_URL + path 로 전송하고 응답을 resultClass 로 변환해 메인 스레드에서 전달
     * 통신 실패, 빈 응답, 잘못된 JSON 은 ok = false 결과로 전달한다.
     */
    private static <T extends Result> void post(String path, FormBody body, Class<T> resultClass, Callback<T> callback) {
        Request request = new Request.Builder()
                .url(BASE_URL + path)
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Debug.showDebug("CrmApi " + path + " 실패: " + e);
                deliver(callback, failResult(resultClass));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                try (ResponseBody responseBody = response.body()) {
                    if (responseBody != null)
                        result = gson.fromJson(responseBody.string(), resultClass);
                } catch (Exception e) {
                    Debug.showDebug("CrmApi " + path + " 응답 오류: " + e);
                }

                if (result == null)
                    result = failResult(resultClass);
                else if (!response.isSuccessful())
                    result.ok = false;

                deliver(callback, result);
            }
        });
    }

    /**
     * @brief 실패 결과 (ok = false, error 없음)
     */
    private static <T extends Result> T failResult(Class<T> resultClass) {
        try {
            return resultClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @brief 메인 스레드에서 콜백
     */
    private static <T> void deliver(Callback<T> callback, T result) {
        if (callback == null)
            return;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
