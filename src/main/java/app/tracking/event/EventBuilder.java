/*
 * Event carrying extra per-occurrence data: a session id written into the bundle on log, a
 * duration measured between startTiming and stopTiming and written by fillDuration, and a value
 * passed as Event's value. Setters return this so calls chain. sessionId and duration start at -1
 * to mark them unset.
 */
package app.tracking.event;

import android.os.Bundle;

import app.tracking.analytics.util.Kind;
import app.tracking.analytics.store.TaskScheduler;
import app.common.StringDecoder;

public final class EventBuilder extends BaseEventLogger {
    // ---- Instance state ----
    public int value = 0;
    public long sessionId = -1L;
    public long duration = -1L;

    public EventBuilder(String name, int type, boolean flag, boolean realtime) {
        super(name, type, flag, realtime);
    }

    public EventBuilder setUserId(String userId) {
        TaskScheduler.setUserId(userId);
        return this;
    }

    public EventBuilder setSessionId(String sessionId) {
        this.sessionId = TaskScheduler.parseSessionId(sessionId);
        return this;
    }

    public EventBuilder log(int priority, Bundle bundle) {
        // The bundle passes through withSessionId first, so Event never receives null here even
        // when the caller passes null.
        super.log(priority, withSessionId(bundle), this.value, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    public Bundle withSessionId(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Negative ids, including the initial -1, are left out of the bundle.
        if (sessionId >= 0) {
            bundle.putLong(StringDecoder.decode(""), sessionId);
        }
        return bundle;
    }

    public EventBuilder toLightweight() {
        // Only FULL is downgraded to LIGHT; any other type stays as it is.
        if (this.type == Kind.FULL.ordinal()) {
            this.type = Kind.LIGHT.ordinal();
        }
        return this;
    }

    /** Starts timing under the tag (an activity's start time). */
    public EventBuilder startTiming(String tag) {
        // Fully qualified because the imported TaskScheduler is a different class in the analytics
        // store package.
        app.cache.util.store.TaskScheduler.markTime(tag);
        return this;
    }

    /** Stops the timing under the tag; fillDuration then puts the time it ran. */
    public EventBuilder stopTiming(String tag) {
        // Measures from the startTiming call made with the same tag.
        this.duration = app.cache.util.store.TaskScheduler.getElapsedSince(tag);
        return this;
    }

    public Bundle fillDuration(Bundle bundle) {
        // The bundle must be non-null; if stopTiming was never called, the initial -1 is written.
        bundle.putLong(StringDecoder.decode(""), this.duration);
        return bundle;
    }
}
