/*
 * Forwards debug, warning, error and stack-trace calls to one replaceable static printer, and
 * drops the call while none is set. Each method reads the field once into a local, so another
 * thread clearing it between the check and the call cannot cause a NullPointerException.
 */
package app.ui.anim;

public class LogProxy {

    // Receives the forwarded log calls; nothing is logged while no printer is set.
    public interface LogPrinter {

        void d(String tag, String msg, Object... params);

        void e(String tag, String msg, Object... params);

        void printErrStackTrace(String tag, Throwable tr, String msg, Object... params);

        void w(String tag, String msg, Object... params);
    }

    /**
     * Public and not volatile, so any code may replace it, and another thread is not guaranteed to
     * see a new printer at once.
     */
    public static LogPrinter printer;
    public static void debug(String tag, String msg, Object... params)
    {
        LogPrinter current = printer;
        if (current != null) {
            current.d(tag, msg, params);
        }
    }
    public static void printErrStackTrace(String tag, Throwable tr, String msg, Object... params)
    {
        LogPrinter current = printer;
        if (current != null) {
            current.printErrStackTrace(tag, tr, msg, params);
        }
    }

    public static void warn(String tag, String msg, Object... params)
    {
        LogPrinter current = printer;
        if (current != null) {
            current.w(tag, msg, params);
        }
    }

    public static void error(String tag, String msg, Object... params)
    {
        LogPrinter current = printer;
        if (current != null) {
            current.e(tag, msg, params);
        }
    }
}
