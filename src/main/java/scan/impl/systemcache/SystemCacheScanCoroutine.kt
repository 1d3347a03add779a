/*
 * Measures the cache size of each installed package and reports the results as one system-cache
 * result. Packages are queried one by one through PackageSizeHelper, which is handed two
 * callbacks: a package-stats observer and a StorageStats callback. Each callback turns a non-zero
 * cache into a child entry under one head entry and adds the bytes to the running total. Both
 * callbacks report per-package progress. The final result is sent after the loop ends or is
 * cancelled.
 */
package scan.impl.systemcache

import android.annotation.TargetApi
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.os.Build
import android.os.SystemClock
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.scan.model.ScanType
import app.scan.model2.FileEntry
import app.scan.model2.TypedScanResult
import app.storage2.CacheStatsReader
import app.storage2.PackageSizeHelper
import app.clean.AppContextHolder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * The caller keeps the flag passed in here; setting it to true stops the package loop before the
 * next package is queried.
 */
class SystemCacheScanCoroutine(val cancelled: AtomicBoolean) {

    suspend fun scanCache(context: Context, attrib: ScanType, listener: ScanListener?) {
        coroutineScope<Unit> {
            val pm = context.packageManager
            SystemClock.elapsedRealtime()
            // Below Android O the per-package stats need no usage access
            val hasUsage = if (Build.VERSION.SDK_INT >= 26) hasUsageStatsPermission(context) else true
            val out = TypedScanResult(109).apply {
                head = FileEntry()
                head!!.selected = false
                head!!.checked = false
                head!!.code = 3
                head!!.children = java.util.ArrayList<FileEntry>()
            }
            SystemClock.elapsedRealtime()

            // The callbacks of this binder stub can run on threads other than the loop's. So the
            // total and the child list are each updated under their own lock. If CacheStatsReader
            // returns null, the package adds nothing and reports no progress.
            val acc = object : IPackageStatsObserver.Stub() {
                override fun onGetStatsCompleted(stats: PackageStats?, succeeded: Boolean) {
                    val data = CacheStatsReader.read(stats)
                    if (data != null) {
                        if (data.cacheSize > 0) {
                            val e = FileEntry().apply {
                                selected = false; checked = false
                                packageName = data.packageName; label = PackageSizeHelper.getAppLabel(AppContextHolder.context, data.packageName)
                                size = data.cacheSize; code = 1
                            }
                            synchronized(out) { out.totalSize += data.cacheSize }
                            synchronized(out.head!!.children!!) { out.head!!.children!!.add(e) }
                        }
                        // Progress is reported for every package with readable stats, including
                        // those whose cache is zero.
                        listener?.onProgress(attrib, JunkCategory.SYSTEM_CACHE, 1, data.packageName, data.cacheSize, null)
                    }
                }
            }
            // This callback reports progress even when cacheBytes is zero, but adds an entry only
            // for positive sizes.
            val labelCallback = object : PackageSizeHelper.Callback {
                @TargetApi(Build.VERSION_CODES.O)
                override fun onStatsLoaded(pkg: String, stats: StorageStats) {
                    val bytes = stats.cacheBytes
                    if (bytes > 0) {
                        val e = FileEntry().apply {
                            selected = false; checked = false
                            packageName = pkg; label = PackageSizeHelper.getAppLabel(AppContextHolder.context, pkg)
                            size = bytes; code = 1
                        }
                        synchronized(out) { out.totalSize += bytes }
                        synchronized(out.head!!.children!!) { out.head!!.children!!.add(e) }
                    }
                    listener?.onProgress(attrib, JunkCategory.SYSTEM_CACHE, 1, pkg, bytes, null)
                }
            }
            val names = PackageSizeHelper.getInstalledPackageNames(context)
            var i = 0
            for (pkg in names) {
                if (cancelled.get()) break
                // Let the dispatcher breathe every 20 packages
                if (i % 20 == 0) { delay(0L) }
                i++
                PackageSizeHelper.getPackageSize(pm, pkg, 0, context, acc, hasUsage, labelCallback)
            }
            // Called exactly once, even after cancellation, with whatever the callbacks have added
            // so far.
            listener?.onResult(attrib, JunkCategory.SYSTEM_CACHE, out, null)
        }
    }

    /**
     * Checks the usage-stats app op for this app's own uid. Only MODE_ALLOWED counts as granted,
     * and any exception counts as denied.
     */
    private fun hasUsageStatsPermission(ctx: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                val app = ctx.packageManager.getApplicationInfo(ctx.packageName, 0)
                val appOps = ctx.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val mode = appOps.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS, app.uid, ctx.packageName)
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) { false }
        } else true
    }
}
