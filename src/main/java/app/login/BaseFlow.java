/*
 * Base for login flows that stores the host and flow type and routes both entry points into
 * prepare. start ignores its bundle and calls begin, which calls the subclass's prepare with the
 * same callback.
 */
package app.login;

import android.os.Bundle;

import account.impl.AccountManager2;

public abstract class BaseFlow implements Strings2 {

    public ActivityHost themeAttrs;
    public int mode;

    public BaseFlow(ActivityHost activityHost, int type) {
        this.themeAttrs = activityHost;
        this.mode = type;
        if (AccountManager2.getLocaleHelper() != null) {
            new Bundle();
        }
    }

    @Override
    public void start(Bundle arg1, LoadCallback callback) {
        begin(callback);
    }

    public abstract void prepare(LoadCallback task);

    @Override
    public void begin(LoadCallback callback) {
        prepare(callback);
    }
}
