package app.resources.base;

/**
 * One collector of the crash handler: it adds what it knows to the report of each crash and may
 * decide that the app goes on after the crash.
 */
public abstract class BaseCrashHandler {

    /** What becomes of the process after a crash. */
    public enum Result {
        EXIT, EXIT_DELAYED, CONTINUE
    }

    /** Adds to the report of a crash. */
    public void onCrash(CrashReport report, Thread thread, Throwable throwable) {
    }

    /** Asked before the report is made; CONTINUE keeps the process running. */
    public Result handle(Thread thread, Throwable throwable) {
        return Result.EXIT_DELAYED;
    }

    /** Called once the report of a crash is stored. */
    public void cleanup() {
    }
}
