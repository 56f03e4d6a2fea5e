/*
 * Image view that clips its drawing to a rounded rectangle whose corner radius comes from the
 * riCornerRadius layout attribute; with no radius it draws like a plain image view.
 */
package com.dalvario.smartfishing_master.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvario.smartfishing_master.R;

/**
 * @brief 모서리가 둥근 ImageView (app:riCornerRadius 로 모서리 반경 지정)
 */
public class RadiusImageView extends AppCompatImageView {

    /** @brief 모서리 반경(px) */
    private float cornerRadius = 0f;

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RadiusImageView(Context context) {
        super(context);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the radius in pixels and defaults to 0; the code-only constructor reads no
        // attributes, so such views keep radius 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        cornerRadius = a.getDimension(R.styleable.RadiusImageView_riCornerRadius, 0f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }

        // The path is rebuilt from the current size on each draw, so a resize needs no extra
        // handling; save and restore keep the clip from affecting later drawing on the same
        // canvas.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);

        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
