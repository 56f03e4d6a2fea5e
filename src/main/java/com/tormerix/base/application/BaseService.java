package com.tormerix.base.application;

import android.content.Context;

import com.tormerix.utils.AppTools;

/** @brief 모든 Binder(비퍼, 핀패드, 프린터 …)의 바탕: 컨텍스트와 입력값 검사 */
public class BaseService {

    /** @brief ServiceManager 가 넘겨 준 애플리케이션 컨텍스트 */
    protected Context androidContext;

    /** @brief 값이 null 이면 IllegalArgumentException */
    protected void validateNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " is null");
        }
    }

    /** @brief value 가 expected 와 다르면 IllegalArgumentException */
    protected void validateEqual(int value, String name, int expected) {
        if (value != expected) {
            throw new IllegalArgumentException(name + " must be " + expected + ", not " + value);
        }
    }

    /** @brief value 가 min 보다 작으면 IllegalArgumentException */
    protected void validateMinNumber(long value, String name, long min) {
        // Takes long, so int arguments widen without loss.
        if (value < min) {
            throw new IllegalArgumentException(name + " must be >= " + min + ", not " + value);
        }
    }

    /** @brief value 가 max 보다 크면 IllegalArgumentException */
    protected void validateMaxNumber(int value, String name, int max) {
        if (value > max) {
            throw new IllegalArgumentException(name + " must be <= " + max + ", not " + value);
        }
    }

    /** @brief value 가 허용된 값들 가운데 하나가 아니면 IllegalArgumentException */
    protected void validateInclude(int value, String name, int... allowed) {
        // With no allowed values given, every value throws.
        for (int a : allowed) {
            if (a == value) {
                return;
            }
        }
        throw new IllegalArgumentException(name + " " + value + " is not one of " + java.util.Arrays.toString(allowed));
    }

    /** @brief 단말 SDK 버전이 minVersion 보다 낮으면 예외 (AppTools 와 같은 검사) */
    protected void validateSdkVersion(String minVersion) {
        // Delegates to AppTools, so the same minimum applies in both places, and its exceptions
        // pass through unchanged.
        AppTools.validateSdkVersion(minVersion);
    }
}
