package com.tormerix.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import com.tormerix.log.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** @brief 그림을 흑백 점(1 = 검정)으로: 프린터 래스터 또는 1비트 BMP 파일 */
public class SaveBitmap {

    /** @brief 인쇄용 BMP 를 두는 폴더 (외부 저장소 아래, PrinterBinder 가 /sdcard/... 로 넘긴다) */
    private static final String DIR = "com.android.cuppos_aidl/sign/sign";

    /**
     * @brief 그림을 흑백 점으로 바꾼다 (밝기 128 미만이고 불투명하면 검정)
     * @param bmpFile false: 프린터 래스터 (위에서 아래로, 줄마다 (폭+7)/8 바이트, 앞 비트부터);
     *                true: 1비트 BMP 파일 전체 (머리, 팔레트 흰/검, 아래에서 위로 4 바이트 맞춤 줄)
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean bmpFile) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        // BMP rows pad to 4 bytes: width 100 gives 13 bytes per row, 16 in the file. Width 384
        // gives 48 in both.
        int stride = bmpFile ? (rowBytes + 3) / 4 * 4 : rowBytes;
        // 62 = 14-byte file header + 40-byte info header + two 4-byte palette entries.
        int head = bmpFile ? 62 : 0;
        byte[] out = new byte[head + stride * height];
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            // BMP stores rows bottom-up, so the first image row goes last.
            int row = head + (bmpFile ? height - 1 - y : y) * stride;
            for (int x = 0; x < width; x++) {
                int p = pixels[x];
                int gray = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                // Transparent pixels stay white whatever their color.
                if (Color.alpha(p) >= 128 && gray < 128) {
                    out[row + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        if (bmpFile) {
            out[0] = 'B';
            out[1] = 'M';
            putInt(out, 2, out.length);
            putInt(out, 10, head);
            putInt(out, 14, 40);
            putInt(out, 18, width);
            putInt(out, 22, height);
            out[26] = 1;
            // Planes is 1 (offset 26) and bits per pixel is 1 (offset 28). All other header bytes
            // stay 0.
            out[28] = 1;
            putInt(out, 34, stride * height);
            putInt(out, 46, 2);
            // Palette entry 0 is white and entry 1 stays zero (black), so a set bit prints black.
            putInt(out, 54, 0xFFFFFF);
        }
        return out;
    }

    /**
     * Little-endian, as the BMP format requires.
     */
    private static void putInt(byte[] out, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            out[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /** @brief 그림을 1비트 BMP 로 인쇄 폴더에 name 이름으로 저장한다 */
    public static void saveBmp(Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), DIR);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(bitmapToByteArray(bitmap, true));
        } catch (IOException e) {
            LogUtil.si(SaveBitmap.class, "saveBmp " + name + " failed: " + e.getMessage());
        }
    }
}
