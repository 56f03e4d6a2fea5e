/*
 * Stand-in for the native BW kernel's parameter store (library BW_POS_Kernel_v1.0 on the terminal), which
 * LoadParam tells to drop the AIDs and CAPKs it has loaded. With no kernel nothing is loaded: each call does nothing.
 */
package com.bw.jni;

public class BwKernel {

    public static void ClearAidFun() {
    }

    public static void ClearCapkFun() {
    }
}
