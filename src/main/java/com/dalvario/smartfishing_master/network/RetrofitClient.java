/*
 * Builds the Retrofit client the app uses to call its backend API, and holds the web addresses it
 * opens. getApiService goes through getInstance to the private RetrofitClient factory. That
 * factory builds an OkHttpClient that logs request and response bodies through Debug.showDebug,
 * plus a lenient Gson, and roots Retrofit at BASE_URL before a RetrofitAPI proxy is created.
 * Nothing is cached, so each getApiService call builds a whole new client stack and reads BASE_URL
 * as it is at that moment.
 */
package com.dalvario.smartfishing_master.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvario.smartfishing_master.utils.Debug;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    public static String ADDRESS_SEARCH_URL = "https://address-search.example/imp/api/influencer/getAddressInfoWebview2";
    public static final String DOMAIN_URL = "https://service-host.example/";
    public static final String KAKAO_CHANNEL_URL = "http://pf.kakao.com/_channel";
    /**
     * Not final, and Retrofit reads it on every build, so reassigning it redirects services
     * created afterwards but not ones already held; Retrofit requires it to end in a slash.
     */
    public static String BASE_URL = "https://service-host.example/api/app/";
    public static String LOCATION_URL = "https://service-host.example/rule/locationService.html";
    public static String PRIVACY_URL = "https://service-host.example/rule/privacyPolicy.html";
    public static String SERVICE_URL = "https://service-host.example/rule/termsOfService.html";

    public static String MARKETING_URL = "https://service-host.example/rule/marketing.html";
    public static String INFO3_OFFER_URL = "https://service-host.example/rule/info3offer.html";
    public static String KSPAY_URL = "https://service-host.example/rule/PG.html";
    public static String SMART_BOARDING_SERVIER_URL = "https://service-host.example/rule/smartBoardingService.html";

    public static RetrofitAPI getApiService() {
        return getInstance().create(RetrofitAPI.class);
    }

    private static Retrofit RetrofitClient() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Debug.showDebug(message);
            }
        });

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connecting may take up to one minute; each read or write may stall up to 30 seconds
        // before the call fails with a timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();


        // make gson and make it lenient
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Retrofit asks converter factories in the order added, so the scalars factory handles
        // String and primitive bodies as plain text and other types fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();
        return retrofit;
    }

    private static Retrofit getInstance() {
        return RetrofitClient();
    }
}
