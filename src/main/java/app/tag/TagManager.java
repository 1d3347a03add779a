package app.tag;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import bolts.Task;
import bolts.Continuation;

import androidx.work.Data;

public class TagManager {
    public static final String PREFS_NAME = new String(app.common.StringDecoder.decode(""));
    public static String cachedInfo = "";
    public static int syncCode = -2;
    public static boolean initialized = false;

    public static void setExecutor(ExecutorService executor) {
        app.feature.tag.worker.WorkerContext.getInstance().setExecutor(executor);
    }

    public static void start(TagConfig config) {
        System.currentTimeMillis();
        app.feature.tag.worker.WorkerContext.getInstance().start(config);
        if (app.core.SdkFacade.isDebugBuild()) {
            Task.delay(6 * 1000).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    getCachedInfo();
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
        }
    }

    public static void scheduleSync() {
        final Data data = new Data.Builder()
                .putLong(app.common.StringDecoder.decode(""), 0)
                .putString(app.common.StringDecoder.decode(""), app.common.StringDecoder.decode(
                        ""
                )).build();
        app.feature.tag.worker.WorkerContext.getInstance().enqueueSync(app.common.StringDecoder.decode(""), data);
    }

    public static int getSyncCode() {
        int ret = -2;
        if (syncCode != 1 && syncCode != 0) {
            final int code = app.channel.CacheManager.getSyncFlag();
            if (code != 1 && code != 0) {
                String flagStr = getPref(app.tag.Constants.KEY, -2 + "");
                if (!TextUtils.isEmpty(flagStr)) {
                    try {
                        ret = Integer.parseInt(flagStr);
                    } catch (NumberFormatException e) {
                        // unparsable value: keep -2
                    }
                    syncCode = ret;
                }
            } else {
                syncCode = code;
                ret = code;
            }
        } else {
            ret = syncCode;
        }

        if (!initialized) {
            initialized = true;
            if (app.feature.tag.worker.WorkerContext.getInstance().isSyncEnabled()) {
                Task.delay(1 * 1000).continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) {
                        scheduleSync();
                        return null;
                    }
                }, Task.BACKGROUND_EXECUTOR);
            }
        }
        return ret;
    }

    public static String getCachedInfo() {
        if (!TextUtils.isEmpty(cachedInfo)) {
            return cachedInfo;
        }

        String key = app.common.StringDecoder.decode("");
        String def = "";
        String value = getPref(key, def);
        if (!TextUtils.isEmpty(value)) {
            String json = "";
            try {
                JSONObject obj = new JSONObject(value);
                json = obj.optString(app.common.StringDecoder.decode(""));
            } catch (Exception e) {
                // malformed JSON: fall back to an empty value
            }
            if (!TextUtils.isEmpty(json)) {
                cachedInfo = json;
            }
            return json;
        }
        return "";
    }

    public static String getPref(String key, String defaultValue) {
        String userName = app.common.StringDecoder.decode("");
        return app.cache.aidl.PrefsClient.getString4(app.core.SdkFacade.getContext(), userName, key, defaultValue);
    }

    public static Map<String, ?> getAllPrefs() {
        String name = app.common.StringDecoder.decode("");
        return app.cache.aidl.PrefsClient.getAll3(app.core.SdkFacade.getContext(), name);
    }
}
