/*
 * Stand-in for the POS terminal's thermal printer (vendor SDK class that drives the device; not in the tree).
 * One 384-dot printer, with paper until setHavePaper(false) takes it out; it keeps what is added to its cache and,
 * on print(), empties the cache, sets the state to 1 (finished) and calls the listener's onInfo, or without paper
 * calls the listener's onError with status 2 (no paper).
 */
package com.pos.sdk.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Imitates the terminal's printer without driving any device. Added text, bitmap paths, raw bytes
 * and batch data are only kept in a list, and print() drops them. It then reports finished (onInfo
 * with 1, state 1) or, when the static paper flag is false, onError with 2. open gives a new
 * printer for any index, the paper flag is shared by all of them, and getPrinterInfo returns fixed
 * values apart from that flag.
 */
public class PosPrinter {

    public interface EventListener {
        void onCursorChanged(PosPrinter printer, int what, int arg1, int arg2, int arg3);

        void onError(PosPrinter printer, int what, int extra);

        void onInfo(PosPrinter printer, int what, int extra);
    }

    public static class Parameters {
        private int mFontSize = 24;
        private int mFontEffet;
        private int mLineSpace;
        private int mPrintAlign;
        private int mPrintGray;
        private int mPrintStepByKeyStroke;
        private String mFontName;

        public int getFontSize() {
            return mFontSize;
        }

        public void setFontSize(int size) {
            mFontSize = size;
        }

        public int getFontEffet() {
            return mFontEffet;
        }

        public void setFontEffet(int effet) {
            mFontEffet = effet;
        }

        public int getLineSpace() {
            return mLineSpace;
        }

        public void setLineSpace(int space) {
            mLineSpace = space;
        }

        public int getPrintAlign() {
            return mPrintAlign;
        }

        public void setPrintAlign(int align) {
            mPrintAlign = align;
        }

        public void setPrintGray(int gray) {
            mPrintGray = gray;
        }

        public void setPrintStepByKeyStroke(int step) {
            mPrintStepByKeyStroke = step;
        }

        public void setFontName(String name) {
            mFontName = name;
        }
    }

    public class PrintData {
        public final Parameters mParameters;
        public final String mText;
        public final Bitmap mBitmap;

        public PrintData(Parameters parameters, boolean isText, String text) {
            mParameters = parameters;
            mText = text;
            mBitmap = null;
        }

        public PrintData(Parameters parameters, Bitmap bitmap) {
            mParameters = parameters;
            mText = null;
            mBitmap = bitmap;
        }
    }

    private static boolean sHavePaper = true;
    private final List<Object> mCache = new ArrayList<Object>();
    private Parameters mParameters = new Parameters();
    private EventListener mListener;
    private int mState;

    public static int getNumberOfPrinters() {
        return 1;
    }

    public static void getPrinterInfo(int index, PosPrinterInfo info) {
        info.mType = 0;
        info.mName = "printer" + index;
        info.mAddress = "";
        info.mPixelX = 384;
        info.mHavePaper = sHavePaper ? 1 : 0;
    }

    /** Paper put in (true) or run out (false); the raw SP print path reads it too. */
    public static void setHavePaper(boolean havePaper) {
        sHavePaper = havePaper;
    }

    public static boolean havePaper() {
        return sHavePaper;
    }

    public static PosPrinter open(int index) {
        return new PosPrinter();
    }

    public void release() {
        mCache.clear();
        mListener = null;
    }

    public Parameters getParameters() {
        return mParameters;
    }

    public void setParameters(Parameters parameters) {
        mParameters = parameters;
    }

    public void setOnEventListener(EventListener listener) {
        mListener = listener;
    }

    public void cleanCache() {
        mCache.clear();
    }

    public void addTextToCurCache(String text) {
        mCache.add(text);
    }

    public void addBmpToCurCache(String path) {
        mCache.add(path);
    }

    public void addRawDataToCache(byte[] data) {
        mCache.add(data);
    }

    public void addBatchDataToCache(List<PrintData> data) {
        mCache.addAll(data);
    }

    /**
     * Feeds no paper: every overload ignores its arguments and returns 0.
     */
    public int setPrintCtrlFeed(int lines) {
        return 0;
    }

    public int setPrintCtrlFeed(int lines, int mode) {
        return 0;
    }

    public int setPrintCtrlFeed(int lines, int mode, int step) {
        return 0;
    }

    public void printText(String text) {
        addTextToCurCache(text);
        print();
    }

    public void print() {
        mCache.clear();
        if (!sHavePaper) {
            if (mListener != null) {
                mListener.onError(this, 2, 0);
            }
            return;
        }
        mState = 1;
        if (mListener != null) {
            mListener.onInfo(this, 1, 0);
        }
    }

    public void getPrintStateInfo(PosPrintStateInfo info) {
        info.mState = mState;
    }
}
