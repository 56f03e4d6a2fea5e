package com.tormerix.packet8583.exception;

/** @brief 8583 관리 클래스 사용 오류 */
public class Packet8583Exception extends Exception {
    /**
     * This fixed id keeps serialized exceptions readable while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    public Packet8583Exception(String message) {
        super(message);
    }
}
