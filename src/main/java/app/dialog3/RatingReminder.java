/*
 * Decides whether to show a short timed reminder dialog, based on a time value from
 * DurationTracker. maybeShow uses the tracker's elapsed time at once. If that value is still zero,
 * it registers TimeCallback, so the check runs with whatever value the tracker later passes in.
 * showIfDue shows the dialog only inside the 24 hours up to that value, and then stores true under
 * prefKey through SpUtil.
 */
package app.dialog3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.common.StringDecoder;
import app.about.StringIds;
import app.privacy.services.DurationTracker;
import util.data.local.sp.SpUtil;

public final class RatingReminder {

    public static final String prefKey = StringDecoder.decode("");

    /**
     * Adapts the Kotlin Function1 listener that setTimeoutListener takes. invoke unboxes the
     * Number argument to a long and forwards it to showIfDue, along with the activity captured at
     * registration.
     */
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
        DurationTracker durationTracker = DurationTracker.locator.resolve();
        long elapsed = durationTracker.getElapsedTime();
        // Zero counts as not yet known, so nothing is shown now and the decision waits for the
        // callback.
        if (elapsed != 0) {
            showIfDue(activity, elapsed);
        } else {
            durationTracker.setTimeoutListener(new TimeCallback(activity));
        }
    }

    // Shows the dialog only within the day before the given time
    public final void showIfDue(Activity activity, long j) {
        long currentTimeMillis = System.currentTimeMillis();
        // The window is inclusive at both ends and 86400000 ms long. For example, with j =
        // 100000000 the dialog shows only while now lies between 13600000 and 100000000. Outside
        // that window nothing is shown and the flag is not written.
        if (j - 86400000L <= currentTimeMillis && currentTimeMillis <= j) {
            showDialog(activity);
            SpUtil.get().putBoolean(prefKey, true);
        }
    }

    public final void showDialog(Activity activity) {
        String string = activity.getResources().getString(StringIds.STRING_ID_6);
        String string2 = activity.getResources().getString(StringIds.STRING_ID_7);
        // The 0 and 8 go to the defaults constructor. Because bit 8 is set, the iconRes of 0 is
        // replaced by the default icon, and null fills the marker argument.
        new TimedMessageDialog(activity, string, string2, 0, 8, null).showTimed();
    }
}
