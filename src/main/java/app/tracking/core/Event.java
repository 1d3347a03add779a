/*
 * Base event type holding a name, a type and two delivery flags. log forwards one occurrence,
 * stamped with the current time, to ApkCleaner.send along with the caller's priority, value,
 * category and action. Nothing is sent until SdkFacade has a context.
 */
package app.tracking.core;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.cache.util.store.ApkCleaner;
import app.core.SdkFacade;

@SuppressLint("LongLogTag")
public class Event {
    // ---- Instance state ----
    public String name;
    public int type;
    public boolean persist;
    public boolean realtime;

    public Event(String name, int type, boolean flag, boolean realtime) {
        this.name = name;
        this.type = type;
        // The constructor's flag argument is stored here and passed as the persist value on every
        // send.
        this.persist = flag;
        this.realtime = realtime;
    }

    public final void log(int priority, Bundle bundle, int value, String category, String action) {
        if (SdkFacade.getContext() == null) {
            return;
        }
        // Bundle.clone makes a shallow copy, so the caller may reuse or refill its own bundle
        // after log returns without changing the sent one.
        Bundle clone = (bundle != null) ? (Bundle) bundle.clone() : null;
        ApkCleaner.send(
                this.name, priority, value, category, action,
                clone, System.currentTimeMillis(), this.persist, this.realtime, this.type
        );
    }
}
