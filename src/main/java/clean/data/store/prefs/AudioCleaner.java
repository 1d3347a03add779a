/*
 * Reads and writes long values in a private SharedPreferences file named clean_screens, reached
 * through one shared instance. Each call looks the context up again, so the store works as soon as
 * either context source is ready.
 */
package clean.data.store.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.clean.AppContextHolder;
import app.core.SdkFacade;

/** Small key-value store of the clean screens (when the last clean result was shown). */
public final class AudioCleaner {
    private static final AudioCleaner INSTANCE = new AudioCleaner();
    private static final String NAME = "clean_screens";

    private AudioCleaner() {
    }

    public static AudioCleaner instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        // Falls back to the SdkFacade context when AppContextHolder has none; with neither,
        // getLong returns 0 and put does nothing.
        if (context == null) {
            context = SdkFacade.getContext();
        }
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 0 when nothing is stored. */
    public long getLong(String key) {
        SharedPreferences p = prefs();
        return p == null ? 0L : p.getLong(key, 0L);
    }

    public void put(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply writes to disk in the background, but the new value is visible to the next
            // getLong at once.
            p.edit().putLong(key, value).apply();
        }
    }
}
