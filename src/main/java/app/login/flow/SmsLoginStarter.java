/*
 * Runs a login as soon as the flow starts, in the same shape as LoginStarter. It reads a number
 * from the Bundle, fetches with fetchByValue and the constant 0x0C, then saves and reports the
 * record. Unlike LoginStarter, both outcomes here send onPrepareFinish before reporting. prepare
 * is empty.
 */
package app.login.flow;

import android.os.Bundle;

import app.network.core.call.request.Callback;
import app.sync.db.DbRecord;
import app.login.ActivityHost;
import app.login.BaseFlow;
import app.login.LoadCallback;
import app.common.StringDecoder;

public class SmsLoginStarter extends BaseFlow {

    static {
        StringDecoder.decode("");
    }

    public SmsLoginStarter(ActivityHost themeAttrs, int loginMode) {
        super(themeAttrs, loginMode);
    }

    @Override
    public void prepare(LoadCallback callback) {

    }

    @Override
    public void start(Bundle bundle, final LoadCallback callback) {
        if (callback != null) { // null 表示 和回调无关
            callback.onPrePrepare(mode);
        }
        // A null bundle closes preparation and returns before any fetcher is made.
        if (bundle == null) {
            if (callback != null)
                callback.onPrepareFinish();
            return;
        }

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
                    callback.onPrepareFinish();
                    // The failure always uses the fixed code -101. The incoming msg is kept, but
                    // the incoming code is dropped.
                    callback.onLoginFailed(-101, msg);
                }
            }

            @Override
            public void onSuccess(DbRecord record) {
                // The save runs before any callback and also when callback is null, so a
                // successful fetch is always stored.
                record.save(themeAttrs.getContext(), true);

                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoaded(record);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        // nr may be null if the key is missing. It is passed together with 0x0C to fetchByValue
        // unchanged.
        accountFetcher.fetchByValue(nr, 0x0C, records);
    }
}
