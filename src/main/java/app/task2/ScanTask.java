/*
 * Pairs a list of clean items with a cleanup listener and gives each task a number drawn from one
 * counter shared across the process.
 */
package app.task2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.cleanup.CleanupListener;

public final class ScanTask {
    public final ArrayList<CleanItem> results;
    public final CleanupListener callback;
    public final long id;
    public static final IdGenerator idGenerator = new IdGenerator();
    public static AtomicLong counter = new AtomicLong(0L);

    public ScanTask(ArrayList<CleanItem> results, CleanupListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // results is not null-checked and may be null. callback must be non-null.
        this.results = results;
        this.callback = callback;
        // IDs come from the shared AtomicLong, so concurrent constructions still get distinct
        // values. The first task gets 1.
        this.id = idGenerator.next();
    }

    public static final class IdGenerator {
        public final long next() {
            return counter.incrementAndGet();
        }
    }
}
