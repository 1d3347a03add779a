/*
 * A shared continuation that ignores its task's result, sends the USER_TAGS_UPDATED event through
 * NetworkMonitor2 when the task finishes, and returns null.
 */
package app.experiment;

import app.netmonitor.NetworkMonitor2;
import app.task.Continuation;
import app.task.ImageCache;

public final class SendTagsContinuation<TTaskResult, TContinuationResult> implements Continuation<Void, Object> {
    public static final SendTagsContinuation INSTANCE = new SendTagsContinuation();

    @Override
    public final Object then(ImageCache.ReferenceHolder task) {
        NetworkMonitor2.instance.sendEvent(Strings2.USER_TAGS_UPDATED);
        return null;
    }
}
