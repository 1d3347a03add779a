/*
 * Restores a login from a saved Bundle. start keeps the bundle, then prepare reads it and runs
 * either a number-and-password login or a token login. Both paths build an AccountFetcher on the
 * host's context and turn its Callback events into LoadCallback events: onStart becomes
 * onPreLogin, and both error and success first send onPrepareFinish and then report. prepare
 * depends on start having stored the bundle; if it has not, prepare finishes at once without a
 * login.
 */
package app.login.flow;

import android.os.Bundle;
import android.text.TextUtils;

import app.network.core.call.request.Callback;
import app.sync.db.DbRecord;
import app.login.ActivityHost;
import app.login.BaseFlow;
import app.login.LoadCallback;
import app.common.StringDecoder;

public class LoginController extends BaseFlow {

    /**
     * Set by start. While it is null, prepare sends only onPrePrepare and onPrepareFinish.
     */
    public Bundle savedBundle;
    /**
     * Only loginWithCode stores its fetched record here. The token path passes its record on
     * without keeping it.
     */
    public DbRecord record;

    static {
        StringDecoder.decode("");
    }

    public LoginController(ActivityHost themeAttrs, int loginMode) {
        super(themeAttrs, loginMode);
    }

    @Override
    public void start(Bundle bundle, LoadCallback callback) {
        this.savedBundle = bundle;
        super.start(bundle, callback);
    }

    @Override
    public void prepare(final LoadCallback callback) {
        // onPrePrepare goes out before the bundle check, so listeners always get a start and a
        // finish for preparation, even when nothing is restored.
        if (callback != null) {
            callback.onPrePrepare(mode);
        }
        if (savedBundle == null) {
            if (callback != null) {
                callback.onPrepareFinish();
            }
            return;
        }

        String nr = savedBundle.getString(StringDecoder.decode(""));
        String pass = savedBundle.getString(StringDecoder.decode(""));
        // The number login takes priority. When a number is present, the token and auto entries
        // are never read. pass may be null if its key is missing.
        if (!TextUtils.isEmpty(nr)) {
            loginWithCode(nr, pass, callback);
            return;
        }
        String token = savedBundle.getString(StringDecoder.decode(""));
        boolean auto = savedBundle.getBoolean(StringDecoder.decode(""));
        // With neither a number nor a token, preparation just ends and no fetch happens.
        if (!TextUtils.isEmpty(token)) {
            loginWithToken(token, auto, callback);
        } else if (callback != null) {
            callback.onPrepareFinish();
        }
    }

    /**
     * Fetches through fetchWithExtras with the number, the mode, a decoded constant and the
     * password. On success the record is cached in the field but not saved.
     */
    public final void loginWithCode(String nr, String pass, LoadCallback callback) {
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
                    // Preparation is closed before the failure is reported, so listeners see the
                    // failure after preparation has ended.
                    callback.onPrepareFinish();
                    callback.onLoginFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(DbRecord record) {
                LoginController.this.record = record;

                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoaded(record);
                }
            }

            // All outcome handling lives in onError and onSuccess.
            @Override
            public void onComplete() {

            }
        };

        accountFetcher.fetchWithExtras(nr, mode, StringDecoder.decode(""), pass, records);
    }

    public final void loginWithToken(String token, final boolean auto, LoadCallback callback) {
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
                    callback.onLoginFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(DbRecord record) {
                // The record is saved only for a non-automatic login. For example, auto=true
                // passes the record to onLoaded unsaved, and auto=false saves it with the flag
                // true first.
                if (!auto) {
                    record.save(themeAttrs.getContext(), true);
                }

                if (callback != null) {
                    callback.onPrepareFinish();
                    callback.onLoaded(record);
                }
            }

            @Override
            public void onComplete() {

            }
        };

        accountFetcher.fetchWithFlag(token, auto, mode, StringDecoder.decode(""), records);
    }
}
