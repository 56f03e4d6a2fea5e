// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the FCM SDK and its servers are not here):
// an android.app.Service that, when started with the action com.google.firebase.MESSAGING_EVENT (the action the
// manifest's service filters on), turns the intent's extras into a RemoteMessage and calls onMessageReceived,
// then stops that start. The real SDK calls onMessageReceived on a worker thread; this one calls it on the
// thread that delivers onStartCommand.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @brief 푸시 수신 서비스
 */
public class FirebaseMessagingService extends Service {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * @brief 푸시 메시지를 받았을 때
     */
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }
}
