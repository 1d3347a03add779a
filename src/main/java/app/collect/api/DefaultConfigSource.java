/*
 * Supplies a UsageSource whose period id is always zero.
 */
package app.collect.api;

/**
 * Default {@link UsageSource}.
 */
public class DefaultConfigSource implements UsageSource {
    @Override
    public int getPeriodId() {
        return 0;
    }
}
