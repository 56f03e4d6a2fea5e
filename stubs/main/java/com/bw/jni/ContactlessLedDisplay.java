/*
 * Stand-in for the contactless status LEDs that the BW kernel drives natively on the terminal
 * (library BW_POS_Kernel_v1.0). There are no LEDs here: each event does nothing.
 */
package com.bw.jni;

public class ContactlessLedDisplay {

    public static void EventNameNoReady() {
    }

    public static void EventNameReadyRead() {
    }

    public static void EventNameProcessing() {
    }

    public static void EventNameProcessingError() {
    }

    public static void closeAll() {
    }
}
