/*
 * Defines the tunable settings read at run time: time ranges, integer counts and on/off toggles,
 * each a static object holding a key, bounds and a default. Every read asks ScanController's
 * current instance for its UsageSource and falls back to the default when either is null. Values
 * are looked up on each call, not cached, so a changed source takes effect on the next read. Time
 * and count values are clamped to their bounds, so a stored value out of range still yields a
 * usable number.
 */
package app.collect.api;

import java.util.concurrent.TimeUnit;

import app.common.StringDecoder;
import app.service.ScanController;

/**
 * Tunable settings, each read from the current {@link UsageSource} with a fallback default.
 */
public class InfoCategory {
    // ---- Nested classes ----

    /** Time-based setting read from {@link UsageSource}, kept within [min, max]. */
    public static class CategoryKind {
        /**
         * Lookup key passed to UsageSource.getLong; min, max and defaultValue are all counted in
         * unit.
         */
        public final String key;
        public final long min;
        public final long max;
        public final long defaultValue;
        public final TimeUnit unit;

        public CategoryKind(String key, long min, long max, long defaultValue, TimeUnit unit) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
            this.unit = unit;
        }

        /** Resolve the stored value clamped to [min, max], returning seconds. */
        public long getSeconds() {
            // Example: sessionRefresh stored as 500 hours clamps to 336, giving 336 × 3600 =
            // 1,209,600 seconds.
            return unit.toSeconds(resolve());
        }

        /** Resolve the stored value as milliseconds using this category's time unit. */
        public long getMillis() {
            // Example: heartbeatWindow stored as 0 clamps to its 1-second minimum, giving 1000 ms.
            return unit.toMillis(resolve());
        }

        /**
         * Returns the clamped value in the category's own unit; callers that need seconds or
         * milliseconds go through getSeconds or getMillis.
         */
        public final long resolve() {
            ScanController controller = ScanController.getInstance();
            UsageSource source = controller != null ? controller.getUsage() : null;
            // The default also passes through clamp; every default defined below lies inside its
            // own bounds, so it comes back unchanged.
            long raw = source != null ? source.getLong(key, defaultValue) : defaultValue;
            return clamp(raw, min, max);
        }

        private static long clamp(long value, long min, long max) {
            // Checks max before min, which assumes min <= max; for example 5 with bounds 10 and
            // 1440 becomes 10.
            return value > max ? max : (value < min ? min : value);
        }
    }

    /** Feature toggle exposed via {@link UsageSource}. */
    public static class ToggleKind {
        public final String key;
        public final boolean defaultValue;

        public ToggleKind(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /** Return whether the toggle is enabled. */
        public boolean isEnabled() {
            ScanController controller = ScanController.getInstance();
            UsageSource source = controller != null ? controller.getUsage() : null;
            // Without a controller or source, the boolean default is returned directly.
            if (source == null) {
                return defaultValue;
            }
            // The source holds toggles as ints, so the default maps to 1 or 0 and any nonzero
            // stored value counts as enabled; 2 and -1 both give true.
            int fallback = defaultValue ? 1 : 0;
            int value = source.getInt(key, fallback);
            return value != 0;
        }
    }

    /** Integer setting read from {@link UsageSource}, kept within [min, max]. */
    public static class CountKind {
        public final String key;
        public final int min;
        public final int max;
        public final int defaultValue;

        public CountKind(String key, int min, int max, int defaultValue) {
            this.key = key;
            this.min = min;
            this.max = max;
            this.defaultValue = defaultValue;
        }

        /** Resolve the stored integer clamped to [min, max]. */
        public int resolve() {
            ScanController controller = ScanController.getInstance();
            UsageSource source = controller != null ? controller.getUsage() : null;
            // Example: batchSize stored as 50 resolves to 100, its minimum, and 5,000,000 resolves
            // to 1,000,000.
            int raw = source != null ? source.getInt(key, defaultValue) : defaultValue;
            return clamp(raw, min, max);
        }

        private static int clamp(int value, int min, int max) {
            return value > max ? max : (value < min ? min : value);
        }
    }

    // Decoded values in these blocks are not kept.
    static {
        StringDecoder.decode("");
        TimeUnit unit = TimeUnit.MINUTES;
        StringDecoder.decode("");
    }

    /**
     * Arguments are key, min, max, default and unit; with no source, sessionRefresh resolves to 3
     * hours, or 10,800 seconds. These fields are public and not final, so reassigning one changes
     * the setting for every reader.
     */
    public static CategoryKind sessionRefresh = new CategoryKind(StringDecoder.decode(""), 1, 336, 3, TimeUnit.HOURS);
    public static CategoryKind sessionSummary = new CategoryKind(StringDecoder.decode(""), 1, 48, 1, TimeUnit.HOURS);
    public static CategoryKind sessionWindow = new CategoryKind(StringDecoder.decode(""), 10, 1440, 10, TimeUnit.MINUTES);
    public static CategoryKind installWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
    /**
     * The only time setting whose minimum is 0, so it can resolve to zero minutes.
     */
    public static CategoryKind startupWindow = new CategoryKind(StringDecoder.decode(""), 0, 20, 3, TimeUnit.MINUTES);
    public static CategoryKind pageWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
    public static CategoryKind crashWindow = new CategoryKind(StringDecoder.decode(""), 60, 1440, 120, TimeUnit.MINUTES);
    public static CategoryKind crashLogWindow = new CategoryKind(StringDecoder.decode(""), 60, 1440, 120, TimeUnit.MINUTES);
    /**
     * Counted in seconds, unlike most neighbours: 1 to 60 seconds, default 5.
     */
    public static CategoryKind heartbeatWindow = new CategoryKind(StringDecoder.decode(""), 1, 60, 5, TimeUnit.SECONDS);
    public static CategoryKind syncWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 120, TimeUnit.MINUTES);
    /**
     * Allows up to 2880 minutes (48 hours), twice the 1440-minute ceiling of the settings around
     * it.
     */
    public static CategoryKind uploadWindow = new CategoryKind(StringDecoder.decode(""), 30, 2880, 120, TimeUnit.MINUTES);
    public static CategoryKind retryWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
    public static CategoryKind cacheWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
    public static CategoryKind expireWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
    /**
     * A count, not a time: resolve gives 0 to 100, default 20.
     */
    public static CountKind eventLimit = new CountKind(StringDecoder.decode(""), 0, 100, 20);

    static {
        StringDecoder.decode("");
        TimeUnit unit = TimeUnit.MINUTES;
    }

    public static CategoryKind pollWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
    public static CategoryKind reportWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 60, TimeUnit.MINUTES);
    public static CategoryKind trimWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
    public static CategoryKind dailyWindow = new CategoryKind(StringDecoder.decode(""), 1, 168, 24, TimeUnit.HOURS);
    /**
     * Ranges up to 720 hours; the default 168 hours equals seven days.
     */
    public static CategoryKind weeklyWindow = new CategoryKind(StringDecoder.decode(""), 1, 720, 168, TimeUnit.HOURS);
    /**
     * Counted in seconds from 5 up to 3600, one hour.
     */
    public static CategoryKind burstWindow = new CategoryKind(StringDecoder.decode(""), 5, 3600, 5, TimeUnit.SECONDS);
    public static CategoryKind flushWindow = new CategoryKind(StringDecoder.decode(""), 1, 60, 3, TimeUnit.MINUTES);

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        TimeUnit unit = TimeUnit.MINUTES;
    }

    public static CategoryKind batchWindow = new CategoryKind(StringDecoder.decode(""), 30, 1440, 30, TimeUnit.MINUTES);
    public static CategoryKind backoffWindow = new CategoryKind(StringDecoder.decode(""), 1, 168, 3, TimeUnit.HOURS);
    public static CategoryKind monthlyWindow = new CategoryKind(StringDecoder.decode(""), 1, 168, 24, TimeUnit.HOURS);
    /**
     * Integer count from 100 to 1,000,000, default 10,000.
     */
    public static CountKind batchSize = new CountKind(StringDecoder.decode(""), 100, 1_000_000, 10_000);

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        TimeUnit unit = TimeUnit.MINUTES;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Every toggle defaults to true, so with no controller or source all features read as enabled.
     */
    public static ToggleKind debugToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind traceToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind metricsToggle = new ToggleKind(StringDecoder.decode(""), true);

    static {
        StringDecoder.decode("");
    }

    public static ToggleKind crashToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind anrToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind netToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind perfToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind adToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind pushToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind locationToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind testToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind logToggle = new ToggleKind(StringDecoder.decode(""), true);
    public static ToggleKind exportToggle = new ToggleKind(StringDecoder.decode(""), true);

    static {
        StringDecoder.decode("");
    }
}
