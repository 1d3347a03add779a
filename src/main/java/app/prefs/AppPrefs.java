/*
 * Exposes typed read accessors over values held by Tracker.impl, each looked up under a key string
 * decoded once when the class loads. Boolean flags read an int and count as on only when it equals
 * 1. String getters replace a null result from the store with a decoded default.
 */
package app.prefs;

import app.common.StringDecoder;
import app.config2.Tracker;

public final class AppPrefs {

    public static final String keyCount = StringDecoder.decode("");
    public static final String keyName = StringDecoder.decode("");
    public static final String keyToken = StringDecoder.decode("");
    public static final String keyAlt = StringDecoder.decode("");

    public static final String flagOneKey = StringDecoder.decode("");
    public static final String flagThreeKey;
    public static final String flagTwoKey;

    static {
        StringDecoder.decode("");
        flagThreeKey = StringDecoder.decode("");
        flagTwoKey = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public final String getToken() {
        String result = Tracker.impl.getString(keyToken, StringDecoder.decode(""));
        return result != null ? result : StringDecoder.decode("");
    }

    public final boolean isFlagOne() {
        // An absent flag reads as 1, so each flag stays on unless some other int is stored.
        return Tracker.impl.getInt(flagOneKey, 1) == 1;
    }

    public final boolean isFlagTwo() {
        return Tracker.impl.getInt(flagTwoKey, 1) == 1;
    }

    public final String getAlt() {
        String result = Tracker.impl.getString(keyAlt, StringDecoder.decode(""));
        return result != null ? result : StringDecoder.decode("");
    }

    public final int getCount() {
        return Tracker.impl.getInt(keyCount, 10);
    }

    public final boolean isFlagThree() {
        return Tracker.impl.getInt(flagThreeKey, 1) == 1;
    }

    public final String getName() {
        String result = Tracker.impl.getString(keyName, StringDecoder.decode(""));
        return result != null ? result : StringDecoder.decode("");
    }

    /**
     * The class keeps no per-instance state, so every call through this shared instance reads the
     * store directly.
     */
    public static final AppPrefs instance = new AppPrefs();
}
