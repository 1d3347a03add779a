/*
 * Runs a combined scan over fifteen category cleaners and three file cleaners, and folds their
 * reports into one list of groups tagged ScanType.ALL. startScan resets the shared state and
 * starts each module in modules with the single shared callback. That callback forwards progress,
 * found groups and scanned paths to the current listener, and turns each category result into a
 * group. Unless a stop was requested, the deep-clean result also launches the file modules with
 * the same callback. Once every watched type has reported, or a stop was requested, the collected
 * groups go once to the listener if it is also a ScanCallback.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.SparseIntArray;

import app.scan.cache.CacheUtils;
import app.callback2.ScanCallback;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.CleanListener;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as a cleaner itself, so callers drive the whole set through the same startScan, stopScan
 * and isScanning calls as a single module.
 */
public final class ScanManager2 implements AudioCleaner {
    /**
     * Category cleaners started together by startScan, each keyed by the type it is started and
     * stopped with.
     */
    public final ArrayMap<ScanType, AudioCleaner> modules;
    /**
     * File cleaners started only from the deep-clean result, never from startScan; stopScan stops
     * them as well.
     */
    public final ArrayMap<ScanType, AudioCleaner> fileModules;
    /**
     * Type values that must all appear in scanStates before the combined result is delivered; it
     * lists the same fifteen types as modules and none of fileModules.
     */
    public final int[] watchedTypes;
    /**
     * Groups built from each category result; this same list is passed to the final onResult and
     * is cleared at the next startScan.
     */
    public final ArrayList<JunkItem> results;
    /**
     * Receives every forwarded event; replaced on each startScan.
     */
    public ScanListener currentListener;
    public boolean scanning;
    /**
     * Set by stopScan; it makes the next accepted result deliver the combined list early and keeps
     * the deep-clean result from starting the file scanners. Cleared at startScan and after
     * delivery.
     */
    public boolean stopRequested;
    /**
     * Guards the combined delivery so it happens at most once per scan run.
     */
    public boolean finished;
    /**
     * Maps a type value to 1 once its result has been taken; an absent key means that type has not
     * reported yet.
     */
    public SparseIntArray scanStates;
    /**
     * Elapsed-realtime stamp taken at startScan and read again when the scan completes.
     */
    public long startTime;
    /**
     * Shared by all modules; it rewrites each event's type to ScanType.ALL before handing it on,
     * so the listener sees one merged scan.
     */
    public final ScanCallback callback;

    /**
     * Builds both module maps and the callback; no scan starts until startScan is called.
     */
    public ScanManager2() {
        ArrayMap deepArray = new ArrayMap();
        deepArray.put(ScanType.DEEP_CLEAN, AttributionContext.deepCleaner());
        deepArray.put(ScanType.WECHAT, AttributionContext.wechatCleaner());
        deepArray.put(ScanType.QQ, AttributionContext.qqCleaner());
        deepArray.put(ScanType.WHATSAPP, AttributionContext.whatsappCleaner());
        deepArray.put(ScanType.FACEBOOK, AttributionContext.facebookCleaner());
        deepArray.put(ScanType.IMAGE, AttributionContext.imageCleaner());
        deepArray.put(ScanType.VIDEO, AttributionContext.videoCleaner());
        deepArray.put(ScanType.AUDIO, AttributionContext.audioCleaner());
        deepArray.put(ScanType.DOCUMENT, AttributionContext.documentCleaner());
        deepArray.put(ScanType.DOWNLOAD, AttributionContext.downloadCleaner());
        deepArray.put(ScanType.LINE, AttributionContext.lineCleaner());
        deepArray.put(ScanType.KAKAO_TALK, AttributionContext.kakaoTalkCleaner());
        deepArray.put(ScanType.TELEGRAM, AttributionContext.telegramCleaner());
        deepArray.put(ScanType.VIBER, AttributionContext.viberCleaner());
        deepArray.put(ScanType.TIKTOK, AttributionContext.tiktokCleaner());
        this.modules = deepArray;
        ArrayMap fileArray = new ArrayMap();
        fileArray.put(ScanType.APK, AttributionContext.apkCleaner());
        fileArray.put(ScanType.DUPLICATE_FILE, AttributionContext.duplicateFileCleaner());
        fileArray.put(ScanType.BIG_FILE, AttributionContext.bigFileCleaner());
        this.fileModules = fileArray;
        this.scanStates = new SparseIntArray();
        this.watchedTypes = new int[]{
                ScanType.DEEP_CLEAN.getValue(),
                ScanType.WECHAT.getValue(),
                ScanType.QQ.getValue(),
                ScanType.WHATSAPP.getValue(),
                ScanType.FACEBOOK.getValue(),
                ScanType.IMAGE.getValue(),
                ScanType.VIDEO.getValue(),
                ScanType.AUDIO.getValue(),
                ScanType.DOCUMENT.getValue(),
                ScanType.DOWNLOAD.getValue(),
                ScanType.LINE.getValue(),
                ScanType.KAKAO_TALK.getValue(),
                ScanType.TELEGRAM.getValue(),
                ScanType.VIBER.getValue(),
                ScanType.TIKTOK.getValue()
        };
        this.results = new ArrayList();
        this.callback = new ScanCallback() {
            @Override
            public void onProgress(ScanType scanType, int progress) {
                ScanType _scanType = scanType;
                Intrinsics.checkNotNullParameter(_scanType, "scanType");
                ScanListener listener = ScanManager2.this.currentListener;
                if (listener != null) {
                    // Progress values are forwarded as each module reports them and are not
                    // combined across modules, so values from different modules can arrive
                    // interleaved.
                    listener.onProgress(ScanType.ALL, progress);
                }

            }

            @Override
            public void onResult(ScanType scanType, ArrayList<JunkItem> items, boolean stopped) {
                ScanType _scanType = scanType;
                Intrinsics.checkNotNullParameter(_scanType, "scanType");
                ArrayList<JunkItem> _items = items;
                // A null item list returns before the type is marked, so that type still counts as
                // not reported.
                if (_items == null) {
                    return;
                }

                // each scan type is only taken once
                if (ScanManager2.this.scanStates.get(scanType.getValue(), -1) != -1) {
                    return;
                }

                // the deep clean result also starts the file scanners
                if (scanType == ScanType.DEEP_CLEAN && !ScanManager2.this.stopRequested) {
                    // The file modules get this callback, so their results come back through this
                    // same method.
                    Iterator iterator = ScanManager2.this.fileModules.entrySet().iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        Map.Entry entry = (Map.Entry) iterator.next();
                        Object key = entry.getKey();
                        Intrinsics.checkNotNullExpressionValue(key, "it.key");
                        ((AudioCleaner) entry.getValue()).startScan((ScanType) key, this);
                    }
                }

                // Marked before the group is built, so a repeat report for the same type stops at
                // the check above.
                ScanManager2.this.scanStates.put(scanType.getValue(), 1);

                // the reported items become the children of one group for this scan type
                JunkItem group = new JunkItem();
                group.setChildren(new ArrayList<>());
                // Each reported item is copied into a CleanItem child and its sizes are added to
                // the group totals; children of 300 total/100 selected and 200 total/200 selected
                // give a group of 500 total and 300 selected.
                for (JunkItem source : _items) {
                    CleanItem child = new CleanItem();
                    child.setType(source.getType());
                    child.setTotalSize(source.getTotalSize());
                    child.setSelectedSize(source.getSelectedSize());
                    child.setChildren(source.getChildren());
                    child.setName(source.getName());
                    child.setIcon(source.getIcon());
                    child.setDescription(source.getDescription());
                    // A child starts checked only when its selected size equals its total size; in
                    // the example above only the second child would be checked.
                    child.setChecked(child.getSelectedSize() == child.getTotalSize());
                    group.setTotalSize(group.getTotalSize() + child.getTotalSize());
                    group.setSelectedSize(group.getSelectedSize() + child.getSelectedSize());
                    group.getChildren().add(child);
                }

                String resAlias = null;
                // Each category type gets its own group id and resource alias string; any type not
                // listed, such as those of the file modules, falls to default.
                switch (scanType) {
                    case DEEP_CLEAN:
                        group.setId(6001);
                        resAlias = "str_res_alis_deep";
                        break;
                    case WECHAT:
                        group.setId(6002);
                        resAlias = "str_res_alis_wechat";
                        break;
                    case QQ:
                        group.setId(6003);
                        resAlias = "str_res_alis_qq";
                        break;
                    case WHATSAPP:
                        group.setId(6004);
                        resAlias = "str_res_alis_whatsapp";
                        break;
                    case FACEBOOK:
                        group.setId(6005);
                        resAlias = "str_res_alis_facebook";
                        break;
                    case IMAGE:
                        group.setId(6006);
                        resAlias = "str_res_alis_image";
                        break;
                    case VIDEO:
                        group.setId(6007);
                        resAlias = "str_res_alis_video";
                        break;
                    case AUDIO:
                        group.setId(6008);
                        resAlias = "str_res_alis_audio";
                        break;
                    case DOCUMENT:
                        group.setId(6009);
                        resAlias = "str_res_alis_document";
                        break;
                    case DOWNLOAD:
                        group.setId(6010);
                        resAlias = "str_res_alis_download";
                        break;
                    case LINE:
                        group.setId(6011);
                        resAlias = "str_res_alis_line";
                        break;
                    case KAKAO_TALK:
                        group.setId(6012);
                        resAlias = "str_res_alis_kakao_talk";
                        break;
                    case TELEGRAM:
                        group.setId(6013);
                        resAlias = "str_res_alis_telegram";
                        break;
                    case VIBER:
                        group.setId(6014);
                        resAlias = "str_res_alis_viber";
                        break;
                    case TIKTOK:
                        group.setId(6015);
                        resAlias = "str_res_alis_tiktok";
                        break;
                    default:
                        // With no group the type is still marked in scanStates, and the completion
                        // check below still runs.
                        group = null;
                        break;
                }

                if (group != null) {
                    group.setResAlias(resAlias);
                    String name = group.getName();
                    // No name is set on the new group here, so the title falls back to the empty
                    // string whenever getName returns null.
                    group.setTitle(name == null ? "" : name);
                    ScanManager2.this.results.add(group);
                }

                ScanManager2 self = ScanManager2.this;
                boolean stop = self.stopRequested;
                // Completion needs either a stop request or every watched type present in
                // scanStates; finished keeps later results from delivering a second time.
                if (!self.finished && (stop || self.allFinished(self.watchedTypes))) {
                    ScanManager2.this.scanning = false;
                    ScanManager2.this.finished = true;
                    long now = SystemClock.elapsedRealtime();
                    long elapsed = now - ScanManager2.this.startTime;
                    ScanCallback currentCallback = null;
                    ScanListener listener = ScanManager2.this.currentListener;
                    // Only a listener that also implements ScanCallback receives the combined
                    // list; a plain ScanListener gets progress, group and path events but no final
                    // result.
                    if (listener instanceof ScanCallback) {
                        currentCallback = (ScanCallback) listener;
                    }

                    if (currentCallback != null) {
                        // The stop flag is passed as stopped, so the listener can tell an early
                        // stop from a full run.
                        currentCallback.onResult(ScanType.ALL, ScanManager2.this.results, stop);
                    }

                    // Cleared after delivery so the next run starts without a pending stop;
                    // startScan clears it too.
                    ScanManager2.this.stopRequested = false;
                }
            }

            @Override
            public void onGroupFound(ScanType scanType, int groupId, JunkItem item) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                ScanListener listener = ScanManager2.this.currentListener;
                if (listener != null) {
                    // Groups found by any module are forwarded at once with type ALL, separately
                    // from the grouping done in onResult.
                    listener.onGroupFound(ScanType.ALL, groupId, item);
                }

            }

            @Override
            public void onResultProvided(ScanType scanType, ResultProvider provider, boolean stopped) {
                // Provider-based results go to CacheUtils together with this callback instead of
                // through the grouping in onResult.
                CacheUtils.handleResult(this, scanType, provider);
            }

            @Override
            public void onPathScanned(ScanType scanType, String path, long bytes, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");
                ScanListener listener = ScanManager2.this.currentListener;
                if (listener != null) {
                    // The path, byte count and bundle pass through unchanged; only the type
                    // becomes ALL.
                    listener.onPathScanned(ScanType.ALL, path, bytes, data);
                }

            }

            @Override
            public void onError(CleanError cleanError) {
                // Errors go to CacheUtils with this callback and mark no type in scanStates.
                CacheUtils.handleError(this, cleanError);
            }
        };
    }

    /**
     * Returns true only when every given type value has an entry in scanStates; if only DEEP_CLEAN
     * and WECHAT have reported, the first missing value returns false. An empty array returns
     * true.
     */
    public final boolean allFinished(int[] types) {
        synchronized (scanStates) {
            int length = types.length;

            for (int i = 0; i < length; ++i) {
                int t = types[i];
                // The default -500 comes back only for an absent key, because every stored value
                // is 1.
                if (scanStates.get(t, -500) == -500) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * The listener is taken from startScan rather than set here.
     */
    @Override
    public void setListener(ScanListener listener) {
    }

    /**
     * Ignores scanType and always starts every category module, after resetting all per-run state.
     */
    @Override
    public void startScan(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.currentListener = listener;
        this.scanning = true;
        this.stopRequested = false;
        this.finished = false;
        // Clearing results and scanStates before any module starts drops the previous run's groups
        // and makes every type count as unreported again.
        this.results.clear();
        this.scanStates.clear();
        this.startTime = SystemClock.elapsedRealtime();
        Iterator iterator = this.modules.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            ((AudioCleaner) entry.getValue()).startScan((ScanType) key, this.callback);
        }

    }

    /**
     * Ignores scanType and stops every category and file module; the combined result is then
     * delivered by the next result that arrives, with stopped set to true.
     */
    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.stopRequested = true;
        Iterator iterator = this.modules.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            ((AudioCleaner) entry.getValue()).stopScan((ScanType) key);
        }

        iterator = this.fileModules.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Intrinsics.checkNotNullExpressionValue(key, "it.key");
            ((AudioCleaner) entry.getValue()).stopScan((ScanType) key);
        }

    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Returns the combined flag whatever scanType is; startScan sets it and only the combined
        // delivery clears it.
        return this.scanning;
    }

    @Override
    public void applyResults(ArrayList<CleanItem> items, CleanListener callback) {
        // Cleaning is handed to CacheUtils along with this manager and the given listener.
        CacheUtils.handleApply(this, callback);
    }

}
