/*
 * Fills a caller's JSON object with device and app details: a device id and store name from
 * LegacyStore, several fixed strings, the device model, a locale tag, the package name and the
 * time zone offset. Every key comes from a decoded string. getLocaleTag builds its tag from the
 * locale that CrashLogManager returns.
 */
package app.info3;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.StringDecoder;
import app.init.LocalStrings;
import app.cache.aidl.LegacyStore;
import app.core.SdkFacade;

public class DeviceInfo {

    public static void putDeviceInfo(JSONObject params) throws JSONException {
        Context context = SdkFacade.getContext();
        String packageName = context.getPackageName();
        // A null from the store becomes an empty string so the key is still written; the store is
        // queried twice for the same value.
        params.put(StringDecoder.decode(""), LegacyStore.getDeviceId(context) != null ? LegacyStore.getDeviceId(context) : "");
        params.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText8());
        params.put(StringDecoder.decode(""), LegacyStore.getStoreName(context) != null ? LegacyStore.getStoreName(context) : "");
        params.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText4());
        params.put(StringDecoder.decode(""), LocalStrings.INSTANCE.getText5());
        params.put(StringDecoder.decode(""), Build.MODEL);
        params.put(StringDecoder.decode(""), getLocaleTag() != null ? getLocaleTag() : "");
        params.put(StringDecoder.decode(""), packageName);
        // getRawOffset is the standard offset in milliseconds, ignoring daylight saving, e.g.
        // UTC+8 gives 28800000.
        params.put(StringDecoder.decode(""), TimeZone.getDefault().getRawOffset());
    }

    public static String getLocaleTag() {
        Locale locale = CrashLogManager.getLocale();
        String lang = locale.getLanguage();
        String country = locale.getCountry();
        // Language and country are joined with an underscore, e.g. "en" and "US" give "en_US"; an
        // empty country leaves just "en".
        return !TextUtils.isEmpty(country) ? (lang + "_" + country) : lang;
    }

    static {
        StringDecoder.decode("");
    }
}
