package app.channel;

import android.content.Context;

import app.core.SdkFacade;

/** Values the app keeps about its channel and install, in preferences file {@link #PREFS}. */
public final class CacheManager {
    public static final String PREFS = "channel_cache";
    public static final String KEY_SYNC_FLAG = "tag_sync_flag";

    private CacheManager() {
    }

    public static long getLong(String key, long defaultValue) {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    /** The user-tag sync flag the tag server last gave: 1 or 0, -2 while unknown. */
    public static int getSyncFlag() {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return -2;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_SYNC_FLAG, -2);
    }
}
