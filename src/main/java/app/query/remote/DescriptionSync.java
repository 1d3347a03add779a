/*
 * Collects the distinct langdesc ids of saved rules through CacheRuleProvider, posts them with the
 * locale tag and device parameters to the fallback URL, and replaces the query_desc rows for that
 * locale with the texts in the answer. syncDescriptions returns true when nothing needs fetching
 * or the rows were written, false on a nonzero error_code, and throws on network or JSON failures.
 */
package app.query.remote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.tabmanagers.cores.CacheRuleProvider;
import app.clean.AppContextHolder;
import app.device.DeviceInfo;
import app.device.SecureHttpClient;
import app.device.UrlKt;
import app.storage2.LanguageUtils;

/**
 * Fetches the texts of the rule descriptions (the langdesc ids of the saved rules) in the
 * device's language from the rule server setting (the fallback path) and stores them in the
 * cache rule provider's query_desc table, where CacheItem.labelOf reads them.
 */
public final class DescriptionSync {
    public final boolean syncDescriptions() throws Exception {
        Context context = AppContextHolder.INSTANCE.getContext();
        // A set removes duplicates, so an id shared by several rules is requested only once.
        HashSet<String> ids = new HashSet<>();
        Cursor cursor = context.getContentResolver().query(CacheRuleProvider.buildUri(context, CacheRuleProvider.URI_TABLE_PATH_INFO), new String[]{"langdesc"}, "langdesc is not null", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
            cursor.close();
        }
        // With no ids nothing is sent, the stored rows are left as they are, and the call counts
        // as a success.
        if (ids.isEmpty()) {
            return true;
        }
        String locale = LanguageUtils.getLocaleTag();
        JSONObject request = new JSONObject();
        request.put("d", new JSONArray(ids));
        request.put("l", locale);
        Map<String, String> params = DeviceInfo.Companion.getInstanceHolder().getInstance().collectParams(context);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // JSONObject.put with a null value would remove the key, so null parameters are sent
            // as empty strings to keep every key present.
            request.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        JSONObject response = new JSONObject(SecureHttpClient.getInstance().post(UrlKt.fallbackUrl(), request.toString()));
        // getInt throws when error_code is missing, so a malformed answer raises an exception
        // instead of returning false.
        if (response.getInt("error_code") != 0) {
            return false;
        }
        // Each entry of "o" must have "i" and "t"; a missing one throws before anything is
        // deleted, so the old rows stay.
        JSONArray texts = response.getJSONArray("o");
        List<ContentValues> rows = new ArrayList<>();
        for (int i = 0; i < texts.length(); i++) {
            JSONObject text = texts.getJSONObject(i);
            ContentValues row = new ContentValues();
            row.put("desc_id", text.getString("i"));
            row.put("desc_lang", locale);
            row.put("desc_text", text.getString("t"));
            rows.add(row);
        }
        Uri uri = CacheRuleProvider.buildUri(context, CacheRuleProvider.URI_TABLE_QUERY_DESC);
        // Only rows in this locale are removed, so other languages keep their texts, and any id
        // left out of the answer loses its text in this locale.
        context.getContentResolver().delete(uri, "desc_lang = ?", new String[]{locale});
        context.getContentResolver().bulkInsert(uri, rows.toArray(new ContentValues[0]));
        return true;
    }
}
