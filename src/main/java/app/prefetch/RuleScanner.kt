/*
 * Finds cache files that belong to a set of packages and reports them to a ScanListener under
 * JunkCategory.SDCARD_CACHE. scan first checks that at least one package is excluded or installed,
 * then hands the whole list to scanPackages. scanPackages launches an IO coroutine that waits for
 * the previous job to finish, optionally starts a "query-rule" ScanThread on the shared
 * CacheScanEngine instance, and runs the worker over the storage roots. It then picks the file
 * list that matches the numeric type, sums the file sizes and calls onResult. cancel,
 * cancelRequested, engine and job are the state shared between calls.
 */
package app.prefetch

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.cache.scan.CacheScanEngine
import app.cache.scan.ScanThread
import app.cache.CacheCollection
import app.callback2.ScanListener
import app.callback2.JunkCategory
import app.scan.model2.FileEntry
import app.scan.model2.FileInfoLoader
import app.scan.model2.TypedScanResult
import app.callback2.ExcludedPackages
import app.storage2.PackageSizeHelper
import app.storage2.CoroutineScopeHolder
import app.scan.cache.CacheUtils
import app.clean.AppContextHolder
import app.scan.model.ScanType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefetch.CacheScanEngine as RuleScanWorker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * verbose is passed to the worker, and when true each scan also starts the rule query thread on
 * CacheScanEngine.getInstance.
 */
class RuleScanner(@JvmField val verbose: Boolean) {

    @JvmField
    val scanWorker: RuleScanWorker = RuleScanWorker(verbose)
    /**
     * Set by cancel and cleared at the start of every scanPackages call, so a cancel only affects
     * a scan that is already running.
     */
    @JvmField
    val cancelRequested = AtomicBoolean(false)
    /**
     * Assigned only by scan, so cancel reaches the engine of the latest scan call, not one passed
     * directly to scanPackages.
     */
    @JvmField
    var engine: CacheScanEngine? = null
    /**
     * Holds the most recently launched job, which the next scanPackages call joins before it does
     * any work.
     */
    @JvmField
    var job: Job? = null

    fun cancel() {
        cancelRequested.set(true)
        engine?.cancelled = true
        scanWorker.cancel()
    }

    fun scan(context: Context, packages: Array<String>, scanType: ScanType, callback: app.callback2.ScanListener, type: Int) {
        val pkgs = packages.toList()
        var hasMatch = false
        // One qualifying package is enough: with three packages of which one is installed,
        // hasMatch becomes true and all three are scanned.
        for (pkg in packages) {
            if (ExcludedPackages.packages.value.contains(pkg) || PackageSizeHelper.getInstalledPackageNames(context).contains(pkg)) {
                hasMatch = true
            }
        }
        // No matching package: report an empty result right away
        if (!hasMatch) {
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, TypedScanResult(type).also { it.totalSize = 0L }, null)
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
        // A request that arrives while the previous job is still active waits for that job to
        // end, then runs.
        val job = this.job
        cancelRequested.set(false)
        if (pkgs.isEmpty()) {
            val result = TypedScanResult(type).apply { totalSize = 0L }
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, result, null)
            return
        }
        // The previous job was read into the local job before this assignment, so the new
        // coroutine joins its predecessor rather than itself.
        this.job = CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            job?.join()
            // With no application context the coroutine ends without calling the callback.
            val ctx = AppContextHolder.context ?: return@launch
            val roots = FileInfoLoader.activity.getAllRoots(ctx)
            if (verbose) {
                // The shared instance's flags are reset before the thread starts, so the thread
                // sees a fresh query state.
                val ce = CacheScanEngine.getInstance(ctx)
                ce.startTime = SystemClock.elapsedRealtime()
                ce.localQueryRunning = true
                ce.dataReady = false
                ce.waitRequired = true
                ce.cloudQueryRunning = true
                ce.cancelled = false
                if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "startQuery:pkgs:" + pkgs.size)
                val t = ScanThread(ce, "query-rule", pkgs)
                t.start()
            }
            delay(0L)
            var cacheResult: CacheCollection? = null
            if (roots != null) {
                // The worker's flag is copied once here, and after that the loop reads only the
                // worker's flag, which cancel also sets.
                scanWorker.cancelled = cancelRequested.get()
                cacheResult = CacheCollection()
                val apkFiles = ArrayList<FileEntry>()
                cacheResult.entries = apkFiles
                for (root in roots) {
                    if (scanWorker.cancelled) break
                    // With two roots, only the one whose storageType is 1 is scanned; a single
                    // root is scanned whatever its type.
                    if (root.storageType != 1 && roots.size != 1) continue
                    val scanResult = scanWorker.scan(root, ctx, queryEngine, pkgs, callback, scanType)
                    if (scanResult != null) {
                        // Entries from every root add up, while each app-specific list keeps only
                        // the last root's value.
                        apkFiles.addAll(scanResult.entries!!)
                        cacheResult.whatsapp = scanResult.whatsapp
                        cacheResult.facebook = scanResult.facebook
                        cacheResult.wechat = scanResult.wechat
                        cacheResult.qq = scanResult.qq
                        cacheResult.garbage = scanResult.garbage
                        cacheResult.line = scanResult.line
                        cacheResult.kakao = scanResult.kakao
                        cacheResult.telegram = scanResult.telegram
                        cacheResult.viber = scanResult.viber
                        cacheResult.tiktok = scanResult.tiktok
                        cacheResult.youtube = scanResult.youtube
                    }
                }
            }
            delay(0L)
            val out = TypedScanResult(type)
            // Pick the file list that belongs to the requested type
            val selected: List<FileEntry>? = when (type) {
                // For example, type 116 returns the whatsapp list; any code not listed gives an
                // empty result whose totalSize is 0.
                102 -> cacheResult?.entries
                116 -> cacheResult?.whatsapp
                117 -> cacheResult?.facebook
                120 -> cacheResult?.wechat
                121 -> cacheResult?.qq
                123 -> cacheResult?.garbage
                128 -> cacheResult?.line
                129 -> cacheResult?.kakao
                130 -> cacheResult?.telegram
                131 -> cacheResult?.viber
                132 -> cacheResult?.tiktok
                136 -> cacheResult?.youtube
                else -> null
            }
            selected?.let { out.items.addAll(it) }
            SystemClock.elapsedRealtime()
            // totalSize is computed from the items that were picked, so it always covers only the
            // requested type.
            out.totalSize += CacheUtils.sumFileSizes(out.items)
            delay(0L)
            callback.onResult(scanType, JunkCategory.SDCARD_CACHE, out, null)
        }
    }

    /**
     * Wraps a single package in an array so it goes through the same filtering as scan.
     */
    fun scanPackage(context: Context, pkg: String, scanType: ScanType, callback: app.callback2.ScanListener, type: Int) {
        scan(context, arrayOf(pkg), scanType, callback, type)
    }
}
