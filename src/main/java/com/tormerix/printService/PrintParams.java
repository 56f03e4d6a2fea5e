package com.tormerix.printService;

/**
 * @brief 자바 조판(printType 1) 인쇄 설정
 * format: 0/1/2 = 12/18/24px 글자, 10/11/12 = 같은 크기의 굵은 글자; align: 0 왼쪽, 1 가운데, 2 오른쪽;
 * linespace: 줄 사이 점 수; fontType: 0 기본, 1 고정폭, 2 세리프 글꼴
 */
public class PrintParams {
    private int format;
    private int align;
    private int linespace;
    /**
     * Not set by the constructor, so new objects start with the default font.
     */
    private int fontType = 0;

    /**
     * Values are stored as given. DataCollecter clamps format and treats a negative linespace as
     * 0.
     */
    public PrintParams(int format, int align, int linespace) {
        this.format = format;
        this.align = align;
        this.linespace = linespace;
    }

    /** @brief 같은 값의 새 객체 (대기열에 넣을 때 이후 변경과 떼어 놓는다) */
    public PrintParams DeepClone() {
        // fontType is copied separately because the constructor does not take it.
        PrintParams params = new PrintParams(format, align, linespace);
        params.fontType = fontType;
        return params;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getLinespace() {
        return linespace;
    }

    public void setLinespace(int linespace) {
        this.linespace = linespace;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }
}
