// Stand-in for the analytics SDK's event store (app.tracking.analytics, not in the first commit):
// the user id events are recorded for, and session ids given as text.
package app.tracking.analytics.store;

public final class TaskScheduler {
    public static volatile String userId;

    private TaskScheduler() {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** The session id the text holds, or -1 when it holds none. */
    public static long parseSessionId(String sessionId) {
        try {
            return Long.parseLong(sessionId);
        } catch (NumberFormatException | NullPointerException e) {
            return -1L;
        }
    }
}
