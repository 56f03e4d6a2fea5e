/*
 * Draws one gray outlined circle per page in a row centered across the screen width, plus a filled
 * white circle that slides along that row. refreshIndictor sets the page count and the pager
 * offset, recomputes the start position and requests a redraw.
 */
package com.tormerix.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class IndicatorView extends View
{

    private float PIVOT_X = 30;
    private float PIVOT_Y = 30;
    private float RADIUS = 8;
    /**
     * Spacing between circle centers: 24 px with the radius of 8.
     */
    private float LEN = 3 * RADIUS;

    private Paint mPaint;
    private Paint mForePaint;
    private Context context;
    private int indicatorNum;
    private float offSet;
    public IndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.GRAY);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);

        mForePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mForePaint.setColor(Color.WHITE);
        getX(context);
    }

    private void getX(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        defaultDisplay.getMetrics(dm);
        int width = dm. widthPixels;
        // Centers the row. With width 1080 and 5 indicators, the span is 4*24+16=112, so
        // PIVOT_X=(1080-112)/2=484. In the constructor indicatorNum is still 0, so refreshIndictor
        // recomputes this once the count is known.
        PIVOT_X = (width -((indicatorNum - 1) * LEN + 2 * RADIUS)) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        for (int i=0; i< indicatorNum; i++) {
            // 3 * RADIUS equals LEN, so outline circles and the white dot share the same spacing.
            canvas.drawCircle(PIVOT_X + 3 * RADIUS * i, PIVOT_Y, RADIUS, mPaint);
        }
        canvas.drawCircle(PIVOT_X + offSet, PIVOT_Y, RADIUS, mForePaint);
    }

    public void refreshIndictor(int position, float positionOffset, int totalNum) {
        indicatorNum = totalNum;
        getX(context);
        // Position 1 with offset 0.5 gives 24+12=36, which places the white dot halfway between
        // the second and third circles.
        offSet = position * LEN + LEN * positionOffset;
        invalidate();
    }
}
