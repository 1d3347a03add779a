/*
 * Runs two background jobs on one lazily started handler thread: refreshing cache rules from the
 * cloud for system-garbage and installed packages, and syncing rule descriptions. Each entry point
 * first checks a day interval against a time stamp in prefs, unless a flag skips the check. It
 * then queues a message only if that job's volatile running flag is clear, and sets the flag. The
 * handler clears the flag when the job ends, even after an error, so later calls can queue again.
 */
package app.rules;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.clean.AppContextHolder;

import app.cache.scan.CacheResult;
import app.cache.scan.CacheScanEngine;
import app.query.remote.DescriptionSync;
import app.prefs.PrefsStore;
import app.scan.cache.CacheUtils;
import app.storage2.DateFormatter;
import app.storage2.PackageSizeHelper;

public class RuleUpdater {

    /**
     * Stays null until ensureHandler first runs.
     */
    public Handler handler = null;

    public volatile boolean ruleRunning = false;
    public volatile boolean descRunning = false;
    /** Read by the rule query (app.cache.scan.ScanThread): set, the cloud is not asked. */
    public volatile boolean disableCloud = false;

    public static class Holder {
        public static RuleUpdater INSTANCE = new RuleUpdater();
    }

    /**
     * Creates the worker thread and handler on the first call and reuses them after that, so
     * queued jobs run one at a time, in order.
     */
    public final void ensureHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("cloud_rule_update_thread");
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // obj must carry a Boolean; it is unboxed but not used further
                    ((Boolean) msg.obj).booleanValue();
                    // What 1 means the rule refresh and what 2 means the description sync.
                    switch (msg.what) {
                        case 1: {
                            Context context = AppContextHolder.INSTANCE.getContext();
                            try {
                                List<String> systemPackages = PackageSizeHelper.systemGarbagePackages();
                                List<String> userPackages = PackageSizeHelper.getInstalledPackageNames(context);

                                ArrayList<String> packages = new ArrayList<>();
                                packages.addAll(systemPackages);
                                packages.addAll(userPackages);

                                // With no package names, no cloud query is made.
                                if (packages.size() != 0) {
                                    CacheResult result = CacheScanEngine.getInstance(context).queryCloud(packages);
                                    // Rules are saved only when the cloud returns at least one
                                    // item.
                                    if (result != null && result.items != null && result.items.size() > 0) {
                                        CacheUtils.saveRules(context, result);
                                    }
                                }
                            } catch (Throwable ignored) { }
                            // This line runs even after a failure, because every Throwable is
                            // swallowed above.
                            ruleRunning = false;
                            break;
                        }
                        case 2: {
                            AppContextHolder.INSTANCE.getContext();
                            try {
                                DescriptionSync sync = new DescriptionSync();
                                boolean ok = sync.syncDescriptions();
                                if (ok) {
                                    // The time is stamped only after a successful sync, so a
                                    // failed sync is not held back by the interval.
                                    PrefsStore.putLong("desc_update_time_tag", System.currentTimeMillis());
                                }
                            } catch (Throwable ignored) { }
                            descRunning = false;
                            break;
                        }
                    }
                }
            };
        }
    }

    public void updateRules(boolean silent, boolean forced) {
        // If the last update was 3 days ago and the interval is 2, then 3 >= 2 and the update
        // proceeds.
        if (!forced) {
            boolean allow = false;
            try {
                allow = DateFormatter.daysSince(PrefsStore.getLong("rule_update_time_tag", 0L))
                        >= AppContextHolder.INSTANCE.getConfig().getRuleUpdateIntervalTimeOfDay();
            } catch (Throwable ignored) { }
            // If reading prefs or config throws, allow stays false and nothing is queued.
            if (!allow) {
                return;
            }
        }
        if (!ruleRunning) {
            ruleRunning = true;
            ensureHandler();
            // silent travels boxed in obj, which the handler unboxes.
            handler.sendMessage(handler.obtainMessage(1, silent));
        }
    }

    public void updateDescriptions(boolean forceCloudUpdate, boolean silent) {
        if (forceCloudUpdate && !silent) {
            PrefsStore.getLong("rule_update_time_tag", 0L).longValue();
        }
        // Here the interval check is skipped when silent is true, not when the update is forced.
        if (!silent) {
            boolean allow = false;
            try {
                allow = DateFormatter.daysSince(PrefsStore.getLong("desc_update_time_tag", 0L))
                        >= AppContextHolder.INSTANCE.getConfig().getRuleDescUpdateIntervalTimeOfDay();
            } catch (Throwable ignored) { }
            if (!allow) {
                return;
            }
        }
        if (!descRunning) {
            descRunning = true;
            ensureHandler();
            handler.sendMessage(handler.obtainMessage(2, forceCloudUpdate));
        }
    }
}
