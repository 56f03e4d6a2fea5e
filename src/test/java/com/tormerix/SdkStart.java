package com.tormerix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pos.service.ShadowPosServiceManager;
import com.tormerix.aidl.OnPrinterListener;
import com.tormerix.base.application.BaseApplication;
import com.tormerix.models.TextPrintLine;
import com.tormerix.services.DeviceInfoBinder;
import com.tormerix.services.PrinterBinder;
import com.tormerix.services.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The SDK's example (README): the host's part of a POS app. Robolectric starts BaseApplication, whose onCreate reads
 * assets/config.xml and runs ServiceManager.init on the terminal stand-in; the example then beeps, reads the device
 * info and prints a line, and shows each step on stdout.
 * Not a test: surefire runs it only when named with -Dtest=SdkStart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, shadows = ShadowPosServiceManager.class)
public class SdkStart {

    @Test
    public void start() throws Exception {
        // BaseApplication's onCreate has already run ServiceManager.init, so the instance is ready
        // to use.
        ServiceManager sdk = ServiceManager.getInstence();

        sdk.getBeeper().beep(100, 2000, 1);
        System.out.println("beep: 100 ms at 2000 Hz");

        DeviceInfoBinder info = sdk.getDeviceinfo();
        System.out.println("device: SN " + info.getSN() + ", type " + info.getDeviceType() + ", SDK "
                + info.getSDKVersion() + ", SP " + info.getSpVersion());

        PrinterBinder printer = sdk.getPrinter();
        String line = "Hello from the POS SDK";
        printer.addPrintLine(new TextPrintLine(line));
        // Each callback prints one step, so stdout shows how far the job got.
        printer.beginPrint(new OnPrinterListener() {
            @Override
            public void onStart() {
                System.out.println("print: started");
            }

            @Override
            public void onFinish() {
                System.out.println("print: finished \"" + line + "\"");
            }

            @Override
            public void onError(int errorCode, String detail) {
                System.out.println("print: error " + errorCode + " " + detail);
            }
        });
        // Draining the main looper once lets callbacks posted to it print before the method
        // returns. Nothing sent later from another thread is waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
