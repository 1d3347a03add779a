/*
 * Wraps any throwable as an unchecked exception, with it as the cause.
 */
package app.task;

public class WrappedException extends RuntimeException {
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
