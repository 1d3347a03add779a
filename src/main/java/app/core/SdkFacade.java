package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import app.settings.store.SettingsManager;

/**
 * The app-wide environment. StartupModule configures it when the application's base context is
 * attached; the rest of the code reads the application context and the build's facts from here,
 * the remote settings through the bridge the settings SDK sets on SettingsManager, and hands its
 * events to the event store set there.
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

    /**
     * The account sign-in SDK's app key and secret: build constants (their text is stripped).
     */
    public static String getAppKey() {
        return app.common.StringDecoder.decode("");
    }

    public static String getAppSecret() {
        return app.common.StringDecoder.decode("");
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

    /** The app's id with the attribution SDK: its package name. */
    public static String getAppId() {
        return getAppPackage();
    }

    /** The attribution SDK's environment: 1 for a debug build, 0 for release. */
    public static int getEnvType() {
        return debugBuild ? 1 : 0;
    }

    /** The attribution SDK's mode: the store type the app was built for. */
    public static int getMode() {
        return storeType;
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

    /**
     * A remote setting, or the default while no settings bridge is set.
     */
    public static String getProperty(String key, String defaultValue) {
        SettingsManager.ServiceBridge bridge = SettingsManager.getServiceBridge();
        return bridge == null ? defaultValue : bridge.getString(key, defaultValue);
    }

    /**
     * A setting of the named store, or the default while no settings bridge is set.
     */
    public static String getProperty(String storeName, String key, String defaultValue) {
        SettingsManager.ServiceBridge bridge = SettingsManager.getServiceBridge();
        return bridge == null ? defaultValue : bridge.getProperty(storeName, key, defaultValue);
    }

    public static void registerStore(StringCallback callback, String storeName) {
        SettingsManager.ServiceBridge bridge = SettingsManager.getServiceBridge();
        if (bridge != null) {
            bridge.addCallback(callback, storeName);
        }
    }

    public static void addResultListener(ResultListener listener, String... storeNames) {
        SettingsManager.ServiceBridge bridge = SettingsManager.getServiceBridge();
        if (bridge != null) {
            bridge.addResultListener(listener, storeNames);
        }
    }

    /**
     * Hands an event to the event store set on SettingsManager; dropped while none is set.
     */
    public static void logEvent(String name, int eventId, Bundle params) {
        SettingsManager.ResultCallback store = SettingsManager.getStore();
        if (store != null) {
            store.onResult(name, eventId, params);
        }
    }
}
