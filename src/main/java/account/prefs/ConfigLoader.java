/*
 * Request transformer that adds the app id and app key from the account set-up's config as the
 * X-App-Id and X-App-Key headers. Answer bodies pass through unchanged.
 */
package account.prefs;

import android.content.Context;

import account.impl.AccountManager2;
import app.account.cache.core.model.FileItem;
import app.login.ChildSectionAdapter;
import okhttp3.Request;

/**
 * Sends the app's account config (app id and key) as headers of a login request.
 */
public class ConfigLoader extends FileItem {
    public final Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    @Override
    public Request forward(Request request) {
        ChildSectionAdapter config = AccountManager2.getSettings().getConfig();
        // If no init has set a config, the request is sent untouched.
        if (config == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        // Each header is added only when its value is non-null. header() replaces any earlier
        // value under the same name.
        if (config.getAppId() != null) {
            builder.header("X-App-Id", config.getAppId());
        }
        if (config.getAppKey() != null) {
            builder.header("X-App-Key", config.getAppKey());
        }
        return builder.build();
    }

    @Override
    public String onBodyRead(String content) {
        return content;
    }
}
