/*
 * Renders print lines into one bitmap 384 dots wide. Callers set the font and spacing, then add
 * text and image lines in print order. viewToBitmap applies the line spacing, measures and lays
 * out the stack at the fixed width, and draws it on the white background. The listener form
 * reports the result through success or failure. setFontPath affects only text lines added after
 * it.
 */
package com.tormerix.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormerix.log.LogUtil;
import com.tormerix.models.BitmapPrintLine;
import com.tormerix.models.TextPrintLine;

/**
 * @brief 뷰 조판(printType 2): 인쇄할 줄을 384 점 폭 세로 레이아웃에 쌓고 한 장의 그림으로 그린다
 */
public class PrinterLayout extends LinearLayout {

    /** @brief 프린터 폭 (점) */
    private static final int WIDTH = 384;

    /**
     * Indexed by a line's position: 0 is left, 1 is centered and 2 is right.
     */
    private static final int[] GRAVITY = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};

    private Typeface typeface = Typeface.DEFAULT;
    private int lineSpace = 0;

    /** @brief 그림을 다 그렸을 때(success) 또는 그리지 못했을 때(failure) */
    public interface ViewToBitmapListener {
        void success(Bitmap bitmap);

        void failure();
    }

    public PrinterLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /** @brief 이후 글자 줄의 글꼴 파일 (읽지 못하면 기본 글꼴) */
    public void setFontPath(String path) {
        try {
            typeface = Typeface.createFromFile(path);
        } catch (RuntimeException e) {
            LogUtil.si(getClass(), "font " + path + " not loaded: " + e.getMessage());
            typeface = Typeface.DEFAULT;
        }
    }

    /** @brief 줄 사이 점 수 */
    public void setLineSpace(int space) {
        lineSpace = space;
    }

    /** @brief 마지막 줄 아래 여백 점 수 */
    public void setBottomSpace(int space) {
        setPadding(0, 0, 0, space);
    }

    public void addText(TextPrintLine line) {
        TextView text = new TextView(getContext());
        text.setText(line.getContent());
        text.setTextColor(Color.BLACK);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, line.getSize());
        // The flags are OR'd, so a line that is both bold and italic gets BOLD|ITALIC, the same
        // value as Typeface.BOLD_ITALIC.
        text.setTypeface(typeface, (line.isBold() ? Typeface.BOLD : 0) | (line.isItalic() ? Typeface.ITALIC : 0));
        text.setIncludeFontPadding(false);
        text.setGravity(GRAVITY[line.getPosition()]);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** @brief 그림 줄: 폭이 넘치면 비율대로 줄인다 */
    public void addBitmap(BitmapPrintLine line) {
        Bitmap bitmap = line.getBitmap();
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(bitmap);
        int width = Math.min(bitmap.getWidth(), WIDTH);
        // Height is scaled by the same ratio with integer division; for example, a 512x200 bitmap
        // becomes 384x150 (200*384/512). Narrower bitmaps keep their size.
        LayoutParams params = new LayoutParams(width, bitmap.getHeight() * width / bitmap.getWidth());
        params.gravity = GRAVITY[line.getPosition()];
        addView(image, params);
    }

    /** @brief 쌓은 줄을 폭 384 점의 흰 바탕 그림으로 (줄이 없으면 null) */
    public Bitmap viewToBitmap() {
        // Spacing starts from the second child, so no gap sits above the first line; it is
        // reapplied on every call, so the latest setLineSpace wins.
        for (int i = 1; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).topMargin = lineSpace;
        }
        measure(MeasureSpec.makeMeasureSpec(WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Returns null before layout when there are no lines or the measured height is zero,
        // because a bitmap of zero height cannot be created.
        if (getChildCount() == 0 || getMeasuredHeight() <= 0) {
            return null;
        }
        layout(0, 0, WIDTH, getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    public void viewToBitmap(ViewToBitmapListener listener) {
        Bitmap bitmap;
        try {
            // Runtime exceptions thrown while measuring or drawing become a failure callback
            // instead of reaching the caller.
            bitmap = viewToBitmap();
        } catch (RuntimeException e) {
            LogUtil.si(getClass(), "viewToBitmap failed: " + e);
            bitmap = null;
        }
        if (bitmap != null) {
            listener.success(bitmap);
        } else {
            listener.failure();
        }
    }
}
