package app.login;

import android.os.Bundle;

import account.impl.AccountManager2;

public abstract class BaseFlow implements Strings2 {

    public ActivityHost host;
    public int type;

    public BaseFlow(ActivityHost activityHost, int type) {
        this.host = activityHost;
        this.type = type;
        if (AccountManager2.getLocaleHelper() != null) {
            new Bundle();
        }
    }

    @Override
    public void start(Bundle arg1, LoadCallback callback) {
        begin(callback);
    }

    public abstract void onBegin(LoadCallback task);

    @Override
    public void begin(LoadCallback callback) {
        onBegin(callback);
    }
}
