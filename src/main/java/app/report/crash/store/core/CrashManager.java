/*
 * Wires together the crash-reporting parts for one process and exposes one shared instance. The
 * constructor builds the child section adapter first, because the task scheduler, native crash
 * handler and crash store all receive it. It also links the client info object to the native
 * handler before the store is created. Most later calls pass straight through: native toggles go
 * to the handler, store toggles go to the store, and an attribution update reaches the scheduler,
 * then the handler, then the store. A delayed background job uploads saved crash records while
 * holding a file lock.
 */
package app.report.crash.store.core;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.report.crash.listener.CrashListener;
import app.report.crash.model.AsyncTaskRunner;
import app.report.crash.model.ByteTextDecoder;
import app.report.crash.model.CellEncoder;
import app.jce.model.ParcelMaps;
import app.report.crash.model.PlugEvent;
import app.report.crash.model.ReportListener;
import app.report.crash.model.ReportLog;
import app.report.crash.store.core.persist.CrashStore;
import app.report.crash.store.data.attribution.AttributionContext;
import app.report.crash.store.data.attribution.AttributionInfo;
import app.report.crash.store.data.info.ClientInfo;
import app.report.crash.store.data.info.ProcessUtil;

public final class CrashManager {

    /**
     * Bit set read by the hasBit methods. The default 31 is binary 11111, so bits 1, 2, 4, 8 and
     * 16 all report true until setFlags replaces the value.
     */
    public int mFlags = 31;
    public final Context mContext;
    public final TaskScheduler mTaskScheduler;
    public final ChildSectionAdapter mChildAdapter;
    public final CrashStore mStore;
    public final NativeCrashHandler mNativeHandler;
    public AttributionContext mAttribution;
    /**
     * Assigned only by getOrCreate and returned by getInstance, so getInstance yields null until
     * getOrCreate has run once.
     */
    public static CrashManager sInstance;
    public static int sProcessType;
    public static String sProcessName;

    public static synchronized CrashManager getInstance() {
        return sInstance;
    }

    public static Context getContext(CrashManager manager) {
        return manager.mContext;
    }

    public static int sMaxRetries = 2;
    public static int sBufferSize = 20480;
    /**
     * 604800000 ms equals seven days (7 × 24 × 3600 × 1000).
     */
    public static long sMaxAgeMillis = 604800000;
    public static int sLogBufferSize = 20480;
    public static boolean sReportEnabled = true;
    public static boolean sEnabled = false;

    public static String sUrl;


    /**
     * Only the first call builds the manager. Later calls return that same instance and ignore all
     * their arguments, including a different context or process type.
     */
    public static synchronized CrashManager getOrCreate(
            int processType, Context context, boolean enabled,
            CrashListener callback,
            ReportListener emptyCallback,
            String attribution) {
        if (sInstance == null) {
            sInstance = new CrashManager(
                    processType,
                    context, AsyncTaskRunner.getInstance(), enabled, callback, emptyCallback, attribution
            );
        }

        return sInstance;
    }

    public CrashManager(
            int processType, Context context,
            AsyncTaskRunner appInfo, boolean enabled,
            CrashListener callback,
            ReportListener emptyCallback,
            String attribution) {
        // This field is static, so each construction overwrites the process type seen through
        // every instance.
        sProcessType = processType;
        mContext = ParcelMaps.toAppContext(context);
        mAttribution = AttributionContext.getInstance();
        ByteTextDecoder decoder = ByteTextDecoder.getInstance();
        PlugEvent registry = PlugEvent.getInstance();
        // The adapter is built before the scheduler, native handler and store because each of them
        // takes it as an argument.
        mChildAdapter = new ChildSectionAdapter(processType, mContext, decoder, registry,
                mAttribution, callback, emptyCallback);
        ClientInfo serializer =
                ClientInfo.getInstance(mContext);
        mTaskScheduler = new TaskScheduler(mContext, mChildAdapter, mAttribution, serializer);
        mNativeHandler = NativeCrashHandler.getInstance(mContext, serializer, mChildAdapter, mAttribution, appInfo, enabled, attribution);
        // Set before CrashStore.create so the store receives a client info object that already
        // refers to the native handler.
        serializer.nativeCrashHandler = mNativeHandler;
        mStore = CrashStore.create(
                mContext, mAttribution, serializer, appInfo, registry, mChildAdapter, callback
        );
    }
    public final void enableNative() {
        mNativeHandler.setUserOpened(true);
    }

    public final boolean hasBit16() {
        return (mFlags & 16) > 0;
    }

    public final void setLocked(boolean lock) {

    }

    public final void checkNativeState() {
        // Pending native crash records are checked only when the process name held in ClientInfo
        // matches the name of the process this code runs in.
        if (ClientInfo.getInstance().processName
                .equals(
                        ProcessUtil.getProcessName(mContext)
                )) {
            mNativeHandler.checkUploadRecordCrash();
        }
    }

    public final void stopNative() {
        mNativeHandler.disableCatchAnrTrace();
    }

    public final void disableNative() {
        mNativeHandler.setUserOpened(false);
    }
    public final void enableStore() {
        mStore.setEnabled(true);
    }

    public final boolean hasBit8() {
        return (mFlags & 8) > 0;
    }

    public final void disableStore() {
        mStore.setEnabled(false);
    }

    public final boolean hasBit2() {
        return (mFlags & 2) > 0;
    }

    public final void resetNative() {
        mNativeHandler.removeEmptyNativeRecordFiles();
    }

    public final boolean hasBit1() {
        return (mFlags & 1) > 0;
    }

    public final boolean hasBit4() {
        return (mFlags & 4) > 0;
    }

    public final void addEntry(CrashEntry crashEntry) {
        mChildAdapter.addCrashEntry(crashEntry);
    }

    public final void setFlags(int flags) {
        mFlags = flags;
    }

    public final boolean isStoreReady() {
        return mStore.isReady();
    }

    public final void uploadLocalCrashes(long delay) {
        AsyncTaskRunner.getInstance().postDelayed(new Thread() {
            @Override
            public final void run() {
                // If the shared lock file can't be taken, the job logs this and returns without
                // uploading anything.
                if (!ParcelMaps.tryLockFile(getContext(CrashManager.this),
                        "local_crash_lock", 10000L))
                {
                    ReportLog.info("Failed to lock file for uploading local crash.");
                    return;
                }

                CellEncoder.getInstance().refresh();
                List<CrashRecord> list = mChildAdapter.getLocalCrashes();

                if (list != null && list.size() > 0) {
                    ReportLog.info("Size of crash list: %s", list.size());
                    int count = list.size();
                    List<CrashRecord> lists;
                    // Only the 20 newest crashes are uploaded
                    if (count > 20L) {
                        lists = new ArrayList<CrashRecord>();
                        // compareTo orders records by ascending timestamp, so the loop walks back
                        // from the end and takes the newest first. With 25 records it takes
                        // indices 24 down to 5.
                        Collections.sort(list);

                        for (int startIndex = 0; startIndex < 20L; ++startIndex) {
                            lists.add(list.get(count - 1 - startIndex));
                        }
                    } else {
                        lists = list;
                    }

                    list = lists;
                    // Without sorting, lists of 20 or fewer records are passed on in the order the
                    // adapter returned them.
                    mChildAdapter.uploadCrashes(list, 0L, false, false, false);
                } else {
                    ReportLog.info("no crash need to be uploaded at this start");
                }

                // The lock is released only after the upload call returns, so the whole
                // read-and-upload step runs while the lock is held.
                ParcelMaps.unlockFile(getContext(CrashManager.this), "local_crash_lock");
            }
        }, delay);
    }

    public final void runTasks() {
        mTaskScheduler.start();
    }


    public final void setAttribution(AttributionInfo attribution) {
        mTaskScheduler.updateAttribution(attribution);
        mNativeHandler.onStrategyChanged(attribution);
        mStore.reload();
    }

}
