package crash.handler;

import app.module.ModuleEnvironment;
import app.validation.Validator;

public class UncaughtHandlers {

    /**
     * Wrap an uncaught exception handler to log the throwable prior to handling the exception.
     *
     * @param handler the original uncaught exception handler
     * @return the handler itself if it is already wrapped, otherwise a new handler that decorates it
     */
    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler handler) {
        if (handler instanceof LogDelegatingHandler) {
            return handler;
        }

        return new LogDelegatingHandler(handler);
    }

    public static Thread.UncaughtExceptionHandler wrapForEnvironment(Thread.UncaughtExceptionHandler handler,
                                                                     ModuleEnvironment env) {
        if (handler instanceof ReportingHandler) {
            return handler;
        }

        // Wrap for logging
        handler = UncaughtHandlers.wrap(handler);

        if (env.isEnabled()) {
            handler = UncaughtHandlers.wrapWithValidator(handler, env.getValidator());
        }

        return handler;
    }

    /**
     * Wraps an instance of an {@link Thread.UncaughtExceptionHandler} with another handler that
     * handles the {@link Throwable}s accepted by the validator itself and passes the rest on to the delegate.
     *
     * @param delegate  an instance of an {@link Thread.UncaughtExceptionHandler}
     * @param validator a {@link Validator} that decides which crashes are handled by the wrapper
     * @return a patched {@link Thread.UncaughtExceptionHandler}
     */
    public static Thread.UncaughtExceptionHandler wrapWithValidator(Thread.UncaughtExceptionHandler delegate,
                                                                    Validator validator) {

        if (delegate instanceof CrashHandler) {
            return delegate;
        }

        // Wrap with the crash handler
        return new CrashHandler(delegate, validator);
    }
}
