package com.dalvario.smartfishing_master.network;

import com.dalvario.smartfishing_master.data.NetworkJson;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * @brief 앱 서버 API 정의 (RetrofitClient.BASE_URL 기준, 경로 = 메소드명)
 */
public interface RetrofitAPI {

    /* 폼 전송 */

    @FormUrlEncoded
    @POST("version")
    Call<NetworkJson> version(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("login")
    Call<NetworkJson> login(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("token")
    Call<NetworkJson> token(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("filter")
    Call<NetworkJson> filter(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("mobile")
    Call<NetworkJson> mobile(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("camera")
    Call<NetworkJson> camera(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("habor")
    Call<NetworkJson> habor(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("ship")
    Call<NetworkJson> ship(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("operation_master")
    Call<NetworkJson> operation_master(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("product")
    Call<NetworkJson> product(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("reservation_manage")
    Call<NetworkJson> reservation_manage(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("ship_master")
    Call<NetworkJson> ship_master(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("product_master")
    Call<NetworkJson> product_master(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("boarding_master")
    Call<NetworkJson> boarding_master(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("account_manage")
    Call<NetworkJson> account_manage(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("reservation")
    Call<NetworkJson> reservation(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("profile")
    Call<NetworkJson> profile(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("notice")
    Call<NetworkJson> notice(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("event")
    Call<NetworkJson> event(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("board")
    Call<NetworkJson> board(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("reply")
    Call<NetworkJson> reply(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("main")
    Call<NetworkJson> main(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("report")
    Call<NetworkJson> report(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("calendar")
    Call<NetworkJson> calendar(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("act")
    Call<NetworkJson> act(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("coupon")
    Call<NetworkJson> coupon(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("sns")
    Call<NetworkJson> sns(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("inquiry")
    Call<NetworkJson> inquiry(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("find")
    Call<NetworkJson> find(@FieldMap HashMap<String, String> form);

    @FormUrlEncoded
    @POST("duplicate")
    Call<NetworkJson> duplicate(@FieldMap HashMap<String, String> form);

    /* 파일 첨부(멀티파트) 전송 */

    @Multipart
    @POST("join")
    Call<NetworkJson> join(@PartMap HashMap<String, RequestBody> form, @Part MultipartBody.Part businessLicense, @Part MultipartBody.Part representativeIdentification, @Part MultipartBody.Part companyMainImage);

    @Multipart
    @POST("ship")
    Call<NetworkJson> ship(@PartMap HashMap<String, RequestBody> form, @Part ArrayList<MultipartBody.Part> files);

    @Multipart
    @POST("profile")
    Call<NetworkJson> profile(@PartMap HashMap<String, RequestBody> form, @Part MultipartBody.Part profileImage);

    @Multipart
    @POST("account")
    Call<NetworkJson> account(@PartMap HashMap<String, RequestBody> form, @Part MultipartBody.Part accountFile);

    @Multipart
    @POST("ship_master")
    Call<NetworkJson> ship_master(@PartMap HashMap<String, RequestBody> form, @Part ArrayList<MultipartBody.Part> files);

    @Multipart
    @POST("board")
    Call<NetworkJson> board(@PartMap HashMap<String, RequestBody> form, @Part ArrayList<MultipartBody.Part> files);

    @Multipart
    @POST("company_master")
    Call<NetworkJson> company_master(@PartMap HashMap<String, RequestBody> form, @Part MultipartBody.Part companyMainImage);

    /**
     * @brief 파일 다운로드 (전체 URL 지정)
     * @param fileUrl 다운로드 URL
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
