package com.tormerix.language;

import android.content.Context;

/** @brief SDK 가 쓰는 언어: 단말 설정의 언어를 init 때 읽어 둔다 */
public class LanguageUtils {

    private static LanguageUtils instance;
    /**
     * The value stays "zh" until init runs.
     */
    private String language = "zh";

    public static synchronized LanguageUtils getInstanse() {
        if (instance == null) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    /** @brief 단말 설정의 첫 언어를 읽는다 */
    public void init(Context context) {
        // This takes the first locale of the device list. Configuration.getLocales needs API level
        // 24 or above.
        language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
