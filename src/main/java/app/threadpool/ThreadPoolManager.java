/*
 * Lazily builds one shared thread pool and one started HandlerThread, both made on the first
 * getInstance call through double-checked locking on the class; getHandlerThread and submitTask
 * both go through that single instance.
 */
package app.threadpool;

import android.os.HandlerThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.StringDecoder;

public final class ThreadPoolManager {

    public static volatile ThreadPoolManager instance = null;

    public BlockingQueue<Runnable> workQueue = null;

    public ThreadPoolExecutor executor = null;

    public HandlerThread handlerThread;

    public ThreadPoolManager() {
        this.workQueue = new LinkedBlockingQueue<>(8);
        // Keeps 5 core threads, grows toward 16 only once the 8-slot queue is full, and lets extra
        // threads end after 30 idle seconds; with 16 threads busy and 8 tasks queued, the next
        // task is rejected.
        this.executor = new ThreadPoolExecutor(5, 16, 30L, TimeUnit.SECONDS, this.workQueue, 
                new NamedThreadFactory(StringDecoder.decode(""), 10));

        this.handlerThread = new HandlerThread(StringDecoder.decode(""));
        this.handlerThread.start();
    }

    public static HandlerThread getHandlerThread() {
        return getInstance().handlerThread;
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null)
            synchronized (ThreadPoolManager.class) {
                if (instance == null)
                    instance = new ThreadPoolManager();
            }
        return instance;
    }

    /**
     * Returns the task's Future, or null when the executor rejects it, so callers must handle
     * null.
     */
    public Future<?> submitTask(Runnable paramRunnable) {
        try {
            return this.executor.submit(paramRunnable);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }
}
