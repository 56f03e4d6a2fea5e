/*
 * Stand-in for the device's android.os.ServiceManager lookup of the POS services: a Robolectric shadow that
 * answers getService with the stand-in terminal's services (PosTerminal) and leaves every other name to
 * Robolectric's own ShadowServiceManager. Tests that run the POS managers use
 * @Config(shadows = ShadowPosServiceManager.class).
 */
package com.pos.service;

import android.os.IBinder;
import android.os.ServiceManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowPosServiceManager extends ShadowServiceManager {

    @Implementation
    protected static IBinder getService(String name) {
        // PosTerminal wins over Robolectric's registration of the same name.
        IBinder binder = PosTerminal.getService(name);
        return binder != null ? binder : ShadowServiceManager.getService(name);
    }
}
