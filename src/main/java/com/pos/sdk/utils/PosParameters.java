package com.pos.sdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/** @brief "키=값;키=값" 문자열로 서비스와 주고받는 매개변수 모음 */
public class PosParameters {
    /**
     * LinkedHashMap keeps insertion order, so flatten() emits pairs in the order keys were first
     * set.
     */
    private final LinkedHashMap<String, String> mMap = new LinkedHashMap<String, String>();

    /** @brief 정수 값을 넣는다 */
    public void set(String key, int value) {
        mMap.put(key, Integer.toString(value));
    }

    /** @brief 참/거짓 값을 넣는다 */
    public void set(String key, boolean value) {
        mMap.put(key, Boolean.toString(value));
    }

    /** @brief 정수 값을 읽는다 (없거나 숫자가 아니면 -1) */
    public int getInt(String key) {
        try {
            // A missing key gives null, and parseInt(null) throws NumberFormatException, so it
            // also yields -1.
            return Integer.parseInt(mMap.get(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** @brief 참/거짓 값을 읽는다 (없으면 false) */
    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true. null and any other text give false.
        return Boolean.parseBoolean(mMap.get(key));
    }

    /** @brief 모든 값을 "키=값;키=값" 문자열로 만든다 */
    public String flatten() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : mMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            // Nothing is escaped. Keys must not hold ';' or '=', and values must not hold ';', or
            // unflatten splits them wrongly.
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** @brief flatten() 으로 만든 문자열의 값들로 바꾼다 */
    public void unflatten(String flattened) {
        // Clearing first means a null string leaves the map empty rather than keeping old values.
        mMap.clear();
        if (flattened == null) {
            return;
        }
        for (String pair : flattened.split(";")) {
            int pos = pair.indexOf('=');
            // pos > 0 drops pairs with no '=' or an empty key. An empty value is kept, e.g. "a="
            // gives a -> "".
            if (pos > 0) {
                mMap.put(pair.substring(0, pos), pair.substring(pos + 1));
            }
        }
    }
}
