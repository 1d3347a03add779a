/*
 * Holds a static string-to-string map that is filled once at class load with decoded key/value
 * pairs, along with a mutable enabled flag and a fixed version value. The map is a plain HashMap
 * with no synchronization, and getEntries hands out that same instance, so every caller reads and
 * can change the shared contents. Any writes after class load must therefore be coordinated by the
 * caller.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

import app.common.StringDecoder;

public class ConfigConstants {
    /**
     * Public and mutable, so code elsewhere can change it directly as well as through getEntries.
     */
    public static final Map<String, String> entries = new HashMap<>();
    /**
     * Defaults to true and can be reassigned by any code; because it is not volatile, a change
     * made on one thread may not be seen on another.
     */
    public static boolean enabled = true;

    static {
        // If two decoded keys are equal, the later put replaces the earlier value, so the map can
        // end up with fewer entries than there are puts.
        entries.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
        entries.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Returns the live map, not a copy.
     */
    public static Map<String, String> getEntries() {
        return entries;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static int getVersion() {
        return 2;
    }

}
