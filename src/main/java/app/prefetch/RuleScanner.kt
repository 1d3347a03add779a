package app.prefetch

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.cache.CacheScanEngine
import app.cache.scan.ScanThread
import app.cache4.CacheResult
import app.callback2.ScanListener
import app.callback2.Strings2
import app.model.FileEntry
import app.scan.model2.FileInfoLoader
import app.scan.model2.TypedScanResult
import app.storage2.ActionSheetFragment
import app.storage2.CoroutineScopeHolder
import app.storage2.FilePermissions
import app.clean.AppContextHolder
import app.scan.model.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a rule-based cache scan for a set of packages and reports one TypedScanResult per request
 * through the listener.
 */
class RuleScanner(@JvmField val verbose: Boolean) {

    @JvmField
    val scanWorker: RuleScanWorker = RuleScanWorker(verbose)
    @JvmField
    val cancelRequested = AtomicBoolean(false)
    @JvmField
    var engine: CacheScanEngine? = null
    @JvmField
    var job: Job? = null

    /**
     * Sets every flag the running scan checks. The worker flag is read between roots, so a root
     * already in progress finishes first.
     */
    fun cancel() {
        cancelRequested.set(true)
        engine?.cancelled = true
        scanWorker.cancel()
    }

    fun scan(context: Context, packages: Array<String>, scanType: ScanType, callback: app.callback2.ScanListener, type: Int) {
        val pkgs = packages.toList()
        var hasMatch = false
        // A single known or installed package is enough to run the scan.
        for (pkg in packages) {
            if (ActionSheetFragment.isKnownPackage(pkg) || ActionSheetFragment.isInstalledPackage(context, pkg)) {
                hasMatch = true
            }
        }
        // No matching package: report an empty result right away
        if (!hasMatch) {
            callback.onResult(scanType, Strings2.SDCARD_CACHE, TypedScanResult(type).also { it.size = 0L }, null)
            return
        }
        val queryEngine = CacheScanEngine(context)
        engine = queryEngine
        scanPackages(pkgs, queryEngine, scanType, callback, type)
    }

    fun scanPackages(
        pkgs: List<String>,
        queryEngine: CacheScanEngine,
        scanType: ScanType,
        callback: app.callback2.ScanListener,
        type: Int
    ) {
        val job = this.job
        val isActive = job != null && job.isActive
        // A request that arrives while the previous job is still active is dropped, and its
        // callback is never invoked.
        if (isActive) return
        // Clear any earlier cancel so that this run starts fresh.
        cancelRequested.set(false)
        if (pkgs.isEmpty()) {
            val result = TypedScanResult(type).apply { size = 0L }
            callback.onResult(scanType, Strings2.SDCARD_CACHE, result, null)
            return
        }
        this.job = CoroutineScopeHolder.getScope().launch(Dispatchers.IO) {
            // Without an application context the coroutine ends and the callback is never invoked.
            val ctx = AppContextHolder.getContext() ?: return@launch
            val roots = FileInfoLoader.load(ctx)
            if (verbose) {
                val ce = CacheScanEngine.getInstance(ctx)
                ce.startTime = SystemClock.elapsedRealtime()
                ce.queryState.running = true
                ce.cloudDone = false
                ce.waitRequired = true
                ce.cloudQueryRunning = true
                ce.cancelled = false
                if (CacheScanEngine.debug) Log.i("CacheScanEngine", "startQuery:pkgs:" + pkgs.size)
                val t = ScanThread(ce, "query-rule", pkgs)
                t.start()
            }
            delay(0L)
            var cacheResult: CacheResult? = null
            // If the loader returns null, cacheResult stays null and an empty result is still
            // reported.
            if (roots != null) {
                scanWorker.cancelled = false
                cacheResult = CacheResult()
                val apkFiles = ArrayList<FileEntry>()
                cacheResult.apkFiles = apkFiles
                for (root in roots) {
                    if (scanWorker.cancelled) break
                    // When there are several roots, only those with scanMode 1 are scanned. A
                    // single root is scanned whatever its mode.
                    if (root.scanMode != 1 && roots.size != 1) continue
                    val scanResult = scanWorker.scanRoot(root, ctx, queryEngine, pkgs, callback, scanType)
                    if (scanResult != null) {
                        // APK files are merged across roots. Every other list is replaced by the
                        // last root that returned a result.
                        apkFiles.addAll(scanResult.apkFiles!!)
                        cacheResult.adFiles = scanResult.adFiles
                        cacheResult.largeFiles = scanResult.largeFiles
                        cacheResult.logFiles = scanResult.logFiles
                        cacheResult.emptyDirs = scanResult.emptyDirs
                        cacheResult.residuals = scanResult.residuals
                        cacheResult.tempFiles = scanResult.tempFiles
                        cacheResult.thumbnails = scanResult.thumbnails
                        cacheResult.browserCache = scanResult.browserCache
                        cacheResult.systemCache = scanResult.systemCache
                        cacheResult.appCache = scanResult.appCache
                        cacheResult.obsolete = scanResult.obsolete
                    }
                }
            }
            delay(0L)
            val out = TypedScanResult(type)
            // Pick the file list that belongs to the requested type
            val selected: List<FileEntry>? = when (type) {
                102 -> cacheResult?.apkFiles
                116 -> cacheResult?.adFiles
                117 -> cacheResult?.largeFiles
                120 -> cacheResult?.logFiles
                121 -> cacheResult?.emptyDirs
                123 -> cacheResult?.residuals
                128 -> cacheResult?.tempFiles
                129 -> cacheResult?.thumbnails
                130 -> cacheResult?.browserCache
                131 -> cacheResult?.systemCache
                132 -> cacheResult?.appCache
                136 -> cacheResult?.obsolete
                else -> null
            }
            selected?.let { out.items.addAll(it) }
            SystemClock.elapsedRealtime()
            out.size += FilePermissions.totalSize(out.items)
            delay(0L)
            callback.onResult(scanType, Strings2.SDCARD_CACHE, out, null)
        }
    }

    fun scanPackage(context: Context, pkg: String, scanType: ScanType, callback: app.callback2.ScanListener, type: Int) {
        scan(context, arrayOf(pkg), scanType, callback, type)
    }
}
