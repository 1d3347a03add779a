/*
 * Runs a one-step login as soon as the flow starts. start reads a number from the Bundle, fetches
 * the account with fetchByPair, saves the returned record and passes it to the LoadCallback.
 * prepare is empty, so all the work happens in start.
 */
package app.login.flow;

import android.os.Bundle;

import app.network.core.call.request.Callback;
import app.sync.db.DbRecord;
import app.login.ActivityHost;
import app.login.BaseFlow;
import app.login.LoadCallback;
import app.common.StringDecoder;

public class LoginStarter extends BaseFlow {
    static {
        StringDecoder.decode("");
    }

    public LoginStarter(ActivityHost activityHost, int loginMode) {
        super(activityHost, loginMode);
    }

    @Override
    public void prepare(LoadCallback callback) {

    }

    @Override
    public void start(Bundle bundle, final LoadCallback callback) {
        if (callback != null) { // null 表示 和回调无关
            callback.onPrePrepare(mode);
        }
        // A null bundle ends preparation and returns without any fetch.
        if (bundle == null) {
            if (callback != null)
                callback.onPrepareFinish();
            return;
        }

        // nr is null when the key is missing, and it is passed to fetchByPair as it is.
        String nr = bundle.getString(StringDecoder.decode(""));
        AccountFetcher accountFetcher = new AccountFetcher(themeAttrs.getContext());
        Callback<DbRecord> records = new Callback<DbRecord>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(mode);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    // The error is reported with the fixed code -1 and a decoded message. The
                    // incoming code and msg are not passed on. On this path, onPrepareFinish is
                    // sent only in the null-bundle branch.
                    callback.onLoginFailed(-1, StringDecoder.decode(""));
                }
            }

            @Override
            public void onSuccess(DbRecord record) {
                // The record is saved before onLoaded, and the save happens even when callback is
                // null.
                record.save(themeAttrs.getContext(), true);

                if (callback != null) {
                    callback.onLoaded(record);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        accountFetcher.fetchByPair(nr, StringDecoder.decode(""), records);
    }
}
