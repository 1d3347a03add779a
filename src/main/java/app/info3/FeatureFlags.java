/*
 * Holds one process-wide boolean switch, false until some code assigns the public field, read
 * through isEnabled; the static block decodes strings and discards the results.
 */
package app.info3;

import app.common.StringDecoder;

public final class FeatureFlags {
    public static boolean enabled;

    public static final boolean isEnabled() {
        return enabled;
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
