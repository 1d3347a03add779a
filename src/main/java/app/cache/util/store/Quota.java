package app.cache.util.store;

import app.core.SdkFacade;
import app.common.StringDecoder;

public class Quota {
    public static boolean enabled = true;
    public static boolean loaded = false;

    public static int getStoredInt() {
        return PrefStore.getInt3(StringDecoder.decode(""), 0);
    }

    public static long getStoredLong() {
        return PrefStore.getLong(StringDecoder.decode(""),0);
    }

    public static long getLastUpdated() {
        return PrefStore.getLong(StringDecoder.decode(""),0);
    }

    public static synchronized boolean isEnabled() {
        if (!loaded) {
            enabled = PrefStore.getBoolean(StringDecoder.decode(""),true);
            loaded = true;
        }

        return enabled;
    }

    public static void storeTime(long time) {
        PrefStore.putLong(StringDecoder.decode(""),time);
    }

    public static synchronized void setEnabled(boolean isEnabled) {
        if (SdkFacade.isAvailable()) {
            PrefStore.putBooleanAlt(StringDecoder.decode(""),isEnabled);
        }
        enabled = isEnabled;
        loaded = true;
    }


    public static void storeTimeAlt(long time) {
        PrefStore.putLong(StringDecoder.decode(""),time);
    }

    public static void storeInt(int i) {
        PrefStore.putInt(StringDecoder.decode(""),i);
    }
}
