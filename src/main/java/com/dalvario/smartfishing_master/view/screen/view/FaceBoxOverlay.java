package com.dalvario.smartfishing_master.view.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Box overlay drawn over a source image
 * - Plain box drawing (setBoxes)
 * - Labeled box drawing (Box(rect,label,color))
 */
public class FaceBoxOverlay extends View {
    /**
     * Setters refill this list; the Box objects and their RectF are kept by reference, not copied.
     */
    private final List<Box> boxes = new ArrayList<>();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int srcW = 0, srcH = 0;    // source bitmap size
    private boolean mirror = false;   // horizontal mirroring (e.g. front camera)

    /** Container to store rect, label, color */
    public static class Box {
        public final RectF rect;
        public final String label;
        public final int color;
        /**
         * Stores the given RectF as is, in source-bitmap coordinates. A null or empty label draws
         * the outline only.
         */
        public Box(RectF rect, String label, int color) {
            this.rect = rect; this.label = label; this.color = color;
        }
    }

    public FaceBoxOverlay(Context ctx) { this(ctx, null); }

    public FaceBoxOverlay(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(6f);
        boxPaint.setColor(DEFAULT_COLOR);

        bgPaint.setStyle(Paint.Style.FILL);     // label background
        textPaint.setColor(Color.WHITE);        // text color
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextSize(38f);
    }

    /** Set source image width/height; mirror flips boxes left/right when true */
    public void setSource(int w, int h, boolean mirror) {
        this.srcW = w;
        this.srcH = h;
        this.mirror = mirror;
    }

    /** Boxes without labels, drawn in the default color. */
    public void setBoxes(List<RectF> rects) {
        boxes.clear();
        if (rects != null) {
            for (RectF r : rects) {
                boxes.add(new Box(r, null, DEFAULT_COLOR));
            }
        }
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    /** Labeled box list */
    public void setLabeledBoxes(List<Box> items) {
        boxes.clear();
        if (items != null) boxes.addAll(items);
        postInvalidate();
    }

    /** Clear box */
    public void clear() {
        boxes.clear();
        postInvalidate();
    }

    private static final int DEFAULT_COLOR = Color.parseColor("#00E676"); // default green

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative source size skips drawing, which also keeps the scale below from
        // dividing by zero.
        if (boxes.isEmpty() || srcW <= 0 || srcH <= 0) return;

        // Match a centerCrop display: pick the larger scale and center the image
        float vw = getWidth(), vh = getHeight();
        // Example: a 1080x1920 view over a 480x640 source gives scale max(2.25, 3.0) = 3.0, so the
        // image is 1440 wide, dx = -180 and dy = 0.
        float scale = Math.max(vw / srcW, vh / srcH);
        float dx = (vw - srcW * scale) / 2f; // horizontal offset after crop
        float dy = (vh - srcH * scale) / 2f; // vertical offset after crop

        for (Box b : boxes) {
            // Convert source coordinates -> view coordinates
            float l = b.rect.left  * scale + dx;
            float t = b.rect.top   * scale + dy;
            float r = b.rect.right * scale + dx;
            float btm = b.rect.bottom * scale + dy;

            // Flip around the view width after scaling, and swap the edges so left stays below
            // right: l=100, r=300 in a 1080 view become 780 and 980.
            if (mirror) {
                float nl = vw - r;
                float nr = vw - l;
                l = nl; r = nr;
            }

            // Box outline
            boxPaint.setColor(b.color);
            canvas.drawRoundRect(new RectF(l, t, r, btm), 16f, 16f, boxPaint);

            // If there is a label, put it above the box's top-left corner
            if (b.label != null && !b.label.isEmpty()) {
                float padH = 12f, padV = 12f;
                float textW = textPaint.measureText(b.label);
                float labelW = textW + padH * 2;
                // Text size 38 plus 19.2 padding gives a label 57.2 tall.
                float labelH = textPaint.getTextSize() + padV * 1.6f;

                float lx = l;
                float ly = t - labelH - 6f;
                if (ly < 0) { // No room above: place below the box
                    // Clamped so the label stays on screen when the box reaches the bottom.
                    ly = Math.min(btm + 6f, vh - labelH);
                }
                if (lx + labelW > vw) { // Keep inside the right edge
                    lx = Math.max(0, vw - labelW);
                }
                // A box partly cropped off the left edge still gets its label starting at 0.
                if (lx < 0) lx = 0;

                // background
                bgPaint.setColor(b.color);
                canvas.drawRoundRect(new RectF(lx, ly, lx + labelW, ly + labelH), 10f, 10f, bgPaint);
                // Text
                canvas.drawText(b.label, lx + padH, ly + padV + textPaint.getTextSize() * 0.82f, textPaint);
            }
        }
    }
}
