/*
 * Runs a login step: start keeps the arguments, and prepare reads the account and password from
 * them and passes these to AccountFetcher with the flow's mode. Progress goes to the LoadCallback,
 * and a successful result is kept in record.
 */
package app.account.cache.core.login.flow;

import android.os.Bundle;

import account.impl.AccountManager2;
import app.login.ActivityHost;
import app.login.BaseFlow;
import app.login.flow.AccountFetcher;
import app.login.LoadCallback;
import app.sync.db.DbRecord;
import app.network.core.call.request.Callback;
import app.common.StringDecoder;

public class AttributionContext extends BaseFlow {

    public Bundle args;
    public DbRecord record;

    static {
        StringDecoder.decode("");
    }

    public AttributionContext(ActivityHost host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void start(Bundle args, LoadCallback callback) {
        // Stored before super.start so that prepare can read it.
        this.args = args;
        super.start(args, callback);
    }

    @Override
    public void prepare(final LoadCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(mode);
        }
        // Without arguments, preparation finishes at once with no login call and no onLoaded.
        if (args == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        final String account = args.getString(StringDecoder.decode(""));
        final String pwd = args.getString(StringDecoder.decode(""));

        AccountFetcher fetcher = new AccountFetcher(themeAttrs.getContext());
        Callback<DbRecord> loginCallback = new Callback<DbRecord>() {

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(mode);
                }
            }

            @Override
            public void onSuccess(DbRecord result) {
                // The result is stored before the callbacks run, and it is saved only when the
                // settings report debug mode.
                record = result;
                if (AccountManager2.getSettings().isDebug()) {
                    record.save(themeAttrs.getContext(), true);
                }
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoaded(result);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    // login type 7 with error 40004 leaves the preparation unfinished
                    if (mode != 7 || errorCode != 40004) {
                        callback.onPrepareFinish();
                    }
                    // The failure is always reported, even in the case where onPrepareFinish was
                    // skipped.
                    callback.onLoginFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        // The third argument is a fixed decoded value, and mode is the login type given to the
        // constructor.
        fetcher.fetchSecure(account, mode, StringDecoder.decode(""), pwd, loginCallback);
    }
}
