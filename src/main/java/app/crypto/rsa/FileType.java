/*
 * Looks up one value in SettingsStore under a key decoded once at class load; the other three
 * decoded results are discarded.
 */
package app.crypto.rsa;

import app.account.cache.core.db.schema.SettingsStore;
import android.content.Context;
import app.common.StringDecoder;

public class FileType {
    public static final String settingKey;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        settingKey = StringDecoder.decode("");
    }

    public static String readValue(Context context) {
        return SettingsStore.get(context, settingKey);
    }
}
