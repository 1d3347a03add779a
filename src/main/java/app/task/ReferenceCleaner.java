/*
 * Reports an unobserved task error when this holder is garbage-collected while still referencing
 * its task. Calling release first clears the reference, so finalize then reports nothing.
 */
package app.task;

import bolts.Task;
import bolts.UnobservedTaskException;

public class ReferenceCleaner {
    public Task<?> reference;

    public ReferenceCleaner(Task<?> reference) {
        this.reference = reference;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            Task<?> current = reference;
            if (current != null) {
                Task.UnobservedExceptionHandler listener = Task.getUnobservedExceptionHandler();
                if (listener != null) {
                    // The task's error becomes the cause of the reported exception.
                    listener.unobservedException(current, new UnobservedTaskException(current.getError()));
                }
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Call once the task's error has been observed, so collection stays silent.
     */
    public void release() {
        reference = null;
    }
}
