/*
 * Supplies a main-thread executor and a factory for background thread pools sized from the
 * processor count.
 */
package app.task;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * For example, with 4 processors the pool gets 5 core threads and a maximum of 9.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public final Executor mainExecutor = new MainThreadExecutor();

    @SuppressLint("NewApi")
    public static void setCoreThreadTimeout(ThreadPoolExecutor threadPoolExecutor, boolean allow) {
        // allowCoreThreadTimeOut needs API level 9; below that level the call is skipped.
        if (Build.VERSION.SDK_INT >= 9)
            threadPoolExecutor.allowCoreThreadTimeOut(allow);
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    /**
     * The queue is unbounded, so once the core threads are busy, new tasks wait in it. Core
     * threads may time out, so after 1 idle second the pool can shrink to zero threads.
     */
    public static ExecutorService createThreadPool() {
        final ExecutorService result = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE, 1 /* keep alive */,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        setCoreThreadTimeout((ThreadPoolExecutor) result, true);
        return result;
    }

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable command) {
            // Each call builds a Handler on the main looper and posts the task, so the task runs
            // later on the main thread, never inline.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }
    }

}
