/*
 * Drives the device's receipt printer and exposes its controls to a WebView through
 * @JavascriptInterface methods. Content reaches paper by one of three typesetting paths, chosen by
 * printType: 0 writes text and bitmaps straight into the PosPrinter cache or a batch list, 1 hands
 * them to the PrintService singleton with the shared printParams, and 2 (the default) lays them
 * out in a PrinterLayout, renders that to a bitmap and sends the raw bytes to the printer. A job
 * is built with addPrintLine or the JSON-based print methods and started with beginPrint. Progress
 * comes back through mPrintEventListener, which relays through printerListener to whichever
 * OnPrinterListener was stored last. The printer handle, typesetting type, image index and
 * callback are shared fields, so calls that change them affect every later job.
 */
package com.tormerix.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.base.application.BaseService;
import com.tormerix.define.PrinterInfo;
import com.tormerix.define.Property;
import com.tormerix.log.LogUtil;
import com.tormerix.models.AIDLPrintModel;
import com.tormerix.models.AIDLPrintTaskManager;
import com.tormerix.models.BitmapPrintLine;
import com.tormerix.models.PrintLine;
import com.tormerix.models.TextPrintLine;
import com.tormerix.printService.PrintJsonFactory;
import com.tormerix.printService.PrintParams;
import com.tormerix.printService.PrintService;
import com.tormerix.utils.FileOperate;
import com.tormerix.utils.SaveBitmap;
import com.tormerix.verify.DataVerify;
import com.tormerix.widgets.PrinterLayout;
import com.pos.sdk.printer.PosPrintStateInfo;
import com.pos.sdk.printer.PosPrinter;
import com.pos.sdk.printer.PosPrinterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 打印机管理类
public class PrinterBinder extends BaseService {
    private static String TAG = "AIDLPrinterService";
    /**
     * 图片的路径
     */
    private static String jpg_url = "/sdcard/com.android.cuppos_aidl/sign/sign/sign/sign/jpg.bmp";

    /**
     * Negative result codes handed to OnPrinterListener.onError. beginPrint and
     * mPrintEventListener choose among them. PRINTER_ERROR_LOW_BATTERY is also used for the
     * "battery doesn't exist" statuses, so a listener cannot tell those cases apart by code alone.
     */
    public final static int PRINTER_ERROR_NO_PAPER = -40002;
    public final static int PRINTER_ERROR_OVER_HEAT = -40003;
    public final static int PRINTER_ERROR_OTHER = -40005;
    public final static int PRINTER_ERROR_LOW_BATTERY = -40006;

    /**
     * 回调接口
     */
    private OnPrinterListener printer_callback = null;
    /**
     * 当前打印机信息
     */
    private PrinterInfo mPrinterInfo = null;

    /**
     * Settings for the PrintService path (printType 1). setLineSpace, setParameters,
     * setPrintFontForCppTypesetting and addPrintLine change this one object, and getParameters
     * reads it back, so every line added on that path uses whatever was set last.
     */
    private PrintParams printParams = new PrintParams(1, 0, 10);

    private SaveBitmap bitmapSaver = null;
    /**
     * 图片的序号
     */
    private int index = 0;

    /**
     * Count of extra newlines that print() appends after its three fixed ones. It is set by
     * printBottomFeedLine or setBottomFeedLine, and printNoFeed ignores it.
     */
    private int feedlineNum = 0;
    /**
     * 解析的打印JSON
     */
    private JSONObject Jpaser = null;
    /**
     * 底层走纸
     */
    private String feedline = "";
    /**
     * The open printer handle, replaced by selectPosPrinter and by myReceiver. Most methods
     * dereference it without a null check, so a printer must have been opened before they are
     * called.
     */
    private PosPrinter mPosPrinter = null;
    /**
     * Printer count cached by the constructor and getPrinterInfo. selectPosPrinter checks its
     * index against this cached value rather than querying again.
     */
    private int printerNum = 0;

    /**
     * 打印的像素点高度
     */
    private int printPixelheight = 0;

    /**
     * Typesetting mode: 0 for the direct PosPrinter cache, 1 for PrintService, 2 for PrinterLayout
     * rendering. setPrintTypesettingType changes it, and nearly every public method branches on
     * it.
     */
    private int printType = 2;

    /**
     * Batch buffer for printType 0 when Property reports print optimization support. addPrintLine
     * appends to it, beginPrint flushes it with addBatchDataToCache, and only cleanCache empties
     * it.
     */
    private List<PosPrinter.PrintData> list_printData = new ArrayList<PosPrinter.PrintData>();

    /**
     * Layout used by printType 2. Lines are added as views and rendered to one bitmap at print
     * time. Several setters re-create it from androidContext if it is null.
     */
    private PrinterLayout printerLayout;

    /**
     * 打印机异常回调，方便monitor对判断出打印机状态
     */
    private PrinterListener printerListener = new PrinterListener() {
        @Override
        public void onStart() {
            // Every relay method forwards only when a callback has been stored by print,
            // printNoFeed, beginPrint or refreshCallBack; with none stored, the event is dropped
            // after the null check.
            if (printer_callback != null) {
                if (LogUtil.LOG_PRINT)
                    LogUtil.si(getClass(), "printerListener.onStart");
                printer_callback.onStart();
            }
        }

        @Override
        public void onFinish() {
            // Reached from mPrintEventListener.onInfo when the printer state reports 1.
            if (printer_callback != null) {
                if (LogUtil.LOG_PRINT)
                    LogUtil.si(getClass(), "printerListener.onFinish");
                printer_callback.onFinish();
            }

        }

        @Override
        public void onError(int error, String msg) {

            // Reached from mPrintEventListener.onError, from the PrinterLayout render failure in
            // beginPrint, and from nothing else in this class.
            if (printer_callback != null) {
                if (LogUtil.LOG_PRINT)
                    LogUtil.si(getClass(), "printerListener.onError:" + error
                            + ":" + msg);
                printer_callback.onError(error, msg);
            }
        }

    };

    /**
     * Opens printer 0 when any printer exists, registers for the reconnect broadcast and creates
     * the PrinterLayout. The mPosPrinter null test always passes here, because the field starts
     * null. myReceiver is a field initializer, so it is already built when registerReceiver runs.
     */
    public PrinterBinder(Context c) {
        super();
        // Kept so that later setters can create a new PrinterLayout when printerLayout is null.
        this.androidContext = c;

        if (mPosPrinter == null) {
            // Cached for selectPosPrinter's bound check. When it is 0, mPosPrinter stays null and
            // later calls that use it will fail.
            printerNum = PosPrinter.getNumberOfPrinters();
            if (printerNum > 0) {
                if (LogUtil.LOG_PRINT) {
                    LogUtil.si(getClass(), "打印机数量为:" + printerNum);
                    LogUtil.si(getClass(), "The number of printers is:" + printerNum);
                }

                PosPrinterInfo printerInfo = new PosPrinterInfo();
                PosPrinter.getPrinterInfo(0, printerInfo);
                // The width is only logged when mPixelX differs from 1048575. The printer is
                // opened in both cases.
                if (printerInfo.mPixelX != 1048575) {
                    if (LogUtil.LOG_PRINT) {
                        LogUtil.si(getClass(), "获取打印机X轴像素点长度为" + printerInfo.mPixelX);
                        LogUtil.si(getClass(), "Get the printer X axis pixel point length " + printerInfo.mPixelX);
                    }
                }
                // The default printer is always index 0. selectPosPrinter is the only way to
                // switch to another one.
                mPosPrinter = PosPrinter.open(0);

            } else {
                if (LogUtil.LOG_PRINT) {
                    LogUtil.se(getClass(), "无打印机！请检查设备！");
                    LogUtil.se(getClass(), "No printer!Please check the equipment!");
                }
            }
        }
        IntentFilter filter = new IntentFilter();
        //注册广播接收者
        filter.addAction("com.pos.action.RECONNECT_POS_SERVICE");
        c.registerReceiver(myReceiver, filter);
        // Created eagerly, so the printType 2 paths normally find a layout without having to build
        // one.
        printerLayout = new PrinterLayout(c);
    }

    /**
     * @return 返回当前的printerInfo
     * @description <p>方法描述：获取当前的printerInfo</p>
     */
    public PrinterInfo getPrinterInfoForNow() {


        // Lazily filled from printer 0 on the first call and returned as the same object
        // afterward. selectPosPrinter writes into this same instance, so after a switch this
        // method reports the selected printer rather than printer 0.
        if (mPrinterInfo == null) {

            mPrinterInfo = new PrinterInfo();

            PosPrinterInfo printerInfo = new PosPrinterInfo();
            PosPrinter.getPrinterInfo(0, printerInfo);

            mPrinterInfo.setType(printerInfo.mType);
            mPrinterInfo.setName(printerInfo.mName);
            mPrinterInfo.setMac(printerInfo.mAddress);
            mPrinterInfo.setId(0);
        }
        return mPrinterInfo;
    }

    /**
     * 获取当前设备打印机数量
     *
     * @return
     */
    public int getPrinterNum() {
        // Queries the library on every call and, unlike getPrinterInfo, leaves the cached
        // printerNum unchanged.
        return PosPrinter.getNumberOfPrinters();
    }

    /**
     * 获取当前设备打印机信息
     *
     * @return
     */
    public List<PrinterInfo> getPrinterInfo() {

        List<PrinterInfo> list = new ArrayList<PrinterInfo>();
        // Refreshes the cached count, which later selectPosPrinter checks rely on.
        printerNum = PosPrinter.getNumberOfPrinters();

        // With no printers this method returns null, not an empty list, so callers must test for
        // null. With two printers the list holds entries with ids 0 and 1, in index order.
        if (printerNum > 0) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "getNumberOfPrinters numOfPrinter= " + printerNum);

            for (int i = 0; i < printerNum; i++) {
                PosPrinterInfo printerInfo = new PosPrinterInfo();
                PrinterInfo mPrinterInfo;
                mPrinterInfo = new PrinterInfo();
                PosPrinter.getPrinterInfo(i, printerInfo);
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "i = " + i + ", info= " + printerInfo.toString());

                mPrinterInfo.setType(printerInfo.mType);
                mPrinterInfo.setName(printerInfo.mName);
                mPrinterInfo.setMac(printerInfo.mAddress);
                mPrinterInfo.setId(i);
                list.add(mPrinterInfo);
            }
            return list;
        } else {
            return null;
        }

    }

    /**
     * @return 选择打印机
     * @description <p>方法描述：选择打印机</p>
     */
    public boolean selectPosPrinter(int index) {

        // Only the upper bound is checked, against the cached printerNum. For example, with
        // printerNum 1, index 1 gives 1 > 0 and the method returns false without touching the open
        // printer.
        if (index > printerNum - 1) {
            LogUtil.se(getClass(), LogUtil.LOG_PRINT, "选择打印机索引溢出，设备打印机数目为" + printerNum + "选择索引不能大于" + (printerNum - 1) + "选择索引" + this.index);
            LogUtil.se(getClass(), LogUtil.LOG_PRINT, "Select printer index overflow，the number of equipment printers is " + printerNum + "select the index cannot be greater than " + (printerNum - 1) + "choose the index " + this.index);

            return false;
        }

        // The current handle is released before the new one opens, so only one printer handle is
        // held at a time.
        if (mPosPrinter != null) {
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "release PosPrinter!");
            mPosPrinter.release();
            mPosPrinter = null;
        }
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "selectPosPrinter [" + index + "]");
        // open may return null; the branch below handles that case by falling back to printer 0.
        mPosPrinter = PosPrinter.open(index);

        PosPrinterInfo printerInfo = new PosPrinterInfo();
        if (mPrinterInfo == null) {
            mPrinterInfo = new PrinterInfo();
        }

        // On success the shared mPrinterInfo, also returned by getPrinterInfoForNow, now describes
        // the selected printer.
        if (mPosPrinter != null) {
            PosPrinter.getPrinterInfo(index, printerInfo);
            mPrinterInfo.setType(printerInfo.mType);
            mPrinterInfo.setName(printerInfo.mName);
            mPrinterInfo.setMac(printerInfo.mAddress);
            mPrinterInfo.setId(index);


            return true;
        } else {

            // The fallback reopens printer 0 so that later calls still have a handle. mPrinterInfo
            // is filled from the info reported for the requested index but gets id 0, and the
            // method returns false.
            mPosPrinter = PosPrinter.open(0);
            PosPrinter.getPrinterInfo(index, printerInfo);

            mPrinterInfo.setType(printerInfo.mType);
            mPrinterInfo.setName(printerInfo.mName);
            mPrinterInfo.setMac(printerInfo.mAddress);
            mPrinterInfo.setId(0);

        }

        return false;
    }

    // 打印的接口
    @Deprecated
    @JavascriptInterface
    public void print(final String TypesetJson, final Bitmap[] bitmap, final OnPrinterListener lsn)
            throws Exception {
        // The job runs on a new thread, so this call returns at once and the caller learns the
        // outcome only through lsn. Two print calls in quick succession share printer_callback,
        // Jpaser, index and the static task manager.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 禁用打印机回车进纸
                setPrintStepEnable(false);

                // Stored before any branch so that both the PrintService path and
                // mPrintEventListener report to this listener.
                printer_callback = lsn; //打印服务的回调接口
                try {
                    // In PrintService mode the JSON and bitmaps are handed to PrintJsonFactory,
                    // the job is started there, and mPosPrinter is not used.
                    if (printType == 1) {
                        new PrintJsonFactory(TypesetJson, bitmap).AddToPrintService(printParams);
                        PrintService.getInstance().print(printer_callback);
                        return;
                    }
                    Jpaser = new JSONObject(TypesetJson);// 将JSON格式的字符串解析为JSONObject实例。
                    // 获取数据
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------获取打印单元数据------");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Gets the print cell data------");
                    // The layout must hold a "spos" array. If it is missing, getJSONArray throws
                    // JSONException, which lands in the catch below.
                    JSONArray jsonarrdata = Jpaser.getJSONArray("spos");
                    for (int i = 0; i < jsonarrdata.length(); i++) {
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "获取第" + (i + 1) + "JSON数据");
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Get the " + (i + 1) + " JSON data");
                        // Each array element becomes an AIDLPrintModel carrying its position i and
                        // is queued in the static AIDLPrintTaskManager. Tasks left from an earlier
                        // job would still be in that queue until clearTask runs.
                        AIDLPrintModel mAIDLPrintModel = new AIDLPrintModel(
                                (JSONObject) jsonarrdata.opt(i), i);
                        AIDLPrintTaskManager.addTask(mAIDLPrintModel);
                    }
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------开始打印数据------");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Start printing data------");
                    // Clearing first keeps leftovers from an earlier job out of this one. The
                    // listener is attached before print so that finish and error events come back
                    // to this class.
                    mPosPrinter.cleanCache();
                    mPosPrinter.setOnEventListener(mPrintEventListener);
                    // Models are turned into printer cache entries in queue order. Image models
                    // take bitmaps from the array in that same order through the shared index.
                    for (int i = 0; i < AIDLPrintTaskManager.getTaskSize(); i++) {
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "组织第" + (i + 1) + "条打印数据");
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Organizing the " + (i + 1) + " print data");
                        PrintModel(AIDLPrintTaskManager.getTask(i), bitmap);
                    }

                    // Emptying the queue and resetting index lets the next job start again from
                    // bitmap[0].
                    AIDLPrintTaskManager.clearTask();
                    index = 0;
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------onStart()------");
                    printerListener.onStart();

                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------组织feedline------");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Organization feedline------");
                    // Three fixed newlines plus feedlineNum more. For example, feedlineNum 2 gives
                    // five newlines after the content.
                    feedline = "\n\n\n";
                    for (int i = 0; i < feedlineNum; i++) {
                        feedline = feedline + "\n";
                    }

                    mPosPrinter.addTextToCurCache(feedline);

                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Print()------");
                    // Completion arrives asynchronously through mPrintEventListener. onInfo with
                    // state 1 calls onFinish and turns key-stroke stepping back on.
                    mPosPrinter.print();

                } catch (JSONException e) {
                    // On a parse failure stepping is restored, but lsn receives no onError from
                    // this path.
                    e.printStackTrace();
                    // 恢复打印机回车进纸
                    setPrintStepEnable(true);
                }
            }
        }).start();
    }

    // 打印的接口
    @Deprecated
    @JavascriptInterface
    public void printNoFeed(final String TypesetJson, final Bitmap[] bitmap, final OnPrinterListener lsn)
            throws Exception {
        // Same flow as print(), except that no trailing feed lines are added, so feedlineNum has
        // no effect here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 禁用打印机回车进纸
                setPrintStepEnable(false);

                printer_callback = lsn; //打印服务的回调接口
                try {
                    if (printType == 1) {
                        new PrintJsonFactory(TypesetJson, bitmap).AddToPrintService(printParams);
                        PrintService.getInstance().print(printer_callback);
                        return;
                    }
                    // The input must hold a "spos" array just as in print(). A JSONException ends
                    // the job with stepping restored and no callback.
                    Jpaser = new JSONObject(TypesetJson);// 将JSON格式的字符串解析为JSONObject实例。
                    // 获取数据
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------获取打印单元数据------");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Gets the print cell data------");
                    JSONArray jsonarrdata = Jpaser.getJSONArray("spos");
                    for (int i = 0; i < jsonarrdata.length(); i++) {
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "获取第" + (i + 1) + "JSON数据");
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Get the " + (i + 1) + " JSON data");
                        AIDLPrintModel mAIDLPrintModel = new AIDLPrintModel(
                                (JSONObject) jsonarrdata.opt(i), i);
                        AIDLPrintTaskManager.addTask(mAIDLPrintModel);
                    }
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------开始打印数据------");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Start printing data------");
                    mPosPrinter.cleanCache();
                    mPosPrinter.setOnEventListener(mPrintEventListener);
                    for (int i = 0; i < AIDLPrintTaskManager.getTaskSize(); i++) {
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "组织第" + (i + 1) + "条打印数据");
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Organizing the " + (i + 1) + " print data");
                        PrintModel(AIDLPrintTaskManager.getTask(i), bitmap);
                    }

                    AIDLPrintTaskManager.clearTask();
                    // Resetting index lets the next job read its bitmaps from the start of its own
                    // array.
                    index = 0;
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------onStart()------");
                    printerListener.onStart();

                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Print()------");
                    mPosPrinter.print();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // 恢复打印机回车进纸
                    setPrintStepEnable(true);
                }
            }
        }).start();
    }

    @JavascriptInterface
    @Deprecated
    public void printBottomFeedLine(int num) throws Exception {
        // Only affects later print() calls; printNoFeed and beginPrint never read feedlineNum.
        feedlineNum = num;
    }

    @JavascriptInterface
    @Deprecated
    public void setBottomFeedLine(int num) throws Exception {
        // Same effect as printBottomFeedLine.
        feedlineNum = num;
    }

    /**
     * @param model
     * @param bitmap
     * @Title: PrintModel
     * @Description:添加数据接口
     */
    private void PrintModel(AIDLPrintModel model, Bitmap[] bitmap) {
        // The printer's current parameters are edited per model and written back with
        // setParameters just before each add, so each item is printed with the font, effect and
        // alignment chosen here.
        PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
        PosPrintStateInfo PrintStateInfo = new PosPrintStateInfo();

        // Content type 1 is text, 2 is the next bitmap from the array, and 3 and 4 are image files
        // whose path is in the model content. Any other type adds nothing.
        switch (model.getContentType()) {
            case 1:
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------增加文本打印数据------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add text print data------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------设置字体大小:" + model.getSize());
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Set font size:" + model.getSize());
                // The height passed to verifyPrint is 4/3 of the font size, using integer
                // division; for example, size 24 gives 32 and size 20 gives 26.
                mPosParas.setFontSize(model.getSize());
                // 验证高度，
                DataVerify.getInstance().verifyPrint(model.getSize() * 4 / 3);
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------增加文本打印数据1------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add text print data1------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗 = " + model.getBold());
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold = " + model.getBold());
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "斜体 = " + model.getItalic());
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italics= " + model.getItalic());
                // Font effect codes: 3 for bold plus italic, 1 for bold only, 2 for italic only, 0
                // for neither.
                if (model.getBold() && model.getItalic()) {   // 两者都为true
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗斜体 ");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Bold italic ");
                    mPosParas.setFontEffet(3);
                } else if (model.getBold() && !model.getItalic()) {
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold");
                    mPosParas.setFontEffet(1);
                } else if (model.getItalic() && !model.getBold()) {
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "斜体");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italic");
                    mPosParas.setFontEffet(2);
                } else {
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "正常");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "normal");
                    mPosParas.setFontEffet(0);
                }

                // Model positions 5, 6 and 7 map to printer alignments 0, 1 and 2 (left, center,
                // right). Any other position is printed left-aligned.
                switch (model.getPosition()) {
                    case 5:
                        mPosParas.setPrintAlign(0);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "left");
                        break;
                    case 6:
                        mPosParas.setPrintAlign(1);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "center");
                        break;
                    case 7:
                        mPosParas.setPrintAlign(2);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "right");
                        break;
                    default:
                        mPosParas.setPrintAlign(0);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter.addTextToCurCache(model.getContent());
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "left");
                        break;
                }
                break;
            case 2:
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------增加JPG图片数据------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add JPG image data------");
                // Bitmaps are consumed in order through the shared index. If the array is null,
                // exhausted, or holds null at the current slot, the model is skipped and index
                // does not advance.
                if (bitmap != null && index < bitmap.length && bitmap[index] != null) {
                    // index is advanced before it is used, so the first image is saved as jpg1.bmp
                    // and read from bitmap[0].
                    index++;
                    Bitmap positionimageBM = getFixedBitmap(bitmap[index - 1]);
                    int width = positionimageBM.getWidth();
                    DataVerify.getInstance().verifyPrint(positionimageBM.getHeight() * 4 / 3);
                    SaveBitmap saveBitmap = new SaveBitmap();
                    // The normalized bitmap is written out under a name built from index, and
                    // jpg_url is rebuilt with the same index. That path, not the Bitmap itself, is
                    // what addBmpToCurCache receives.
                    SaveBitmap.saveBmp(positionimageBM, "jpg" + index + ".bmp");
                    jpg_url = "/sdcard/com.android.cuppos_aidl/sign/sign/jpg"
                            + index + ".bmp";
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "路径:" + jpg_url + " 宽度为:" + width);
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "path:" + jpg_url + " width is:" + width);
                    // getFixedBitmap already brings the width to a multiple of 8. A bitmap that
                    // still fails this test is dropped after its file was written and index
                    // advanced.
                    if (width % 8 != 0) {
                        break;
                    }
                    // Unlike text, an image whose position is not 5, 6 or 7 is not added at all,
                    // though its file has already been written.
                    switch (model.getPosition()) {
                        case 5:
                            mPosParas.setPrintAlign(0);
                            mPosPrinter.setParameters(mPosParas);
                            mPosPrinter.addBmpToCurCache(jpg_url);
                            break;
                        case 6:
                            mPosParas.setPrintAlign(1);
                            mPosPrinter.setParameters(mPosParas);
                            mPosPrinter
                                    .addBmpToCurCache(jpg_url);
                            break;
                        case 7:
                            mPosParas.setPrintAlign(2);
                            mPosPrinter.setParameters(mPosParas);
                            mPosPrinter
                                    .addBmpToCurCache(jpg_url);
                            break;

                        default:
                            break;
                    }
                }
                break;
            case 3:
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------增加一维码图片数据------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add one-dimensional image data------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "路径:" + model.getContent() + " 宽度为:" + model.getSize());
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "path:" + model.getContent() + " width is:" + model.getSize());
                // Height is checked from the model's height field, while the width test below uses
                // its size field.
                DataVerify.getInstance().verifyPrint(model.getHeight() * 4 / 3);

                // 宽度只能为8的倍数
                int width = model.getSize();
                // No resizing is done for path-based images: a size that is not a multiple of 8
                // drops the item. For example, size 100 gives remainder 4 and nothing is added.
                if (width % 8 != 0) {
                    break;
                }
                switch (model.getPosition()) {
                    case 5:
                        mPosParas.setPrintAlign(0);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter.addBmpToCurCache(model.getContent());
                        break;
                    case 6:
                        mPosParas.setPrintAlign(1);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter
                                .addBmpToCurCache(model.getContent());
                        break;
                    case 7:
                        mPosParas.setPrintAlign(2);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter
                                .addBmpToCurCache(model.getContent());
                        break;

                    default:
                        break;
                }
                break;
            case 4:
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------增加二维码图片数据------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add two-dimensional image data------");
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "路径:" + model.getContent() + " 宽度为:" + model.getSize());
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "path:" + model.getContent() + " width is:" + model.getSize());
                // Two-dimensional codes are checked with their size as the height. For example,
                // size 240 gives 320.
                DataVerify.getInstance().verifyPrint(model.getSize() * 4 / 3);

                // 宽度只能为8的倍数
                int width1 = model.getSize();
                // Same multiple-of-8 rule as the one-dimensional case. For example, 240 passes and
                // 250 is dropped.
                if (width1 % 8 != 0) {
                    break;
                }
                switch (model.getPosition()) {
                    case 5:
                        mPosParas.setPrintAlign(0);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter.addBmpToCurCache(model.getContent());
                        break;
                    case 6:
                        mPosParas.setPrintAlign(1);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter
                                .addBmpToCurCache(model.getContent());
                        break;
                    case 7:
                        mPosParas.setPrintAlign(2);
                        mPosPrinter.setParameters(mPosParas);
                        mPosPrinter
                                .addBmpToCurCache(model.getContent());
                        break;

                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Logged for every model, including those skipped by a type, width or position check.
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "添加数据成功");
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Add data success");
    }

    /**
     * Returns a bitmap at most 384 wide whose width is a multiple of 8. A 500×300 image is first
     * scaled to 384×230 (300×384/500). A 100×50 image has remainder 4 and becomes 96×46, because
     * the same amount is taken from both sides. A 5×5 image is enlarged to 8×8. A bitmap already
     * within these rules is returned as the same object.
     */
    private Bitmap getFixedBitmap(Bitmap bm) {
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "getFixedBitmap");
        int width = bm.getWidth();
        int height = bm.getHeight();
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "原来width = " + width + " 原来height = " + height);
        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "The original width = " + width + " The original height = " + height);

        if (width > 384) {
            // Math.max keeps the scaled height at least 1. For example, a 1000×1 image would
            // otherwise get height 0.
            height = Math.max(1, height * 384 / width);
            // Since 384 is a multiple of 8, a bitmap scaled here skips the rounding step below.
            width = 384;
            bm = Bitmap.createScaledBitmap(bm, width, height, true);
        }

        // 宽度不是8的倍数时,进行缩放
        if (width % 8 != 0) {
            int fix;
            if (width > 8) {
                // Widths above 8 shrink to the multiple of 8 below them. For example, 390 is not
                // reachable here, but 250 loses 2 and becomes 248.
                fix = width % 8;
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "宽度大于8 缩放fix = " + fix);
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "The width is greater than 8 to scale fix = " + fix);
                width = width - fix;
                height = height - fix;
            } else {
                LogUtil.se(getClass(), LogUtil.LOG_PRINT, "图片宽度小于8，请确认图片是否存在异常");
                LogUtil.se(getClass(), LogUtil.LOG_PRINT, "The image width is less than 8，please confirm whether the picture is abnormal");
                fix = width % 8;
                // Widths below 8 grow to exactly 8. For example, width 3 gives 8 − 3 = 5, so both
                // sides grow by 5.
                fix = 8 - fix;
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "宽度小于8 扩大fix = " + fix);
                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Width less than 8 expands fix = " + fix);
                width = width + fix;
                height = height + fix;
            }

            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "width = " + width);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "height = " + height);
            return Bitmap.createScaledBitmap(bm, width, height, true);
        }
        return bm;
    }

    @Deprecated
    @JavascriptInterface
    public void setFontSize(int size) throws Exception {
        // Applies to the PosPrinter parameters whatever printType is set, so it has no effect on
        // PrintService or PrinterLayout output.
        PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
        mPosParas.setFontSize(size);
        mPosPrinter.setParameters(mPosParas);
    }

    /**
     * 设置打印字体
     *
     * @param fontname
     * @throws Exception
     */
    @JavascriptInterface
    public void setPrintFont(String fontname) throws Exception {
        // Only typesetting types 0 and 2 are listed as valid; type 1 has its own font call,
        // setPrintFontForCppTypesetting.
        validateInclude(printType, "print typesetting type",
                0,
                2);

        if (printType == 0) {
            PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
            // The font file must lie inside /system/fonts/; fontPath rejects any name that
            // resolves elsewhere.
            mPosParas.setFontName(fontPath("/system/fonts/", fontname));
            mPosPrinter.setParameters(mPosParas);
        } else if (printType == 2) {
            if (printerLayout != null)
                printerLayout.setFontPath(fontPath("/system/fonts/", fontname));
            else {
                printerLayout = new PrinterLayout(androidContext);
                printerLayout.setFontPath(fontPath("/system/fonts/", fontname));
            }
        }
    }

    /**
     * Does the same as setPrintFont's layout branch but with no printType check, so it can set the
     * layout font even while another mode is active.
     */
    public void setPrintFontForLayout(String fontname) throws Exception {
        if (printerLayout != null)
            printerLayout.setFontPath(fontPath("/system/fonts/", fontname));
        else {
            printerLayout = new PrinterLayout(androidContext);
            printerLayout.setFontPath(fontPath("/system/fonts/", fontname));
        }
    }

    /**
     * 拼接字体路径，字体文件必须位于字体目录之内
     */
    private static String fontPath(String base, String fontname) throws Exception {
        // Resolves both paths canonically and requires the font file to sit under the base
        // directory. For example, "../x.ttf" resolves outside /system/fonts/ and throws
        // IllegalArgumentException. The trailing separator stops a sibling directory such as
        // /system/fontsX from passing the prefix test.
        File dir = new File(base);
        File file = new File(dir, fontname);
        String dirPath = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IllegalArgumentException("font name outside of font directory: " + fontname);
        }
        // The returned string is plain concatenation, so base must end with a separator, as both
        // call sites' bases do.
        return base + fontname;
    }

    @JavascriptInterface
    @Deprecated
    public void setPrintFontForCppTypesetting(int fontType) throws Exception {
        // Valid only for PrintService typesetting, with font types 0, 1 or 2.
        validateEqual(printType, "print typesetting type", 1);
        validateInclude(fontType, "font type",
                0,
                1,
                2);

        if (printType == 1)
            printParams.setFontType(fontType);
    }

    /**
     * 从assets中加载字体
     *
     * @param fontName
     * @throws Exception
     */
    @JavascriptInterface
    public void setPrintFontByAsserts(String fontName) throws Exception {
        // Only typesetting types 0 and 2 are listed as valid here.
        validateInclude(printType, "print typesetting type",
                0,
                2);

        if (printType == 0) {
            String assets = fontName;
            String path = "/sdcard/fonts/";
            // Called only for its check, and its result is ignored. It rejects a name that would
            // escape /sdcard/fonts/ before anything is copied there.
            fontPath(path, fontName);
            // The asset of the same name is copied to the SD card first, because the printer and
            // the layout are given a file path rather than an asset.
            FileOperate.copyFileToSD(androidContext, assets, path, fontName);

            PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
            mPosParas.setFontName(path + fontName);
            mPosPrinter.setParameters(mPosParas);
        } else if (printType == 2) {
            String assets = fontName;
            String path = "/sdcard/fonts/";
            fontPath(path, fontName);
            // Same path check and copy as the type-0 branch; only the consumer of the font path
            // differs.
            FileOperate.copyFileToSD(androidContext, assets, path, fontName);

            if (printerLayout == null)
                printerLayout = new PrinterLayout(androidContext);
            printerLayout.setFontPath(path + fontName);
        }
    }

    /**
     * 设置打印步进
     *
     * @param flag
     */
    private void setPrintStepEnable(boolean flag) {
        // Writes 1 to the printer's key-stroke step setting when flag is true and 0 otherwise. The
        // print methods turn it off at the start of a job; onInfo's finish state, onError and the
        // JSON parse failure turn it back on.
        PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();

        if (flag) {
            mPosParas.setPrintStepByKeyStroke(1);
        } else {
            mPosParas.setPrintStepByKeyStroke(0);
        }

        mPosPrinter.setParameters(mPosParas);
    }

    /**
     * 设置打印灰度
     *
     * @param gray
     * @throws Exception
     */
    @JavascriptInterface
    public void setPrintGray(int gray) throws Exception {
        // Layout mode also prints through mPosPrinter, as raw bitmap bytes, so gray is set on the
        // printer for both 0 and 2.
        if (printType == 0
                || printType == 2) {
            PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
            mPosParas.setPrintGray(gray);
            mPosPrinter.setParameters(mPosParas);
        } else {
            PrintService.getInstance().setPrintGray(gray);
        }
    }

    /*
     * 设置打印调节行距
     *
     * @param linespace
     * @throws Exception
     */
    @JavascriptInterface
    public void setLineSpace(int linespace) throws Exception {
        // Type 0 sets the line space on the printer, type 1 on printParams, and type 2 on the
        // PrinterLayout, which is created if it is missing.
        if (printType == 0) {
            PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
            mPosParas.setLineSpace(linespace);
            mPosPrinter.setParameters(mPosParas);
        } else if (printType == 1) {
            printParams.setLinespace(linespace);
        } else {
            if (printerLayout != null)
                printerLayout.setLineSpace(linespace);
            else {
                printerLayout = new PrinterLayout(androidContext);
                printerLayout.setLineSpace(linespace);
            }
        }
    }

    /*
     * 设置打印参数
     *
     * @param parameters 打印参数对象
     * @throws Exception
     */
    @Deprecated
    @JavascriptInterface
    public void setParameters(PosPrinter.Parameters parameters) throws Exception {
        // For types 0 and 2 the object goes straight to the printer. For type 1 it is translated
        // into printParams: font size 24 or more gives format 2, 18 to 23 gives 1, and less than
        // 18 gives 0; bold (effect 1 or 3) adds 10. For example, size 20 with italic only (effect
        // 2) gives format 1.
        if (printType == 0 || printType == 2) {
            mPosPrinter.setParameters(parameters);
        } else {
            if (parameters.getFontSize() >= 24) {
                if (parameters.getFontEffet() == 3 || parameters.getFontEffet() == 1) {
                    printParams.setFormat(12);
                } else {
                    printParams.setFormat(2);
                }
            } else if (parameters.getFontSize() >= 18) {
                if (parameters.getFontEffet() == 3 || parameters.getFontEffet() == 1) {
                    printParams.setFormat(11);
                } else {
                    printParams.setFormat(1);
                }
            } else {
                if (parameters.getFontEffet() == 3 || parameters.getFontEffet() == 1) {
                    printParams.setFormat(10);
                } else {
                    printParams.setFormat(0);
                }
            }

            // Alignments outside 0 to 2 leave printParams' previous alignment unchanged.
            switch (parameters.getPrintAlign()) {
                case 0:
                    printParams.setAlign(0);
                    break;
                case 1:
                    printParams.setAlign(1);
                    break;
                case 2:
                    printParams.setAlign(2);
                    break;
            }

            printParams.setLinespace(parameters.getLineSpace());
        }
    }

    /**
     * 获取打印参数
     *
     * @return 打印参数对象
     * @throws Exception
     */
    @Deprecated
    @JavascriptInterface
    public PosPrinter.Parameters getParameters() throws Exception {
        // For type 1 the printer's own parameters are fetched only as a container, and their font,
        // effect, alignment and line space are overwritten from printParams. For example, format
        // 11 reads back as size 18 with effect 1. Italic is not kept by the format code, so it
        // cannot be read back.
        if (printType == 0 || printType == 2) {
            return mPosPrinter.getParameters();
        } else {
            PosPrinter.Parameters printParams2 = mPosPrinter.getParameters();

            switch (printParams.getFormat()) {
                case 0:
                    printParams2.setFontSize(12);
                    printParams2.setFontEffet(0);
                    break;
                case 1:
                    printParams2.setFontSize(18);
                    printParams2.setFontEffet(0);
                    break;
                case 2:
                    printParams2.setFontSize(24);
                    printParams2.setFontEffet(0);
                    break;
                case 10:
                    printParams2.setFontSize(12);
                    printParams2.setFontEffet(1);
                    break;
                case 11:
                    printParams2.setFontSize(18);
                    printParams2.setFontEffet(1);
                    break;
                case 12:
                    printParams2.setFontSize(24);
                    printParams2.setFontEffet(1);
                    break;
                // An unknown format reads back as size 18 with no effect, and an unknown alignment
                // below reads back as left.
                default:
                    printParams2.setFontSize(18);
                    printParams2.setFontEffet(0);
                    break;
            }

            switch (printParams.getAlign()) {
                case 0:
                    printParams2.setPrintAlign(0);
                    break;
                case 1:
                    printParams2.setPrintAlign(1);
                    break;
                case 2:
                    printParams2.setPrintAlign(2);
                    break;
                default:
                    printParams2.setPrintAlign(0);
                    break;
            }

            printParams2.setLineSpace(printParams.getLinespace());
            return printParams2;
        }
    }

    /*
     * 设置打印排版方式
     *
     * @param type 排版方式
     * @throws Exception
     */
    @JavascriptInterface
    public void setPrintTypesettingType(int type) throws Exception {
        // Type 1 is only accepted when Property reports the print library present; otherwise the
        // request falls through to 2. For example, asking for 1 without the library leaves
        // printType at 2.
        validateInclude(type, "print type",
                0,
                1,
                2
        );

        if (type == 1 && Property.getInstance().isPrintLibExist()) {
            printType = 1;
        } else if (type == 0) {
            printType = 0;
        } else {
            printType = 2;
        }
    }

    /*
     * 获取打印排版方式
     *
     * @return 排版方式
     * @throws Exception
     */
    @JavascriptInterface
    public int getPrintTypesettingType() throws Exception {
        return printType;
    }

    /**
     * 清空缓存数据以及数组中的数据
     */
    @JavascriptInterface
    public void cleanCache() {
        // The pixel height is reset in every mode. Type 0 also empties the printer cache, the
        // batch list and the image index. Type 2 clears the layout's views and spacing and then
        // the printer cache. Type 1 delegates to PrintService.
        printPixelheight = 0;
        if (printType == 0) {
            mPosPrinter.cleanCache();
            list_printData.clear();
            index = 0;
        } else if (printType == 2) {
            if (printerLayout != null) {
                printerLayout.removeAllViews();
                printerLayout.setLineSpace(0);
                printerLayout.setBottomSpace(0);
            }
            mPosPrinter.cleanCache();
        } else {
            PrintService.getInstance().cleanCache();
        }

    }

    /**
     * 打印机队列释放
     */
    public void release() {
        // Releases the handle without setting the field to null, so the object still holds the
        // released printer afterward.
        if (mPosPrinter != null) {
            mPosPrinter.release();
        }
    }

    /**
     * 添加一行打印信息
     *
     * @param lineInfo 打印提供的信息
     * @throws Exception
     */
    @JavascriptInterface
    public void addPrintLine(PrintLine lineInfo) throws Exception {
        // 先验证数据
        validateNull(lineInfo, "print model");
        // Line type 0 is text and 1 is bitmap, and positions 0 to 2 are left, center and right.
        // The checks run before any mode-specific handling.
        validateInclude(lineInfo.getType(), "print type",
                0,
                1);
        validateInclude(lineInfo.getPosition(), "print align",
                0,
                1,
                2);

        // Direct mode without optimization adds each line to the printer cache immediately. With
        // optimization, lines are collected as PrintData in list_printData and sent together by
        // beginPrint.
        if (printType == 0) {
            if (!Property.getInstance().ifSupportPrintOptimization()) {
                PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
                switch (lineInfo.getType()) {
                    case 0:
                        // A type-0 line must really be a TextPrintLine, otherwise the cast throws
                        // ClassCastException.
                        TextPrintLine textInfo = (TextPrintLine) lineInfo;
                        // 先验证
                        validateNull(textInfo.getContent(), "print text");
                        validateMinNumber(textInfo.getSize(), "text size", 0);

                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------text size >>" + textInfo.getSize());

                        // As in PrintModel, the verified height is size × 4 / 3; for example, 18
                        // gives 24.
                        mPosParas.setFontSize(textInfo.getSize());
                        // 验证高度，
                        DataVerify.getInstance().verifyPrint(textInfo.getSize() * 4 / 3);

                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold = " + textInfo.isBold());
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italics= " + textInfo.isItalic());
                        // Same effect codes as PrintModel: 3 for bold plus italic, 1 for bold, 2
                        // for italic, 0 for normal.
                        if (textInfo.isBold() && textInfo.isItalic()) {   // 两者都为true
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗斜体 ");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Bold italic ");
                            mPosParas.setFontEffet(3);
                        } else if (textInfo.isBold() && !textInfo.isItalic()) {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold");
                            mPosParas.setFontEffet(1);
                        } else if (textInfo.isItalic() && !textInfo.isBold()) {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "斜体");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italic");
                            mPosParas.setFontEffet(2);
                        } else {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "正常");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "normal");
                            mPosParas.setFontEffet(0);
                        }

                        // Here positions are 0 to 2 and map directly to alignments 0 to 2, unlike
                        // the 5 to 7 used by the JSON models.
                        switch (textInfo.getPosition()) {
                            case 0:
                                mPosParas.setPrintAlign(0);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter.addTextToCurCache(textInfo.getContent());
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "left");
                                break;
                            case 1:
                                mPosParas.setPrintAlign(1);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter.addTextToCurCache(textInfo.getContent());
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "center");
                                break;
                            case 2:
                                mPosParas.setPrintAlign(2);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter.addTextToCurCache(textInfo.getContent());
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "right");
                                break;
                            default:
                                mPosParas.setPrintAlign(0);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter.addTextToCurCache(textInfo.getContent());
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "left");
                                break;
                        }
                        break;

                    case 1:
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add JPG image data------");
                        BitmapPrintLine imageInfo = (BitmapPrintLine) lineInfo;
                        // 先验证
                        validateNull(imageInfo.getBitmap(), "print bitmap");

                        Bitmap positionimageBM = imageInfo.getBitmap();
                        // Normalized to at most 384 wide and a width that is a multiple of 8
                        // before the height is checked and the file is written.
                        Bitmap mybitmap = getFixedBitmap(positionimageBM);
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "width:" + mybitmap.getWidth() + " height:" + mybitmap.getHeight());

                        DataVerify.getInstance().verifyPrint(mybitmap.getHeight() * 4 / 3);

                        if (bitmapSaver == null)
                            bitmapSaver = new SaveBitmap();

                        // The file name uses the current index, which this method does not change.
                        // jpg_url is rebuilt with the same index and passed to addBmpToCurCache.
                        SaveBitmap.saveBmp(mybitmap, "jpg" + index + ".bmp");
                        jpg_url = "/sdcard/com.android.cuppos_aidl/sign/sign/jpg" + index + ".bmp";
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "path:" + jpg_url);

                        switch (imageInfo.getPosition()) {
                            case 0:
                                mPosParas.setPrintAlign(0);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter.addBmpToCurCache(jpg_url);
                                break;
                            case 1:
                                mPosParas.setPrintAlign(1);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter
                                        .addBmpToCurCache(jpg_url);
                                break;
                            case 2:
                                mPosParas.setPrintAlign(2);
                                mPosPrinter.setParameters(mPosParas);
                                mPosPrinter
                                        .addBmpToCurCache(jpg_url);
                                break;
                        }
                        break;
                }
            } else {
                // Parameters are fetched once per call and passed into each PrintData built here,
                // together with the content.
                PosPrinter.Parameters mPosParas = mPosPrinter.getParameters();
                switch (lineInfo.getType()) {
                    case 0:
                        TextPrintLine textInfo = (TextPrintLine) lineInfo;
                        // 先验证
                        validateNull(textInfo.getContent(), "print text");
                        validateMinNumber(textInfo.getSize(), "text size", 0);

                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------text size >>" + textInfo.getSize());

                        mPosParas.setFontSize(textInfo.getSize());
                        // 验证高度，
                        DataVerify.getInstance().verifyPrint(textInfo.getSize() * 4 / 3);

                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold = " + textInfo.isBold());
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italics= " + textInfo.isItalic());
                        if (textInfo.isBold() && textInfo.isItalic()) {   // 两者都为true
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗斜体 ");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Bold italic ");
                            mPosParas.setFontEffet(3);
                        } else if (textInfo.isBold() && !textInfo.isItalic()) {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "加粗");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold");
                            mPosParas.setFontEffet(1);
                        } else if (textInfo.isItalic() && !textInfo.isBold()) {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "斜体");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italic");
                            mPosParas.setFontEffet(2);
                        } else {
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "正常");
                            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "normal");
                            mPosParas.setFontEffet(0);
                        }

                        switch (textInfo.getPosition()) {
                            case 0:
                                mPosParas.setPrintAlign(0);
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "left");
                                // Every alignment case builds the same kind of text PrintData;
                                // only the alignment set on mPosParas differs.
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, true, textInfo.getContent()));
                                break;
                            case 1:
                                mPosParas.setPrintAlign(1);
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "center");
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, true, textInfo.getContent()));
                                break;
                            case 2:
                                mPosParas.setPrintAlign(2);
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "right");
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, true, textInfo.getContent()));
                                break;
                            default:
                                mPosParas.setPrintAlign(0);
                                LogUtil.si(getClass(), LogUtil.LOG_PRINT, "left");
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, true, textInfo.getContent()));
                                break;
                        }
                        break;

                    case 1:
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add JPG image data------");
                        BitmapPrintLine imageInfo = (BitmapPrintLine) lineInfo;
                        // 先验证
                        validateNull(imageInfo.getBitmap(), "print bitmap");

                        Bitmap positionimageBM = imageInfo.getBitmap();
                        Bitmap mybitmap = getFixedBitmap(positionimageBM);
                        LogUtil.si(getClass(), LogUtil.LOG_PRINT, "width:" + mybitmap.getWidth() + " height:" + mybitmap.getHeight());

                        // Checked against the resized bitmap's height; for example, a 384×300
                        // result gives 400.
                        DataVerify.getInstance().verifyPrint(mybitmap.getHeight() * 4 / 3);

                        if (bitmapSaver == null)
                            bitmapSaver = new SaveBitmap();

                        switch (imageInfo.getPosition()) {
                            case 0:
                                mPosParas.setPrintAlign(0);
                                // In batch mode the resized Bitmap itself is stored; no file is
                                // written.
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, mybitmap));
                                break;
                            case 1:
                                mPosParas.setPrintAlign(1);
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, mybitmap));
                                break;
                            case 2:
                                mPosParas.setPrintAlign(2);
                                list_printData.add(mPosPrinter.new PrintData(mPosParas, mybitmap));
                                break;
                        }
                        break;
                }
            }
        } else if (printType == 1) {
            // PrintService text uses the same size-to-format table as setParameters, but only
            // isBold adds the 10, so italic is ignored. For example, size 18 and bold gives format
            // 11.
            switch (lineInfo.getType()) {
                case 0:
                    TextPrintLine textInfo = (TextPrintLine) lineInfo;
                    // 先验证
                    validateNull(textInfo.getContent(), "print text");
                    validateMinNumber(textInfo.getSize(), "text size", 0);

                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------text size >>" + textInfo.getSize());

                    DataVerify.getInstance().verifyPrint(textInfo.getSize() * 4 / 3);

                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "bold = " + textInfo.isBold());
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "italics= " + textInfo.isItalic());

                    if (textInfo.getSize() >= 24) {
                        if (textInfo.isBold()) {
                            printParams.setFormat(12);
                        } else {
                            printParams.setFormat(2);
                        }
                    } else if (textInfo.getSize() >= 18) {
                        if (textInfo.isBold()) {
                            printParams.setFormat(11);
                        } else {
                            printParams.setFormat(1);
                        }
                    } else {
                        if (textInfo.isBold()) {
                            printParams.setFormat(10);
                        } else {
                            printParams.setFormat(0);
                        }
                    }

                    // Alignment is set on the shared printParams, so it stays in effect for later
                    // lines that do not change it.
                    switch (textInfo.getPosition()) {
                        case 0:
                            printParams.setAlign(0);
                            break;
                        case 1:
                            printParams.setAlign(1);
                            break;
                        case 2:
                            printParams.setAlign(2);
                            break;
                    }

                    PrintService.getInstance().addTextToCurCache(textInfo.getContent(), printParams);
                    break;

                case 1:
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------增加JPG图片数据------");
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "-------Add JPG image data------");
                    BitmapPrintLine imageInfo = (BitmapPrintLine) lineInfo;
                    // 先验证
                    validateNull(imageInfo.getBitmap(), "print bitmap");

                    Bitmap positionimageBM = imageInfo.getBitmap();
                    // The resized copy is used only for the first height check. The original
                    // bitmap is checked again by its own height and is what PrintService receives.
                    Bitmap mybitmap = getFixedBitmap(positionimageBM);
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "图片宽:" + mybitmap.getWidth() + " 图片高:" + mybitmap.getHeight());
                    LogUtil.si(getClass(), LogUtil.LOG_PRINT, "width:" + mybitmap.getWidth() + " height:" + mybitmap.getHeight());

                    DataVerify.getInstance().verifyPrint(mybitmap.getHeight() * 4 / 3);

                    switch (imageInfo.getPosition()) {
                        case 0:
                            printParams.setAlign(0);
                            break;
                        case 1:
                            printParams.setAlign(1);
                            break;
                        case 2:
                            printParams.setAlign(2);
                            break;
                    }

                    DataVerify.getInstance().verifyPrint(positionimageBM.getHeight());
                    PrintService.getInstance().addBmpToCurCache(positionimageBM, printParams);
                    break;
            }
        } else {
            // Layout mode only stores the line in the PrinterLayout; validation beyond the shared
            // checks, and rendering, happen there and in beginPrint.
            if (printerLayout == null)
                printerLayout = new PrinterLayout(androidContext);
            switch (lineInfo.getType()) {
                case 0:
                    printerLayout.addText((TextPrintLine) lineInfo);
                    break;

                case 1:
                    printerLayout.addBitmap((BitmapPrintLine) lineInfo);
                    break;
            }
        }
    }

    /**
     * 开始打印数据
     *
     * @param lsn 回调接口
     */
    @JavascriptInterface
    public void beginPrint(final OnPrinterListener lsn) {
        // Starts the job assembled by addPrintLine in the current mode and reports through lsn.
        LogUtil.si(getClass(), "printType:" + printType);

        // On devices whose Build.MODEL contains this marker, a battery level under 15 ends the
        // call with PRINTER_ERROR_LOW_BATTERY and a null message, and nothing is printed. An
        // exception while reading the battery is printed and printing goes ahead.
        if (Build.MODEL.contains("P8000")) {
            // 电量小于15%时，返回不允许打印提示
            try {
                if (ServiceManager.getInstence().getBattery() != null) {
                    int batteryLevel;
                    batteryLevel = ServiceManager.getInstence().getBattery().getBatteryLevel();
                    LogUtil.si(getClass(), "BatteryInfo:" + ServiceManager.getInstence().getBattery().toString());
                    if (batteryLevel < 15) {
                        lsn.onError(PRINTER_ERROR_LOW_BATTERY, null);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stored only after the battery check, so the low-battery error above goes to lsn
        // directly.
        printer_callback = lsn; //打印服务的回调接口
        // Direct mode signals onStart before printing. In batch mode it flushes list_printData,
        // which stays filled until cleanCache is called.
        if (printType == 0) {
            printerListener.onStart();
            mPosPrinter.setOnEventListener(mPrintEventListener);
            LogUtil.si(getClass(), "list_printData size" + list_printData.size());
            LogUtil.si(getClass(), "Property.getInstance().ifSupportPrintOptimization()：" + Property.getInstance().ifSupportPrintOptimization());
            if (Property.getInstance().ifSupportPrintOptimization()) {
                if (list_printData != null && list_printData.size() > 0)
                    mPosPrinter.addBatchDataToCache(list_printData);
            }
            mPosPrinter.print();
        } else if (printType == 1) {
            // PrintService receives the callback itself and reports progress through it, not
            // through mPrintEventListener.
            PrintService.getInstance().print(printer_callback);
            return;
        } else {
            // Layout mode renders asynchronously, so the caller's listener sees onStart only after
            // rendering has produced bytes. A null bitmap or a failed conversion goes to
            // failure().
            printerLayout.viewToBitmap(new PrinterLayout.ViewToBitmapListener() {

                @Override
                public void success(Bitmap bitmap) {
                    if (bitmap == null) {
                        failure();
                        return;
                    }

                    // 缓存打印的像素高度
                    printPixelheight = bitmap.getHeight();
                    LogUtil.se(getClass(), "printPixelheight:" + printPixelheight);

                    // The bitmap is turned into raw printer bytes and added with
                    // addRawDataToCache, then printed like any other cached content.
                    byte[] data = SaveBitmap.bitmapToByteArray(bitmap, false);
                    if (data != null) {
                        printerListener.onStart();
                        mPosPrinter.setOnEventListener(mPrintEventListener);
                        mPosPrinter.addRawDataToCache(data);
                        mPosPrinter.print();
                    } else {
                        failure();
                    }
                }

                @Override
                public void failure() {
                    // Reported through printerListener, which forwards to the lsn stored above.
                    printerListener.onError(PRINTER_ERROR_OTHER, "PrinterLayout get bitmap error!");
                }
            });
        }
    }

    @Deprecated
    @JavascriptInterface
    public void printText(String text) {
        // Prints immediately through the library, bypassing every typesetting mode and the event
        // listener.
        mPosPrinter.printText(text);
    }

    /**
     * 获取打印的像素点高度，只有在打印之后调用，才能获取值, 在cleancache清除缓存之后，数据也会被复位
     */
    public int getPrintPixelHeight() {
        // Only layout mode records a height; other modes return -1. It is 0 before the first
        // layout print and after cleanCache.
        if (printType == 2)
            return printPixelheight;
        else
            return -1;

    }

    @JavascriptInterface
    public void PrintStep(int step) throws Exception {
        // Passes the feed amount to setPrintCtrlFeed and discards its result; PrintStepI returns
        // that result instead.
        mPosPrinter.setPrintCtrlFeed(step);
    }

    @Deprecated
    @JavascriptInterface
    public int PrintStepI(int step) throws Exception {
        return mPosPrinter.setPrintCtrlFeed(step);
    }

    @Deprecated
    @JavascriptInterface
    public int PrintStepByBlackTag(int step, int BlackTagTag) {
        // Forwards both values unchanged to the two-argument setPrintCtrlFeed and returns its
        // result.
        return mPosPrinter.setPrintCtrlFeed(step, BlackTagTag);
    }

    @Deprecated
    @JavascriptInterface
    public int PrintStepByBlackTagMax(int step, int BlackTagTag, int blackTagLimit) {
        // Forwards all three values unchanged to the three-argument setPrintCtrlFeed and returns
        // its result.
        return mPosPrinter.setPrintCtrlFeed(step, BlackTagTag, blackTagLimit);
    }

    //打印的数据返回成图片
    public Bitmap getPrintBitmap() throws Exception {
        // Only layout mode can render its content. This uses the synchronous viewToBitmap and
        // returns null when there is no layout.
        if (printType != 2)
            throw new Exception("Not PRINTERLAYOUT_TYPESETTING, Do not support get Bitmap");
        if (printerLayout != null) {
            return printerLayout.viewToBitmap();
        }
        return null;
    }

    //是否有纸
    @JavascriptInterface
    public boolean queryIfHavePaper() {

        // Always asks about printer 0, even after selectPosPrinter chose another. Any mHavePaper
        // value above 0 counts as paper present.
        PosPrinterInfo printerInfo = new PosPrinterInfo();
        PosPrinter.getPrinterInfo(0, printerInfo);
        if (printerInfo.mHavePaper > 0) {
            return true;
        } else {
            return false;
        }
    }

    // 刷新回调接口
    @JavascriptInterface
    public void refreshCallBack(OnPrinterListener lsn) {
        // Later events, including those of a job already running, go to this listener instead of
        // the previous one.
        this.printer_callback = lsn;
    }

    /**
     * 打印机事件回调
     */
    PosPrinter.EventListener mPrintEventListener = new PosPrinter.EventListener() {
        @Override
        public void onCursorChanged(PosPrinter posPrinter, int i, int i1, int i2, int i3) {

        }

        @Override
        public void onError(PosPrinter pos, int posStatus, int errorCode) {

            //posStatus	打印机返回打印的整体信息
            //errorCode	打印机返回信息中的扩展信息
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "打印onError返回 status = " + posStatus + " extra = " + errorCode);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Print onError to return status = " + posStatus + " extra = " + errorCode);

            // posStatus 1 maps to overheat and 2 to no paper. Status 4 reports only when errorCode
            // is 8, and is otherwise silent. Statuses 6 and 8 use the low-battery code, and any
            // other status is reported as PRINTER_ERROR_OTHER.
            switch (posStatus) {
                case 1:
                    printerListener.onError(PRINTER_ERROR_OVER_HEAT, "Printer overheat");
                    break;
                case 2:
                    printerListener.onError(PRINTER_ERROR_NO_PAPER, "Printer needs paper");
                    break;
                case 4:
                    if (errorCode == 8) {
                        printerListener.onError(PRINTER_ERROR_LOW_BATTERY, "The battery doesn't exist");
                    }
                    break;
                case 6:
                case 8:
                    printerListener.onError(PRINTER_ERROR_LOW_BATTERY, "The battery doesn't exist");
                    break;
                default:
                    printerListener.onError(PRINTER_ERROR_OTHER, "Other errors");
            }

            // These two lines only log; no broadcast is sent and nothing is unregistered here.
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "finishBroadcast---");

            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "unregister");

            // 恢复打印机回车进纸
            setPrintStepEnable(true);
        }

        @Override
        public void onInfo(PosPrinter pos, int posStatus, int errorCode) {

            PosPrintStateInfo PrintStateInfo = new PosPrintStateInfo();
            // The decision uses the state read back from the printer, not the posStatus argument.
            // State 1 ends the job with onFinish and restores key-stroke stepping; other states
            // are only logged.
            mPosPrinter.getPrintStateInfo(PrintStateInfo);
            //posStatus	打印机返回打印的整体信息
            //errorCode	打印机返回信息中的扩展信息
            int status = PrintStateInfo.mState;
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "打印onInfo返回 status = " + status + " what = " + posStatus + " extra = " + errorCode);
            LogUtil.si(getClass(), LogUtil.LOG_PRINT, "Print onInfo to return status = " + status + " what = " + posStatus + " extra = " + errorCode);

            switch (status) {
                case 1:  // 打印结束
                    printerListener.onFinish();
                    // 恢复打印机回车进纸
                    setPrintStepEnable(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 底层服务重连时重新初始化打印机实例
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // Replaces mPosPrinter with a fresh handle to printer 0 when printers exist. A printer
        // chosen with selectPosPrinter is not kept, and mPrinterInfo is not changed. The event
        // listener is attached again at the next print call.
        @Override
        public void onReceive(Context context, Intent intent) {

            if (LogUtil.LOG_PRINT) {
                LogUtil.se(getClass(), "底层service出现异常，重新初始化打印机实例");
                LogUtil.se(getClass(), "The underlying service has an exception，reinitializes the printer instance");
            }
            if (PosPrinter.getNumberOfPrinters() > 0) {

                PosPrinterInfo printerInfo = new PosPrinterInfo();
                PosPrinter.getPrinterInfo(0, printerInfo);
                // As in the constructor, the width is only logged when it differs from 1048575.
                if (printerInfo.mPixelX != 1048575) {
                    if (LogUtil.LOG_PRINT) {
                        LogUtil.si(getClass(), "获取打印机X轴像素点长度为" + printerInfo.mPixelX);
                        LogUtil.si(getClass(), "Get the printer X axis pixel point length " + printerInfo.mPixelX);
                    }
                }
                mPosPrinter = PosPrinter.open(0);
            }
        }
    };

    /**
     * Internal relay between the printer event handlers and the external OnPrinterListener, so
     * that the null check and logging live in one place.
     */
    private interface PrinterListener {
        public void onStart();

        public void onFinish();

        public void onError(int error, String msg);
    }
}
