/*
 * Renders text and bitmaps onto white 384-dot-wide Android canvases and hands each canvas to
 * SaveBitmap.bitmapToByteArray to produce printer raster bytes.
 */
package com.tormerix.print;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.tormerix.define.Property;
import com.tormerix.printService.PrintParams;
import com.tormerix.utils.SaveBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 자바 조판(printType 1): 글자와 그림을 384 점 폭 프린터 래스터(점 줄마다 48 바이트)로 만든다
 */
public class DataCollecter {

    /** @brief 프린터 폭 (점) */
    private static final int WIDTH = 384;

    /** @brief SP 로 한 번에 보내는 점 줄 수 */
    public static int ONETIME = 20;

    /**
     * Indexed by format % 10, so format 11 gives 18px, bold.
     */
    private static final int[] SIZES = {12, 18, 24};

    /** @brief 조판을 쓸 수 있음을 알린다 (PrinterBinder.setPrintTypesettingType(1) 이 이를 본다) */
    public static void init() {
        Property.getInstance().setPrintLibExist(true);
    }

    /** @brief 글자를 래스터로: '\n' 과 폭에서 줄을 나누고, 줄마다 정렬하고 줄 간격을 띄운다 */
    public static byte[] getTextPrintData(String text, PrintParams params) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The index is clamped to 0..2: format 15 gives 5, clamped to 2 (24px); a negative format
        // such as -3 clamps to 0.
        paint.setTextSize(SIZES[Math.min(Math.max(params.getFormat() % 10, 0), 2)]);
        paint.setFakeBoldText(params.getFormat() >= 10);
        paint.setTypeface(params.getFontType() == 1 ? Typeface.MONOSPACE
                : params.getFontType() == 2 ? Typeface.SERIF : Typeface.DEFAULT);
        List<String> lines = new ArrayList<String>();
        // The -1 limit keeps trailing empty parts, so "a\n" prints as two lines, the second blank;
        // the do-while adds one line even for an empty part.
        for (String part : text.split("\n", -1)) {
            do {
                // breakText can return 0 when a single glyph is wider than the paper; forcing at
                // least 1 keeps the loop moving.
                int count = Math.max(1, paint.breakText(part, true, WIDTH, null));
                count = Math.min(count, part.length());
                lines.add(part.substring(0, count));
                part = part.substring(count);
            } while (!part.isEmpty());
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Ascent is negative, so descent minus ascent is the full glyph height.
        int textHeight = Math.max(1, metrics.descent - metrics.ascent);
        int lineHeight = textHeight + Math.max(0, params.getLinespace());
        // At least one line always exists, so the bitmap height is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, lineHeight * lines.size(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < lines.size(); i++) {
            float x = left(params.getAlign(), paint.measureText(lines.get(i)));
            // The baseline sits at the row top minus ascent, so each glyph's top touches the top
            // of its row.
            canvas.drawText(lines.get(i), x, i * lineHeight - metrics.ascent, paint);
        }
        return SaveBitmap.bitmapToByteArray(bitmap, false);
    }

    /** @brief 그림을 래스터로: 폭이 넘치면 비율대로 줄이고, 정렬 위치에 놓는다 */
    public static byte[] getBmpPrintData(Bitmap bitmap, PrintParams params) {
        if (bitmap.getWidth() > WIDTH) {
            // Height keeps the aspect ratio: 768x100 becomes 384x50.
            bitmap = Bitmap.createScaledBitmap(bitmap, WIDTH,
                    Math.max(1, bitmap.getHeight() * WIDTH / bitmap.getWidth()), true);
        }
        Bitmap line = Bitmap.createBitmap(WIDTH, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(line);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, left(params.getAlign(), bitmap.getWidth()), 0, null);
        return SaveBitmap.bitmapToByteArray(line, false);
    }

    /**
     * Align 1 centres (width 100 gives x 142), 2 right-aligns, and any other value left-aligns.
     */
    private static float left(int align, float width) {
        if (align == 1) {
            return (WIDTH - width) / 2;
        }
        return align == 2 ? WIDTH - width : 0;
    }
}
