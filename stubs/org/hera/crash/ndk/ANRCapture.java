package org.hera.crash.ndk;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

/**
 * Stand-in for the Hera crash SDK's native ANR capture: it hands the request on to Bugly's native
 * crash handler, which catches ANR traces once Bugly has been started.
 */
public final class ANRCapture {
    public static void nativeInit() {
        NativeCrashHandler handler = NativeCrashHandler.getInstance();
        if (handler != null) {
            handler.enableCatchAnrTrace();
        }
    }
}
