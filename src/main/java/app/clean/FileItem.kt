package app.clean

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.util.ArrayMap
import app.clean.callback.ChildSectionAdapter
import app.clean.callback.ScanCallback
import app.clean.callback.ScanError
import app.scan.model.ScanType
import app.scan.model.SdkState
import app.clean.model.ApiConfig
import app.clean.model.ScanConfig
import app.clean.model.ScanDependencies
import app.clean.result.JunkItem
import app.clean.result.ScanItem
import app.clean.ScanReport
import app.scan2.ScanApi
import app.scan.api.ScanApiImpl
import app.scan.api.SdkHolder
import app.scan.cache.CacheEntry
import app.scan.cache.CacheUtils
import app.scan.cache.RecordStore
import app.scan.cache.ResultFilter
import app.cleanup.CleanupListener
import app.clean2.DeleteType
import app.scan.internal.ScanListener
import app.callback2.ScanModule
import app.scan3.ProgressTicker
import app.report.ReportListener
import app.scan.result.ListScanReport
import app.rules.RuleUpdater
import app.storage2.CoroutineScopeHolder
import app.storage2.MainHandler
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class FileItem {
    companion object {
        @Volatile
        private var cleanCancelled = false

        val scanApi: ScanApi by lazy { ScanApiImpl() }
        private val scanning: ArrayMap<ScanType, Long> = ArrayMap()
        private var running: ArrayList<ChildSectionAdapter?> = ArrayList()

        fun setLogApi(logApiImpl: ReportListener) {
            SdkHolder.logApiImpl = logApiImpl
        }

        fun init(application: Application, dependencies: ScanDependencies) {
            setApp(application)
            appId = dependencies.appId
            val config = dependencies.scanConfig
            // A null scanConfig falls back to a default-built one, so scanConfig is always set
            // after init.
            scanConfig = config ?: ScanConfig.Builder().build()
            apiConfig = dependencies.apiConfig
            // Every call re-applies the application, appId and both configs, but the startup task
            // and rule sync run only on the first call that sees the state as not 1.
            if (initState.get() == 1) return
            initState.set(1)
            ScanModule.startupTask.value.start()
            startSync()
        }

        fun startSync() {
            RuleUpdater.startUpdate(true, false)
            RuleUpdater.startCheck(true, false)
        }

        private fun listenerSnapshot(): Array<Any?>? {
            synchronized(running) {
                return if (running.size > 0) running.toArray() else null
            }
        }

        fun removeCallback(callback: ChildSectionAdapter?) {
            // Before init this does nothing, not even removal from the local list.
            if (!isInitialized) return
            synchronized(running) {
                running.remove(callback)
            }
            scanApi.removeCallback(callback)
        }

        fun stopScan(scanType: ScanType) {
            if (!isInitialized) return
            scanApi.stopScan(scanType)
        }

        fun startScan(scanType: ScanType, callback: ChildSectionAdapter?) {
            // Whatever thread calls this, the checks and the scan start always run on the main
            // looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                startScanInternal(scanType, callback)
            } else {
                MainHandler.get().post { startScanInternal(scanType, callback) }
            }
        }

        private fun startScanInternal(scanType: ScanType, callback: ChildSectionAdapter?) {
            // The checks run in this order: not initialized, then this same type already scanning,
            // then a clean in progress. Each one reports an error and starts nothing.
            if (!isInitialized) {
                callback?.onError(
                    ScanError(scanType, SdkState.SDK_NOT_INIT.code, SdkState.SDK_NOT_INIT.message)
                )
                return
            }
            if (scanApi.isScanning(scanType)) {
                callback?.onError(
                    ScanError(scanType, SdkState.SDK_SCANNING.code, SdkState.SDK_SCANNING.message)
                )
                return
            }
            if (isCleaning) {
                callback?.onError(
                    ScanError(scanType, SdkState.SDK_CLEANING.code, SdkState.SDK_CLEANING.message)
                )
                return
            }
            val ticker = ProgressTicker(scanType)
            val interlayerCallback = object : ScanListener {
                private var lastTime = 0L
                private val interval = 100L

                override fun onScanResult(scanType: ScanType, items: ArrayList<ScanItem?>?, finished: Boolean) {
                    // If the filter throws, the finish is still reported, with a null list and
                    // nothing cached.
                    var filtered: ArrayList<ScanItem?>? = null
                    try {
                        filtered = ResultFilter.filter(items)
                    } catch (e: Throwable) {
                        // A failed filter leaves the result null.
                    }
                    if (filtered != null) {
                        for (item in filtered) {
                            if (item == null) continue
                            CacheUtils.put(item.key, CacheEntry())
                        }
                    }
                    onScanFinish(scanType, ListScanReport(scanType, filtered), finished)
                }

                override fun onItemFound(scanType: ScanType, index: Int, item: ScanItem?) {
                    // The listener array is copied under the lock, so callbacks run without
                    // holding it. It is null when nothing is registered.
                    val listeners = listenerSnapshot()
                    if (listeners != null) {
                        for (listener in listeners) {
                            (listener as ChildSectionAdapter?)?.onItemFound(scanType, index, item)
                        }
                    }
                    // Item callbacks run directly on the scanner's thread. Progress, path and
                    // finish callbacks go through the coroutine scope.
                    callback?.onItemFound(scanType, index, item)
                }

                override fun onProgress(scanType: ScanType, progress: Int) {
                    CoroutineScopeHolder.get().launch {
                        val listeners = listenerSnapshot()
                        if (listeners != null) {
                            for (listener in listeners) {
                                (listener as ChildSectionAdapter?)?.onProgress(scanType, progress)
                            }
                        }
                        callback?.onProgress(scanType, progress)
                    }
                }

                override fun onScanFinish(scanType: ScanType, scanResult: ScanReport, finished: Boolean) {
                    val totalSize = scanResult.summary.totalSize
                    context
                    val record = RecordStore.current()
                    val extra = record?.detail?.value ?: 0L
                    SdkHolder.logApiImpl?.onScanFinish(
                        scanType,
                        finished,
                        SystemClock.elapsedRealtime() - (scanning[scanType] ?: 0L),
                        totalSize,
                        extra
                    )
                    setScanState(false)
                    CoroutineScopeHolder.get().launch {
                        // Progress is forced to 100 and one tick is sent at once, so listeners see
                        // the final progress. onScanning stops forwarding from then on.
                        ticker.progress = 100
                        ticker.handler.removeMessages(ticker.tick.what)
                        ticker.handler.sendEmptyMessage(ticker.tick.what)
                        val listeners = listenerSnapshot()
                        if (listeners != null) {
                            for (listener in listeners) {
                                (listener as ChildSectionAdapter?)?.onScanFinish(scanType, scanResult, finished)
                            }
                        }
                        callback?.onScanFinish(scanType, scanResult, finished)
                    }
                }

                override fun onScanning(scanType: ScanType, scanPath: String, size: Long, bundle: Bundle?) {
                    val now = System.currentTimeMillis()
                    // Forwards at most one path update per 100 ms. For example, calls at 0, 50 and
                    // 120 ms past the last forward forward only the 120 ms one. The first call
                    // always passes because lastTime starts at 0.
                    if (ticker.progress < 100 && now - lastTime > interval) {
                        lastTime = now
                        CoroutineScopeHolder.get().launch {
                            val listeners = listenerSnapshot()
                            if (listeners != null) {
                                for (listener in listeners) {
                                    (listener as ChildSectionAdapter?)?.onScanning(scanType, scanPath, size, bundle)
                                }
                            }
                            callback?.onScanning(scanType, scanPath, size, bundle)
                        }
                    }
                }
            }
            ticker.onProgress = { progress -> interlayerCallback.onProgress(scanType, progress) }
            ticker.progress = 0
            ticker.startTime = SystemClock.elapsedRealtime()
            // Pending ticks are dropped first so only one tick chain drives this ticker.
            ticker.handler.removeMessages(ticker.tick.what)
            ticker.handler.sendEmptyMessage(ticker.tick.what)
            SdkHolder.logApiImpl?.onScanStart(scanType)
            // The start time is stored before the scan starts so onScanFinish can compute the
            // duration. A missing entry counts from 0, which gives time since boot.
            scanning[scanType] = SystemClock.elapsedRealtime()
            setScanState(true)
            scanApi.startScan(scanType, interlayerCallback)
        }

        @JvmStatic
        fun sortList(list: ArrayList<JunkItem>?, callback: ScanCallback) {
            // Before init this returns without calling the callback at all.
            if (!isInitialized) return
            val item = object : CleanupListener {
                private var lastPostTime = 0L
                private var startTime = 0L
                private val interval = 100L
                private val pendingPaths = CopyOnWriteArrayList<String>()
                private var pendingSize = AtomicLong(0L)

                override fun onStart() {
                    lastPostTime = 0L
                    pendingPaths.clear()
                    pendingSize.set(0L)
                    startTime = SystemClock.elapsedRealtime()
                }

                override fun onDeleted(deleteType: DeleteType, size: Long, finished: Boolean) {
                    context
                    val record = RecordStore.current()
                    val extra = record?.detail?.value ?: 0L
                    val duration = SystemClock.elapsedRealtime() - startTime
                    SdkHolder.logApiImpl?.onClean(ScanType.UNKNOW, cleanCancelled, deleteType, duration, size, extra)
                    // Only a CACHE deletion ends the run here, and it is reported as not
                    // successful.
                    if (deleteType == DeleteType.CACHE) {
                        onFinish(size, false)
                    }
                }

                override fun onFilesCleaned(filePaths: List<String>, size: Long) {
                    callback.onCleaned(filePaths, size)
                    pendingPaths.clear()
                    pendingSize.set(0L)
                }

                override fun onFileCleaned(filePath: String, size: Long) {
                    val now = System.currentTimeMillis()
                    // Files are batched. Only a file arriving more than 100 ms after the last post
                    // triggers a new post. The posted block reads the pending list when it runs,
                    // so files added before then go out in the same batch.
                    if (now - lastPostTime > interval) {
                        lastPostTime = now
                        pendingPaths.add(filePath)
                        pendingSize.addAndGet(size)
                        MainHandler.get().post { onFilesCleaned(pendingPaths, pendingSize.get()) }
                    } else {
                        pendingPaths.add(filePath)
                        pendingSize.addAndGet(size)
                    }
                }

                override fun onFinish(size: Long, success: Boolean) {
                    MainHandler.get().post {
                        // Leftover batched paths are delivered before onDone, so the callback gets
                        // every path before the end.
                        if (!pendingPaths.isEmpty()) {
                            onFilesCleaned(pendingPaths, pendingSize.get())
                        }
                        // Clearing the flag lets startScan accept scans again.
                        setScanningFlag(false)
                        callback.onDone(size, success)
                    }
                }
            }
            // The cancel flag is reset on every run, so it is false when each new clean is logged.
            cleanCancelled = false
            // A null or empty list reports done with size 0 and failure at once, and the cleaning
            // flag is left as it was.
            if (list != null && !list.isEmpty()) {
                setScanningFlag(true)
                SdkHolder.logApiImpl?.setUnknown(ScanType.UNKNOW)
                scanApi.sort(list, item)
            } else {
                callback.onDone(0L, false)
            }
        }
    }
}
