package app.scan3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * State shared by scanners and dispatchers: the two queues and the stop flags. threadCount is at
 * least 2; a single-core device still gets 2.
 */
public final class ScanManager {

    public int threadCount = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    // Directories still to be listed
    public final LinkedBlockingQueue<ScanItem> dirQueue = new LinkedBlockingQueue<>();
    // Entries handed to the callback
    public final LinkedBlockingQueue<ScanItem> fileQueue = new LinkedBlockingQueue<>();
    public ExecutorService executor;
    /**
     * running ends the DirectoryScanner loops and active ends the ResultDispatcher loops. They are
     * volatile so that changes from other threads are seen.
     */
    public volatile boolean running;
    public volatile boolean active;
    public int total;
    /** 1 while SdCardScanner walks with this manager, 2 once the walk has ended. */
    public int state;

    public interface ScanCallback {
        void onResult(ScanItem item);
    }
}
