/*
 * Loads one record in start using a value read from the incoming Bundle, which goes to
 * AccountFetcher.fetchByName; prepare does nothing. The outcome is relayed through the
 * LoadCallback, and a successful DbRecord is saved with the host context before onLoaded.
 */
package app.login.flow;

import android.os.Bundle;
import app.login.ActivityHost;
import app.login.BaseFlow;
import app.login.LoadCallback;
import app.common.StringDecoder;
import app.network.core.call.request.Callback;
import app.sync.db.DbRecord;

public class FileItem extends BaseFlow {

    static {
        StringDecoder.decode("");
    }

    public FileItem(ActivityHost host, int mode) {
        super(host, mode);
    }

    @Override
    public void prepare(final LoadCallback callback) {
    }

    @Override
    public void start(Bundle bundle, final LoadCallback callback) {
        if (callback != null) {
            callback.onPrePrepare(mode);
        }

        // With no bundle there is nothing to look up, so the opened prepare phase is closed and no
        // fetch or login result follows.
        if (bundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        // Bundle.getString yields null for a missing key, and that value goes to fetchByName as
        // is.
        String code = bundle.getString(StringDecoder.decode(""));


        AccountFetcher fetcherInit = new AccountFetcher(themeAttrs.getContext());
        Callback<DbRecord> dataCallback = new Callback<DbRecord>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onPreLogin(mode);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onPrepareFinish();
                    // The fetcher's code is dropped: every failure reaches the caller as -101 with
                    // the fetcher's message.
                    callback.onLoginFailed(-101, message);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(DbRecord response) {
                response.save(themeAttrs.getContext(),true);
                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoaded(response);
                }
            }
        };

        fetcherInit.fetchByName(code, StringDecoder.decode(""), dataCallback);
    }
}
