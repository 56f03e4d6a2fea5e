package com.tormerix.exception;

/** @brief SDK 서비스를 쓸 수 없을 때 (ServiceManager 가 init 되지 않았거나 단말이 기능을 지원하지 않음) */
public class AidlServiceException extends Exception {

    /**
     * This is a checked exception, so callers must catch or declare it. The message is the only
     * detail it carries.
     */
    public AidlServiceException(String message) {
        super(message);
    }
}
