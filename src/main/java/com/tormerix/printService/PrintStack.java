/*
 * Holds the prepared print blocks, each made of 48-byte lines, as one shared list that the sending
 * thread of PrintService reads like a queue. add sums the lines into totalLine, and a null entry
 * marks the end of the data. getPrintData hands out DataCollecter.ONETIME lines at a time through
 * CopyData. CopyData moves a cursor (nowIndex, nowLine) across the blocks and advances usedLine.
 * clear resets the cursor and totals for a new job.
 */
package com.tormerix.printService;

import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.utils.BCDHelper;

import java.util.ArrayList;

public class PrintStack extends ArrayList<PrintStackBean> {
    private static PrintStack instance = null;
    private int nowIndex = 0;
    private int nowLine = 0;
    /**
     * totalIndex counts the non-null blocks, totalLine their lines, and usedLine the lines already
     * copied out. The gap totalLine - usedLine is what remains to be printed.
     */
    private int totalIndex = 0;
    private int totalLine = 0;
    private int usedLine = 0;
    int ReadyLine = 0;
    /**
     * Becomes true when the null end marker is added, and switches getPrintData to its final-data
     * rules.
     */
    boolean TransmitFinish = false;

    private PrintStack() {

    }

    public static PrintStack getInstance() {
        if (instance == null) {
            instance = new PrintStack();
        }
        return instance;
    }

    @Override
    public void clear() {
        super.clear();
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "初始化打印队列");
        nowIndex = 0;
        nowLine = 0;
        totalIndex = 0;
        usedLine = 0;

        totalLine = 0;
        TransmitFinish = false;
    }

    @Override
    public boolean add(PrintStackBean s) {
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "打印队列收到数据添加请求");
        if (s == null) {
            // The null marker is still appended by super.add below, so CopyData meets it and stops
            // there.
            TransmitFinish = true;
        } else {
            totalIndex++;
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "添加" + s.getLine());
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "添加" + BCDHelper.hex2DebugHexString(s.getData(), s.getData().length));
            totalLine += s.getLine();
        }
        return super.add(s);
    }

    // Status: 0 = waiting for data, 1 = data to print, 2 = last data
    public synchronized PrintStatusBean getPrintData() {
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "getPrintData");
        if (!TransmitFinish) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "TransmitFinish " + TransmitFinish);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "usedLine " + usedLine);
            if (totalLine - usedLine < DataCollecter.ONETIME
                    || this.size() < 1
                    ) {
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "所有行数减去使用行数不满足返回条件，返回PRE状态");
                return new PrintStatusBean(null, 0);
            } else {
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "返回打印数据及状态");
                ReadyLine = DataCollecter.ONETIME;
                return new PrintStatusBean(CopyData(ReadyLine), 1);
            }
        } else {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "TransmitFinish " + TransmitFinish);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "totalLine " + totalLine);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "usedLine " + usedLine);
            if (totalLine - usedLine <= DataCollecter.ONETIME) {
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "打印完成，返回最后数据");
                ReadyLine = totalLine - usedLine;
                return new PrintStatusBean(CopyData(ReadyLine), 2);
            } else {
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "返回一次打印的数据");
                ReadyLine = DataCollecter.ONETIME;
                return new PrintStatusBean(CopyData(ReadyLine), 1);
            }
        }
    }

    /**
     * Fills a buffer of copyLine * 48 bytes from consecutive blocks. Example: blocks of 3 and 5
     * lines with copyLine 4 copy all 3 lines of the first block, then 1 line of the second,
     * leaving nowLine 1 and usedLine up by 4.
     */
    private byte[] CopyData(int copyLine) {
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "CopyData");
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyLine " + copyLine);
        byte[] PrintReady = new byte[copyLine * 48];
        int copyedLine = 0;
        while (true) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "nowIndex " + nowIndex);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "nowLine " + nowLine);
            if (this.size() > nowIndex) {
                PrintStackBean printStackBean = get(nowIndex);
                // On reaching the end marker, the buffer is returned only partly filled, and the
                // unfilled lines stay zero.
                if (printStackBean == null) {
                    return PrintReady;
                }
                int leftLine = printStackBean.getLine() - nowLine;
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine " + leftLine);
                // A fully used block is skipped, and the cursor moves to the start of the next
                // one.
                if (leftLine <= 0) {
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine == 0 ");
                    nowIndex++;
                    nowLine = 0;
                    continue;
                }
                if (leftLine >= (copyLine - copyedLine)) {
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine >= copyedLine");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyLine " + copyLine);
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyedLine " + copyedLine);
                    System.arraycopy(printStackBean.getData(), nowLine * 48, PrintReady, copyedLine * 48 + 0, (copyLine - copyedLine) * 48);
                    usedLine += (copyLine - copyedLine);
                    nowLine += (copyLine - copyedLine);
                    return PrintReady;
                } else if (leftLine < (copyLine - copyedLine)) {
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "leftLine < copyedLine");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyLine " + copyLine);
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "copyedLine " + copyedLine);
                    System.arraycopy(printStackBean.getData(), nowLine * 48, PrintReady, copyedLine * 48 + 0, leftLine * 48);
                    usedLine += leftLine;
                    copyedLine += leftLine;
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "totalIndex " + totalIndex);
                    if (nowIndex < totalIndex - 1) {
                        nowIndex++;
                    }
                    nowLine = 0;
                    continue;
                }
            } else {
                // When the cursor has passed every entry, null is returned, so the status bean can
                // carry null data.
                return null;
            }
        }
    }
}
