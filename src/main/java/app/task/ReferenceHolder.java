package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background worker of the search filter: runs the submitted filter jobs one after another. */
public final class ReferenceHolder {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void submit(Callable<?> task) {
        worker.submit(task);
    }
}
