/*
 * Keeps one shared tracker that turns app events into compressed records and drives several upload
 * task queues. start builds the channel config, then on the sender's thread registers broadcast
 * receivers, gathers key constants, updates quota state and schedules each queue, after which the
 * initRunning flag blocks later starts. buildEvent packs event fields plus a merged Bundle of
 * extras and device attributes into a Base64 deflated JSON payload, which sendEvent or
 * sendTaggedEvent hand to one of two queues. StateReceiver later reschedules the queues on
 * broadcasts, and several entry points do nothing while the Enabler switch is off.
 */
package app.startup4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import app.version.VersionInfo;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.tracker.common.Enabler;
import app.cache.util.store.PrefStore;
import app.tag.TagManager;
import sdk.tracker.common.event.Event;
import app.cache.util.store.DeviceInfo;
import app.env.probe.device.PackageHelper;
import app.cache.util.store.LogFileManager;
import app.cache.util.store.NetworkUtils;
import app.cache.util.store.Quota;
import app.cache.util.store.Scheduler;
import app.cache.util.store.SessionUploader;
import app.channel2.ChannelInfo;
import app.channel2.ReflectiveChannelConfig;
import app.channel2.ReportSender;
import app.core.SdkFacade;
import app.settings.store.SettingsManager.EventListener;
import app.settings.store.SettingsManager.KeySupplier;
import app.settings.store.SettingsManager;
import app.env.probe.device.DeflateUtil;
import app.env.probe.device.SimCountryUtil;
import app.env.probe.device.Bucketing;
import app.settings.sync.SyncState;
import app.common.StringDecoder;
import common.util.runtime.env.AppRuntime;

import app.eventlog.DelayedTaskRunner;
import app.eventlog.DefaultTaskType;
import app.eventlog.StubTaskType;
import app.eventlog.ExtendedTaskType;
import app.eventlog.ErrorUploader;
import app.eventlog.ClickUploader;
import app.eventlog.PerformanceUploader;
import app.config4.ConfigLabels;
import app.sync.ConfigSync;

public class EventTracker {
    public StubTaskType sender;
    public ReflectiveChannelConfig config;
    /**
     * Volatile because start reads it on the caller's thread while the posted init task writes it
     * on the sender's thread.
     */
    public volatile boolean initRunning;
    public DefaultTaskType taskType;
    public ClickUploader clickUploader;
    public ErrorUploader childAdapter;
    public ExtendedTaskType screenHelper;
    public PerformanceUploader perfUploader;
    public DelayedTaskRunner contextHolder;
    public CrashLogManager crashLogManager;
    /**
     * Events registered through addEvent; collectStats asks each one to fill a Bundle, in list
     * order.
     */
    public List<Event> events = new ArrayList();
    /**
     * Maps a key to the latest count stored for it by addCount; sumCounts adds the values.
     */
    public SparseIntArray counts = new SparseIntArray();
    /**
     * Synchronized because it is filled from the task posted by start rather than on the caller's
     * thread.
     */
    public Set<String> pendingKeys = Collections.synchronizedSet(new HashSet());
    /**
     * Elapsed realtime recorded during init when a screen is on; stays 0 if init found every
     * screen off.
     */
    public AtomicLong lastTime = new AtomicLong(0);

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, on the first
     * getInstance call, and the JVM's class initialization makes that single construction
     * thread-safe.
     */
    public static class InstanceHolder {
        public static final EventTracker INSTANCE = new EventTracker();

        public static EventTracker getInstance() {
            return INSTANCE;
        }
    }

    public static EventTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each queue and uploader is created once here and kept for the tracker's lifetime; start and
     * StateReceiver only schedule work on them.
     */
    public EventTracker() {
        this.sender = StubTaskType.create();
        this.taskType = DefaultTaskType.create();
        this.clickUploader = ClickUploader.create();
        this.childAdapter = ErrorUploader.create();
        this.screenHelper = ExtendedTaskType.create();
        this.perfUploader = PerformanceUploader.create();
        this.contextHolder = DelayedTaskRunner.create();
        this.crashLogManager = new CrashLogManager();
    }

    public void sendEvent(String groupId, int id, Bundle extras, int flags, int priority, long time, boolean includeAll, boolean includeCaller, String fieldType, String summary) {
        // Record is built on the caller's thread; only the send goes through the sender queue with
        // the given priority.
        VersionInfo event = buildEvent(id, groupId, extras, flags, priority, time, includeAll, includeCaller, fieldType, summary);
        this.sender.send(event, priority);
    }

    public void sendTaggedEvent(String groupId, int id, Bundle extras, int flags, int priority, long time, boolean includeAll, boolean includeCaller, String fieldType, String summary) {
        // When the app signature matches, a decoded suffix is appended to the group id before the
        // record is built; this path feeds the taskType queue, not the sender.
        VersionInfo event = buildEvent(id, ChannelInfo.isSignatureMatched(SdkFacade.getContext()) ? groupId + StringDecoder.decode("") : groupId, extras, flags, priority, time, includeAll, includeCaller, fieldType, summary);
        this.taskType.send(event, priority);
    }

    /** Whether the tracker's switch is on. */
    public boolean isEnabled() {
        return Enabler.STATE.isEnabled();
    }

    public StubTaskType getSender() {
        return this.sender;
    }

    public ReflectiveChannelConfig getConfig() {
        return this.config;
    }

    public void addEvent(Event event) {
        if (Enabler.STATE.isEnabled()) {
            if (event == null) {
                return;
            }
            // Dropped when the switch is off; a null event is ignored instead of being stored, so
            // collectStats never meets null here.
            this.events.add(event);
        }
    }

    public void start(final String configPayload) {
        if (!Enabler.STATE.isEnabled()) {
            return;
        }
        if (this.initRunning) {
            return;
        }
        // The config is built on the caller's thread, so a bad payload surfaces to the caller
        // wrapped in a RuntimeException before any task is posted.
        try {
            this.config = new ReflectiveChannelConfig(configPayload);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        this.sender.post(new Runnable() {
            public void run() {
                // Checked again because start can be called a second time before this posted task
                // has set the flag.
                if (EventTracker.this.initRunning) {
                    return;
                }
                registerReceivers();
                // Set only after registerReceivers has run, so a failure in that step leaves
                // initRunning false and start may be retried.
                EventTracker.this.initRunning = true;
                long delay;
                // The main process first merges pending log files and then waits 500 ms; other
                // processes wait 3500 ms. The same delay is applied to every other queue below.
                if (AppRuntime.isMainProcess(SdkFacade.getContext())) {
                    LogFileManager.mergeAttributionLogs();
                    LogFileManager.mergeAttributionLogsRetry();
                    LogFileManager.mergeLogFilesRetry();
                    LogFileManager.mergeLogFiles();
                    EventTracker.this.sender.schedule(StringDecoder.decode(""), 500);
                    delay = 500L;
                } else {
                    EventTracker.this.sender.schedule(StringDecoder.decode(""), 3500);
                    delay = 3500L;
                }
                EventTracker.this.taskType.schedule(StringDecoder.decode(""), delay);
                EventTracker.this.clickUploader.scheduleTask(StringDecoder.decode(""), delay);
                EventTracker.this.childAdapter.scheduleTask(StringDecoder.decode(""), delay);
                EventTracker.this.screenHelper.scheduleTask(StringDecoder.decode(""), delay);
                EventTracker.this.perfUploader.scheduleTask(StringDecoder.decode(""), delay);
                // State 0 marks a start-driven schedule; StateReceiver uses 1 for the first label
                // and 3 for a network broadcast.
                EventTracker.this.contextHolder.setState(0);
            }

            private void registerReceivers() {
                Enabler.refresh();
                Context ctx = SdkFacade.getContext();
                StateReceiver stateReceiver = new StateReceiver();
                ctx.registerReceiver(stateReceiver, new IntentFilter(ConfigLabels.FIRST_LABEL));
                ctx.registerReceiver(stateReceiver, new IntentFilter(ConfigLabels.SECOND_LABEL));
                // Registration of the third label is allowed to fail without stopping init;
                // network-driven rescheduling then just never fires.
                try {
                    ctx.registerReceiver(stateReceiver, new IntentFilter(ConfigLabels.THIRD_LABEL));
                } catch (Exception e) {
                }
                collectKeys();
                // true ^ x is !x, so the quota is enabled only when the package is not reported as
                // never updated.
                Quota.setEnabled(true ^ PackageHelper.isNeverUpdated(ctx));
                int storedInt = EventTracker.this.config.getVersionCode();
                // The stored value is only raised, never lowered: stored 5 with config 7 becomes
                // 7, stored 5 with config 3 stays 5.
                if (Quota.getStoredInt() < storedInt) {
                    Quota.setStoredInt(storedInt);
                }
                if (EventTracker.this.isScreenOn2(ctx)) {
                    EventTracker.this.lastTime.set(SystemClock.elapsedRealtime());
                }
                EventTracker.this.runInit();
                if (!AppRuntime.isMainProcess(SdkFacade.getContext())) {
                    return;
                }
                // Statistics scheduling runs only in the main process; other processes stop after
                // runInit.
                EventTracker.this.sender.scheduleStats();
            }

            private void collectKeys() {
                addStringKeys(TagManager.class);
                addStringKeys(ConfigLabels.class);
            }

            // Collects the values of the public String constants whose names carry the given prefix
            private void addStringKeys(Class<?> holder) {
                for (Field field : holder.getFields()) {
                    if (field.getType() == String.class) {
                        try {
                            // Reading with a null receiver works only for static fields; an
                            // instance field throws and is skipped by the catch.
                            String key = (String) field.get(null);
                            if (field.getName().startsWith(StringDecoder.decode(""))) {
                                EventTracker.this.pendingKeys.add(key);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * The given extras Bundle itself is written into, not a copy, so the caller sees the added
     * keys afterwards.
     */
    public final VersionInfo buildEvent(int eventName, String eventType, Bundle EXTRA_VALUE, int NT_VALUE, int priority, long time, boolean includeAll, boolean includeCaller, String fieldType, String summary) {
        VersionInfo eventInfo = new VersionInfo();
        eventInfo.setEN(eventName);
        eventInfo.setMN(eventType);
        eventInfo.setET(time);
        eventInfo.setNT(NT_VALUE);
        eventInfo.setVC(SdkFacade.getVersionCode());
        eventInfo.setVN(SdkFacade.getVersionName());
        eventInfo.setCI(SdkFacade.getChannel());
        Bundle map = EXTRA_VALUE != null ? EXTRA_VALUE : new Bundle();
        map.putBoolean(StringDecoder.decode(""), Quota.isEnabled());
        map.putBoolean(StringDecoder.decode(""), SimCountryUtil.isSimCountry(SdkFacade.getContext()));
        KeySupplier provider = SettingsManager.getKeySupplier();
        if (provider != null) {
            String key = provider.provideKey();
            // A supplier returning null or an empty string adds nothing, so the key is simply
            // absent from the payload.
            if (!TextUtils.isEmpty(key)) {
                map.putString(StringDecoder.decode(""), key);
            }
        }
        // Install id, install token and a fixed decoded value are added only for a matching
        // signature.
        if (ChannelInfo.isSignatureMatched(SdkFacade.getContext())) {
            map.putString(StringDecoder.decode(""), DeviceInfo.getInstallId(SdkFacade.getContext()));
            map.putString(StringDecoder.decode(""), DeviceInfo.getInstallToken());
            map.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        map.putString(StringDecoder.decode(""), fieldType);
        map.putString(StringDecoder.decode(""), summary);
        JSONObject o = new JSONObject();
        for (String key2 : map.keySet()) {
            try {
                // JSONObject.put with a null value would remove the key, so null entries are
                // replaced by a decoded placeholder to keep them in the JSON.
                Object obj = map.get(key2) == null ? StringDecoder.decode("") : map.get(key2);
                // Entries JSON rejects, such as a NaN double, throw JSONException and are left out
                // without failing the event.
                o.put(key2, obj);
            } catch (JSONException e) {
            }
        }
        try {
            // The JSON text is encoded with a decoded charset name, deflated and Base64 encoded
            // with flag 2, Android's NO_WRAP, so the result has no line breaks. If the charset is
            // unsupported, EV stays unset but the record is still returned.
            eventInfo.setEV(Base64.encodeToString(DeflateUtil.deflate(o.toString().getBytes(StringDecoder.decode(""))), 2));
        } catch (UnsupportedEncodingException e2) {
            e2.printStackTrace();
        }
        return eventInfo;
    }

    // Screen counts as on when any display is not in the off state; errors count as off
    public final boolean isScreenOn2(Context context) {
        Display[] displays;
        try {
            // Below API 20 the PowerManager screen check is used; from 20 on, every display's
            // state is inspected.
            if (Build.VERSION.SDK_INT < 20) {
                return ((PowerManager) context.getSystemService(StringDecoder.decode(""))).isScreenOn();
            }
            displays = ((DisplayManager) context.getSystemService(StringDecoder.decode(""))).getDisplays();
        } catch (Exception e) {
            return false;
        }
        boolean screenOn = false;
        try {
            for (Display display : displays) {
                if (display.getState() != Display.STATE_OFF) {
                    screenOn = true;
                }
            }
        } catch (Exception e) {
        }
        return screenOn;
    }

    public final void runInit() {
        // One-time step guarded by a stored flag: on the first run only, a never-updated app in
        // its main process resets the stored long to 0, and the flag is then set whatever the
        // outcome.
        if (!PrefStore.getBoolean(StringDecoder.decode(""), false)) {
            if (PackageHelper.isNeverUpdated(SdkFacade.getContext()) && AppRuntime.isMainProcess(SdkFacade.getContext())) {
                Quota.setStoredLong(0L);
            }
            PrefStore.putBoolean(StringDecoder.decode(""), true);
        }
        if (Scheduler.isFeatureEnabled()) {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            params.putString(StringDecoder.decode(""), SessionUploader.getIdentityTag());
            // The saved sync mode is added only in debug builds.
            if (SdkFacade.isDebugBuild()) {
                params.putInt(StringDecoder.decode(""), SyncState.readSavedMode());
            }
            ReportSender.getSender().logWithBundle(67301493, params);
        }
    }

    public ClickUploader getClickUploaderInstance() {
        return this.clickUploader;
    }

    public PerformanceUploader getPerfUploader() {
        return this.perfUploader;
    }

    public ErrorUploader getChildAdapterInstance() {
        return this.childAdapter;
    }

    public ExtendedTaskType getScreenHelper() {
        return this.screenHelper;
    }

    public DelayedTaskRunner getContextHolder() {
        return this.contextHolder;
    }

    public void flush() {
        if (this.sender != null) {
            // Skipped when no sender exists; otherwise the sender schedules its session reset.
            this.sender.scheduleResetSession();
        }
    }

    public void sendState(int state) {
        Bundle content = new Bundle();
        content.putInt(StringDecoder.decode(""), state);
        // Goes through the shared instance, not this one, so the state reaches the singleton's
        // crash log.
        getInstance().log(content);
    }

    public void log(Bundle data) {
        // Dropped while the switch is off or when no crash log manager exists.
        if (Enabler.STATE.isEnabled() && this.crashLogManager != null) {
            this.crashLogManager.log(data);
        }
    }

    public void clearEvents() {
        // Counterpart of flush: asks the sender to cancel its scheduled session reset.
        if (this.sender != null) {
            this.sender.cancelResetSession();
        }
    }

    public DefaultTaskType getTaskType() {
        return this.taskType;
    }

    public Bundle collectStats() {
        int size = this.events.size();
        List<Bundle> result = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            try {
                Bundle temp = new Bundle(20);
                // The Bundle is added before fill, so a partly filled Bundle still merges. Checked
                // exceptions are swallowed and runtime ones propagate, aborting the collection.
                result.add(temp);
                ((Event) this.events.get(i)).fill(temp);
            } catch (Exception e) {
                if ((e instanceof RuntimeException)) {
                    throw (RuntimeException) e;
                }
            }
        }
        Bundle res = new Bundle();
        // Merged in event order, so a key filled by a later event overwrites the same key from an
        // earlier one.
        for (Bundle bundle : result) {
            res.putAll(bundle);
        }
        Bundle listenerBundle = new Bundle();
        Bundle copiedBundle = new Bundle();
        try {
            // Each listener writes into a cleared Bundle whose contents are copied and merged into
            // the result; an exception from any listener skips all listeners after it while
            // keeping what was merged.
            for (EventListener listener : SettingsManager.getListeners()) {
                listener.onEvent(listenerBundle, SdkFacade.getContext());
                NetworkUtils.copyBundle(copiedBundle, listenerBundle);
                res.putAll(copiedBundle);
                listenerBundle.clear();
            }
        } catch (Exception e2) {
        }
        return res;
    }

    public void onMessage(String message) {
        this.sender.onMessage(message);
    }

    public boolean isInitRunning() {
        return this.initRunning;
    }

    public final int sumCounts() {
        int count = 0;
        if (this.counts != null) {
            for (int i = 0; i < this.counts.size(); i++) {
                count += this.counts.valueAt(i);
            }
        }
        return count;
    }

    public int addCount(int key, int num) {
        // Returns 0 and stores nothing while the switch is off.
        if (!Enabler.STATE.isEnabled()) {
            return 0;
        }
        if (this.counts != null) {
            // put replaces rather than adds: with {1:3}, addCount(2, 4) returns 7 and then
            // addCount(1, 5) returns 9.
            this.counts.put(key, num);
        }
        return sumCounts();
    }

    // Reschedules the uploads when the first label is broadcast or when the network becomes available
    public class StateReceiver extends BroadcastReceiver {
        public StateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            ReflectiveChannelConfig channelConfig;
            String reason;
            if (action.equals(ConfigLabels.FIRST_LABEL)) {
                // Only main-process users inside the 1 percent bucket trigger the asynchronous
                // user-id update.
                if (AppRuntime.isMainProcess(SdkFacade.getContext()) && Bucketing.inPercentBucket(SdkFacade.getContext(), 1)) {
                    ReportSender.getSender().setUserIdAsync(StringDecoder.decode(""));
                }
                EventTracker.this.sender.schedule(StringDecoder.decode(""), 500L);
                EventTracker.this.taskType.schedule(StringDecoder.decode(""), 500L);
                EventTracker.this.contextHolder.setState(1);
                EventTracker.this.sender.checkEventCounter();
                EventTracker.this.clickUploader.scheduleTask(StringDecoder.decode(""), 500L);
                EventTracker.this.childAdapter.scheduleTask(StringDecoder.decode(""), 500L);
                EventTracker.this.screenHelper.scheduleTask(StringDecoder.decode(""), 500L);
                Bundle bundle = new Bundle();
                // Both branches end in ConfigSync.sync with the current config; this branch also
                // logs the fixed value 128 to the crash log.
                bundle.putInt(StringDecoder.decode(""), 128);
                EventTracker.this.crashLogManager.log(bundle);
                channelConfig = EventTracker.this.config;
                reason = "";
            } else {
                // Any action other than the first and third label returns here without work, as
                // does a null context.
                if (!action.equals(ConfigLabels.THIRD_LABEL) || context == null) {
                    return;
                }
                ConnectivityManager connectivityManager;
                NetworkInfo info;
                try {
                    connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                    info = null;
                    if (connectivityManager == null) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A failed lookup leaves info null, which the check below treats like no network.
                try {
                    info = connectivityManager.getActiveNetworkInfo();
                } catch (Exception e) {
                }
                // Rescheduling happens only when an active network exists and reports itself
                // available.
                if (info == null || !info.isAvailable()) {
                    return;
                }
                EventTracker.this.contextHolder.setState(3);
                EventTracker.this.sender.checkEventCounter();
                EventTracker.this.sender.schedule(StringDecoder.decode(""), 500L);
                EventTracker.this.taskType.schedule(StringDecoder.decode(""), 500L);
                EventTracker.this.clickUploader.scheduleTask(StringDecoder.decode(""), 500L);
                EventTracker.this.childAdapter.scheduleTask(StringDecoder.decode(""), 500L);
                EventTracker.this.screenHelper.scheduleTask(StringDecoder.decode(""), 500L);
                channelConfig = EventTracker.this.config;
                reason = "";
            }
            ConfigSync.sync(context, channelConfig, StringDecoder.decode(reason));
        }
    }
}
