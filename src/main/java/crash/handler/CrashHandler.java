/*
 * Decides what happens to an uncaught exception. It summarises the throwable and its cause chain
 * into a CrashReport and asks the Validator whether to accept it. An accepted crash is handled
 * locally and the process ends; a rejected one goes to the handler passed in at construction. The
 * validator sees the report only through getTokens, which yields the class names of the chain,
 * outermost first. buildReport is static and needs no handler instance.
 */
package crash.handler;

import android.os.Looper;
import android.util.Log;

import app.common.StringDecoder;
import app.validation.TokenSource;
import app.validation.Validator;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class CrashHandler implements ReportingHandler, Thread.UncaughtExceptionHandler {

    /**
     * Receives every crash the validator rejects; it is never reached for accepted crashes,
     * because the process exits first.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Validator validator;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler, Validator validator) {
        this.defaultHandler = defaultHandler;
        this.validator = validator;
    }

    /**
     * Create a report of an uncaught exception
     *
     * @param thread          the thread on which the crash happened
     * @param throwable       the crash that happened
     * @param isMainUiThread  indicates whether the crash happened on the main UI thread
     * @return  a {@link TokenSource}
     */
    public static TokenSource buildReport(Thread thread, Throwable throwable, boolean isMainUiThread) {
        // The top-level fields are captured before the loop below, because the loop reassigns
        // throwable to walk down the cause chain.
        Class<? extends Throwable> throwableClass = throwable.getClass();
        String value = throwableClass != null ? throwableClass.getName() : null;
        String message = throwable.getMessage();

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace writes the full trace, including the "Caused by" sections, into the
        // StringWriter.
        throwable.printStackTrace(printWriter);
        String stackTrace = writer.toString();

        String threadName = thread.getName();

        List<String> causeMessages = new ArrayList<>();
        List<String> causeClasses = new ArrayList<>();
        // Protect against stupidly deep causes, and null values
        int depth = 0;
        // depth is post-incremented, so the check passes for depth 0 through 10. At most 11
        // throwables are recorded, the original plus ten causes, which also bounds a cause chain
        // that loops back on itself.
        while (throwable != null && depth++ <= 10) {
            // Messages are added without nullToEmpty, so this list can hold null entries.
            causeMessages.add(throwable.getMessage());
            Class<? extends Throwable> throwableCauseClass = throwable.getClass();
            String throwableCauseClassName = throwableCauseClass != null ? throwableCauseClass.getName() : null;
            if (throwableCauseClassName != null) {
                causeClasses.add(throwableCauseClassName);
            }

            throwable = throwable.getCause();
        }

        // Only the top-level strings are made non-null; the two lists are passed on as built.
        return new CrashReport(nullToEmpty(message), nullToEmpty(value), nullToEmpty(stackTrace),
                nullToEmpty(threadName), isMainUiThread, causeMessages, causeClasses);
    }

    public static String nullToEmpty(String s) {
        return s != null ? s : "";
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The thread is compared by identity with the main looper's thread to set the report's
        // main-thread flag.
        boolean isMainThread = Looper.getMainLooper().getThread() == thread;
        TokenSource report = buildReport(thread, throwable, isMainThread);
        // An accepted crash is logged, passed to app.crash.CrashHandler and then ends the process
        // with status 0. A rejected crash is logged at verbose level and passed on unchanged.
        if (validator.accepts(report)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + throwable, throwable);

            app.crash.CrashHandler.handleThrowable(throwable);

            System.exit(0);
        } else {
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + throwable);
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    public static class CrashReport implements TokenSource {

        public final String message;
        public final String className;
        public final String stackTrace;
        public final String threadName;
        public final boolean isMainThread;
        public final List<String> causeMessages;
        public final List<String> causeClassNames;

        public CrashReport(String message, String className, String stackTrace, String threadName, boolean isMainThread,
                           List<String> causeMessages, List<String> causeClassNames) {
            this.message = message;
            this.className = className;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.isMainThread = isMainThread;
            this.causeMessages = causeMessages;
            this.causeClassNames = causeClassNames;
        }

        @Override
        public List<String> getTokens() {
            // For a RuntimeException caused by an IOException this returns
            // [java.lang.RuntimeException, java.io.IOException].
            return causeClassNames;
        }

        @Override
        public String toString() {
            // Each field follows a decoded label; the four string fields are followed by a quote
            // mark, and the text ends with a closing brace.
            return StringDecoder.decode("") + message + "'"
                    + StringDecoder.decode("") + className + "'"
                    + StringDecoder.decode("") + stackTrace + "'"
                    + StringDecoder.decode("") + threadName + "'"
                    + StringDecoder.decode("") + isMainThread
                    + StringDecoder.decode("") + causeMessages
                    + StringDecoder.decode("") + causeClassNames + "}";
        }
    }
}
