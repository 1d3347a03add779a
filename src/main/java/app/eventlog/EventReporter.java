/*
 * Collects analytics events on a dedicated handler thread, keeps up to 1000 of them in memory,
 * writes them to an attribution log file, and uploads memory plus file contents in chunks of 100
 * on a pool thread. Public methods only post messages, and the handler dispatches them by their
 * what code, so list changes and scheduling happen on one looper. The uploading flag is shared
 * between that looper and the executor thread, and it keeps a second upload from starting while
 * one is running. A separate timer on code 15 adds elapsed time to a stored total and reports it.
 */
package app.eventlog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.env.probe.device.PackageHelper;
import app.cache.util.store.LogFileManager;
import app.cache.util.store.Quota;
import app.cache.util.store.TimeUtils;
import app.cache.util.type.MessageType;
import app.channel2.ActivityTracker;
import app.channel2.EventCounter;
import app.channel2.ReflectiveChannelConfig;
import app.channel2.ReportSender;
import app.channel2.SdkInitializer;
import app.common.StringDecoder;
import app.core.SdkFacade;
import app.version.VersionInfo;
import app.http.CacheCall;
import app.http.Result;
import sdk.core.util.net.NetworkUtils;
import app.startup4.EventTracker;
import app.startup4.ThreadPools;
import app.sync.request.EncryptedReportChannel;
import app.sync.request.ResponseHandler;
import app.sync.request.SyncPayloadImpl;
import app.tag.TagManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventReporter extends UploadConfig {

    /**
     * Static, so every reporter instance shares it; scheduleStats sets it and runStats measures
     * from it.
     */
    public static long lastReportTime;

    /**
     * Pending events not yet written to the log or split for upload; addEvent caps the list at
     * 1000.
     */
    public final List<VersionInfo> events =
            Collections.synchronizedList(new ArrayList<>());
    /**
     * Chunk list handed to startUpload, which clears it once the upload ends, whether it succeeded
     * or not.
     */
    public final List<List<VersionInfo>> batches =
            Collections.synchronizedList(new ArrayList<>());

    /**
     * Holds chunks from a failed upload until clearSentEvents writes them to the log file.
     */
    public final List<VersionInfo> sentEvents =
            Collections.synchronizedList(new ArrayList<>());
    public Handler handler;
    public AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Bundle keys shared by writer and reader: send and addEvent use eventKey and typeKey,
     * schedule and handleFlushMessage use dataKey.
     */
    public final String eventKey = StringDecoder.decode("");
    public final String typeKey = StringDecoder.decode("");
    public final String dataKey = StringDecoder.decode("");

    /**
     * Builds the looper and handler before anything can post, because every other method sends to
     * handler.
     */
    public EventReporter() {
        HandlerThread thread = new HandlerThread(getName());
        thread.start();
        Looper looper = thread.getLooper();
        createHandler(looper);
        EventCounter.init(SdkFacade.getContext(), looper);
    }

    /**
     * Clears the list only when the write reports success, so events from a failed write stay in
     * memory for the next trim.
     */
    public final void trimEvents() {
        if (LogFileManager.writeAttributionLogs(events, getKey())) {
            events.clear();
        }
    }

    /**
     * Runs on the handler thread. When the list already holds 1000 events, the oldest is removed
     * before the add, so the size stays at 1000.
     */
    public final void addEvent(Message message) {
        VersionInfo event = (VersionInfo) message.getData().getSerializable(eventKey);
        int type = message.getData().getInt(typeKey);
        if (event != null) {
            // keep at most 1000 pending events, dropping the oldest
            if (events.size() >= 1000) {
                events.remove(0);
            }
            events.add(event);
        }
        // Immediate events with the network up schedule a split and upload in 500 ms. Without a
        // network, or for other types, the events are persisted by a trim instead. Both paths back
        // off while an upload runs.
        if (!SdkInitializer
                .isUninitialized(StringDecoder.decode(""))
                && EventTracker.getInstance().getConfig() != null) {
            if (type == MessageType.IMMEDIATE.ordinal()) {
                if (uploading.get()) {
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(SdkFacade.getContext())) {
                    scheduleRetry(StringDecoder.decode(""));
                    return;
                }
            } else {
                if (uploading.get()) {
                    return;
                }
            }
            scheduleTrim();
        }
    }

    /**
     * Runs the runnable on the reporter's looper thread; Handler.post returns false if that looper
     * is quitting.
     */
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        addEvent(message);
                        break;
                    case 2:
                        trimEvents();
                        break;
                    case 11:
                        handleFlushMessage(message);
                        break;
                    case 3:
                        // The split and upload is skipped while the tracker is disabled, and the
                        // events stay in memory.
                        if (!EventTracker.getInstance().isEnabled()) {
                            return;
                        }
                        onSplitBatches(message.getData());
                        break;
                    case 10:
                        clearSentEvents();
                        break;
                    case 5:
                        resetSession();
                        break;
                    case 12:
                        handleDataBundle(message.getData());
                        break;
                    case 15:
                        runStats();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Restarts the measuring window and picks the next tick from the stored total: 15 s, 60 s, 5
     * min, or 20 min by default. runStats calls this again, so the timer keeps itself running.
     */
    public void scheduleStats() {
        lastReportTime = System.currentTimeMillis();
        long l = Quota.getStoredLong();
        if (TimeUtils.isLessThanOneMinute(l)) {
            handler.sendMessageDelayed(handler.obtainMessage(15),
                    15 * 1000);
        } else if (TimeUtils.isLessThanFiveMinutes(l)) {
            handler.sendMessageDelayed(handler.obtainMessage(15),
                    60 * 1000);
        } else if (TimeUtils.isLessThanTwoHours(l)) {
            handler.sendMessageDelayed(handler.obtainMessage(15),
                    5 * 60 * 1000);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(15),
                    20 * 60 * 1000);
        }
    }

    /**
     * Hands the string to the looper thread so handleDataBundle records it there.
     */
    public final void onMessage(String data) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), data);
        message.what = 12;
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Removing the pending code 10 first means several calls within 200 ms lead to one write of
     * sentEvents.
     */
    public final void scheduleFlush() {
        Message message = handler.obtainMessage();
        message.what = 10;
        handler.removeMessages(10);
        handler.sendMessageDelayed(message, 200);
    }

    public void startUpload(final List<List<VersionInfo>> chunks, final ReflectiveChannelConfig config,
                     final int retries) {
        // Error 32 is reported and the new chunks are left in place when an upload is already
        // running.
        if (uploading.get()) {
            ReportSender.reportError(32);
            return;
        }
        uploading.set(true);
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                uploadBatch(chunks, chunks.size() - 1, config, retries,
                        new BatchCallback() {
                            @Override
                            public void onFinished(int statusCode, int index) {
                                // A failed callback passes the failing index. With 3 chunks, if
                                // chunk 2 succeeds and chunk 1 fails, index is 1, so chunks 0 and
                                // 1 go to sentEvents and are written to the log after 200 ms.
                                if (statusCode == 0) {
                                    chunks.clear();
                                    uploading.set(false);
                                } else {
                                    // keep the chunks that were not uploaded
                                    for (int i = 0; i <= index; i++) {
                                        sentEvents.addAll(chunks.get(i));
                                    }
                                    chunks.clear();
                                    uploading.set(false);
                                    scheduleFlush();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Runs only if no cancelResetSession call removes the message within the 5-minute delay set by
     * scheduleResetSession.
     */
    public final void resetSession() {
        ActivityTracker.resetSessionReported();
    }

    /**
     * Removing any pending code 3 collapses repeated calls within 500 ms into one split and
     * upload.
     */
    public final void scheduleRetry(String deviceId) {
        handler.removeMessages(3);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessageDelayed(message, 500);
    }

    public final void send(VersionInfo event, int type) {
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(eventKey, event);
        bundle.putInt(typeKey, type);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Runs for code 11. With the network up it triggers a split and upload; without it, a trim to
     * disk. It does nothing while an upload is in progress.
     */
    public final void handleFlushMessage(Message message) {
        if (!uploading.get()) {
            if (NetworkUtils.isNetworkAvailable(SdkFacade.getContext())) {
                scheduleRetry(message.getData().getString(dataKey));
            } else {
                scheduleTrim();
            }
        }
    }

    /**
     * Only the latest request survives, because a pending code 11 is removed and replaced along
     * with its data and delay.
     */
    public void schedule(String data, long delayMillis) {
        {
            Message message = handler.obtainMessage();
            message.what = 11;
            handler.removeMessages(11);
            Bundle bundle = new Bundle();
            bundle.putString(dataKey, data);
            message.setData(bundle);
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    public void scheduleResetSession() {
        handler.removeMessages(5);
        Message message = handler.obtainMessage();
        message.what = 5;
        handler.sendMessageDelayed(message, 5 * 60 * 1000);
    }

    public final void handleDataBundle(Bundle bundle) {
        EventCounter.recordEvent(bundle.getString(StringDecoder.decode("")));
    }

    /**
     * Merges memory with the logged events and cuts them into chunks of 100. For 250 events,
     * batchCount = ceil(2.5) = 3, giving chunks 0–99, 100–199 and 200–249. For zero events no
     * chunk is built and no upload starts.
     */
    public final void onSplitBatches(Bundle bundle) {
        if (bundle != null) {
            List<VersionInfo> data = new ArrayList<>();
            data.addAll(events);
            data.addAll(LogFileManager.readAttributionFile(getKey()));
            // split into chunks of 100 events
            int batchCount = Double.valueOf(Math.ceil((data.size() * 1.0) / 100)).intValue();
            for (int i = 0; i < batchCount; i++) {
                List<VersionInfo> chunk;
                if (i + 1 == batchCount) {
                    chunk = new ArrayList<>();
                    for (int j = i * 100, len = data.size(); j < len; j++) {
                        chunk.add(data.get(j));
                    }
                } else {
                    chunk = new ArrayList<>();
                    for (int j = i * 100, len = (i + 1) * 100; j < len; j++) {
                        chunk.add(data.get(j));
                    }
                }
                batches.add(chunk);
            }
            data.clear();
            // The memory list is emptied once the events are copied into chunks, so they are not
            // sent twice from memory.
            events.clear();

            if (batches != null && batches.size() > 0) {
                startUpload(batches, EventTracker.getInstance().getConfig(),
                        getPriority());
            }
        }
    }

    public final void clearSentEvents() {
        if (LogFileManager.writeAttributionLogs(sentEvents, getKey())) {
            sentEvents.clear();
        }
    }

    public void cancelResetSession() {
        handler.removeMessages(5);
    }

    /**
     * Debounced: each call pushes the write back to one second after the latest call.
     */
    public final void scheduleTrim() {
        Message message = handler.obtainMessage();
        message.what = 2;
        handler.removeMessages(2);
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Triggers an EventCounter flush if more than 30 minutes have passed since the stored time, or
     * if the clock went backwards and the difference is negative.
     */
    public final void checkEventCounter() {
        long currentTime = System.currentTimeMillis();
        long passTime = currentTime - Quota.getLastTime();
        if (passTime > 30 * 60 * 1000 || passTime < 0) {
            EventCounter.scheduleFlush();
        }
    }

    /**
     * Only gaps between 0 and 30 minutes, both bounds excluded, are counted. For a tick 60 s after
     * the window started, 60000 ms is added to the stored total and reported. A longer gap, such
     * as after the device slept, is dropped, but the timer is still rescheduled.
     */
    public final void runStats() {
        long time = System.currentTimeMillis();
        long duration = time - lastReportTime;
        if (duration > 0 && duration < 1800000) {
            long total = Quota.getStoredLong();
            total += duration;
            Quota.setStoredLong(total);

            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (SdkFacade.isDebugBuild()) {
                bundle.putInt(StringDecoder.decode(""), TagManager.getSyncCode());
            }
            bundle.putLong(StringDecoder.decode(""), duration);
            bundle.putLong(StringDecoder.decode(""), total);
            ReportSender.getSender().logWithBundle(67301493, bundle);
        }
        scheduleStats();
    }

    // uploads from the last chunk down to the first, stopping at the first failure
    public final void uploadBatch(final List<List<VersionInfo>> batches, final int i,
                             final ReflectiveChannelConfig config, final int retries,
                             final BatchCallback callback) {
        // Recurses from index i down to 0 on the executor thread. A null or empty chunk returns
        // without calling the callback.
        List<VersionInfo> chunk = batches.get(i);
        if (chunk == null || chunk.size() <= 0) {
            return;
        }
        SyncPayloadImpl payload = new SyncPayloadImpl(chunk, null,
                PackageHelper.getAppVersionCode(SdkFacade.getContext()), 0);

        Context context = SdkFacade.getContext();
        EncryptedReportChannel call = new EncryptedReportChannel(context, config, payload, retries);
        Result result = new CacheCall<>(context, call,
                new ResponseHandler(context, payload), false, null,
                StringDecoder.decode("")).execute();
        boolean isSuccess = false;
        // Only result code 0 counts as success. Any other code is reported in a bundle and passed
        // to the callback together with the current index.
        if (result.code == 0) {
            isSuccess = true;
        }
        app.cache.util.store.NetworkUtils.report(result.code, call.getRaw());

        if (!isSuccess) {
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), result.code);
            ReportSender.sendBundle(5, bundle);
        } else {
            // On success it goes on to the next lower chunk. The callback therefore fires only
            // once, with code 0 after chunk 0 succeeds or with the failing code and index.
            if (i > 0) {
                uploadBatch(batches, i - 1, config, retries, callback);
                return;
            }
        }
        callback.onFinished(result.code, i);
    }

    /**
     * end is the index of the last chunk tried, which is the failing one when the status code is
     * not 0.
     */
    public interface BatchCallback {
        void onFinished(int statusCode, int end);
    }
}
