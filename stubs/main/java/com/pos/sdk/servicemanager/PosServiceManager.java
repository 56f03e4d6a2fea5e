/*
 * Stand-in for the POS terminal's service manager client (vendor SDK class; how it reaches the device is not in
 * the tree). It answers as a terminal with one secure processor (SP) that calls back every registered listener.
 */
package com.pos.sdk.servicemanager;

public class PosServiceManager {
    private static final PosServiceManager sInstance = new PosServiceManager();

    public static PosServiceManager getDefault() {
        return sInstance;
    }

    public int getNumberOfSp() {
        return 1;
    }

    public boolean isSupportMultiUsersCallback() {
        return true;
    }
}
