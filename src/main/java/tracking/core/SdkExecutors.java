package tracking.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The tracker's own worker: one thread that takes the events in the order they are logged. */
public final class SdkExecutors {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    static {
        executor.allowCoreThreadTimeOut(true);
    }

    private SdkExecutors() {
    }
}
