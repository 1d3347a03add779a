/*
 * Abstract layer between Event and the concrete loggers that adds no behavior; its constructor
 * passes all four values straight to Event.
 */
package app.tracking.event;

import android.annotation.SuppressLint;

import app.tracking.core.Event;

@SuppressLint("LongLogTag")
public abstract class BaseEventLogger extends Event {
    public BaseEventLogger(String name, int type, boolean flag, boolean realtime) {
        super(name, type, flag, realtime);
    }
}
