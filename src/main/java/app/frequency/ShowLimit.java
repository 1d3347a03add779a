/*
 * Decides whether a PluginInfo entry may be shown, and stores show history through PrefsClient
 * under the "nox" namespace. Built-in entries are limited only by an interval since their last
 * show. Other entries are limited by a total count cap plus a time window. Each key joins a prefix
 * with the entry's version and key, so a new version starts with fresh history. The stored time
 * and count change only through record and its helpers, so a show has to be recorded for the
 * limits to take effect.
 */
package app.frequency;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import app.image.notification.AppComponents;

import app.cache.aidl.PrefsClient;
import app.plugin.info.PluginInfo;

public class ShowLimit {
    public static boolean shouldShow(Context context, PluginInfo pluginInfo) {
        // Each branch rechecks isBuiltIn itself, so calling either one directly with the wrong
        // kind of entry returns false.
        return pluginInfo.isBuiltIn() ? shouldShowByTime(context, pluginInfo) : shouldShowByCount(context, pluginInfo);
    }

    /**
     * Reads the night timestamp, not the last show time; -1 means none was recorded.
     */
    public static long getShowTime(Context context, PluginInfo pluginInfo) {
        return PrefsClient.getLong(context, Keys.namespace, Keys.nightKey(pluginInfo), -1L);
    }

    public static int getShowCount(Context context, PluginInfo pluginInfo) {
        return PrefsClient.getInt(context, Keys.namespace, Keys.countKey(pluginInfo), 0);
    }

    /**
     * Example: with an interval of 3,600,000 ms and a last show 1,000,000 ms ago, elapsed is below
     * the interval and the result is false. Once 3,600,000 ms have passed it is true, and with no
     * stored time (-1) it is true at once.
     */
    public static boolean shouldShowByTime(Context context, PluginInfo pluginInfo) {
        if (!pluginInfo.isBuiltIn()) {
            return false;
        }
        long lastShow = getLastShow(context, pluginInfo);
        if (lastShow <= 0) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long intervalMillis = AppComponents.getInstance().getConfig().getIntervalMillis();
        long elapsed = currentTimeMillis - lastShow;
        // A negative difference means the clock went back; treat it as expired.
        return elapsed < 0 || elapsed >= intervalMillis;
    }

    /** Counts a show: its time, and for a server entry one more towards the cap. */
    public static void record(Context context, PluginInfo pluginInfo) {
        recordShow(context, pluginInfo);
        if (!pluginInfo.isBuiltIn()) {
            incrementCount(context, pluginInfo);
        }
    }

    public static void recordShow(Context context, PluginInfo pluginInfo) {
        PrefsClient.putLong(context, Keys.namespace, Keys.showKey(pluginInfo), System.currentTimeMillis());
    }

    public static long getLastShow(Context context, PluginInfo pluginInfo) {
        return PrefsClient.getLong(context, Keys.namespace, Keys.showKey(pluginInfo), -1L);
    }

    /**
     * The count cap is checked first, so once maxCount shows are recorded the entry stays hidden
     * whatever the time. For example, with maxCount 3 and a count of 3 the result is false.
     */
    public static boolean shouldShowByCount(Context context, PluginInfo pluginInfo) {
        if (pluginInfo.isBuiltIn()) {
            return false;
        }
        if (getShowCount(context, pluginInfo) >= AppComponents.getInstance().getConfig().getMaxCount()) {
            return false;
        }
        long lastShow = getLastShow(context, pluginInfo);
        if (lastShow <= 0) {
            return true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long windowMillis = AppComponents.getInstance().getConfig().getWindowMillis();
        long elapsed = currentTimeMillis - lastShow;
        return elapsed < 0 || elapsed >= windowMillis;
    }

    /**
     * A missing night time reads as -1, so the difference is roughly the current time and the
     * result is true unless getNightMillis is larger than that.
     */
    public static boolean hasNightExpired(Context context, PluginInfo pluginInfo) {
        return System.currentTimeMillis() - getShowTime(context, pluginInfo) >= AppComponents.getInstance().getConfig().getNightMillis();
    }

    public static void recordNightShow(Context context, PluginInfo pluginInfo) {
        PrefsClient.putLong(context, Keys.namespace, Keys.nightKey(pluginInfo), System.currentTimeMillis());
    }

    /**
     * The read and write happen under the class lock, so two calls from separate threads of this
     * process each add one.
     */
    public static synchronized void incrementCount(Context context, PluginInfo pluginInfo) {
        PrefsClient.putIntDeprecated(context, Keys.namespace, Keys.countKey(pluginInfo), getShowCount(context, pluginInfo) + 1);
    }

    public static class Keys {

        public static String namespace = "nox";
        public static String dailyPrefix = "T_S_D";
        public static String firstPrefix = "T_S_F_D";
        public static String nightPrefix = "T_S_N";
        public static String countPrefix = "T_C_N_S";

        /**
         * For example, version "2" and key "k" give "T_C_N_S_2_k".
         */
        public static String countKey(PluginInfo pluginInfo) {
            return TextUtils.join("_", Arrays.asList(countPrefix, pluginInfo.version, pluginInfo.key));
        }

        public static String nightKey(PluginInfo pluginInfo) {
            return TextUtils.join("_", Arrays.asList(nightPrefix, pluginInfo.version, pluginInfo.key));
        }

        // Built-in entries use a separate prefix from the others.
        public static String showKey(PluginInfo pluginInfo) {
            return TextUtils.join("_", pluginInfo.isBuiltIn()
                    ? Arrays.asList(firstPrefix, pluginInfo.version, pluginInfo.key)
                    : Arrays.asList(dailyPrefix, pluginInfo.version, pluginInfo.key));
        }
    }
}
