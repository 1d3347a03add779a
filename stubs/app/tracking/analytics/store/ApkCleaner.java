// Stand-in for the analytics SDK's event store (app.tracking.analytics, not in the first commit):
// it keeps the events it is handed, in order, in memory. Nothing is uploaded.
package app.tracking.analytics.store;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApkCleaner {
    /** One event as the loggers hand it over. */
    public static final class Record {
        public final String name;
        public final int eventId;
        public final int value;
        public final String category;
        public final String action;
        public final Bundle params;
        public final long time;
        public final boolean persist;
        public final boolean realtime;
        public final int kind;

        Record(String name, int eventId, int value, String category, String action, Bundle params, long time,
                boolean persist, boolean realtime, int kind) {
            this.name = name;
            this.eventId = eventId;
            this.value = value;
            this.category = category;
            this.action = action;
            this.params = params;
            this.time = time;
            this.persist = persist;
            this.realtime = realtime;
            this.kind = kind;
        }
    }

    public static final List<Record> events = Collections.synchronizedList(new ArrayList<>());

    private ApkCleaner() {
    }

    public static void dispatchEvent(String name, int eventId, int value, String category, String action, Bundle params,
            long time, boolean persist, boolean realtime, int kind) {
        events.add(new Record(name, eventId, value, category, action, params, time, persist, realtime, kind));
    }
}
