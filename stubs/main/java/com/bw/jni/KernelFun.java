/*
 * Stand-in for the native functions of the BW contactless kernel (library BW_POS_Kernel_v1.0 on the terminal).
 * With no kernel there is no contactless transaction to stop or to feed: each call does nothing.
 */
package com.bw.jni;

import android.content.Intent;

public class KernelFun {

    public static void stopContactlessTrans() {
    }

    public static void setContactlessOnlineResult(Intent respData) {
    }

    public static void setSecondTapCardTimeOut(String timeoutSec) {
    }
}
