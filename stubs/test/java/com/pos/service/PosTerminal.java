/*
 * Stand-in for the POS terminal's system service registry: the five services that android.os.ServiceManager
 * gives the com.pos.sdk managers on the device ("com.pos.service.accessory", ".card", ".cardreader",
 * ".emvcore", ".security"), each an in-process Stub made once.
 */
package com.pos.service;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class PosTerminal {
    private static Map<String, IBinder> sServices;

    /** The service registered under name on the stand-in terminal, or null. */
    public static synchronized IBinder getService(String name) {
        if (sServices == null) {
            sServices = new HashMap<String, IBinder>();
            sServices.put("com.pos.service.accessory", new AccessoryService());
            sServices.put("com.pos.service.card", new CardService());
            sServices.put("com.pos.service.cardreader", new CardReaderService());
            sServices.put("com.pos.service.emvcore", new EmvCoreService());
            sServices.put("com.pos.service.security", new SecurityService());
        }
        return sServices.get(name);
    }
}
