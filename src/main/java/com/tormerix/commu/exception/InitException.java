package com.tormerix.commu.exception;

/** @brief SDK 설정(config.xml)을 읽지 못함 */
public class InitException extends Exception {

    /**
     * cause is null when the failure is a missing element rather than a caught exception.
     */
    public InitException(String message, Throwable cause) {
        super(message, cause);
    }
}
