/*
 * Marker interface with no members of its own; UncaughtHandlers returns any handler implementing
 * it without wrapping it again.
 */
package crash.handler;

public interface ReportingHandler extends Thread.UncaughtExceptionHandler {
}
