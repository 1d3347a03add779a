/*
 * Stand-in for the remote config SDK's client (the app reads its server-side settings through
 * app.config2.Tracker). There is no config server here, so no value is ever delivered: every read
 * returns the fallback the caller gives, and the listeners are kept but never called.
 */
package app.netmonitor;

import java.util.ArrayList;
import java.util.List;

import app.config2.CrashLogManager;
import app.config2.Tracker;

public final class NetworkMonitor2 {
    public static final NetworkMonitor2 instance = new NetworkMonitor2();

    private static final List<Object> listeners = new ArrayList<>();
    private static final List<String> sentEvents = new ArrayList<>();
    private static CrashLogManager logManager;

    public static int readInt(String key, int fallback) {
        return fallback;
    }

    public static long getLong(String key, long fallback) {
        return fallback;
    }

    public static String getString(String key, String fallback) {
        return fallback;
    }

    public static String getProperty(String key, String fallback, String section) {
        return fallback;
    }

    public static synchronized void addListener(Tracker.StringCallback callback, String... keys) {
        listeners.add(callback);
    }

    public static synchronized void addEventListener(Tracker.EventCallback callback, String... eventNames) {
        listeners.add(callback);
    }

    public static synchronized void sendEvents(String... eventNames) {
        for (String name : eventNames) {
            sentEvents.add(name);
        }
    }

    public static void setLogManager(CrashLogManager manager) {
        logManager = manager;
    }
}
