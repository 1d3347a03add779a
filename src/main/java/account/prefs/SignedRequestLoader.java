/*
 * Parses a login answer's "account" object into a DbRecord. It stamps the record with the login
 * flow type given at construction.
 */
package account.prefs;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.cache.core.model.ApiException;
import app.account.cache.core.model.JsonParser;
import app.sync.db.DbRecord;

/**
 * Reads the account a login flow signed in (the answer's "account" object), marked with the flow.
 */
public class SignedRequestLoader extends JsonParser<DbRecord> {
    public final int loginType;

    public SignedRequestLoader(Context context, int loginType) {
        super(context);
        this.loginType = loginType;
    }

    @Override
    public DbRecord parseData(String body) throws ApiException {
        try {
            JSONObject account = new JSONObject(body).optJSONObject("account");
            // A missing or non-object "account" ends in ApiException -4115. Malformed JSON gets
            // the same code in the catch below.
            if (account == null) {
                throw new ApiException(-4115, "no account");
            }
            DbRecord record = DbRecord.fromJson(account);
            // The flow type given at construction replaces whatever authType fromJson read.
            record.authType = loginType;
            return record;
        } catch (JSONException e) {
            throw new ApiException(-4115, e.getMessage());
        }
    }
}
