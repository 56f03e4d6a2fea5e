/*
 * Immutable text print line tagged TEXT. The full constructor stores size and position as given,
 * with no range check.
 */
package com.tormerix.models;

/** @brief 글자 한 줄: 내용, 정렬, 글자 크기(px), 굵게/기울임 */
public class TextPrintLine extends PrintLine {
    private final String content;
    private final int size;
    private final boolean bold;
    private final boolean italic;

    public TextPrintLine(String content, int position, int size, boolean bold, boolean italic) {
        super(TEXT, position);
        this.content = content;
        this.size = size;
        this.bold = bold;
        this.italic = italic;
    }

    /** @brief 왼쪽 정렬, 24px 보통 글자 */
    public TextPrintLine(String content) {
        // Chains to the full constructor, so the TEXT type is set by its single super call.
        this(content, LEFT, 24, false, false);
    }

    public String getContent() {
        return content;
    }

    public int getSize() {
        return size;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isItalic() {
        return italic;
    }
}
