/*
 * Creates and logs plain events. build rejects a null name and makes a FULL-type logger; log and
 * logWithBundle send with value 0. toBuilder copies the four fields into an EventBuilder for
 * events that need a session id or a duration. setUserIdAsync passes a user id to a thread pool.
 */
package app.tracking.event;

import android.os.Bundle;

import app.tracking.analytics.util.Kind;
import app.common.StringDecoder;
import app.startup4.ThreadPools;

public class EventLogger extends BaseEventLogger {
    public EventLogger(String name, int type, boolean flag, boolean realtime) {
        super(name, type, flag, realtime);
    }

    public static EventLogger create(String name) {
        // create sends persist false and realtime true.
        return build(name, false, true);
    }

    public static EventLogger createDefault() {
        return build(StringDecoder.decode(""), false, true);
    }

    public static EventLogger build(String name, boolean flag, boolean flag2) {
        // The event names were stripped to "" in this tree: only a missing name is refused.
        if (name == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new EventLogger(name, Kind.FULL.ordinal(), flag, flag2);
    }

    public EventLogger log(int priority) {
        // Sends a null bundle, which Event passes on as null.
        super.log(priority, null, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    public EventLogger logWithBundle(int priority, Bundle bundle) {
        super.log(priority, bundle, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    public EventBuilder toBuilder() {
        // The new builder starts with its own unset session id and duration; later type changes on
        // either object do not reach the other.
        return new EventBuilder(this.name, this.type, this.persist, this.realtime);
    }

    public void setUserIdAsync(final String userId) {
        // Null and empty ids return before any work is queued, as do the two values checked on the
        // next lines.
        if (userId == null || "".equals(userId)) return;
        if (StringDecoder.decode("").equals(userId)) return;
        if (StringDecoder.decode("").equals(userId)) return;
        // The id is set on a temporary builder off the calling thread; setUserId calls a static
        // TaskScheduler method, so discarding the builder loses nothing.
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                toBuilder().setUserId(userId);
            }
        });
    }
}
