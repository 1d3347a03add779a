package app.cache.util.type;

/**
 * How soon a queued event goes out, by the kind it was logged with: a full event is sent as soon
 * as there is a network, a light one waits for the next scheduled upload.
 */
public enum MessageType {
    IMMEDIATE,
    DEFERRED
}
