package app.account.cache.core.model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.core.call.request.Parser;
import account.impl.AccountManager2;
import app.common.StringDecoder;

public abstract class JsonParser<T> implements Parser<T> {

    public Context context;
    public JSONObject json;
    public int code;
    public String message;

    public JsonParser(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public T parse(boolean isCache, String bodyStr) throws ApiException {

        if (bodyStr == null || bodyStr.isEmpty()) {
            throw new ApiException(-4115,
                    StringDecoder.decode(""));
        }
        try {
            json = new JSONObject(bodyStr);
            // -4112 is used when the body carries no code
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));
            if (code != 0 && code != -4112) {
                if (AccountManager2.getHttpConfig() != null) {
                    AccountManager2.getHttpConfig().handle(context, code, message);
                }
                 throw new ApiException(code, message);
            }

        } catch (JSONException e) {
            throw new ApiException(-4115,"");
        }
        return parseData(bodyStr);
    }

    public abstract T parseData(String json) throws ApiException;

}
