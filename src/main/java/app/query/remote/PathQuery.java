/*
 * Builds one JSON request from the package-to-version map, the rule type, the locale and the
 * common parameters, posts it with SecureHttpClient to UrlKt.backupUrl(), and turns the answer
 * into rule records keyed by package name and new version. A nonzero error_code gives null. JSON
 * parse errors and failures of the post are not caught and reach the caller.
 */
package app.query.remote;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.cache4.CacheRecord;
import app.device.SecureHttpClient;
import app.device.UrlKt;

/**
 * Cloud query for the cleaning rules of packages, posted like app.net.query.QueryClient's to the
 * rule server setting (the backup path). The request sends each package with the rule version
 * the device holds; the answer lists, per package ("p") and its new version ("v"), the rule
 * records ("r").
 */
public final class PathQuery {
    public final Map<Pair<String, String>, List<CacheRecord>> queryPaths(Map<String, String> versions, int type, String locale, Map<String, String> commonParams) throws Exception {
        JSONObject request = new JSONObject();
        // The versions map becomes the "p" object as it is, with package names as keys and held
        // versions as values.
        request.put("p", new JSONObject(versions));
        request.put("t", type);
        request.put("l", locale);
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            // A null value is sent as an empty string, because org.json's put with null removes
            // the key. A common parameter named p, t or l replaces the field set above.
            request.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
        }
        JSONObject response = new JSONObject(SecureHttpClient.getInstance().post(UrlKt.backupUrl(), request.toString()));
        // getInt throws if error_code is absent, so an answer without it fails instead of
        // returning null.
        if (response.getInt("error_code") != 0) {
            return null;
        }
        HashMap<Pair<String, String>, List<CacheRecord>> result = new HashMap<>();
        JSONArray packages = response.getJSONArray("o");
        for (int i = 0; i < packages.length(); i++) {
            JSONObject pkg = packages.getJSONObject(i);
            String name = pkg.getString("p");
            JSONArray rows = pkg.getJSONArray("r");
            List<CacheRecord> records = new ArrayList<>();
            for (int j = 0; j < rows.length(); j++) {
                JSONObject row = rows.getJSONObject(j);
                CacheRecord record = new CacheRecord();
                record.groupKey = name;
                // Absent fields fall back to the opt defaults: an empty string for text and 0 for
                // numbers.
                record.path = row.optString("a");
                record.enabled = row.optInt("b");
                record.state = row.optInt("c");
                record.ruleText = row.optString("d");
                record.subPath = row.optInt("e");
                record.subGroup = row.optInt("f");
                record.extra = row.optLong("g");
                record.version = row.optInt("h");
                record.type = row.optInt("i");
                // Unlike ruleText, a missing "j" leaves extraKey null rather than empty.
                record.extraKey = row.optString("j", null);
                records.add(record);
            }
            // The key pairs the name with the new version, or "" when "v" is missing. A package
            // listed twice with the same version keeps only its last list of records.
            result.put(new Pair<>(name, pkg.optString("v")), records);
        }
        return result;
    }
}
