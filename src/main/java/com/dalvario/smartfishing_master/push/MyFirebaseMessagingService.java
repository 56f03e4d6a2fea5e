/*
 * Turns each incoming Firebase data message into a high-priority notification that opens
 * SplashActivity when tapped. onMessageReceived copies the message, title and pushType entries of
 * the data map into instance fields, then calls sendNotification. sendNotification reads those
 * fields back to vibrate, play the default notification ringtone and post the notification, with
 * getPendingIntent supplying the tap action. The fields carry state between the two calls, so
 * sendNotification depends on onMessageReceived having filled them just before.
 */
package com.dalvario.smartfishing_master.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalvario.smartfishing_master.R;
import com.dalvario.smartfishing_master.utils.Debug;
import com.dalvario.smartfishing_master.view.screen.splash.activity.SplashActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private String message;
    private String title;
    private String pushType;
    private int notificationId;
    private NotificationCompat.BigTextStyle bigTextStyle;
    private NotificationCompat.BigPictureStyle bigStyle;
    private NotificationCompat.Builder mCompatBuilder;
    NotificationManager nm;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The cast keeps only the low 32 bits of the millisecond clock, which still changes from
        // one millisecond to the next, so messages arriving at different milliseconds get separate
        // notifications instead of replacing each other.
        notificationId = (int) System.currentTimeMillis();
        if (remoteMessage == null)
            return;
        Map<String, String> data = remoteMessage.getData();

        // Check if message contains a data payload.
        message = null;
        // Cleared first so a key absent from this message leaves null instead of the previous
        // message's value.
        pushType = null;
        title = null;
        if(data.containsKey("message")){
            message = data.get("message");
        }
        if(data.containsKey("title")){
            title = data.get("title");
        }
        if(data.containsKey("pushType")){
            pushType = data.get("pushType");
        }

        Debug.showDebug(">>>message>>>" + message);
        this.sendNotification();
    }


    private void sendNotification() {
        try {
            // Any exception while vibrating is caught and ignored, so the sound and notification
            // still follow.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000); // 1초간 진동하기

        } catch (Exception e) {

        }
        // The ringtone is played here directly, apart from the sound the notification itself may
        // make.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(this, notification);
        r.play();

        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; creating a channel with an ID already registered leaves
        // one channel under that ID, so doing it per message doesn't multiply channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mCannel = new NotificationChannel("SHEHandbook", "SHEHandbookPush", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(mCannel);
            mCompatBuilder = new NotificationCompat.Builder(this, mCannel.getId());
        } else {
            mCompatBuilder = new NotificationCompat.Builder(this, (Notification) null);
        }

        mCompatBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mCompatBuilder.setTicker(getString(R.string.app_name));
        mCompatBuilder.setContentTitle(title);

        mCompatBuilder.setWhen(System.currentTimeMillis());
        mCompatBuilder.setDefaults(Notification.DEFAULT_SOUND);

        PendingIntent resultPending = getPendingIntent();

        mCompatBuilder.setContentIntent(resultPending);
        mCompatBuilder.setAutoCancel(true);

        mCompatBuilder.setContentText(message);
        mCompatBuilder.setPriority(Notification.PRIORITY_HIGH);

        // BigTextStyle shows the full message when the notification is expanded, while the content
        // text above is the collapsed single line.
        bigTextStyle = new NotificationCompat.BigTextStyle(mCompatBuilder);
        bigTextStyle.bigText(message);
        mCompatBuilder.setStyle(bigTextStyle);
        nm.notify(notificationId, mCompatBuilder.build());
    }

    public PendingIntent getPendingIntent() {
        // 알림을 누르면 스플래시 화면으로 이동
        Intent pushIntent = new Intent(this, SplashActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing SplashActivity in the task has the activities
        // above it closed and receives the intent instead of a second instance being started.
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 1000 and an equal intent on every call mean all notifications share one
        // PendingIntent; an explicit mutability flag is required when targeting API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1000, pushIntent, PendingIntent.FLAG_IMMUTABLE);


        return pendingIntent;
    }
}
