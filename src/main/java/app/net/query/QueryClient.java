/*
 * Posts a batch of paths to UrlKt.primaryUrl() through SecureHttpClient and maps each returned
 * record back to the path at the same index. The request holds the package under "p", the paths
 * under "o" and a mode flag under "y", followed by every common parameter. The response must carry
 * error_code 0 and an "o" array. Each element becomes either a placeholder record or a full
 * CacheRecord parsed from single-letter keys. UrlKt.isHostMissing() is checked again while
 * parsing, so it decides both the request mode and the placeholder dir format.
 */
package app.net.query;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config3.CacheRecord;
import app.config3.PathEntry;
import app.device.SecureHttpClient;
import app.device.UrlKt;
import app.storage2.PathHelper;

// Sends a list of paths with the common parameters and parses the returned records per path
public final class QueryClient {
    /**
     * Returns null for an empty response body, and an empty map when error_code is non-zero or "o"
     * is empty. A missing error_code, "p" or "o" key, or a body that is not JSON, throws out of
     * this method.
     */
    public final Map<String, CacheRecord> queryFileInfo(List<String> data, String packageName, Map<String, String> commonParams) throws Exception {
        String jsonBody = "{}";  // Serialized JSON request payload
        if (data == null) {
            jsonBody = "{}";
        } else {
            JSONArray pathsArray = new JSONArray(data);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("p", packageName);
            jsonObject.put("o", pathsArray);
            // "y" is 2 when the host is missing and 1 otherwise.
            jsonObject.put("y", UrlKt.isHostMissing() ? 2 : 1);
            for (Map.Entry<String, String> stringStringEntry : commonParams.entrySet()) {
                String key = stringStringEntry.getKey();
                String value = stringStringEntry.getValue();
                // Common parameters are written after p, o and y, so a parameter with one of those
                // keys replaces them. Null values are sent as "".
                jsonObject.put(key, value != null ? value : "");
            }
            jsonBody = jsonObject.toString();
        }
        long startTime = SystemClock.elapsedRealtime();
        String url = UrlKt.primaryUrl();
        String response = SecureHttpClient.getInstance().post(url, jsonBody);
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JSONObject jsonResponse = new JSONObject(response);
        HashMap<String, CacheRecord> resultMap = new HashMap<>();
        if (jsonResponse.getInt("error_code") == 0) {
            // The value is discarded, but the call still requires "p" to be present, since
            // getString throws when it is absent.
            jsonResponse.getString("p");
            JSONArray responseDataArray = jsonResponse.getJSONArray("o");
            int urlsArrayLength = responseDataArray.length();
            if (urlsArrayLength > 0) {
                int i = 0;
                // Response entry i is paired with data.get(i), so the response must not list more
                // entries than were sent. For example, sending [a, b] and receiving two entries
                // maps a to o[0] and b to o[1].
                while (true) {
                    int nextIndex = i + 1;
                    JSONObject entryJson = responseDataArray.getJSONObject(i);
                    String originalPath = data.get(i);
                    // An entry with "w" gets a record with only a dir and resCode 7. The dir is
                    // the parent folder name when UrlKt.isHostMissing() (the flag DirScanCache copies before
                    // calling), otherwise the full path.
                    if (entryJson.has("w")) {
                        CacheRecord placeholderRecord = new CacheRecord();
                        if (UrlKt.isHostMissing()) {
                            PathHelper.PathUtils utils = PathHelper.INSTANCE;
                            String parentFolderName = utils.getParentFolderName(originalPath);
                            placeholderRecord.dir = parentFolderName;
                        } else {
                            placeholderRecord.dir = originalPath;
                        }
                        placeholderRecord.resCode = 7;
                        resultMap.put(originalPath, placeholderRecord);
                    } else {
                        CacheRecord fileRecord = new CacheRecord();
                        // The opt getters give 0 or "" for absent keys, so a sparse entry still
                        // yields a record instead of throwing.
                        fileRecord.pathId = entryJson.optInt("a");
                        fileRecord.dir = entryJson.optString("b");
                        fileRecord.resCode = entryJson.optInt("c");
                        fileRecord.cleanType = entryJson.optInt("d");
                        fileRecord.contentType = entryJson.optInt("e");
                        fileRecord.cleanAdv = entryJson.optInt("f");
                        fileRecord.dirs = entryJson.optString("g");
                        fileRecord.pkgs = entryJson.optString("h");
                        fileRecord.repkgs = entryJson.optString("i");
                        HashMap<String, PathEntry> langMap = null;
                        JSONArray pathsArrayJson = null;
                        // A missing or non-array "j" leaves pathEntries null. An empty "j" also
                        // leaves it null rather than an empty map.
                        try {
                            pathsArrayJson = entryJson.getJSONArray("j");
                            if (pathsArrayJson.length() != 0) {
                                HashMap<String, PathEntry> map = new HashMap<>(pathsArrayJson.length());
                                try {
                                    int pathsLength = pathsArrayJson.length();
                                    if (pathsLength > 0) {
                                        int j = 0;
                                        while (true) {
                                            int k = j + 1;
                                            // Each "j" element maps its "p" string to a PathEntry
                                            // whose path is the "r" string. A repeated "p" keeps
                                            // the last one, and "s" is read but unused.
                                            JSONObject pathObj = pathsArrayJson.getJSONObject(j);
                                            String briefLang = pathObj.optString("p");
                                            String langName = pathObj.optString("r");
                                            pathObj.optString("s");
                                            PathEntry pathEntry = new PathEntry();
                                            pathEntry.path = langName;
                                            map.put(briefLang, pathEntry);
                                            if (k >= pathsLength) {
                                                break;
                                            }
                                            j = k;
                                        }
                                    }
                                    // langNameAlert holds the raw JSON text of "j", and it is set
                                    // only when the loop finishes. If an element is not an object,
                                    // the inner catch keeps the entries mapped so far and leaves
                                    // langNameAlert unset.
                                    String string = pathsArrayJson.toString();
                                    fileRecord.langNameAlert = string;
                                } catch (Exception e) {
                                }
                                langMap = map;
                            }
                        } catch (Exception e) {
                        }
                        fileRecord.pathEntries = langMap;
                        fileRecord.subdirs = entryJson.optString("k");
                        fileRecord.cleanTime = entryJson.optInt("l");
                        fileRecord.suffixInfo = entryJson.optString("m");
                        fileRecord.uninCleanTime = entryJson.optInt("x");
                        entryJson.optString("n");
                        resultMap.put(originalPath, fileRecord);
                    }
                    // The loop exits by returning here once the last response index is handled.
                    if (nextIndex >= urlsArrayLength) {
                        return resultMap;
                    }
                    i = nextIndex;
                }
            }
        }
        return resultMap;
    }
}
