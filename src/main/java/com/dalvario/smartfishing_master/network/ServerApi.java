package com.dalvario.smartfishing_master.network;

import android.os.Handler;
import android.os.Looper;

import com.dalvario.smartfishing_master.utils.Debug;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @brief 카메라/얼굴 인식/고객관리 서버 API 의 공통 통신
 * POST 로 전송하고, JSON 응답을 결과 클래스로 받아 메인 스레드에서 콜백한다.
 */
public class ServerApi {

    /** @brief 카메라, 고객관리 서버용 */
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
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
     * @brief url 로 전송하고 응답을 resultClass 로 변환해 메인 스레드에서 전달
     * 통신 실패, 빈 응답, 잘못된 JSON 은 ok = false 결과로 전달한다.
     */
    static <T extends Result> void post(OkHttpClient client, String url, RequestBody body, Class<T> resultClass, Callback<T> callback) {
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Debug.showDebug(url + " 실패: " + e);
                deliver(callback, failResult(resultClass));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result = null;
                try (ResponseBody responseBody = response.body()) {
                    if (responseBody != null)
                        result = gson.fromJson(responseBody.string(), resultClass);
                } catch (Exception e) {
                    Debug.showDebug(url + " 응답 오류: " + e);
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
