/*
 * In-memory registry of named timestamps: markTime records the current time for a tag, and
 * getElapsedSince reports how long ago it was recorded. Both can trigger cleanupIfDue, which
 * schedules a background sweep on the SDK executor at most every two hours to drop stale or
 * future-dated entries. The synchronized methods and the sweep lock on the class; getEntries hands
 * out the live map without locking.
 */
package app.cache.util.store;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tracking.core.SdkExecutors;

public class TaskScheduler {
    public static final HashMap<String, Long> entries;
    public static long lastCleanup;
    /**
     * Retention window in hours; the sweep removes entries older than this.
     */
    private static final int RETAIN_UNTIL = 6;
    static {
        entries = new HashMap<>(20);
        lastCleanup = System.currentTimeMillis();
    }

    public static HashMap getEntries() {
        return entries;
    }

    /**
     * Returns milliseconds since the tag was marked, or -1 when the tag is unknown or its
     * timestamp is ahead of now. For example, a tag marked at 1000 and read at 4500 gives 3500.
     */
    public static synchronized long getElapsedSince(String key) {
        if (entries.containsKey(key)) {
            long timeStamp = (entries.get(key)).longValue();
            long timeNow = System.currentTimeMillis();
            if (timeNow >= timeStamp) {
                return timeNow - timeStamp;
            }
        }

        // Reached only on a miss, which is also used as a chance to prune the map.
        cleanupIfDue();
        return -1;
    }

    public static synchronized void cleanupIfDue() {
        long currentTime = System.currentTimeMillis();

        // A sweep is scheduled at most once every two hours, measured from when the last one was
        // scheduled, not from when it finished.
        if (currentTime - lastCleanup > TimeUnit.HOURS.toMillis(2)) {
            // cleanup in a separate thread
            SdkExecutors.executor.execute(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    // Uses the same monitor as the synchronized static methods, so the sweep
                    // cannot interleave with markTime or getElapsedSince.
                    synchronized (TaskScheduler.class) {
                        for (Iterator it = getEntries().entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry entry = (Map.Entry)it.next();
                            long timeStamp = (Long)entry.getValue();

                            // For example, with RETAIN_UNTIL at 6, an entry 7 hours old (25200000
                            // ms, above 21600000) is removed, as is any entry stamped later than
                            // now.
                            if (timeStamp > time || time - timeStamp > RETAIN_UNTIL * 60 * 60 * 1000) {
                                it.remove();
                            }
                        }
                    }
                }
            });

            // update cleanup time
            lastCleanup = System.currentTimeMillis();
        }
    }

    /**
     * Overwrites any earlier time stored for the same tag.
     */
    public static synchronized void markTime(String tag) {
        entries.put(tag, System.currentTimeMillis());
        cleanupIfDue();
    }
}
