/*
 * Holds one lazily created, process-wide PlugEvent with a map of DownloadTask keyed by string and
 * a worker pool. CrashLogManager.getInstance creates that instance on first use with
 * double-checked locking on instanceLock, then returns it. HOLDER is a CrashLogManager object, but
 * its getInstance is static, so callers can reach it through the class as well.
 */
package app.experiment;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PlugEvent {

    public final HashMap<String, DownloadTask> tasks;
    public final ThreadPoolExecutor executor;
    public static final Object instanceLock = new Object();
    public static final Object queueLock = new Object();
    public static PlugEvent instance;
    public static final CrashLogManager HOLDER = new CrashLogManager((byte) 0);

    public static final PlugEvent getInstance() {
        return instance;
    }

    public static final void setInstance(PlugEvent plugEvent) {
        instance = plugEvent;
    }

    public static final Object getLock() {
        return instanceLock;
    }

    public PlugEvent() {
        this.tasks = new HashMap<String, DownloadTask>();

        // Core and maximum sizes are equal, and the queue below is unbounded, so the pool runs at
        // most four threads; a fifth task waits in the queue.
        int corePoolSize = 4;
        int maxPoolSize = 4;
        long keepAliveTime = 1;
        TimeUnit unit = TimeUnit.SECONDS;
        // With no comparator, a PriorityBlockingQueue orders tasks by their natural ordering, so
        // any task that ends up queued must be Comparable or the queue throws ClassCastException.
        PriorityBlockingQueue queue = new PriorityBlockingQueue();
        this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue);
    }

    public PlugEvent(byte defaultParam) {
        this();
    }

    public static final class CrashLogManager {
        public CrashLogManager() {
        }

        public CrashLogManager(byte defaultParam) {
            this();
        }

        public static PlugEvent getInstance() {
            if (PlugEvent.getInstance() == null) {
                synchronized (PlugEvent.getLock()) {
                    // The second check under the lock keeps two threads that both saw null from
                    // each creating and publishing their own instance.
                    if (PlugEvent.getInstance() == null) {
                        PlugEvent.setInstance(new PlugEvent((byte) 0));
                    }
                }
            }

            PlugEvent inst = PlugEvent.getInstance();
            if (inst != null) {
                return inst;
            }
            throw new NullPointerException();
        }
    }
}
