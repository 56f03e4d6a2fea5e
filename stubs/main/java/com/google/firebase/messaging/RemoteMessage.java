// Stand-in for Firebase Cloud Messaging's RemoteMessage (the FCM SDK is not served here): a received push
// whose data payload is the String values of the delivered Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief 받은 푸시 메시지
 */
public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(@NonNull Bundle bundle) {
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
    }

    /**
     * @brief 데이터 페이로드 (key -> value)
     */
    @NonNull
    public Map<String, String> getData() {
        return data;
    }
}
