/*
 * Converts one JSON print item into fixed codes, once, in the constructor; missing or unknown
 * values fall back to defaults instead of throwing.
 */
package com.tormerix.models;

import org.json.JSONObject;

/**
 * @brief 인쇄 JSON("spos" 배열)의 항목 하나
 * content-type: txt(1), jpg(2), one-dimension(3), two-dimension(4);
 * position: left(5), center(6), right(7); size, height 는 숫자, bold/italic 은 "1" 또는 "true"
 */
public class AIDLPrintModel {
    private final int contentType;
    private final String content;
    private final int size;
    private final int height;
    private final int position;
    private final boolean bold;
    private final boolean italic;

    /** @brief index: JSON 배열 안의 순번 (쓰지 않는다) */
    public AIDLPrintModel(JSONObject json, int index) {
        String type = json.optString("content-type", "txt");
        // Matching is exact and case-sensitive, so any other value, such as "JPG", becomes text
        // (1).
        contentType = "jpg".equals(type) ? 2 : "one-dimension".equals(type) ? 3 : "two-dimension".equals(type) ? 4 : 1;
        content = json.optString("content", "");
        size = json.optInt("size", 24);
        // -1 marks a height that was not given.
        height = json.optInt("height", -1);
        String align = json.optString("position", "left");
        // Any other value, including "Center", becomes left (5).
        position = "center".equals(align) ? 6 : "right".equals(align) ? 7 : 5;
        bold = isOn(json.optString("bold"));
        italic = isOn(json.optString("italic"));
    }

    private static boolean isOn(String value) {
        // For example, "1" and "TRUE" give true, while "yes", "0" or a missing key (optString
        // gives "") give false.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public int getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public int getSize() {
        return size;
    }

    public int getHeight() {
        return height;
    }

    public int getPosition() {
        return position;
    }

    public boolean getBold() {
        return bold;
    }

    public boolean getItalic() {
        return italic;
    }
}
