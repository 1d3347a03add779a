/*
 * Parses an account-list answer into a DbRecord. It takes the first element of the JSON "accounts"
 * array and converts it with DbRecord.fromJson.
 */
package account.prefs;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.cache.core.model.ApiException;
import app.account.cache.core.model.JsonParser;
import app.sync.db.DbRecord;

/**
 * Reads the device's account list and takes the first account.
 */
public class AccountLoader extends JsonParser<DbRecord> {
    public AccountLoader(Context context) {
        super(context);
    }

    @Override
    public DbRecord parseData(String body) throws ApiException {
        try {
            JSONArray accounts = new JSONObject(body).optJSONArray("accounts");
            JSONObject first = accounts == null ? null : accounts.optJSONObject(0);
            // Three cases end in the same ApiException with code -4115: a missing "accounts"
            // array, an empty one, or a first element that is not an object.
            if (first == null) {
                throw new ApiException(-4115, "no account");
            }
            return DbRecord.fromJson(first);
        } catch (JSONException e) {
            // Malformed JSON gets the same code and carries the JSON parser's message.
            throw new ApiException(-4115, e.getMessage());
        }
    }
}
