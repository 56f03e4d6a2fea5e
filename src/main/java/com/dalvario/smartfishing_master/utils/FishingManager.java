package com.dalvario.smartfishing_master.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.dalvario.smartfishing_master.data.NetworkData;
import com.dalvario.smartfishing_master.data.NetworkJson;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @brief 로그인 회원 정보와 서비스 공통 정보를 관리
 * 회원 정보(토큰 포함)는 메모리에 둔다. 서비스 정보/코드값/음력 달력은 PrefUtil 에 저장된 JSON 을 읽는다
 * (키 : DefineUtil.PREFKEY.SERVICE_INFO, SERVICE_CONTS_INFO, CALENDAR_INFO).
 */
public class FishingManager {

    /** @brief 로그인 회원 정보 */
    private static NetworkData userInfo = null;

    /** @brief 로그인 토큰 */
    private static String accessToken = null;

    /**
     * @brief 서버 응답의 회원 정보를 저장 (로그인, 내정보 조회/수정 응답)
     * 응답에 토큰이 없으면(내정보 조회 등) 기존 토큰을 유지한다.
     * @param json 서버 응답
     */
    public static void saveNetworkUserInfo(NetworkJson json) {
        if (json == null || json.data == null)
            return;

        userInfo = json.data;
        if (!TextUtil.isNull(json.data.token))
            accessToken = json.data.token;
    }

    /**
     * @brief 로그인 회원 정보 조회
     * @return 회원 정보 (로그인 전이면 null)
     */
    public static NetworkData getUserInfo() {
        return userInfo;
    }

    /**
     * @brief 로그인 여부
     * @return 회원 정보와 토큰이 있으면 true
     */
    public static boolean isLogin() {
        return userInfo != null && !TextUtil.isNull(accessToken);
    }

    /**
     * @brief 로그인 토큰 조회
     * @return 토큰 (로그인 전이면 null)
     */
    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * @brief 회원 정보 삭제 (로그아웃)
     */
    public static void removeUserInfo() {
        userInfo = null;
        accessToken = null;
    }

    /**
     * @brief 방문(승선 확인 단말) 모드 여부
     * @return DefineUtil.IS_VISITATION
     */
    public static boolean isVisitationCheck() {
        return DefineUtil.IS_VISITATION;
    }

    /**
     * @brief 서비스 정보 조회 (버전 정보 등, PREFKEY.SERVICE_INFO 에 저장된 서버 응답 JSON)
     * @return 서비스 정보 (저장된 것이 없으면 null)
     */
    public static NetworkJson getServiceInfo() {
        String json = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.SERVICE_INFO);
        if (TextUtil.isNull(json))
            return null;

        return new Gson().fromJson(json, NetworkJson.class);
    }

    /**
     * @brief 서비스 코드값 조회 (PREFKEY.SERVICE_CONTS_INFO 에 저장된 {"키":"값1,값2,..."} JSON)
     * @param key 코드 키 (fish_species1, location, bank ...)
     * @return 콤마로 구분된 값 (없으면 빈 문자열)
     */
    public static String getContsValue(String key) {
        String json = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.SERVICE_CONTS_INFO);
        if (TextUtil.isNull(json))
            return "";

        JsonObject conts = new Gson().fromJson(json, JsonObject.class);
        JsonElement value = conts.get(key);
        if (value == null || value.isJsonNull())
            return "";

        return value.getAsString();
    }

    /**
     * @brief 음력 변환 달력 목록 조회 (PREFKEY.CALENDAR_INFO 에 저장된 목록 JSON, SOL_STR_DATE / LUN_DASH_DATE)
     * @return 달력 목록 (저장된 것이 없으면 빈 목록)
     */
    public static ArrayList<NetworkData> getCalendarList() {
        String json = PrefUtil.getInstance().getStringPreference(DefineUtil.PREFKEY.CALENDAR_INFO);
        if (TextUtil.isNull(json))
            return new ArrayList<>();

        return new Gson().fromJson(json, new TypeToken<ArrayList<NetworkData>>() {}.getType());
    }

    /**
     * @brief 어종 표시 문자열 (어종 목록("|" 구분) + 직접입력 어종을 "," 로 연결)
     * @param fishSpecies 어종 목록
     * @param fishSpeciesDirect 직접입력 어종
     * @param count 표시할 최대 개수 (0 이하이면 전체)
     * @return 어종 문자열
     */
    public static String getFishSpecies(String fishSpecies, String fishSpeciesDirect, int count) {
        ArrayList<String> speciesList = new ArrayList<>();

        if (!TextUtil.isNull(fishSpecies)) {
            for (String species : fishSpecies.split("[|,]")) {
                if (!TextUtil.isNull(species))
                    speciesList.add(species.trim());
            }
        }

        if (!TextUtil.isNull(fishSpeciesDirect))
            speciesList.add(fishSpeciesDirect.trim());

        if (count > 0 && speciesList.size() > count)
            return TextUtils.join(",", speciesList.subList(0, count));

        return TextUtils.join(",", speciesList);
    }

    /**
     * @brief 결제 타입 설명 (1:카드결제, 2:네이버페이, 3:카카오페이, 4:무통장 입금)
     * @param payType 결제 타입
     * @return 설명 (모르는 타입이면 빈 문자열)
     */
    public static String getPayTypeDesc(String payType) {
        if ("1".equals(payType))
            return "카드결제";
        else if ("2".equals(payType))
            return "네이버페이";
        else if ("3".equals(payType))
            return "카카오페이";
        else if ("4".equals(payType))
            return "무통장 입금";

        return "";
    }

    /**
     * @brief 좌표로 주소 조회 (Geocoder)
     * @param context Context
     * @param lat 위도
     * @param lng 경도
     * @return address(주소), sido(시/도), gugun(시/군/구)를 담은 데이터 (주소를 못 찾으면 각 값은 null)
     */
    public static NetworkData getAddress(Context context, double lat, double lng) {
        NetworkData data = new NetworkData();

        List<Address> addressList = null;
        try {
            addressList = new Geocoder(context, Locale.KOREA).getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            Debug.showDebug("getAddress fail : " + e.getMessage());
        }

        if (addressList == null || addressList.isEmpty())
            return data;

        Address address = addressList.get(0);
        String addressLine = address.getAddressLine(0);
        if (addressLine != null)
            addressLine = addressLine.replaceFirst("^대한민국\\s*", "");

        data.address = addressLine;
        data.sido = address.getAdminArea();
        data.gugun = !TextUtil.isNull(address.getLocality()) ? address.getLocality() : address.getSubLocality();
        return data;
    }

    /**
     * @brief 유튜브 URL 에서 동영상 ID 추출 (watch?v=, youtu.be/, embed/, v/, shorts/)
     * @param url 유튜브 URL
     * @return 동영상 ID (찾지 못하면 빈 문자열)
     */
    public static String getYoutubeIDFromURL(String url) {
        if (TextUtil.isNull(url))
            return "";

        Pattern pattern = Pattern.compile("(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find())
            return matcher.group(1);

        return "";
    }
}
