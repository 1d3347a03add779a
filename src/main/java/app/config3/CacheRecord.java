/*
 * Holds one cache-cleaning record as public mutable fields and flattens it into ContentValues for
 * a database write. toContentValues stores fourteen fields under lowercase column keys and adds a
 * "ut" timestamp.
 */
package app.config3;

import android.content.ContentValues;

import java.util.HashMap;

public final class CacheRecord {
    public int pathId;
    public String dir;
    public int resCode;
    public int cleanType;
    public int contentType;
    public int cleanAdv;
    public String dirs;
    public String pkgs;
    public String langNameAlert;
    public String subdirs;
    public String repkgs;
    public int cleanTime;
    public String suffixInfo;
    public int uninCleanTime;
    /**
     * toContentValues leaves this map out, so a round trip through ContentValues loses it.
     */
    public HashMap<String, PathEntry> pathEntries;

    public final ContentValues toContentValues() {
        ContentValues result = new ContentValues();
        result.put("pathid", pathId);
        result.put("dir", dir);
        result.put("rescode", resCode);
        result.put("cleantype", cleanType);
        result.put("contenttype", contentType);
        result.put("cleanadv", cleanAdv);
        result.put("dirs", dirs);
        result.put("pkgs", pkgs);
        result.put("repkgs", repkgs);
        result.put("langnamealert", langNameAlert);
        result.put("subdirs", subdirs);
        result.put("cleantime", cleanTime);
        result.put("suffixinfo", suffixInfo);
        result.put("unincleantime", uninCleanTime);
        // The timestamp is taken at conversion time, so two calls on an unchanged record give
        // different ut values.
        result.put("ut", System.currentTimeMillis());
        return result;
    }
}
