package com.tormerix.printService;

/** @brief 인쇄 대기열(PrintStack)의 한 덩어리: 점 줄마다 48 바이트인 래스터와 그 줄 수 */
public class PrintStackBean {
    private final byte[] data;
    private final int line;

    public PrintStackBean(byte[] data, int line) {
        this.data = data;
        // line is expected to equal data.length / 48, as PrintPrepareService computes it.
        this.line = line;
    }

    public byte[] getData() {
        return data;
    }

    public int getLine() {
        return line;
    }
}
