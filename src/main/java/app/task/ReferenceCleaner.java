package app.task;

/**
 * If collected while still holding a reference, reports it to the cleanup listener. Call release()
 * first to prevent that report.
 */
public class ReferenceCleaner {
    public ReferenceHolder<?> reference;

    public ReferenceCleaner(ReferenceHolder<?> reference) {
        this.reference = reference;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            ReferenceHolder<?> current = reference;
            if (current != null) {
                ReferenceHolder.CleanupListener listener = ReferenceHolder.getCleanupListener();
                if (listener != null) {
                    // The held value becomes the cause of the reported exception.
                    listener.onCleanup(current, new WrappedException(current.getValue()));
                }
            }
        } finally {
            super.finalize();
        }
    }

    public void release() {
        reference = null;
    }
}
