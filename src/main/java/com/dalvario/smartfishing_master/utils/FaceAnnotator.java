/*
 * Draws face-detection results onto a copy of a bitmap: for each Mark it strokes a rounded
 * rectangle around the box and sets a filled label bubble with one or two lines of white text in
 * the mark's colour. annotate sizes text, stroke and padding from the image's longer side, so
 * marks scale with resolution, and keeps each bubble inside the image. Drawing goes only to the
 * copy: callers get a mutable ARGB_8888 copy, the original if copying fails, or null for a null
 * source.
 */
package com.dalvario.smartfishing_master.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.List;

// 얼굴 검출 결과를 비트맵 위에 테두리와 라벨 말풍선으로 그려 주는 유틸입니다.
public class FaceAnnotator {

    /** 얼굴 박스에 찍을 한 건의 표식 */
    public static class Mark {
        /** [x1, y1, x2, y2] */
        public final int[] bbox;
        /**
         * A null label is drawn as an empty string, leaving a bubble with padding only.
         */
        public final String label;
        public final String sub;     // 보조 문구, 비어 있으면 그리지 않음
        /**
         * Colour int used for both the border and the bubble fill, e.g. one of the presets below.
         */
        public final int color;

        public Mark(int[] bbox, String label, String sub, int color) {
            this.bbox = bbox;
            this.label = label;
            this.sub = sub;
            this.color = color;
        }
    }

    public static final int GREEN  = Color.parseColor("#00C853");
    public static final int RED    = Color.parseColor("#FF3D00");
    public static final int ORANGE = Color.parseColor("#F57C00");

    public static Bitmap annotate(Bitmap src, List<Mark> marks) {
        if (src == null) return null;
        // Canvas needs a mutable bitmap, hence the copy with the mutable flag; a failed copy
        // returns the source without marks.
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (out == null) return src;
        Canvas c = new Canvas(out);

        // Example: a 1000x800 image gives base 1000, textSize max(22, 30) = 30, subSize 23.4,
        // stroke max(3, 5) = 5 and pad 10.5; at 500 pixels the text floors at 22.
        float base = Math.max(out.getWidth(), out.getHeight());
        float textSize = Math.max(22f, base * 0.03f);
        float subSize  = textSize * 0.78f;
        float stroke   = Math.max(3f, base * 0.005f);
        float pad      = textSize * 0.35f;

        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(stroke);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextSize(textSize);

        Paint subPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        subPaint.setColor(Color.WHITE);
        subPaint.setTextSize(subSize);

        // A null list returns the copy without marks, after the paints are built.
        if (marks == null) return out;

        for (Mark m : marks) {
            // Skips bad entries; only the first four numbers are read, as pixel coordinates of the
            // source image.
            if (m == null || m.bbox == null || m.bbox.length < 4) continue;
            float x1 = m.bbox[0], y1 = m.bbox[1], x2 = m.bbox[2], y2 = m.bbox[3];

            // 얼굴 테두리
            boxPaint.setColor(m.color);
            RectF r = new RectF(x1, y1, x2, y2);
            c.drawRoundRect(r, stroke * 2f, stroke * 2f, boxPaint);

            // ── 말풍선 배경 계산
            String lbl = m.label == null ? "" : m.label;
            boolean hasSub = m.sub != null && !m.sub.isEmpty();
            float w1 = textPaint.measureText(lbl);
            float w2 = hasSub ? subPaint.measureText(m.sub) : 0f;
            float boxW = Math.max(w1, w2) + pad * 2f;
            // With the example sizes and a sub line: 30 + 23.4 + 5.25 + 16.8 = 75.45 pixels tall.
            float boxH = textSize + (hasSub ? subSize + pad * 0.5f : 0f) + pad * 1.6f;

            // 말풍선은 얼굴 위쪽 → 공간 부족 시 아래쪽, 가로는 이미지 안으로 클램프
            float bx = x1;
            // Example: a face with y1 = 20 gives by = 20 - 75.45 - 5.25, which is negative, so the
            // bubble goes below y2 but no lower than height minus boxH.
            float by = y1 - boxH - pad * 0.5f;
            if (by < 0f) by = Math.min(y2 + pad * 0.5f, out.getHeight() - boxH);
            // A bubble wider than the space to the right is shifted left so it ends at the image
            // edge, and never starts left of 0.
            if (bx + boxW > out.getWidth()) bx = Math.max(0f, out.getWidth() - boxW);
            if (bx < 0f) bx = 0f;

            fillPaint.setColor(m.color);
            c.drawRoundRect(new RectF(bx, by, bx + boxW, by + boxH), pad, pad, fillPaint);

            // ── 텍스트
            c.drawText(lbl, bx + pad, by + pad + textSize * 0.85f, textPaint);
            if (hasSub) {
                c.drawText(m.sub, bx + pad, by + pad + textSize + subSize * 0.9f, subPaint);
            }
        }
        return out;
    }
}
