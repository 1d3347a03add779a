package rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.SdkFacade;
import app.eventlog.UploadConfig;
import app.parcel2.ParcelHolder;
import app.startup4.EventTracker;

/**
 * Runs one of DelayedTaskRunner's delayed reports: when its policy says it is due, the state that
 * scheduled it goes out through the tracker's state log and the time is kept in {@link #PREFS}.
 */
public class LegacyRatingPrompter {
    public static final String PREFS = "tracker_delayed";

    public void show(Bundle data, UploadConfig runner) {
        Context context = SdkFacade.getContext();
        if (data == null || context == null) {
            return;
        }
        ShowPolicy policy = null;
        int state = 0;
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof ParcelHolder) {
                policy = ((ParcelHolder) value).policy;
            } else if (value instanceof Integer) {
                state = (Integer) value;
            }
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "last_" + runner.getPriority() + "_" + state;
        long now = System.currentTimeMillis();
        if (policy != null && !policy.isDue(prefs.getLong(key, 0L), now)) {
            return;
        }
        prefs.edit().putLong(key, now).apply();
        EventTracker.getInstance().sendState(state);
    }
}
