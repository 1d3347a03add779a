package app.account.cache.core.login.flow;

import android.os.Bundle;

import account.impl.AccountManager2;
import app.login.ActivityHost;
import app.login.BaseFlow;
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
    public void init(Bundle args, LoadCallback callback) {
        this.args = args;
        super.init(args, callback);
    }

    @Override
    public void login(final LoadCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(loginType);
        }
        if (args == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        final String account = args.getString(StringDecoder.decode(""));
        final String pwd = args.getString(StringDecoder.decode(""));

        AccountFetcher fetcher = new AccountFetcher(host.getContext());
        Callback<DbRecord> loginCallback = new Callback<DbRecord>() {

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(loginType);
                }
            }

            @Override
            public void onSuccess(DbRecord result) {
                record = result;
                if (AccountManager2.current().getHttpConfig()) {
                    record.save(host.getContext(), true);
                }
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callback != null) {
                    // login type 7 with error 40004 leaves the preparation unfinished
                    if (loginType != 7 || errorCode != 40004) {
                        callback.onPrepareFinish();
                    }
                    callback.onLoginFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onCancel() {

            }
        };

        fetcher.fetch(account, loginType, StringDecoder.decode(""), pwd, loginCallback);
    }
}
