/*
 * Forwards typed value reads, property lookups, listener registration and event sending to
 * NetworkMonitor2's static methods, and resource opening to FileHelper with the context from
 * SdkFacade. Tracker's static methods all go through one shared TrackerImpl, which keeps no state,
 * so every result comes from those delegates. EventCallback and StringCallback are the callback
 * types handed on for registration.
 */
package app.config2;

import android.os.SystemClock;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import app.netmonitor.NetworkMonitor2;
import app.core.SdkFacade;
import app.experiment.FileHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Tracker {
    /**
     * Shared, stateless instance behind the static shortcuts, built through the synthetic
     * constructor with a null marker.
     */
    public static final TrackerImpl impl = new TrackerImpl(null);

    public static final int getInt(String key, int fallback) {
        return impl.getInt(key, fallback);
    }

    /**
     * A null callback is dropped by TrackerImpl.addListener before it reaches NetworkMonitor2.
     */
    public static final void addListener(StringCallback callback, String... keys) {
        impl.addListener(callback, keys);
    }

    public static final InputStream openResource(String path) {
        return impl.openResource(path);
    }

    public interface EventCallback {
        void onEvent(String eventType, Map<String, String> params);
    }

    public interface Listener2 {
        void onStart();
        void onStop();
    }

    public interface StringCallback {
        void onValue(String value);
    }

    public static final class TrackerImpl {
        public TrackerImpl() {
        }

        public final int getInt(String key, int i) {
            SystemClock.elapsedRealtime();
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            return NetworkMonitor2.readInt(key, i);
        }

        public final void sendEvents(String... eventNames) {
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            // Passes a copy of the varargs array, so the monitor never holds the caller's array; a
            // null array throws here when its length is read.
            NetworkMonitor2.sendEvents(Arrays.copyOf(eventNames, eventNames.length));
        }

        public final void addEventListener(EventCallback eventCallback, String... eventNames) {
            // A null callback returns early, so nothing is registered and no error is raised.
            if (eventCallback == null) {
                return;
            }
            SystemClock.elapsedRealtime();
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            NetworkMonitor2.addEventListener(eventCallback, eventNames);
        }

        public final InputStream openResource(String path) {
            FileHelper fileHelper = FileHelper.instance;
            // Resolves path against the context SdkFacade returns; the caller owns the returned
            // stream and must close it.
            return FileHelper.openFile(SdkFacade.getContext(), path);
        }

        /**
         * Works like getString, with an extra section argument passed through unchanged.
         */
        public final String getProperty(String key, String defaultValue, String section) {
            SystemClock.elapsedRealtime();
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            return NetworkMonitor2.getProperty(key, defaultValue, section);
        }

        public final void addListener(StringCallback callback, String... keys) {
            if (callback == null) {
                return;
            }
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            NetworkMonitor2.addListener(callback, keys);
        }

        public final String getString(String key, String defaultValue) {
            SystemClock.elapsedRealtime();
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            return NetworkMonitor2.getString(key, defaultValue);
        }

        public final void setLogManager(CrashLogManager manager) {
            SystemClock.elapsedRealtime();
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            NetworkMonitor2.setLogManager(manager);
        }

        public final long getLong(String key, long defaultValue) {
            SystemClock.elapsedRealtime();
            NetworkMonitor2 monitor = NetworkMonitor2.instance;
            return NetworkMonitor2.getLong(key, defaultValue);
        }

        public /* synthetic */ TrackerImpl(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
