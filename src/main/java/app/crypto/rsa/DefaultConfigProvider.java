/*
 * Reads credential fields from a stored account record. The token, refresh token and session key
 * are returned only when the record's type is 1, and null otherwise. hasValidToken ignores type
 * and instead requires authType 4 plus a non-empty token. currentSessionKey applies the
 * session-key rule to the account that AccountStore returns for the context.
 */
package app.crypto.rsa;

import android.content.Context;
import android.text.TextUtils;

import app.sync.db.DbRecord;
import app.account.cache.core.db.api.AccountStore;

public class DefaultConfigProvider {
    public static String currentSessionKey(Context context) {
        return sessionKey(AccountStore.getAccount(context));
    }

    public static String token(DbRecord record) {
        if (record == null || record.type != 1) {
            return null;
        }
        return record.token;
    }

    public static String refreshToken(DbRecord record) {
        if (record == null || record.type != 1) {
            return null;
        }
        return record.refreshToken;
    }

    public static boolean hasValidToken(DbRecord record) {
        boolean z = false;
        if (record == null) {
            return false;
        }
        if (record.authType == 4 && !TextUtils.isEmpty(record.token)) {
            z = true;
        }
        return z;
    }

    public static String sessionKey(DbRecord record) {
        if (record == null || record.type != 1) {
            return null;
        }
        return record.sessionKey;
    }
}
