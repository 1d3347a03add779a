/*
 * Request transformer that sets the Authorization header to the stored current account's token.
 * The account is read through AccountStore.getAccount on every request. Bodies pass through
 * unchanged.
 */
package account.prefs;

import android.content.Context;

import app.account.cache.core.db.api.AccountStore;
import app.account.cache.core.model.FileItem;
import app.sync.db.DbRecord;
import okhttp3.Request;

/**
 * Sends the current account's session token with a login request.
 */
public class TokenFetcher extends FileItem {
    public final Context context;

    public TokenFetcher(Context context) {
        this.context = context;
    }

    @Override
    public Request forward(Request request) {
        DbRecord account = AccountStore.getAccount(context);
        // With no signed-in account or no token, the request is sent as is. The token is sent raw,
        // with no scheme prefix added here.
        if (account == null || account.token == null) {
            return request;
        }
        return request.newBuilder().header("Authorization", account.token).build();
    }

    @Override
    public String onBodyRead(String content) {
        return content;
    }
}
