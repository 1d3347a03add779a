package app.account.cache.core.writer;

import android.content.Context;

import app.account.cache.core.db.schema.SettingsStore;
import app.crypto.rsa.FileType;

/**
 * Hands the account SDK the address of the account server (read back by FileType.readValue).
 */
public final class ValueSender {
    public static void send(Context context, String serverAddress) {
        SettingsStore.put(context, FileType.settingKey, serverAddress);
    }
}
