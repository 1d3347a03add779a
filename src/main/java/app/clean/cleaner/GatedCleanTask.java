/*
 * Runs one scan of the subclass's ScanType at a time through AppContextHolder and passes its
 * events on to registered ScanListeners and CleanCallbacks. start sets the running flag under lock
 * and returns early if a scan is already going, so later callers join the current run by
 * registering. Progress events are forwarded without removing anyone. A finish or a non-scanning
 * error clears the flag, then delivers the outcome once to each listener and callback and removes
 * it, so a registration lasts for a single run.
 */
package app.clean.cleaner;

import android.os.Bundle;

import app.common.StringDecoder;
import app.clean.AppContextHolder;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.scan.model.SdkState;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 负责执行特定类型的扫描任务，并处理扫描过程中的各种回调。
 */
public abstract class GatedCleanTask {

    /**
     * The list is created on first access in SYNCHRONIZED mode, so concurrent first calls share
     * one list. The ArrayList itself is not thread-safe, which is why every use below locks on it.
     */
    public final Lazy cleanCallbacksLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CleanCallbackListFactory.INSTANCE);
    public final List<CleanCallback> getCleanCallbacks() {
        return (List<CleanCallback>)cleanCallbacksLazy.getValue();
    }

    public final Lazy scanListenersLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScanListenerListFactory.INSTANCE);
    public final List<ScanListener> getScanListeners() {
        return (List<ScanListener>)scanListenersLazy.getValue();
    }

    /**
     * Guards reads and writes of running so that start's check-and-set happens as one step.
     */
    public final Object lock = new Object();
    public final AtomicBoolean running = new AtomicBoolean(false);

    static {
        StringDecoder.decode("");
    }

    public GatedCleanTask() {}

    public GatedCleanTask(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * 检查任务是否正在运行
     *
     * @return 如果任务正在运行返回 true，否则返回 false
     */
    public final boolean isRunning() {
        synchronized (lock) {
            return running.get();
        }
    }

    /**
     * 添加清理完成回调
     *
     * @param callback 清理回调
     */
    public final void addCallback(CleanCallback callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        // Locks on the list because the scan callbacks iterate over it and remove entries under
        // the same lock.
        synchronized (getCleanCallbacks()) {
            getCleanCallbacks().add(callback);
        }
    }

    /**
     * 添加扫描监听器并启动扫描
     *
     * @param listener 扫描监听器
     */
    public final void addScanListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        synchronized (getScanListeners()) {
            getScanListeners().add(listener);
        }
        // Registering a listener also triggers a scan. If one is already running, start returns at
        // once and the listener receives the rest of the current run's events.
        this.start();
    }

    /**
     * 获取扫描任务对应的扫描类型
     *
     * @return 扫描类型
     */
    public abstract ScanType getScanType();

    /**
     * 启动扫描任务，如果任务未运行则开始新的扫描
     */
    public void start() {
        synchronized (lock) {
            // A second caller arriving while a scan runs returns here, so each task has at most
            // one startScan in flight.
            if (running.get()) {
                return;
            }
            running.compareAndSet(false, true);
        }
        
        // The anonymous listener is handed to AppContextHolder, and it is removed from there again
        // when the run finishes or fails.
        AppContextHolder.INSTANCE.startScan(getScanType(), new ScanListener() {
            @Override
            public void onGroupFound(ScanType type, int groupId, JunkItem group) {
                Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                synchronized (getScanListeners()) {
                    for (ScanListener listener : getScanListeners()) {
                        listener.onGroupFound(type, groupId, group);
                    }
                }
            }

            @Override
            public void onCleaned(ScanType type, int percent) {
                Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                synchronized (getScanListeners()) {
                    for (ScanListener listener : getScanListeners()) {
                        listener.onCleaned(type, percent);
                    }
                }
            }

            @Override
            public void onScanFinished(ScanType type, ResultProvider reason, boolean isClean) {
                Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(reason, StringDecoder.decode(""));
                // The size passed to every callback is derived once per run from the result
                // provider and this task's ScanType.
                long size = Encoder.calculateSize(reason, getScanType());
                AppContextHolder.INSTANCE.removeCallback(this);
                // Running is cleared before anyone is notified. A listener or callback that calls
                // start from its handler, as ApkCleaner's CacheEntry callback does, therefore
                // begins a new scan instead of being ignored.
                synchronized (lock) {
                    running.compareAndSet(true, false);
                }
                
                synchronized (getScanListeners()) {
                    Iterator<ScanListener> iterator = getScanListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onScanFinished(type, reason, isClean);
                        // Each listener is removed right after it is told, so it gets one finish
                        // per registration and must register again for the next run.
                        iterator.remove();
                    }
                }
                
                synchronized (getCleanCallbacks()) {
                    Iterator<CleanCallback> iterator = getCleanCallbacks().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSuccess(size);
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onError(CleanError error) {
                Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
                // An SDK_SCANNING error is ignored: running stays true and all registrations are
                // kept, waiting for a later finish or error.
                if (error.getCode() == SdkState.SDK_SCANNING.getCode()) {
                    return;
                }
                AppContextHolder.INSTANCE.removeCallback(this);
                synchronized (lock) {
                    running.compareAndSet(true, false);
                }
                
                synchronized (getScanListeners()) {
                    Iterator<ScanListener> iterator = getScanListeners().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onError(error);
                        iterator.remove();
                    }
                }
                
                synchronized (getCleanCallbacks()) {
                    Iterator<CleanCallback> iterator = getCleanCallbacks().iterator();
                    while (iterator.hasNext()) {
                        // Callbacks learn of the failure through onError instead of onSuccess, and
                        // are removed the same way.
                        iterator.next().onError(error);
                        iterator.remove();
                    }
                }
            }

            @Override
            public void onCleanFinished(ScanType type, String event, long timestamp, Bundle extra) {
                Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
                // Clean-finished events are only forwarded; unlike the finish and error paths,
                // nothing is removed or reset.
                synchronized (getScanListeners()) {
                    for (ScanListener listener : getScanListeners()) {
                        listener.onCleanFinished(type, event, timestamp, extra);
                    }
                }
            }
        });
    }
}
