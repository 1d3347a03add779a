package app.startup4;

import android.os.Bundle;

import app.cache.util.store.ApkCleaner;
import app.cache.util.type.MessageType;
import app.common.StringDecoder;

/**
 * The tracker's state log: each state change it is given (screen on, app in the background, ...)
 * is queued as one event of the tracker's own, under the id of its state reports, and goes out
 * with the next scheduled upload.
 */
public class CrashLogManager {
    public static final int STATE_EVENT_ID = 67301493;

    public void log(Bundle state) {
        ApkCleaner.send(StringDecoder.decode(""), STATE_EVENT_ID, 0, StringDecoder.decode(""),
                StringDecoder.decode(""), state, System.currentTimeMillis(), false, false,
                MessageType.DEFERRED.ordinal());
    }
}
