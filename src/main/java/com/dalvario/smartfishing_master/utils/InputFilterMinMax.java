package com.dalvario.smartfishing_master.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * @brief 숫자 입력 범위(최소~최대) 제한 필터
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    /**
     * @param min 최소값
     * @param max 최대값
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());

        // 모두 지운 경우는 허용
        if (result.length() == 0)
            return null;

        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max)
                return null;
        } catch (NumberFormatException e) {
        }

        // 범위를 벗어나면 입력을 막는다
        return "";
    }
}
