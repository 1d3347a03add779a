package app.settings.sync.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.SdkFacade;

/**
 * SyncState's preferences: its counters and mode (cleared when the stamp changes), and apart from
 * them the stamp they belong to.
 */
public final class Prefs {
    private static final String NAME = "sync_state";
    private static final String STAMP_NAME = "sync_state_stamp";

    private static SharedPreferences get(String name) {
        return SdkFacade.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences reader() {
        return get(NAME);
    }

    public static SharedPreferences.Editor editor() {
        return reader().edit();
    }

    public static SharedPreferences stampReader() {
        return get(STAMP_NAME);
    }

    public static SharedPreferences.Editor stampEditor() {
        return stampReader().edit();
    }
}
