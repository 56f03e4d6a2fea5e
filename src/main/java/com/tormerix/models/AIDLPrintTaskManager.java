/*
 * Process-wide static list of parsed print items. Each method locks the class separately, so a
 * size read and the getTask calls that follow it are separate locked steps.
 */
package com.tormerix.models;

import java.util.ArrayList;
import java.util.List;

/** @brief JSON 인쇄 항목 대기열 (PrinterBinder.print 가 채우고 비운다) */
public class AIDLPrintTaskManager {
    private static final List<AIDLPrintModel> tasks = new ArrayList<AIDLPrintModel>();

    public static synchronized void addTask(AIDLPrintModel model) {
        tasks.add(model);
    }

    public static synchronized AIDLPrintModel getTask(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size-1.
        return tasks.get(index);
    }

    public static synchronized int getTaskSize() {
        return tasks.size();
    }

    public static synchronized void clearTask() {
        tasks.clear();
    }
}
