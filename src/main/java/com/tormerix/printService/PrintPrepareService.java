package com.tormerix.printService;

import android.graphics.Bitmap;

import com.tormerix.print.DataCollecter;

import java.util.ArrayList;
import java.util.List;

/** @brief 자바 조판 인쇄 준비: 모은 글자와 그림을 래스터로 바꿔 PrintStack 에 넣는다 */
public class PrintPrepareService {

    /**
     * items and params are parallel lists: index i of one belongs to index i of the other.
     */
    private final List<Object> items = new ArrayList<Object>();
    private final List<PrintParams> params = new ArrayList<PrintParams>();

    public synchronized void addText(String text, PrintParams printParams) {
        items.add(text);
        params.add(printParams);
    }

    public synchronized void addBitmap(Bitmap bitmap, PrintParams printParams) {
        items.add(bitmap);
        params.add(printParams);
    }

    public synchronized void clean() {
        items.clear();
        params.clear();
    }

    /** @brief 모은 순서대로 래스터를 PrintStack 에 넣고, 끝에 null 로 전송 끝을 알린다 */
    public synchronized void doWork() {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            byte[] data = item instanceof Bitmap
                    ? DataCollecter.getBmpPrintData((Bitmap) item, params.get(i))
                    : DataCollecter.getTextPrintData((String) item, params.get(i));
            // Row count uses 48 bytes per 384-dot row, so 4800 bytes give 100 rows.
            PrintStack.getInstance().add(new PrintStackBean(data, data.length / 48));
        }
        // The null entry marks the end of this job for the reader of PrintStack. doWork does not
        // clear the lists; only clean() does.
        PrintStack.getInstance().add(null);
    }
}
