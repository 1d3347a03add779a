package app.core;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The app-wide environment. StartupModule configures it when the application's base context is
 * attached; the rest of the code reads the application context and the build's facts from here.
 */
public class SdkFacade {
    private static volatile Application context;
    private static int versionCode;
    private static boolean debugBuild;
    private static String versionName;
    private static String channel;
    private static int storeType;
    private static long startTime;

    /**
     * Told when the named settings store changes.
     */
    public interface StringCallback {
        void onEvent(String storeName);
    }

    /**
     * Given the changed settings of a store.
     */
    public interface ResultListener {
        void onResult(String storeName, Map<String, String> values);
    }

    public static void configure(Application application, int versionCode, String launchClassName, boolean debugBuild,
            String versionName, String channel, int storeType) {
        SdkFacade.versionCode = versionCode;
        SdkFacade.debugBuild = debugBuild;
        SdkFacade.versionName = versionName;
        SdkFacade.channel = channel;
        SdkFacade.storeType = storeType;
        SdkFacade.startTime = System.currentTimeMillis();
        SdkFacade.context = application;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * When configure ran, in System.currentTimeMillis() time.
     */
    public static long getStartTime() {
        return startTime;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getStoreType() {
        return storeType;
    }

    public static boolean isDebugBuild() {
        return debugBuild;
    }

    public static String getAppPackage() {
        return context.getPackageName();
    }

    public static String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The string resource of the application's label.
     */
    public static int getDefaultTitleRes() {
        return context.getApplicationInfo().labelRes;
    }
}
