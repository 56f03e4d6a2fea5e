/*
 * Gives scan feedback. Each playBeepSoundAndVibrate call plays a 200 ms beep on the music stream
 * and, when the VIBRATE permission is granted, vibrates for 200 ms. close releases the tone
 * generator, so later calls only vibrate.
 */
package com.tormerix.zxing.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/** @brief 스캔 성공 때 삑 소리와 진동 (ZXing 의 BeepManager 와 같은 역할) */
public class BeepManager {

    private static final int BEEP_MS = 200;
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
        // While this activity is in front, the volume keys adjust the music stream, which is the
        // same stream the beep uses.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
    }

    /** @brief 삑 소리를 내고, 앱에 진동 권한이 있으면 진동한다 */
    public synchronized void playBeepSoundAndVibrate() {
        if (toneGenerator != null) {
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
        }
        if (activity.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_MS);
            }
        }
    }

    /** @brief 소리 자원을 놓는다 */
    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Clearing the field makes later beep calls skip the released generator and makes a
            // second close do nothing.
            toneGenerator = null;
        }
    }
}
