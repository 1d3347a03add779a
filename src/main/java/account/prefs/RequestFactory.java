/*
 * Builds account server addresses from the value FileType.readValue returns, and builds the JSON
 * bodies of login requests. Every builder goes through body. body writes the flow type, the
 * caller's name/value pairs, the app config fields when a config is set, and the device
 * fingerprint.
 */
package account.prefs;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import account.impl.AccountManager2;
import app.crypto.rsa.DeviceFingerprint;
import app.crypto.rsa.FileType;
import app.login.ChildSectionAdapter;

/**
 * Builds the account server's addresses and the bodies of the login requests (JSON): the login
 * flow's values plus the app's account config and the device fingerprint.
 */
public final class RequestFactory {
    /** Address of the login requests. */
    public static String buildHeaders(Context context) {
        // The path is appended to the stored address as is. If that address ends with a slash, the
        // result contains a double slash.
        return FileType.readValue(context) + "/account/login";
    }

    /** Address of the device's account list. */
    public static String getEndpointUrl(Context context) {
        return FileType.readValue(context) + "/account/list";
    }

    public static String buildRequest(Context context, String key, int type) {
        return body(context, type, "key", key);
    }

    public static String buildPairRequest(Context context, String key, String secondary) {
        // The flow type is fixed at 15 here. buildUpdateRequest, buildTokenRequest and
        // buildSingleRequest likewise fix 3, 14 and 11. The other builders take the type from the
        // caller.
        return body(context, 15, "key", key, "secondary", secondary);
    }

    public static String buildAdRequest(Context context, int type, String key, boolean flag, String secondary) {
        return body(context, type, "key", key, "auto", flag, "secondary", secondary);
    }

    public static String buildExtraRequest(Context context, int type, String key, String secondary, String extra) {
        return body(context, type, "key", key, "secondary", secondary, "extra", extra);
    }

    public static String buildUpdateRequest(Context context, String name, String secondary) {
        return body(context, 3, "name", name, "secondary", secondary);
    }

    public static String buildListRequest(Context context) {
        // The body holds only type 0, the config fields and the device fingerprint.
        return body(context, 0);
    }

    public static String buildTokenRequest(Context context, String username, String referralTag) {
        return body(context, 14, "username", username, "referral", referralTag);
    }

    public static String buildSingleRequest(Context context, String id) {
        return body(context, 11, "id", id);
    }

    public static String buildFullRequest(Context context, int type, String key, String secondary, String delimiter,
            boolean signed) {
        return body(context, type, "key", key, "secondary", secondary, "delimiter", delimiter, "signed", signed);
    }

    private static String body(Context context, int type, Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // Pairs are read as name then value. The i + 1 bound drops a trailing name that has no
            // value: five varargs give two pairs. With org.json, putting a null value removes the
            // name, so null arguments are left out of the body.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
            ChildSectionAdapter config = AccountManager2.getSettings().getConfig();
            if (config != null) {
                // These fields are put after the pairs, so they would overwrite a pair with the
                // same name. No caller here uses these names.
                json.put("app_id", config.getAppId());
                json.put("app_key", config.getAppKey());
                json.put("channel", config.getChannelId());
                json.put("sdk_type", config.getSdkType());
            }
            json.put("device", DeviceFingerprint.fingerprint());
        } catch (JSONException ignored) {
        }
        // If a put throws, the catch above discards the exception. Whatever was put before the
        // failure is still returned as the body.
        return json.toString();
    }
}
