package sdk.cache.util.store;

import android.content.Context;

import app.core.SdkFacade;

/** Keeps the last upload result of each log (its code and when) in the tracker's preferences. */
public final class ResultRecorder {
    public static final String PREFS = "tracker_results";

    private ResultRecorder() {
    }

    public static void recordResult(int code, String key) {
        Context context = SdkFacade.getContext();
        if (context == null || key == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(key + "_code", code)
                .putLong(key + "_time", System.currentTimeMillis())
                .apply();
    }
}
