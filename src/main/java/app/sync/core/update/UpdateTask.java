package app.sync.core.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.SdkFacade;
import app.experiment.AppUsageReporter;
import app.experiment.CacheStore;
import app.experiment.ApkCleaner;
import app.experiment.ConfigLoader;
import app.experiment.EventReporter;
import app.experiment.PrefsHelper;
import app.experiment.CloudStore;
import app.experiment.ActionSheetFragment;

import app.http.CanceledException;
import app.http.Result;
import app.http.CacheCall;
import app.http.ResultCallback;
import app.sync.core.ValueSource;
import app.sync.core.netmonitor.MonitorTask;
import app.netmonitor.NetworkMonitor2;
import app.common.StringDecoder;

@SuppressLint({"LongLogTag"})
public final class UpdateTask
        extends MonitorTask {

    public String key = StringDecoder.decode("");

    public UpdateTask(Context context) {
        super(context);
    }

    @Override
    public final long getInterval() {
        return PrefsHelper.getTime(getContext(), StringDecoder.decode(""), 600000L);
    }

    @Override
    public final String getValue() {
        ValueSource task = NetworkMonitor2.getCurrentTask();
        if (task != null) {
            String sVal = task.getPrimaryValue();
            if (!TextUtils.isEmpty(sVal)) {
                return sVal;
            }
        }
        String code = ApkCleaner.readPref(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(code)) {
            return code;
        }
        if (task != null) {
            String physicalVal = task.getFallbackValue();
            if (!TextUtils.isEmpty(physicalVal)) {
                return physicalVal;
            }
        }
        // 实在获取不到 使用默认值
        if (SdkFacade.isInitialized()) {
            return CloudStore.ConfigKeys.getFirstKey();
        }
        return CloudStore.ConfigKeys.getSecondKey();
    }

    @Override
    public final void reset() {
        super.reset();
        CacheStore.reload();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final boolean isEnabled() {
        return NetworkMonitor2.isEnabled();
    }

    @Override
    public final void execute(final MonitorTask.Event evt) {
        if (!NetworkMonitor2.isEnabled()) {
            running = false;
            return;
        }
        final Context ctx = getContext();
        final boolean isBackground = evt.decoder.flag;

        final List<ActionSheetFragment> pending = new ArrayList<ActionSheetFragment>();

        HashSet<String> requiredKeys;
        if (NetworkMonitor2.isAltMode()) {
            requiredKeys = NetworkMonitor2.getAltKeys();
        } else {
            requiredKeys = NetworkMonitor2.getKeys();
        }

        if (!isBackground) {
            long ttlMs;
            long elapsed;
            List<ActionSheetFragment> cached = CacheStore.getTaskList();
            if (cached != null) {
                long current = System.currentTimeMillis();
                for (ActionSheetFragment item : cached) {
                    if (!requiredKeys.contains(item.key)) {
                        continue;
                    }
                    requiredKeys.remove(item.key);
                    ttlMs = item.ttl * 60L * 1000L;
                    elapsed = current - item.timestamp;
                    if (elapsed < 0L || elapsed > ttlMs) {
                        pending.add(item);
                    }
                }
            }
        }

        for (String key : requiredKeys) {
            pending.add(new ActionSheetFragment(key));
        }

        if (pending.isEmpty()) {
            running = false;
            return;
        }

        final Context context = ctx;

        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            @Override
            public final void onSuccess(Result<Boolean> result) {
                UpdateTask.clearRunning(UpdateTask.this);
                if (result.code == 0 && result.data.booleanValue()) {
                    UpdateTask.markDone(UpdateTask.this);
                    long ts = System.currentTimeMillis();
                    for (ActionSheetFragment item : pending) {
                        item.timestamp = ts;
                    }
                    CacheStore.saveItems(pending);
                    // 埋点
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    EventReporter.report(params, true);
                } else {
                    EventReporter.logAppRequest(evt, null, -2, -2);
                }
            }
            @Override
            public final void onError(Exception error) {
                boolean isCancellation = false;
                if (error != null) {
                    String exName = error.getMessage();
                    if (exName != null) {
                        isCancellation = kotlin.text.StringsKt.contains(exName, CanceledException.class.getName(), false);
                    }
                }
                if (!isCancellation) {
                    EventReporter.logAppRequest(evt, null, -1, -1);
                }
                UpdateTask.clearRunning(UpdateTask.this);
            }
        };

        AppUsageReporter writer = new AppUsageReporter(context, this, evt, pending);
        ConfigLoader loader = new ConfigLoader(context, evt);
        CacheCall<Integer, Boolean> cacheCall = new CacheCall<Integer, Boolean>(
                context, writer, loader);

        cacheCall.run(callback);
    }

    public static final void markDone(UpdateTask instance) {
        instance.markRun();
    }

    public static final void clearRunning(UpdateTask instance) {
        instance.running = false;
    }
}
