/*
 * Stand-in for the Java face of the BW contactless "oversea" kernel, whose work is done by the native library
 * BW_POS_Kernel_v1.0 on the terminal. Without the kernel no contactless transaction runs: start and startTrans
 * do nothing and no TLV data is held.
 */
package com.bw.jni;

import com.bw.jni.entity.StartKernel;

public class KernelApp {
    private static final KernelApp sKernelApp = new KernelApp();
    private StartKernel mStartKernel;

    public static KernelApp getKernelApp() {
        return sKernelApp;
    }

    public void start() {
    }

    public void initParams(StartKernel startKernel) {
        mStartKernel = startKernel;
    }

    public StartKernel getStartKernel() {
        return mStartKernel;
    }

    public void startTrans() {
    }

    public String getTlvData(int tag) {
        return null;
    }

    public byte[] getTlvDataByte(int tag) {
        return null;
    }
}
