/*
 * Creates threads named prefix-N, with N counting up from 0 per factory. Each thread sets its own
 * Android process priority when it starts running, so the priority given to the constructor
 * applies inside the new thread rather than in the thread that created it.
 */
package app.threadpool;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadNumber = new AtomicInteger();

    public final String namePrefix;

    public final int priority;

    public NamedThreadFactory(String paramString, int paramInt) {
        this.namePrefix = paramString;
        this.priority = paramInt;
    }

    public static int priorityOf(NamedThreadFactory paramNamedThreadFactory) {
        return paramNamedThreadFactory.priority;
    }

    @Override
    public Thread newThread(Runnable paramRunnable) {
        return new Thread(paramRunnable, this.namePrefix + "-" + this.threadNumber.getAndIncrement()) {
            @Override
            public void run() {
                Process.setThreadPriority(NamedThreadFactory.priorityOf(NamedThreadFactory.this));
                super.run();
            }
        };
    }
}
