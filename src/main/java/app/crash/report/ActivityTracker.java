/*
 * Remembers which activity owned each window token, so a crash that names a window token can be
 * traced back to an activity class. Each destroyed activity adds its token string and simple class
 * name to a bounded, access-ordered map. On a crash whose exception class name contains a decoded
 * marker, the token is cut out of the exception message between two decoded markers and looked up.
 * The activity name found is logged and written to the report. Tracking starts as soon as an
 * instance is built, because the constructor registers the lifecycle callbacks.
 */
package app.crash.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最后的活动跟踪器
 *
 */
public class ActivityTracker extends BaseCrashHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds at most 50 token-to-name entries; the least recently accessed one is evicted first.
     */
    public Map<String, String> activityNames = createLruMap(50);

    public ActivityTracker(Application app) {
        app.registerActivityLifecycleCallbacks(this);
    }

    /**
     * For 50 the initial capacity is 50*10/7 = 71 with load factor 0.7, so the limit is reached
     * before a rehash; access order (true) means lookups in onCrash also refresh an entry.
     */
    public static <K, V> Map<K, V> createLruMap(final int MAX_ENTRIES) {
        return new LinkedHashMap<K, V>(MAX_ENTRIES * 10 / 7, 0.7f, true) {

            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Runs after every put; returning true drops the eldest entry, so the size never
                // stays above MAX_ENTRIES.
                return size() > MAX_ENTRIES;
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // empty
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Any failure here, such as a missing window or null token, is swallowed so the
            // lifecycle callback never throws.
            String token = activity.getWindow().getAttributes().token.toString();

            String className = activity.getClass().getSimpleName();

            // A repeated token keeps only the latest class name.
            activityNames.put(token, className);
        } catch (Throwable ignored) {
            // empty
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // empty
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // empty
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // empty
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // empty
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // empty
    }

    @Override
    public void onCrash(CrashReport report, Thread thread, Throwable exception) {
        String excName = exception.getClass().getSimpleName();

        if (excName.contains(StringDecoder.decode(""))) {

            String message = exception.getMessage();

            // index1 points just past the start marker; index2 is where the end marker begins.
            int index1 = message.indexOf(StringDecoder.decode(""))
                    + StringDecoder.decode("").length();
            int index2 = message.indexOf(StringDecoder.decode(""));

            // Rejects a missing marker or reversed range before substring, and writes nothing to
            // the report in that case.
            if (index1 < 0 || index2 < 0 || index2 < index1) {
                return;
            }

            String windowToken = message.substring(index1, index2);

            // Null when the token was never recorded or was evicted; null is then logged and
            // written as is.
            final String activityName = activityNames.get(windowToken);

            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + activityName);

            report.getWriter().putLimited(StringDecoder.decode(""), activityName);
        }
    }
}
