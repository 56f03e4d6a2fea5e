package com.tormerix.models;

/** @brief 인쇄할 한 줄 (PrinterBinder.addPrintLine) */
public class PrintLine {
    /** @brief 줄 종류: 글자 */
    public static final int TEXT = 0;
    /** @brief 줄 종류: 그림 */
    public static final int BITMAP = 1;
    /** @brief 정렬: 왼쪽(0), 가운데(1), 오른쪽(2) */
    public static final int LEFT = 0;

    private final int type;
    private final int position;

    /**
     * This is protected, so lines are only made through subclasses that fix their type.
     */
    protected PrintLine(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    /**
     * The value is 0, 1 or 2 for left, center or right. Only LEFT has a constant.
     */
    public int getPosition() {
        return position;
    }
}
