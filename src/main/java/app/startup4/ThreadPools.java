package app.startup4;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background executor the event loggers and uploaders share. */
public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPools() {
    }
}
