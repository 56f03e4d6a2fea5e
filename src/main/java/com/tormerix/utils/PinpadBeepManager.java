/*
 * Plays the pinpad key-press sound through one shared instance. InitRadio loads the wav file into
 * a SoundPool when the file exists. beep plays that sound, or falls back to the terminal's
 * hardware beeper when no sound was loaded.
 */
package com.tormerix.utils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.pos.sdk.accessory.PosAccessoryManager;
import com.tormerix.define.Property;

import java.io.File;

/** @brief 핀패드 키 누름 소리: setPinpadClickBeepAssert 로 깔린 beep.wav, 없으면 단말 비퍼 */
public class PinpadBeepManager {

    private static final String BEEP_FILE = "/sdcard/pinpadService/raw/beep.wav";
    private static PinpadBeepManager instance;
    private SoundPool soundPool;
    private int soundId;

    public static synchronized PinpadBeepManager getInstance() {
        if (instance == null) {
            instance = new PinpadBeepManager();
        }
        return instance;
    }

    /** @brief beep.wav 가 있으면 읽어 둔다 */
    public void InitRadio() {
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
        }
        // soundId stays 0 when the file is missing, and beep treats 0 as nothing loaded; calling
        // this again reloads the file into the same pool.
        soundId = new File(BEEP_FILE).exists() ? soundPool.load(BEEP_FILE, 1) : 0;
    }

    /** @brief 한 번 울린다 */
    public void beep() {
        if (soundPool != null && soundId != 0) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else {
            PosAccessoryManager.getDefault().setBeep(true, Property.BeepFreq, Property.BeepTime);
        }
    }
}
