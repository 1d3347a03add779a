package support.logging.crash;

import android.content.Context;

import app.core.SdkFacade;
import app.privacy.services.ResourceLookup;
import app.settings.IntParser;
import app.settings.IntValue;
import app.settings.LongParser;
import app.settings.LongValue;
import app.settings.Preference;
import app.settings.StringParser;
import app.settings.StringValue;
import app.settings.Values;

/**
 * The {@link ResourceLookup} the privacy module registers: settings the server may hand down, read
 * from the remote config preferences; a key with no stored value gives the default.
 */
public final class CrashLogManager implements ResourceLookup {
    public static final String PREFS_NAME = "remote_config";
    /** How long the splash screen waits for the attribution, in milliseconds. */
    public static final String KEY_SPLASH_DURATION = "splash_duration";
    public static final long DEFAULT_SPLASH_DURATION = 3000L;

    private static final CrashLogManager INSTANCE = new CrashLogManager();

    public static CrashLogManager getInstance() {
        return INSTANCE;
    }

    /** The stored value of a key, or null. */
    static String lookupStored(String key) {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    private static final class Stored<T extends app.settings.ChildSectionAdapter<?>> extends Preference<T> {
        Stored(String key, T defaultValue, app.settings.Parser<String, T> parser) {
            super(key, defaultValue, parser);
        }

        @Override
        public String lookup(String name) {
            return lookupStored(name);
        }
    }

    @Override
    public Preference<IntValue> findNumber(String key) {
        return new Stored<>(key, Values.ofInt(0), IntParser.INSTANCE);
    }

    @Override
    public Preference<StringValue> findString(String key) {
        return new Stored<>(key, Values.ofString(""), StringParser.INSTANCE);
    }

    @Override
    public Preference<IntValue> findText(String key) {
        return new Stored<>(key, Values.ofInt(0), IntParser.INSTANCE);
    }

    @Override
    public Preference<LongValue> findLong() {
        return new Stored<>(KEY_SPLASH_DURATION, Values.ofLong(DEFAULT_SPLASH_DURATION), LongParser.INSTANCE);
    }
}
