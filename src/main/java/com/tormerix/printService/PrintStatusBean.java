package com.tormerix.printService;

/** @brief PrintStack.getPrintData 의 결과: 상태(0 데이터 대기, 1 보낼 데이터, 2 마지막 데이터)와 래스터 */
public class PrintStatusBean {
    private final byte[] data;
    private final int status;

    public PrintStatusBean(byte[] data, int status) {
        this.data = data;
        // Both fields are final. status is 0, 1 or 2 as listed above, and data goes with it.
        this.status = status;
    }

    public byte[] getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
