package app.resources.base;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import app.crash.CrashHandler;

public final class Watchdog {
    public static void start(Application app, CrashReporter reporter) {
        if (reporter.mContext == null) {
            reporter.mContext = app;
        }
        CrashHandler.maybeInstall(reporter);
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M){
            ANRCapture.nativeInit();
        }
    }


    public static void stop(){
        CrashHandler.stop();
    }

    /** After the other SDKs set their handlers: wraps the default handler again (CrashHandler). */
    public static void report() {
        CrashHandler.wrapDefaultHandler();
    }

    public static void report(Throwable throwable){
        CrashHandler.handleThrowable(throwable);
    }
    public static boolean isAllowed(String path){
        return CrashHandler.isMatching(path);
    }
}
