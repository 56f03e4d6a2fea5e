package com.dalvario.smartfishing_master.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Patterns;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * @brief 문자열 검사/변환/표시 관련 유틸
 */
public class TextUtil {

    /**
     * @brief 문자열이 null 이거나 공백뿐인지 검사
     * @param str 검사할 문자열
     * @return null 또는 공백뿐이면 true
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * @brief 문자열을 정수로 변환 (변환할 수 없으면 기본값)
     * @param str 변환할 문자열
     * @param defaultValue 변환 실패시 돌려줄 값
     * @return 변환된 정수
     */
    public static int parseIntSafe(String str, int defaultValue) {
        if (isNull(str))
            return defaultValue;

        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * @brief 숫자 문자열에 천 단위 콤마를 넣는다 (1234567 -> 1,234,567)
     * @param string 숫자 문자열
     * @param ignoreZero true 이면 0 일 때 빈 문자열
     * @return 콤마가 들어간 문자열 (숫자가 아니면 받은 문자열 그대로)
     */
    public static String makeStringWithComma(String string, boolean ignoreZero) {
        if (isNull(string))
            return "";

        String value = string.trim();
        try {
            if (value.contains(".")) {
                double number = Double.parseDouble(value);
                if (ignoreZero && number == 0)
                    return "";
                return new DecimalFormat("#,##0.##").format(number);
            } else {
                long number = Long.parseLong(value);
                if (ignoreZero && number == 0)
                    return "";
                return new DecimalFormat("#,##0").format(number);
            }
        } catch (NumberFormatException e) {
            return string;
        }
    }

    /**
     * @brief 텍스트 중 일부분만 색상(및 폰트, 밑줄)을 바꿔 표시
     * @param view 대상 TextView
     * @param fulltext 전체 텍스트
     * @param subtext 색상을 바꿀 부분 (처음 나오는 위치)
     * @param color 색상 (#rrggbb)
     * @param typeface 부분 폰트 (null 이면 변경 없음)
     * @param isUnderline 부분 밑줄 여부
     */
    public static void setTextViewColorPartial(TextView view, String fulltext, String subtext, String color, Typeface typeface, boolean isUnderline) {
        if (fulltext == null)
            return;

        SpannableString spannable = new SpannableString(fulltext);
        setPartialSpan(spannable, fulltext, subtext, -1, color, typeface, isUnderline);
        view.setText(spannable);
    }

    /**
     * @brief 텍스트 중 여러 부분의 색상(및 폰트, 밑줄)을 바꿔 표시
     * @param view 대상 TextView
     * @param fulltext 전체 텍스트
     * @param subtextList 색상을 바꿀 부분 목록 (각각 처음 나오는 위치)
     * @param color 색상 (#rrggbb)
     * @param typeface 부분 폰트 (null 이면 변경 없음)
     * @param isUnderline 부분 밑줄 여부
     */
    public static void setTextViewColorPartial(TextView view, String fulltext, ArrayList<String> subtextList, String color, Typeface typeface, boolean isUnderline) {
        if (fulltext == null)
            return;

        SpannableString spannable = new SpannableString(fulltext);
        if (subtextList != null) {
            for (String subtext : subtextList) {
                setPartialSpan(spannable, fulltext, subtext, -1, color, typeface, isUnderline);
            }
        }
        view.setText(spannable);
    }

    /**
     * @brief 텍스트 중 찾은 부분의 앞 length 글자만 색상(및 폰트, 밑줄)을 바꿔 표시
     * 예) "홍길동(남,90)" 에서 "남," 으로 위치를 찾고 1 글자("남")만 색을 바꾼다.
     * @param view 대상 TextView
     * @param fulltext 전체 텍스트
     * @param subtext 위치를 찾을 부분 (처음 나오는 위치)
     * @param color 색상 (#rrggbb)
     * @param typeface 부분 폰트 (null 이면 변경 없음)
     * @param isUnderline 부분 밑줄 여부
     * @param length 찾은 위치부터 바꿀 글자 수
     */
    public static void setTextViewColorPartial(TextView view, String fulltext, String subtext, String color, Typeface typeface, boolean isUnderline, int length) {
        if (fulltext == null)
            return;

        SpannableString spannable = new SpannableString(fulltext);
        setPartialSpan(spannable, fulltext, subtext, length, color, typeface, isUnderline);
        view.setText(spannable);
    }

    /**
     * @brief 부분 스타일 적용 (subtext 가 없으면 아무것도 하지 않음)
     * @param length 바꿀 글자 수 (0 미만이면 subtext 전체)
     */
    private static void setPartialSpan(SpannableString spannable, String fulltext, String subtext, int length, String color, Typeface typeface, boolean isUnderline) {
        if (subtext == null || subtext.length() == 0)
            return;

        int start = fulltext.indexOf(subtext);
        if (start < 0)
            return;

        int end = start + subtext.length();
        if (length >= 0)
            end = Math.min(start + length, end);

        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (typeface != null)
            spannable.setSpan(new CustomTypefaceSpan("", typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isUnderline)
            spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @brief 전화번호에 하이픈을 넣는다 (01012345678 -> 010-1234-5678, 0212345678 -> 02-1234-5678, 15881234 -> 1588-1234)
     * @param number 전화번호
     * @return 하이픈이 들어간 번호 (형식에 맞지 않으면 받은 번호 그대로)
     */
    public static String phoneNumberFormat(String number) {
        if (isNull(number))
            return "";

        String digits = number.replaceAll("[^0-9]", "");

        if (digits.length() == 8 && digits.startsWith("1"))
            return digits.substring(0, 4) + "-" + digits.substring(4);

        if (digits.matches("(02|0[0-9]{2})[0-9]{3,4}[0-9]{4}"))
            return digits.replaceFirst("^(02|0[0-9]{2})([0-9]{3,4})([0-9]{4})$", "$1-$2-$3");

        return number;
    }

    /**
     * @brief 전화번호 가운데 자리 마스킹 (010-1234-5678 -> 010-****-5678)
     * @param phone 전화번호 (하이픈 포함 또는 숫자만)
     * @return 마스킹된 번호
     */
    public static String phoneMasking(String phone) {
        if (isNull(phone))
            return "";

        String[] parts = phone.split("-");
        if (parts.length == 3) {
            return parts[0] + "-" + mask(parts[1]) + "-" + parts[2];
        }

        // 하이픈이 없는 번호 : 앞 3자리, 뒤 4자리만 남긴다
        if (phone.matches("[0-9]{8,}")) {
            return phone.substring(0, 3) + mask(phone.substring(3, phone.length() - 4)) + phone.substring(phone.length() - 4);
        }

        return phone;
    }

    /**
     * @brief 생년월일 마스킹 (출생연도만 남기고 월/일 숫자를 * 로 바꾼다, 1990.05.12 -> 1990.**.**)
     * @param birth 생년월일
     * @return 마스킹된 생년월일
     */
    public static String birthMasking(String birth) {
        if (isNull(birth))
            return "";

        if (birth.length() <= 4)
            return birth;

        return birth.substring(0, 4) + birth.substring(4).replaceAll("[0-9]", "*");
    }

    /**
     * @brief 주소 마스킹 (앞 3 단어(시/도, 시/군/구, 읍/면/동 또는 도로명)만 남기고 나머지 글자를 * 로 바꾼다)
     * @param address 주소
     * @return 마스킹된 주소
     */
    public static String addressMasking(String address) {
        if (isNull(address))
            return "";

        String[] words = address.trim().split("\\s+");
        StringBuilder builder = new StringBuilder();
        for (int cnt = 0; cnt < words.length; cnt++) {
            if (cnt > 0)
                builder.append(" ");

            if (cnt < 3)
                builder.append(words[cnt]);
            else
                builder.append(mask(words[cnt]));
        }
        return builder.toString();
    }

    /**
     * @brief 이름 마스킹 (홍길동 -> 홍*동, 홍길 -> 홍*, 남궁길동 -> 남**동)
     * @param name 이름
     * @return 마스킹된 이름
     */
    public static String nameMasking(String name) {
        if (isNull(name))
            return "";

        String value = name.trim();
        if (value.length() == 1)
            return value;

        if (value.length() == 2)
            return value.charAt(0) + "*";

        return value.charAt(0) + mask(value.substring(1, value.length() - 1)) + value.charAt(value.length() - 1);
    }

    /**
     * @brief 문자열 길이만큼 * 를 만든다
     */
    private static String mask(String str) {
        StringBuilder builder = new StringBuilder();
        for (int cnt = 0; cnt < str.length(); cnt++) {
            builder.append("*");
        }
        return builder.toString();
    }

    /**
     * @brief 이메일 형식 검사
     * @param email 이메일
     * @return 형식이 맞으면 true
     */
    public static boolean isEmailCheck(String email) {
        if (isNull(email))
            return false;

        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * @brief 텍스트를 클립보드에 복사
     * @param context Context
     * @param text 복사할 텍스트
     */
    public static void textToClipboardCopy(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * @brief 텍스트를 밑줄로 표시
     * @param view 대상 TextView
     * @param text 표시할 텍스트
     */
    public static void textviewUnderLine(TextView view, String text) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setText(text);
    }
}
