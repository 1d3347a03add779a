/*
 * Counts started activities through lifecycle callbacks and turns them into session-start and
 * backgrounding events. onActivityStarted may report a session on the first launch, on a new
 * calendar day, or after a gap of more than five minutes. It then raises the count and records a
 * start timestamp for that activity. onActivityStopped lowers the count and removes the timestamp.
 * When EventTracker's count reaches 0, it logs a backgrounding and picks a short or long stop by
 * the time since the previous one. firstLaunch and sessionReported are static, so every instance
 * shares them.
 */
package app.channel2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.tracking.event.EventBuilder;
import app.cache.util.store.DeviceInfo;
import app.cache.util.store.PrefStore;
import app.cache.util.store.Scheduler;
import app.core.SdkFacade;
import app.common.StringDecoder;
import app.startup4.EventTracker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static boolean firstLaunch = true;
    /**
     * This stays true after a report until resetSessionReported clears it, which re-enables the
     * five-minute-gap check.
     */
    public static boolean sessionReported = false;
    public long lastStopTime;
    public AtomicInteger activeCount = new AtomicInteger(0);
    /**
     * Holds canonical class names; activities listed here start no session but are still counted.
     */
    public static HashSet<String> excludedClasses = new HashSet(10);
    /**
     * Maps each started activity instance to its start time in milliseconds as a string;
     * onActivityStopped removes the entry.
     */
    public HashMap<Activity, String> activityTimestamps = new HashMap(20);

    public static void resetSessionReported() {
        sessionReported = false;
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static final synchronized boolean isTrackable(Activity activity) {
        return !excludedClasses.contains(activity.getClass().getCanonicalName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // This is checked before the increment, so the events are cleared only when no activity
        // was already started.
        if (activeCount.get() == 0) {
            EventTracker.getInstance().clearEvents();
        }

        // Log session start only for activities that are not excluded.
        if (isTrackable(activity)) {
            if (firstLaunch) {
                reportSession(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                firstLaunch = false;
                sessionReported = true;

            } else if (isNewDay()) {
                reportSession(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                sessionReported = true;
            } else if (!sessionReported) {
                long currentTime = System.currentTimeMillis();

                // lastStopTime is 0 until the first backgrounding, so the gap is huge before then.
                // A negative gap, caused by a clock set backwards, also counts as a new session.
                if ((currentTime - lastStopTime) > 300000L
                        || (currentTime - lastStopTime) < 0l) {
                    reportSession(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                    sessionReported = true;
                }
            }
        }

        if (activeCount.get() == 0) {
            EventTracker.getInstance().sendState(2097152);
        }

        // Holds the count after the increment, despite its name.
        int oldCount = activeCount.incrementAndGet();
        queryProcessInfo(oldCount);
        String timestamp = "" + System.currentTimeMillis();
        activityTimestamps.put(activity, timestamp);
        EventBuilder builder = ReportSender.getSender().toBuilder();
        builder.toLightweight();
        builder.startTiming(timestamp);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int oldCount = activeCount.decrementAndGet();
        String tts = activityTimestamps.remove(activity);
        // A rank of 0 from addCount is treated as the app leaving the foreground.
        int pRank = queryProcessInfo(oldCount);

        if (pRank == 0) {
            Bundle b = new Bundle();
            b.putInt(StringDecoder.decode(""), 512);
            EventTracker.getInstance().log(b);
            long currentTime = System.currentTimeMillis();
            long dif = currentTime - lastStopTime;

            // The first backgrounding always takes the long branch, since lastStopTime is 0. Stops
            // 30 s apart take the short branch.
            if (dif >= 0 && dif <= 60000L) {
                reportShortStop(activity, tts);
            } else {
                reportLongStop(activity, tts);
            }
            EventTracker.getInstance().sendState(2048);
            // Updated only on backgrounding, not on every activity stop.
            lastStopTime = currentTime;
            EventTracker.getInstance().flush();
        } else {
            reportShortStop(activity, tts);
        }
    }

    public final int queryProcessInfo(int count) {
        return EventTracker.getInstance().addCount(android.os.Process.myPid(), count);
    }

    public final void sendActivityEvent(Activity activity, String tts) {
        String cname = activity.getClass().getCanonicalName();
        Bundle eb = new Bundle();
        eb.putString(StringDecoder.decode(""), cname);
        EventBuilder builder = ReportSender.getSender().toBuilder();
        builder.stopTiming(tts);

        if (Scheduler.isEnabled()) {
            // Events are dropped if the duration, taken from the bundle filled by fillDuration, is
            // under 300 ms or over 21600000 ms (6 hours).
            long duration = builder.fillDuration(eb).getLong(StringDecoder.decode(""));

            if (duration < 300L) {
                return;
            }
            if (duration > 21600000L) {
                return;
            }
            builder.log(84040821, eb);
        }
    }

    public final void reportShortStop(Activity activity, String tts) {
        sendActivityEvent(activity, tts);
    }

    public final boolean isNewDay() {
        Calendar cal;
        try {
            // If the time zone lookup throws, no day change is reported.
            cal = Calendar.getInstance(
                    TimeZone.getTimeZone(StringDecoder.decode("")));
        } catch (Exception ignore) {
            return false;
        }
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);

        long date = cal.getTimeInMillis();
        long prevDate = PrefStore.getLongAlt(StringDecoder.decode(""), 0l);

        // Storing the new midnight value makes this true only once per day change.
        if (date != prevDate) {
            PrefStore.putLong(StringDecoder.decode(""), date);
        }
        return date != prevDate;
    }

    public final void reportSession(String callerClass, String tts) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString(StringDecoder.decode(""), DeviceInfo.getInstallId(SdkFacade.getContext()));
        eventBundle.putString(StringDecoder.decode(""), callerClass);
        eventBundle.putString(StringDecoder.decode(""), tts);
        ReportSender.getSender().logWithBundle(84019829,
                eventBundle);
    }

    /**
     * Adds state 1048642 on top of the event that a short stop sends.
     */
    public final void reportLongStop(Activity activity, String tts) {
        sendActivityEvent(activity, tts);
        EventTracker.getInstance().sendState(1048642);
    }

}
