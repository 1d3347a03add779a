package app.resources.base;

/**
 * Crash
 */

public interface CrashListener {
    boolean onCrash(Thread thread, Throwable throwable);
    void onCleanup();
}
