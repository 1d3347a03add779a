package app.experiment;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.SdkFacade;

/**
 * The experiments kept across starts (preferences {@link #PREFS}, one JSON array), each with
 * whether it was started; and the clearing of the settings an experiment's tags name.
 */
public final class ExperimentStorage {
    public static final String PREFS = "experiments";
    public static final String KEY_LIST = "list";

    private ExperimentStorage() {
    }

    private static SharedPreferences prefs() {
        return SdkFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored experiments, each as storage holds it (fresh). */
    public static synchronized List<CacheEntry2> getLocalExperiments() {
        List<CacheEntry2> entries = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(prefs().getString(KEY_LIST, "[]"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                Set<String> tags = new HashSet<>();
                JSONArray t = o.getJSONArray("tags");
                for (int j = 0; j < t.length(); j++) {
                    tags.add(t.getString(j));
                }
                CacheEntry2 entry = new CacheEntry2(o.getString("fid"), o.getString("lid"), o.getString("vid"), tags,
                        o.getLong("stamp"), o.getInt("flag"));
                entry.started = o.getBoolean("started");
                entry.fresh = true;
                entries.add(entry);
            }
        } catch (JSONException e) {
            entries.clear();
        }
        return entries;
    }

    /** Drops what is stored and keeps the given experiments in its place. */
    public static synchronized boolean delete(Collection<CacheEntry2> entries) {
        return save(entries);
    }

    /** Stores the started flag of the given experiments. */
    public static synchronized boolean updateFlag(Collection<CacheEntry2> entries, boolean started) {
        List<CacheEntry2> stored = getLocalExperiments();
        for (CacheEntry2 entry : stored) {
            if (entries.contains(entry)) {
                entry.started = started;
            }
        }
        return save(stored);
    }

    /** Clears, on storage, the settings stores an experiment's tags name. */
    public static void deleteTags(Collection<String> tags) {
        for (String tag : tags) {
            app.netmonitor.NetworkMonitor2.store(tag).edit().clear().commit();
        }
    }

    private static boolean save(Collection<CacheEntry2> entries) {
        JSONArray list = new JSONArray();
        try {
            for (CacheEntry2 entry : entries) {
                list.put(new JSONObject().put("fid", entry.key).put("lid", entry.lid).put("vid", entry.vid)
                        .put("tags", new JSONArray(entry.tags)).put("stamp", entry.stamp).put("flag", entry.flag)
                        .put("started", entry.started));
            }
        } catch (JSONException e) {
            return false;
        }
        return prefs().edit().putString(KEY_LIST, list.toString()).commit();
    }
}
