/*
 * Print line that holds a bitmap and is tagged BITMAP, so code can check getType before it casts.
 */
package com.tormerix.models;

import android.graphics.Bitmap;

/** @brief 그림 한 줄: 그림과 정렬 */
public class BitmapPrintLine extends PrintLine {
    private final Bitmap bitmap;

    public BitmapPrintLine(Bitmap bitmap, int position) {
        super(BITMAP, position);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
