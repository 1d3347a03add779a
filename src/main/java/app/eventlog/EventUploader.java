/*
 * Buffers event records in memory, writes them to a per-key log file when offline or after a
 * failure, and uploads them in batches of 100 when the network is up. All queued work runs as
 * delayed messages on one handler thread per instance. Each message kind is debounced, so only the
 * latest request fires. A split merges pending records with the log file into batches and hands
 * them to sendBatches, which runs startUpload on a thread pool from the last batch backwards.
 * Batches that were not delivered move to sent and are written back to the file.
 */
package app.eventlog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.sync.request.BasePacket;
import app.sync.request.ReportPacket;
import app.startup4.EventTracker;
import app.startup4.ThreadPools;
import app.version.PackageRecord;
import app.common.StringDecoder;
import app.channel2.ReflectiveChannelConfig;
import app.channel2.ReportSender;
import app.channel2.SdkInitializer;
import app.cache.util.store.LogFileManager;
import sdk.cache.util.store.ResultRecorder;
import app.core.SdkFacade;
import sdk.core.util.net.NetworkUtils;
import app.http.CacheCall;
import app.http.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventUploader extends UploadConfig {

    /**
     * Upper bound on records per upload batch; it also scales MAX_CACHE_ITEMS.
     */
    private static final int BATCH_SIZE = 100;
    private static final int MSG_DATA = 11;
    private static final int MSG_CLEAR_SENT = 10;
    private static final int MSG_SPLIT = 3;
    private static final int MSG_CLEAR_PENDING = 2;
    private static final int MSG_ADD_ITEM = 1;
    /**
     * Debounce delays in milliseconds; each schedule method removes the queued message of its kind
     * first, so repeated calls within the delay collapse into one.
     */
    private static final int SPLIT_DELAY_MS = 500;
    private static final int CLEAR_PENDING_DELAY_MS = 1000;
    private static final int CLEAR_SENT_DELAY_MS = 200;
    /**
     * Report code sent through ReportSender when a batch upload returns a non-zero result.
     */
    private static final int EVENT_UPLOAD_FAILED = 4;
    /**
     * Reported when sendBatches is called while an upload chain is still running.
     */
    private static final int ERROR_BUSY = 33;
    private static final int CODE_SUCCESS = 0;
    private static final int PACKET_FLAG = 1;

    /**
     * Receives the result code of the last attempted batch and the index where the backwards chain
     * stopped; on success part is 0.
     */
    public interface Callback {

        void onFinished(int code, int part);
    }

    /**
     * 800 records; addItem drops the oldest pending record once this is exceeded.
     */
    private static final int MAX_CACHE_ITEMS = BATCH_SIZE * 8;

    /**
     * Records added through MSG_ADD_ITEM that are not yet split into batches or saved; emptied by
     * a split or by a successful save.
     */
    public final List<PackageRecord> pending = Collections.synchronizedList(new ArrayList<>());

    /**
     * Filled by splitBatches and shared with the running upload; the upload callback clears it.
     */
    public final List<List<PackageRecord>> batches = Collections.synchronizedList(new ArrayList<>());

    /**
     * Records from batches that were not delivered, waiting for clearSent to write them back to
     * the log file.
     */
    public final List<PackageRecord> sent = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set in sendBatches and cleared in the upload callback on a pool thread, so the value crosses
     * threads.
     */
    public final AtomicBoolean sending = new AtomicBoolean(false);

    public Handler handler;
    /**
     * Bundle keys for the record in MSG_ADD_ITEM and the string in MSG_DATA.
     */
    public final String itemKey = StringDecoder.decode("");
    public final String dataKey = StringDecoder.decode("");

    public EventUploader() {

        // The thread is named by getName(), and all handler messages of one uploader run on it one
        // at a time, in order.
        HandlerThread thread = new HandlerThread(getName());
        thread.start();
        initHandler(thread.getLooper());
    }

    /**
     * 子类提供：上报数据包所用的名称
     */
    public abstract String getDirName();

    public void scheduleTask(String data, @SuppressWarnings("SameParameterValue") long delay) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_DATA;
        handler.removeMessages(MSG_DATA);
        Bundle bundle = new Bundle();
        bundle.putString(dataKey, data);
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, delay);
    }

    public final void scheduleClearSent() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_CLEAR_SENT;
        handler.removeMessages(MSG_CLEAR_SENT);
        handler.sendMessageDelayed(msg, CLEAR_SENT_DELAY_MS);
    }

    public final void scheduleBatchSplit(String content) {
        handler.removeMessages(MSG_SPLIT);
        Message msg = handler.obtainMessage();
        msg.what = MSG_SPLIT;
        handler.sendMessageDelayed(msg, SPLIT_DELAY_MS);
    }


    public void sendBatches(List<List<PackageRecord>> batchList,
                            ReflectiveChannelConfig channelConfig, int priority) {

        // A second call during a running chain reports ERROR_BUSY and leaves the batches in the
        // list for later.
        if (sending.get()) {
            ReportSender.reportError(ERROR_BUSY);
            return;
        }
        sending.set(true);

        // Starts at the last index. With three batches, if batch 2 succeeds and batch 1 fails, the
        // callback gets part 1, and batches 0 and 1 go to sent.
        ThreadPools.executor.execute(() -> startUpload(batchList, batchList.size() - 1, channelConfig, priority, (code, part) -> {

            if (code == CODE_SUCCESS) {
                batchList.clear();
                sending.set(false);
            } else {

                // 上传失败：把第 0..part 批放回 sent，随后重新写入本地
                for (int i = 0; i <= part; i++) {
                    sent.addAll(batchList.get(i));
                }
                batchList.clear();
                sending.set(false);
                // The re-added records reach the log file 200 ms later, where the next split reads
                // them again.
                scheduleClearSent();
            }
        }));
    }


    public final void initHandler(Looper lp) {

        handler = new Handler(lp) {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case MSG_ADD_ITEM:
                        addItem(msg);
                        break;

                    case MSG_CLEAR_PENDING:
                        clearPending();
                        break;

                    case MSG_SPLIT:
                        splitBatches();
                        break;

                    case MSG_DATA:
                        handleDataMessage(msg);
                        break;

                    case MSG_CLEAR_SENT:
                        clearSent();
                        break;
                }
            }
        };
    }

    public final void handleDataMessage(Message msg) {
        // While an upload runs the request is dropped; the records stay in pending or in the file.
        if (!sending.get()) {

            if (NetworkUtils.isNetworkAvailable(SdkFacade.getContext())) {

                String content = msg.getData().getString(dataKey);
                if (content != null) {
                    scheduleBatchSplit(content);
                }
            } else {

                // Offline, the pending records are saved to the log file after 1 s instead.
                scheduleClearPending();
            }
        }
    }

    public final void splitBatches() {

        List<PackageRecord> logs = new ArrayList<>();

        logs.addAll(pending);
        // Pending records come first, then those read from the log file for this uploader's key.
        logs.addAll(LogFileManager.readLogFile(getKey()));

        // Rounded-up batch count: 250 records give ceil(2.5) = 3 batches, indices 0–99, 100–199
        // and 200–249; no records give 0 batches and no upload.
        int count = Double.valueOf(Math.ceil(logs.size() * 1.0 / BATCH_SIZE)).intValue();

        for (int idx = 0; idx < count; idx++) {
            List<PackageRecord> batch;
            // The last batch takes whatever remains, which may be fewer than BATCH_SIZE.
            if (idx + 1 == count) {
                batch = new ArrayList<>();
                for (int i = idx * BATCH_SIZE; i < logs.size(); i++) {
                    batch.add(logs.get(i));
                }
            } else {
                batch = new ArrayList<>();
                for (int i = idx * BATCH_SIZE; i < (idx + 1) * BATCH_SIZE; i++) {
                    batch.add(logs.get(i));
                }
            }
            this.batches.add(batch);
        }
        logs.clear();
        // Pending is emptied because its records now sit in batches.
        pending.clear();
        if (batches != null && batches.size() > 0) {
            sendBatches(batches, EventTracker.getInstance().getConfig(), this.getPriority());
        }
    }


    // 从最后一批向前逐批上传；成功则继续上传前一批，失败则停止并回调
    public final void startUpload(List<List<PackageRecord>> batches, int part,
                                  ReflectiveChannelConfig channelConfig, int priority, Callback callback) {

        List<PackageRecord> batch = batches.get(part);


        // An empty or null batch ends the chain here without calling the callback.
        if (batch == null || batch.size() <= 0) {
            return;
        }

        Context context = SdkFacade.getContext();


        ReportPacket packet = new ReportPacket(batch, getDirName(),
                "", PACKET_FLAG, channelConfig);

        CacheCall<BasePacket> call = new CacheCall<>(context, packet, new BasePacket(),
                false, null, StringDecoder.decode(""));
        Result result = call.execute();
        boolean success = (result.code == CODE_SUCCESS);

        // Every attempt's code is recorded against the packet key, whether it succeeded or not.
        ResultRecorder.recordResult(result.code, packet.getKey());

        if (!success) {

            Bundle error = new Bundle();
            error.putInt(StringDecoder.decode(""), result.code);
            ReportSender.sendBundle(EVENT_UPLOAD_FAILED, error);
        } else if (part > 0) {
            startUpload(batches, part - 1, channelConfig, priority, callback);
            return;
        }
        // Reached on a failure at any part, or on the success of batch 0.
        callback.onFinished(result.code, part);
    }

    public final void clearPending() {

        // Pending is cleared only if the save succeeds; otherwise the records are kept for a later
        // attempt.
        if (LogFileManager.saveLogs(pending, getKey())) {
            pending.clear();
        }
    }

    public final void addItem(Message msg) {

        PackageRecord item = (PackageRecord) msg.getData().getSerializable(itemKey);

        if (item != null) {

            // Drops the oldest record first; since the check is size > 800, pending can hold up to
            // 801 records.
            if (pending.size() > MAX_CACHE_ITEMS) {
                pending.remove(0);
            }
            pending.add(item);
        }

        // Nothing is scheduled unless the SDK check passes, the tracker exists and no upload is
        // running; otherwise the item just waits in pending.
        if (!SdkInitializer.isUninitialized(StringDecoder.decode(""))
                && EventTracker.getInstance() != null
                && !sending.get()) {

            boolean hasNet = NetworkUtils.isNetworkAvailable(SdkFacade.getContext());
            if (hasNet) {
                // A burst of items within 500 ms leads to a single split.
                scheduleBatchSplit(StringDecoder.decode(""));

            } else {
                scheduleClearPending();
            }

        }
    }

    public final void clearSent() {

        // Same rule as clearPending: sent is kept if the write fails.
        if (LogFileManager.saveLogs(sent, getKey())) {
            sent.clear();
        }
    }

    public final void scheduleClearPending() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_CLEAR_PENDING;
        handler.removeMessages(MSG_CLEAR_PENDING);
        handler.sendMessageDelayed(msg, CLEAR_PENDING_DELAY_MS);
    }
}
