package app.dialog3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.common.StringDecoder;
import app.about.StringIds;
import app.privacy.services.DurationTracker;
import lib.storage.prefs.util.AudioCleaner;

public final class RatingReminder {

    public static final String prefKey = StringDecoder.decode("");

    public final class TimeCallback extends Lambda implements Function1 {
        final Activity activity;

        public TimeCallback(Activity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object obj) {
            onTimeFound(((Number) obj).longValue());
            return Unit.INSTANCE;
        }

        public final void onTimeFound(long j) {
            RatingReminder.this.showIfDue(this.activity, j);
        }
    }

    public final void maybeShow(Activity activity) {
        DurationTracker durationTracker = DurationTracker.locator.get();
        long elapsed = durationTracker.getElapsed();
        if (elapsed != 0) {
            showIfDue(activity, elapsed);
        } else {
            durationTracker.setTimeoutListener(new TimeCallback(activity));
        }
    }

    // Shows the dialog only within the day before the given time
    public final void showIfDue(Activity activity, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        if (j - 86400000L <= currentTimeMillis && currentTimeMillis <= j) {
            showDialog(activity);
            AudioCleaner.getPrefs().putBoolean(prefKey, true);
        }
    }

    public final void showDialog(Activity activity) {
        String string = activity.getResources().getString(StringIds.STRING_RATE_TITLE);
        String string2 = activity.getResources().getString(StringIds.STRING_RATE_MESSAGE);
        new TimedMessageDialog(activity, string, string2, 0, 8, null).showTimed();
    }
}
