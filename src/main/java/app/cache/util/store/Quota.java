/*
 * Persisted SDK switches and counters kept in PrefStore: an enabled flag cached in memory, a
 * stored int, and long timestamps. The enabled flag is read from and written to the alternate
 * file; the others use the per-process main file.
 */
package app.cache.util.store;

import app.core.SdkFacade;
import common.util.runtime.env.AppRuntime;
import app.common.StringDecoder;

public class Quota {
    /**
     * In-memory copy of the flag, valid only once loaded is true.
     */
    public static boolean enabled = true;
    public static boolean loaded = false;

    public static int getStoredInt() {
        return PrefStore.getInt3(StringDecoder.decode(""), 0);
    }

    public static long getStoredLong() {
        return PrefStore.getLong(StringDecoder.decode(""),0);
    }

    public static long getLastTime() {
        return PrefStore.getLong(StringDecoder.decode(""),0);
    }

    /**
     * The first call loads the flag from storage, defaulting to true when it is absent; later
     * calls return the cached value without reading storage.
     */
    public static synchronized boolean isEnabled() {
        if (!loaded) {
            enabled = PrefStore.getBoolean(StringDecoder.decode(""),true);
            loaded = true;
        }

        return enabled;
    }

    public static void setStoredLong(long time) {
        PrefStore.putLong(StringDecoder.decode(""),time);
    }

    public static synchronized void setEnabled(boolean isEnabled) {
        // Only the main process persists the change; other processes update just their in-memory
        // copy.
        if (AppRuntime.isMainProcess(SdkFacade.getContext())) {
            PrefStore.putBooleanAlt(StringDecoder.decode(""),isEnabled);
        }
        enabled = isEnabled;
        loaded = true;
    }


    public static void setLastFlushTime(long time) {
        PrefStore.putLong(StringDecoder.decode(""),time);
    }

    public static void setStoredInt(int i) {
        PrefStore.putInt(StringDecoder.decode(""),i);
    }
}
