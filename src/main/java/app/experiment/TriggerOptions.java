package app.experiment;

/**
 * What set off a net-monitor run; app.sync.core.netmonitor.MonitorTask.Event carries it. Nothing
 * in the build reads from it (app.sync.core.AttributionContext, out of the build, reads a flag).
 */
public final class TriggerOptions {
}
