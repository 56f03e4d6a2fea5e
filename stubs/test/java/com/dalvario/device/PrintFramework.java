/*
 * Stand-in for the device's printing: Android's print framework (the print spooler behind PrintManager, with a
 * printer) and the page renderer behind WebView, which Robolectric does not have (its WebView never finishes a
 * page, gives no print adapter, and PrintManager has no print service). Two Robolectric shadows: the WebView
 * reports a page given by loadDataWithBaseURL as loaded, as the device does, and its print adapter writes that page
 * (its HTML, in place of the rendered PDF); PrintManager.print runs the adapter as the spooler does (start, layout,
 * write, finish) and keeps each job with what was written. Tests that print use
 * @Config(shadows = {PrintFramework.PrintingWebView.class, PrintFramework.Spooler.class}).
 */
package com.dalvario.device;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class PrintFramework {
    /** The print jobs the spooler has run, in order. */
    public static final List<Job> jobs = new ArrayList<>();

    /** @brief 인쇄 작업 하나: 이름, 써진 문서, 끝났는지 */
    public static final class Job {
        public final String name;
        public String document;
        public boolean completed;

        Job(String name) {
            this.name = name;
        }
    }

    private PrintFramework() {
    }

    @Implements(WebView.class)
    public static class PrintingWebView extends ShadowWebView {
        @RealObject
        private WebView realWebView;
        private String page;

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            page = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getWebViewClient() != null) {
                    getWebViewClient().onPageFinished(realWebView, baseUrl == null ? "about:blank" : baseUrl);
                }
            });
        }

        /** @brief 불러온 페이지를 한 장짜리 문서로 쓰는 인쇄 어댑터 */
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            String written = page;
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal signal,
                                     LayoutResultCallback callback, Bundle extras) {
                    callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                    WriteResultCallback callback) {
                    try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                        out.write(written == null ? new byte[0] : written.getBytes(StandardCharsets.UTF_8));
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (IOException e) {
                        callback.onWriteFailed(e.getMessage());
                    }
                }
            };
        }
    }

    @Implements(PrintManager.class)
    public static class Spooler {
        /** @brief 스풀러처럼 어댑터를 돌린다: 시작, 배치, 쓰기, 끝 */
        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // The adapter's start, layout, write and finish all run on the calling thread before
            // print returns, unlike the framework's spooler, which calls the adapter later and
            // asynchronously, so here a job is already written when print returns.
            Job job = new Job(printJobName);
            jobs.add(job);
            documentAdapter.onStart();
            documentAdapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    write(job, documentAdapter);
                }
            }, new Bundle());
            // This always returns null, unlike PrintManager, which hands back a PrintJob for a job
            // it has started.
            return null;
        }

        private static void write(Job job, PrintDocumentAdapter documentAdapter) {
            try {
                File file = File.createTempFile("print", ".doc");
                ParcelFileDescriptor destination = ParcelFileDescriptor.open(file,
                        ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
                documentAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                try {
                                    job.document = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                                    job.completed = true;
                                } catch (IOException e) {
                                    job.document = null;
                                }
                                documentAdapter.onFinish();
                            }
                        });
                // the adapter's stream has closed the descriptor
            } catch (IOException e) {
                documentAdapter.onFinish();
            }
        }

        @Resetter
        public static void reset() {
            jobs.clear();
        }
    }
}
