package app.collect.api;

/**
 * The app's settings for the usage-collection service (ConfigRegistry.init names its class):
 * each value falls back on the default the caller gives.
 */
public interface UsageSource {
    int getPeriodId();

    default String getTitle() {
        return null;
    }

    default String getSubtitle() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default int getInt(String key, int defaultValue) {
        return defaultValue;
    }

    default long getLong(String key, long defaultValue) {
        return defaultValue;
    }

    default String getString(String key, String defaultValue) {
        return defaultValue;
    }
}
