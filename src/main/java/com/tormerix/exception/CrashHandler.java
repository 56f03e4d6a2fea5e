/*
 * Lazily created singleton that, after init, is the process-wide handler for uncaught exceptions:
 * it logs the thread and exception, writes the stack trace to a timestamped file, then passes the
 * crash to the handler that was installed before it.
 */
package com.tormerix.exception;

import android.content.Context;

import com.tormerix.log.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/** @brief 잡히지 않은 예외를 앱 파일 영역의 crash/ 에 기록한 뒤 원래 처리기에 넘긴다 (디버그가 아닐 때) */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /** @brief 기본 처리기를 기억하고 자신을 기본 처리기로 건다 */
    public void init(Context context) {
        mContext = context;
        // Skips a repeated init, which would otherwise save this object as mDefaultHandler and
        // make uncaughtException call itself endlessly.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.se(getClass(), "uncaught in " + thread.getName() + ": " + ex);
        File dir = new File(mContext.getFilesDir(), "crash");
        // The mkdirs result is ignored; if the folder is missing, FileWriter throws IOException,
        // which is caught below.
        dir.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".log")))) {
            ex.printStackTrace(out);
        } catch (IOException e) {
            LogUtil.se(getClass(), e);
        }
        // Null when no handler existed before init; then the crash ends here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
