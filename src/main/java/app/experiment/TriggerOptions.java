package app.experiment;

/**
 * What set off a net-monitor run; app.sync.core.netmonitor.MonitorTask.Event carries it. No code
 * reads anything from it.
 */
public final class TriggerOptions {
}
