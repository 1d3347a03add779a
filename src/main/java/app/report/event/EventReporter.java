package app.report.event;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.cache.util.type.MessageType;
import app.common.StringDecoder;
import app.cache.util.store.ApkCleaner;

/**
 * The user-tag sync's reports to the event tracker, under the sync's event id, and the headers of
 * the tag server's last changed answer.
 */
public class EventReporter {
    public static final int TAG_EVENT_ID = 84037493;
    private static volatile Map<String, String> headers = Collections.emptyMap();

    /** A full event goes out as soon as there is a network; otherwise it waits for the next upload. */
    public static void sendToService(int eventId, Bundle params, boolean full) {
        MessageType type = full ? MessageType.IMMEDIATE : MessageType.DEFERRED;
        ApkCleaner.send(StringDecoder.decode(""), eventId, 0, StringDecoder.decode(""), StringDecoder.decode(""),
                params, System.currentTimeMillis(), false, false, type.ordinal());
    }

    public static void setHeaders(Map<String, String> newHeaders) {
        headers = Collections.unmodifiableMap(new HashMap<>(newHeaders));
    }

    /** Reports of the sync itself. */
    public static class ImmediateSender {
        public static void sendImmediate(Bundle params) {
            sendToService(TAG_EVENT_ID, params, true);
        }
    }
}
