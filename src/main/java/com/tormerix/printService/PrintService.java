/*
 * Sends text and bitmaps to a printer through PosAccessoryManager and reports the outcome to an
 * OnPrinterListener. The queued path runs in order: cleanCache resets state and registers the
 * event listener, the add methods hand items to PrintPrepareService, and print polls PrintStack
 * from a background thread, sending each chunk as a numbered packet. PrintEventListener counts
 * replies in callbacktime against printTime, the number of queued packets sent, and reports finish
 * once all are answered after the last one. ifcallback is checked before each onError or onFinish
 * and set right after, so later events do not report again, and exit stops the sending loop.
 * printText and printBmp skip the queue and send at once.
 */
package com.tormerix.printService;

import android.graphics.Bitmap;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.print.DataCollecter;
import com.tormerix.services.PrinterBinder;
import com.tormerix.utils.BCDHelper;
import com.pos.sdk.accessory.PosAccessoryManager;
import com.pos.sdk.printer.PosPrinterInfo;
import com.pos.sdk.utils.PosByteArray;

public class PrintService {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static PrintService instance = null;
    private PosAccessoryManager mPosAccessoryManager = PosAccessoryManager.getDefault();
    private PrintEventListener printEventListener = new PrintEventListener();
    private PosPrinterInfo posPrinterInfo = new PosPrinterInfo();
    /**
     * Set by the error paths and by onError, cleared by cleanCache; the sending thread stops when
     * it turns true.
     */
    int position = 0;
    boolean exit = false;
    private PrintPrepareService service = null;
    private PrintParams printParams = null;
    private OnPrinterListener listener = null;
    private int i = 0;
    /**
     * Packet number passed to PrintCmd.getCmd. It is reset to 1 by print and printRowData and goes
     * up by one per packet, so as a byte it wraps from 127 to -128.
     */
    byte pkgNum = 1;
    int printerType = NORMALPRINTER;
    public static final int NORMALPRINTER = 1;
    public static final int DOCPRINTER = 4;

    /**
     * Applies the default PrintParams(1, 0, 10) and a gray level of 1500 once, on first use.
     */
    private PrintService() {
        service = new PrintPrepareService();
        printParams = new PrintParams(1, 0, 10);
        setPrintGray(1500);
    }

    public static PrintService getInstance() {
        if (instance == null) {
            instance = new PrintService();
        }
        return instance;
    }


    /**
     * 初始化打印任务，清空打印缓存，需要在addTextToCurCache/addBmpToCurCache 之前执行
     */
    public void cleanCache() {
        // Must run before the add methods, because it clears the prepared items and the stack and
        // zeroes the counters that decide when finish is reported.
        service.clean();
        PrintStack.getInstance().clear();
        printTime = 0;
        callbacktime = 0;
        exit = false;
        printFinish = false;
        ifcallback = false;
        mPosAccessoryManager.registerListener(printEventListener);
    }

    /**
     * The gray value is split into a high and a low byte: 1500 gives 1500 / 256 = 5 and 1500 % 256
     * = 220, which is stored as -36 in the byte.
     */
    public void setPrintGray(int gray) {
        byte[] data = new byte[4];
        data[0] = 'A';
        data[1] = 2;
        data[2] = (byte) (gray / 256);
        data[3] = (byte) (gray % 256);
        // The listener is removed before sending, so replies that arrive while it is removed do
        // not reach the counters. cleanCache and print register it again.
        mPosAccessoryManager.unregisterListener(printEventListener);
        // When the serial-port-number API exists, the command goes to channel spNum - 1; otherwise
        // the plain transmitRawCmd is used. The send paths below make the same choice.
        if (Property.getInstance().isGetSpNumApiExist())
            mPosAccessoryManager.transmitRawCmdEx(Property.getInstance().spNum - 1,true,PrintCmd.getCmdGray((byte) 49,data,(byte) 1),new PosByteArray());
        else
            mPosAccessoryManager.transmitRawCmd(true,
                    PrintCmd.getCmdGray((byte) 49,data,(byte) 1),
                    new PosByteArray());
    }

    /**
     * 设置打印传输参数
     */
    public void setPrintParams(PrintParams params) {
        // Stores the reference. Each later add call passes params.DeepClone() instead of this
        // object.
        printParams = params;
    }

    public void addTextToCurCache(String text) {
        // Uses whatever printParams holds at call time, either the constructor default or the
        // value from setPrintParams.
        service.addText(text, printParams.DeepClone());
    }

    public void addBmpToCurCache(Bitmap bitmap) {
        service.addBitmap(bitmap, printParams.DeepClone());
    }

    public void addTextToCurCache(String text, PrintParams params) {
        service.addText(text, params.DeepClone());
    }

    public void addBmpToCurCache(Bitmap bitmap, PrintParams params) {
        service.addBitmap(bitmap, params.DeepClone());
    }

    /**
     * 需要在addTextToCurCache/addBmpToCurCache 之后执行
     */
    public void print(OnPrinterListener listen) {
        // The listener is kept so that the event callbacks and the fallback thread can report to
        // it. onStart fires on the caller's thread before any data is prepared.
        listener = listen;
        listen.onStart();
        service.doWork();
        mPosAccessoryManager.registerListener(printEventListener);
        pkgNum = 1;
        // Sends on its own thread, so print returns right away and the result arrives only through
        // the listener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (i = 0; !exit; ) {
                    PrintStatusBean bean = PrintStack.getInstance().getPrintData();
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "获取打印队列状态  "+bean.getStatus());
                    // Status 0 means there is not yet enough data, and the loop polls again at
                    // once.
                    switch (bean.getStatus()) {
                        case 0:
                            break;
                        case 1:
                            // printTime counts every packet sent, so that it can be matched
                            // against callbacktime in onTransmitRawCmdRet.
                            printTime++;
                            if (Property.getInstance().isGetSpNumApiExist())
                                mPosAccessoryManager.transmitRawCmdEx(Property.getInstance().spNum - 1
                                        , false, PrintCmd.getCmd((byte) 50, bean.getData(), pkgNum), new PosByteArray());
                            else
                                mPosAccessoryManager.transmitRawCmd(false,
                                        PrintCmd.getCmd((byte) 50, bean.getData(), pkgNum),
                                        new PosByteArray());
                            pkgNum++;
                            break;
                        case 2:
                            // With status 2 and null data, no final packet goes out and
                            // printFinish stays false.
                            if (bean.getData() == null) {

                            } else {
                                printTime++;
                                // Set before the last packet is sent, so that its reply can
                                // already meet the finish check in onTransmitRawCmdRet.
                                printFinish = true;
                                // Fallback: report finish if the callbacks stop arriving before all packets are acknowledged
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every 500 ms it checks the counts. If all replies have
                                        // arrived, it leaves finish to the reply path. If none
                                        // arrived during the interval, it reports onFinish itself
                                        // unless a result was already given. For example, with
                                        // printTime 5 and callbacktime at 3 on two checks in a
                                        // row, it reports finish.
                                        int callbacktimeOld = callbacktime;
                                        while (true) {
                                            try {
                                                Thread.sleep(500);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            if (callbacktime == printTime) {
                                                return;
                                            }
                                            if (callbacktime == callbacktimeOld) {
                                                break;
                                            } else {
                                                callbacktimeOld = callbacktime;
                                            }
                                        }
                                        if (ifcallback) {
                                            return;
                                        }
                                        ifcallback = true;
                                        mPosAccessoryManager.getSpVersion();
                                        listener.onFinish();
                                    }
                                }).start();
                                if (Property.getInstance().isGetSpNumApiExist())
                                    mPosAccessoryManager.transmitRawCmdEx(Property.getInstance().spNum - 1
                                            , false, PrintCmd.getCmd((byte) 50, bean.getData(), pkgNum), new PosByteArray());
                                else
                                    mPosAccessoryManager.transmitRawCmd(false,
                                            PrintCmd.getCmd((byte) 50, bean.getData(), pkgNum),
                                            new PosByteArray());
                                pkgNum++;
                            }
                            // Ends the sending thread after the final chunk, so status 2 is
                            // handled only once per print.
                            return;
                    }
                }
            }
        }).start();
    }

    public class PrintEventListener implements PosAccessoryManager.EventListener {

        @Override
        public void onError(PosAccessoryManager manager, int errId, int errParams) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "onError " + errId + " " + errParams);
            // Any manager error stops sending and is reported once as PRINTER_ERROR_OTHER.
            exit = true;
            if (!ifcallback && listener != null) {
                ifcallback = true;
                listener.onError(PrinterBinder.PRINTER_ERROR_OTHER, "Other errors");
            }
        }

        @Override
        public void onInfo(PosAccessoryManager manager, int InfoId, int InfoParam) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "onInfo " + InfoId + " " + InfoParam);
        }

        @Override
        public void onTransmitRawCmdRet(PosAccessoryManager manager, byte[] data) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "onTransmitRawCmdRet " + BCDHelper.hex2DebugHexString(data, data.length));
            // Replies of one byte or less are ignored and not counted. Longer replies count toward
            // callbacktime whether or not they succeed.
            if (data.length > 1) {
                callbacktime++;
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "printTime " + printTime);
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "callbacktime " + callbacktime);
                // Bytes 5 and 6 both at zero mean success. -3 with -89 is reported as no paper, -3
                // with -90 as overheating, and any other nonzero pair as another error.
                if (data[5] != 0 || data[6] != 0) {
                    if (data[5] == -3 && data[6] == -89) {
                        if (!ifcallback) {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "缺纸");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Paper deficiency");
                            exit = true;
                            ifcallback = true;
                            listener.onError(PrinterBinder.PRINTER_ERROR_NO_PAPER, "Printer needs paper");
                        }
                    } else if (data[5] == -3 && data[6] == -90) {
                        if (!ifcallback) {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "过热");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "overheating");
                            exit = true;
                            ifcallback = true;
                            listener.onError(PrinterBinder.PRINTER_ERROR_OVER_HEAT, "The printer is overheating");
                        }
                    } else {
                        if (!ifcallback) {
                            exit = true;
                            ifcallback = true;
                            listener.onError(PrinterBinder.PRINTER_ERROR_OTHER, "Other errors");
                        }
                    }
                } else {
                    // Finish is reported only after the last packet has been sent and the reply
                    // count equals the number of packets sent.
                    if (callbacktime == printTime && printFinish && !ifcallback) {
                        ifcallback = true;
                        mPosAccessoryManager.getSpVersion();
                        listener.onFinish();
                    }
                }
            }
        }

    }

    /**
     * printFinish, ifcallback, printTime and callbacktime are shared by the sending thread, the
     * fallback thread and the event listener. cleanCache resets them.
     */
    boolean printFinish = false;
    boolean ifcallback = false;
    int printTime = 0;
    int callbacktime = 0;

    public void printText(String text, PrintParams params) {
        // Sends at once without the queue. printTime and the listener are not involved, so no
        // onFinish follows.
        byte[] data = DataCollecter.getTextPrintData(text, params);
        printRowData(data);
    }

    public void printBmp(Bitmap bitmap, PrintParams params) {
        byte[] data;
        data = DataCollecter.getBmpPrintData(bitmap, params);
        printRowData(data);
    }

    private void printRowData(byte[] ret) {
        byte[] printRow;
        byte[] datateam = ret;
        // The data is cut into chunks of C = DataCollecter.ONETIME * 48 bytes, with the rest in
        // the last chunk. A length of 2.5C gives 3 chunks, the last one 0.5C long. A length of
        // exactly 2C also gives 3 chunks, and the last one is empty.
        int printline = datateam.length / (DataCollecter.ONETIME * 48);
        printline++;
        pkgNum = 1;
        for (int k = 0; k < printline; k++) {
            if (k == printline - 1) {
                printRow = new byte[datateam.length - DataCollecter.ONETIME * 48 * (printline - 1)];
            } else {
                printRow = new byte[DataCollecter.ONETIME * 48];
            }
            System.arraycopy(datateam, k * DataCollecter.ONETIME * 48, printRow, 0, printRow.length);
            if (Property.getInstance().isGetSpNumApiExist()) {
                mPosAccessoryManager.transmitRawCmdEx(Property.getInstance().spNum - 1
                        , false, PrintCmd.getCmd((byte) 50, printRow, pkgNum), new PosByteArray());
            } else {
                mPosAccessoryManager.transmitRawCmd(false, PrintCmd.getCmd((byte) 50, printRow, pkgNum), new PosByteArray());
            }
            pkgNum++;
        }
    }

}
