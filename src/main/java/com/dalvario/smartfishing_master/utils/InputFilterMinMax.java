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

        // 입력 중인 값이 범위 안의 값으로 이어질 수 있으면 허용
        if (isPrefixOfValid(result))
            return null;

        // 범위를 벗어나면 입력을 막는다
        return "";
    }

    private boolean isPrefixOfValid(String text) {
        boolean negative = text.startsWith("-");
        String digits = negative ? text.substring(1) : text;
        if (digits.length() > 10 || (!digits.isEmpty() && !digits.matches("\\d+")))
            return false;
        long value = digits.isEmpty() ? 0 : Long.parseLong(digits);
        long span = 1;
        for (int i = digits.length(); i <= 10; i++) {
            long lo = negative ? -(value + span - 1) : value;
            long hi = negative ? -value : value + span - 1;
            if (lo <= max && hi >= min)
                return true;
            value *= 10;
            span *= 10;
        }
        return false;
    }
}
