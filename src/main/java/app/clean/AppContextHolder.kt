/*
 * Holds the Application, the options and labels from init, and the flags that say whether a scan
 * or a cleanup is running. init stores its inputs and, the first time, runs the cache initializer
 * and starts rule updates; before that, scan, stop, remove and cleanup calls return early or
 * report SDK_NOT_INIT. startScan moves to the main thread and registers a wrapper callback with
 * ScanApi that fans each event out to listeners and the caller, throttling progress. sortList
 * hands a list to ScanApi.performCleanup and batches deleted paths back on the main thread.
 */
package app.clean

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.ArrayMap
import app.callback2.ScanCallback
import app.callback2.ScanModule
import app.clean.model.ScanConfig
import app.clean.model.ScanLabels
import app.clean.model.ScanOptions
import app.clean.result.CleanItem
import app.clean.result.JunkItem
import app.clean2.DeleteType
import app.contract.Initializer
import app.cleanup.CleanupListener
import app.report.ReportListener
import app.rules.RuleUpdater
import app.scan.api.SdkHolder
import app.scan.cache.CacheEntry
import app.scan.cache.RecordStore
import app.scan.cache.ResultFilter
import app.scan.grouping.model.ResultProvider
import app.scan.model.CleanError
import app.scan.model.ScanListener
import app.scan.model.ScanType
import app.scan.model.SdkState
import app.scan.result.ListScanReport
import app.scan2.ScanApi
import app.scan3.ProgressTicker
import app.storage2.CoroutineScopeHolder
import app.storage2.MainHandler
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * The clean facade: the application the scan and clean engines work in, their state, and the
 * scan, clean and delete calls every feature goes through.
 */
object AppContextHolder {
    /** The facade itself, as the callers that name it `instance` reach it. */
    @JvmField
    val instance: AppContextHolder = this

    /**
     * True while a cleanup started by sortList runs; startScanInternal rejects new scans with
     * SDK_CLEANING while it is set. It is volatile so each thread reads the latest write.
     */
    @Volatile
    private var cleaning = false

    private var app: Application? = null

    /**
     * Set on every init call; reading it before the first init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiConfig: ScanLabels

    /**
     * Set when a scan starts and cleared in onScanFinished; it is one flag for all scan types, so
     * a finished scan clears it even while another type is still scanning.
     */
    @Volatile
    private var inProgress = false

    @JvmField
    var appId: String? = null

    lateinit var scanConfig: ScanOptions

    /**
     * -1 until the first init, then 1; only 1 counts as initialized.
     */
    private val initState = AtomicInteger(-1)

    fun setApp(application: Application?) {
        app = application
    }

    val application: Application?
        get() = app

    @JvmStatic
    val context: Context?
        get() = application

    /**
     * Checked first by removeCallback, stopScan, startScanInternal and sortList.
     */
    val isInitialized: Boolean
        get() = initState.get() == 1

    val isScanning: Boolean
        get() = inProgress

    /**
     * Reflects only the scan flag, not the cleanup flag.
     */
    val isBusy: Boolean
        get() = isScanning

    fun setScanState(flag: Boolean) {
        inProgress = flag
    }

    val isCleaning: Boolean
        get() = cleaning

    /**
     * Writes the cleanup flag read by isCleaning, not the scan flag; sortList sets it before
     * cleanup starts, and its listener clears it on the main thread in onProgress.
     */
    fun setScanningFlag(flag: Boolean) {
        cleaning = flag
    }

    /** The scan options init was given; engines read their limits from them. */
    @JvmStatic
    val config: ScanOptions
        get() = scanConfig

    @JvmStatic
    val appContext: Context?
        get() = application

    /** The device's memory class, which ScanCoordinator compares with a cached result's stamp (TypedScanResult.total). */
    fun getDeviceInfo(): ActivityManager = context!!.getSystemService(ActivityManager::class.java)!!

    /** The free memory stamped on each scan result (TypedScanResult.total) and compared by FastScanEngine. */
    val memoryInfo = FreeMemory

    object FreeMemory {
        /**
         * Converts availMem from bytes to whole megabytes, rounding down; e.g. 3,221,225,472 bytes
         * gives 3072. It calls getDeviceInfo, which needs setApp to have run first or the !!
         * throws.
         */
        fun freeMemoryMb(): Int {
            val info = ActivityManager.MemoryInfo()
            getDeviceInfo().getMemoryInfo(info)
            return (info.availMem / (1024 * 1024)).toInt()
        }
    }

    /**
     * Reset to false at the start of each sortList call and passed to every reportDeleteEnd of
     * that cleanup.
     */
    @Volatile
    private var cleanCancelled = false

    /**
     * Created on first use, so referencing the facade does not build the scan engine.
     */
    val scanApi: ScanApi by lazy { ScanApi() }
    /**
     * Holds the start time of each scan type in elapsedRealtime milliseconds, which onScanFinished
     * reads to compute duration; a type with no entry counts from 0.
     */
    private val scanning: ArrayMap<ScanType, Long> = ArrayMap()
    /**
     * Extra listeners that get every scan event; the list is only read or changed while
     * synchronized on itself.
     */
    private var running: ArrayList<ScanListener?> = ArrayList()

    fun setLogApi(logApiImpl: ReportListener) {
        SdkHolder.logApiImpl = logApiImpl
    }

    /**
     * Every call overwrites app, appId, options and labels, but only the first runs the cache
     * initializer and startSync; a null scanOptions falls back to default built options.
     */
    fun init(application: Application, dependencies: ScanConfig) {
        setApp(application)
        appId = dependencies.appId
        val config = dependencies.scanOptions
        scanConfig = config ?: ScanOptions.Builder().build()
        apiConfig = dependencies.labels
        // The check comes after the assignments, so a repeated init still refreshes the stored
        // inputs.
        if (initState.get() == 1) return
        initState.set(1)
        (ScanModule.cacheInitializer.value as Initializer).initialize()
        startSync()
    }

    fun startSync() {
        // Rules are requested before descriptions, both through the same RuleUpdater holder.
        RuleUpdater.Holder.INSTANCE.updateRules(true, false)
        RuleUpdater.Holder.INSTANCE.updateDescriptions(true, false)
    }

    /**
     * Copies under the lock so listeners are called without holding it; returns null for an empty
     * list.
     */
    private fun listenerSnapshot(): Array<Any?>? {
        synchronized(running) {
            return if (running.size > 0) running.toArray() else null
        }
    }

    /**
     * Removes the listener from both the local list and ScanApi; does nothing before init.
     */
    fun removeCallback(callback: ScanListener?) {
        if (!isInitialized) return
        synchronized(running) {
            running.remove(callback)
        }
        scanApi.removeListener(callback)
    }

    fun stopScan(scanType: ScanType) {
        if (!isInitialized) return
        scanApi.stopScan(scanType)
    }

    /**
     * startScanInternal always runs on the main thread; when called from another thread, the call
     * is posted and returns before any check runs, so errors arrive later.
     */
    fun startScan(scanType: ScanType, callback: ScanListener?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            startScanInternal(scanType, callback)
        } else {
            MainHandler.getHandler().post { startScanInternal(scanType, callback) }
        }
    }

    /**
     * Checks run in order, and the first failure goes to callback.onError and ends the call: not
     * initialized, the same type already scanning, then a cleanup running. A null callback hears
     * nothing.
     */
    private fun startScanInternal(scanType: ScanType, callback: ScanListener?) {
        if (!isInitialized) {
            callback?.onError(
                CleanError(scanType, SdkState.SDK_NOT_INIT.code, SdkState.SDK_NOT_INIT.message)
            )
            return
        }
        if (scanApi.isScanning(scanType)) {
            callback?.onError(
                CleanError(scanType, SdkState.SDK_SCANNING.code, SdkState.SDK_SCANNING.message)
            )
            return
        }
        if (isCleaning) {
            callback?.onError(
                CleanError(scanType, SdkState.SDK_CLEANING.code, SdkState.SDK_CLEANING.message)
            )
            return
        }
        val ticker = ProgressTicker(scanType)
        val interlayerCallback = object : ScanCallback {
            // lastTime and interval throttle onCleanFinished to one forward per 100 ms.
            private var lastTime = 0L
            private val interval = 100L

            override fun onResult(scanType: ScanType, items: ArrayList<JunkItem>?, finished: Boolean) {
                var filtered: ArrayList<JunkItem>? = null
                try {
                    // A throwing filter leaves filtered null, and the report below is then built
                    // with a null list.
                    filtered = ResultFilter.filter(items)
                } catch (e: Throwable) {
                    // A failed filter leaves the result null.
                }
                if (filtered != null) {
                    for (item in filtered) {
                        if (item == null) continue
                        // Each non-null item gets a fresh CacheEntry stored under its key.
                        CacheEntry.put(item.key, CacheEntry())
                    }
                }
                onScanFinished(scanType, ListScanReport(scanType, filtered), finished)
            }

            override fun onError(failInfo: CleanError) {
                ScanListener.Checks.checkFail(this, failInfo)
            }

            // Delivered on the calling thread, unlike the other events: registered listeners
            // first, then the caller's callback.
            override fun onGroupFound(scanType: ScanType, index: Int, item: JunkItem?) {
                val listeners = listenerSnapshot()
                if (listeners != null) {
                    for (listener in listeners) {
                        (listener as ScanListener?)?.onGroupFound(scanType, index, item)
                    }
                }
                callback?.onGroupFound(scanType, index, item)
            }

            // The ticker's progress feed ends here; the fan-out runs in CoroutineScopeHolder.scope
            // rather than on the calling thread.
            override fun onCleaned(scanType: ScanType, progress: Int) {
                CoroutineScopeHolder.scope.launch {
                    val listeners = listenerSnapshot()
                    if (listeners != null) {
                        for (listener in listeners) {
                            (listener as ScanListener?)?.onCleaned(scanType, progress)
                        }
                    }
                    callback?.onCleaned(scanType, progress)
                }
            }

            override fun onScanFinished(scanType: ScanType, scanResult: ResultProvider, finished: Boolean) {
                // Duration is now minus this type's stored start time; the report goes out before
                // the scan flag is cleared.
                val totalSize = scanResult.result.totalSize
                val record = RecordStore.current()
                val extra = record?.detail?.value ?: 0L
                SdkHolder.logApiImpl?.reportScanEnd(
                    scanType,
                    finished,
                    SystemClock.elapsedRealtime() - (scanning[scanType] ?: 0L),
                    totalSize,
                    extra
                )
                setScanState(false)
                CoroutineScopeHolder.scope.launch {
                    // Progress is set to 100 before the ticker handler is triggered again, which
                    // also stops onCleanFinished from forwarding.
                    ticker.progress = 100
                    ticker.handler.removeMessages(scanType.value)
                    ticker.handler.sendEmptyMessage(scanType.value)
                    val listeners = listenerSnapshot()
                    if (listeners != null) {
                        for (listener in listeners) {
                            (listener as ScanListener?)?.onScanFinished(scanType, scanResult, finished)
                        }
                    }
                    callback?.onScanFinished(scanType, scanResult, finished)
                }
            }

            override fun onCleanFinished(scanType: ScanType, scanPath: String, size: Long, bundle: Bundle?) {
                val now = System.currentTimeMillis()
                // Forwards only while progress is under 100 and more than 100 ms after the last
                // forward; e.g. calls at 0, 50 and 120 ms forward the first and third. Exactly 100
                // ms later is dropped, and dropped calls are not replayed.
                if (ticker.progress < 100 && now - lastTime > interval) {
                    lastTime = now
                    CoroutineScopeHolder.scope.launch {
                        val listeners = listenerSnapshot()
                        if (listeners != null) {
                            for (listener in listeners) {
                                (listener as ScanListener?)?.onCleanFinished(scanType, scanPath, size, bundle)
                            }
                        }
                        callback?.onCleanFinished(scanType, scanPath, size, bundle)
                    }
                }
            }
        }
        // The ticker is wired and reset before the scan starts, so its first tick already goes
        // through onCleaned.
        ticker.onProgress = { progress -> interlayerCallback.onCleaned(scanType, progress) }
        ticker.progress = 0
        ticker.startTime = SystemClock.elapsedRealtime()
        ticker.handler.removeMessages(scanType.value)
        ticker.handler.sendEmptyMessage(scanType.value)
        SdkHolder.logApiImpl?.reportScanStart(scanType)
        // Stored before the callback is registered, so any result delivered from addListener
        // already finds a start time.
        scanning[scanType] = SystemClock.elapsedRealtime()
        setScanState(true)
        scanApi.addListener(scanType, interlayerCallback)
    }

    @JvmStatic
    fun sortList(list: ArrayList<CleanItem>?, callback: app.scan.model.ScanCallback) {
        // Before init the call returns without ever calling callback.
        if (!isInitialized) return
        val item = object : CleanupListener {
            private var lastPostTime = 0L
            private var startTime = 0L
            private val interval = 100L
            // Paths deleted since the last flush; the list also acts as a marker in onPathsFound,
            // which drains it when it is passed itself.
            private val pendingPaths = CopyOnWriteArrayList<String>()
            private var pendingSize = AtomicLong(0L)

            override fun onComplete() {
                lastPostTime = 0L
                pendingPaths.clear()
                pendingSize.set(0L)
                // Marks the start used for durations in onItemProcessed; before onComplete runs,
                // startTime is 0 and the duration equals time since boot.
                startTime = SystemClock.elapsedRealtime()
            }

            override fun onItemProcessed(deleteType: DeleteType, size: Long, finished: Boolean) {
                val record = RecordStore.current()
                val extra = record?.detail?.value ?: 0L
                val duration = SystemClock.elapsedRealtime() - startTime
                SdkHolder.logApiImpl?.reportDeleteEnd(ScanType.UNKNOW, cleanCancelled, deleteType, duration, size, extra)
                // Only a CACHE delete ends the cleanup from here, through onProgress, which
                // flushes remaining paths and clears the cleanup flag.
                if (deleteType == DeleteType.CACHE) {
                    onProgress(size, false)
                }
            }

            override fun onPathsFound(filePaths: List<String>, size: Long) {
                var batch: List<String> = filePaths
                var batchSize = size
                // Identity check: a posted flush passes pendingPaths itself, so it is copied and
                // emptied under the lock, while a list from elsewhere is forwarded unchanged. A
                // flush that finds the list already drained still reaches the callback with an
                // empty batch and size 0.
                if (filePaths === pendingPaths) {
                    synchronized(pendingPaths) {
                        batch = ArrayList(pendingPaths)
                        batchSize = pendingSize.get()
                        pendingPaths.clear()
                        pendingSize.set(0L)
                    }
                }
                callback.onPathsFound(batch, batchSize)
            }

            override fun onFileDeleted(filePath: String, size: Long) {
                val now = System.currentTimeMillis()
                synchronized(pendingPaths) {
                    pendingPaths.add(filePath)
                    pendingSize.addAndGet(size)
                }
                // At most one flush is posted per 100 ms; paths added before it runs join its
                // batch, and paths after the last post wait for onProgress.
                if (now - lastPostTime > interval) {
                    lastPostTime = now
                    MainHandler.getHandler().post { onPathsFound(pendingPaths, pendingSize.get()) }
                }
            }

            override fun onProgress(size: Long, success: Boolean) {
                MainHandler.getHandler().post {
                    // Flushes the remaining pending paths before the cleanup flag is cleared and
                    // the final size is reported, all on the main thread.
                    if (!pendingPaths.isEmpty()) {
                        onPathsFound(pendingPaths, pendingSize.get())
                    }
                    setScanningFlag(false)
                    callback.onProgress(size, success)
                }
            }
        }
        cleanCancelled = false
        // An empty or null list completes at once with size 0 and success false, without setting
        // the cleanup flag or reporting a delete start.
        if (list != null && !list.isEmpty()) {
            setScanningFlag(true)
            SdkHolder.logApiImpl?.reportDeleteStart(ScanType.UNKNOW)
            scanApi.performCleanup(list, item)
        } else {
            callback.onProgress(0L, false)
        }
    }
}
