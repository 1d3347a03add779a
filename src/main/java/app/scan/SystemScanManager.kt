/*
 * Serves system-cache scans by returning a cached result with a positive timestamp at once, or
 * else running one background coroutine on the IO dispatcher that reports through a wrapper
 * callback. Calls that arrive while that coroutine is active are queued in joined, and the wrapper
 * passes them the same result after the first caller gets it. cancel only raises the shared
 * cancellation flag that the running coroutine was given.
 */
package app.scan

import android.os.Bundle
import android.os.SystemClock
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.scan4.ScanEngine
import app.scan.model2.ScanResultCache
import app.scan.model2.TypedScanResult
import app.storage2.CoroutineScopeHolder
import scan.impl.systemcache.ScanJobState
import scan.impl.systemcache.SystemCacheScanCoroutine
import app.clean.AppContextHolder
import app.scan.model.ScanType
import app.clean.result.ScanBundles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SystemScanManager : ScanEngine {
    @JvmField
    val jobState = ScanJobState()

    @JvmField
    var inProgress = false

    /** Calls made while a job was active, with their scan type: the job's result goes to them too. */
    @JvmField
    val joined = java.util.concurrent.CopyOnWriteArrayList<Pair<ScanType, ScanListener>>()

    override fun scan(scanType: ScanType, callback: ScanListener) {
        val wrappedCallback = object : ScanListener() {
            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                itemIndex: Int,
                scanPath: String,
                sizeBytes: Long,
                extras: Bundle?
            ) = callback.onProgress(scanType, internalScanType, itemIndex, scanPath, sizeBytes, extras)

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                extras: Bundle?
            ) {
                inProgress = false
                callback.onResult(scanType, internalScanType, result, extras)
                // remove returns true only for the caller that actually takes an entry out, so
                // each joined listener is called once even if two drains overlap; joined callers
                // keep their own scan type but get this result's category.
                for (other in joined) if (joined.remove(other)) other.second.onResult(other.first, internalScanType, result, extras)
            }
        }

        val cachedResult = ScanResultCache.instance.getCached(109)

        val cacheAvailable = cachedResult != null && cachedResult.timestamp > 0
        SystemClock.elapsedRealtime()
        if (cacheAvailable) {
            callback.onResult(
                scanType,
                JunkCategory.SYSTEM_CACHE,
                cachedResult,
                ScanBundles.helper.createCacheBundle(true)
            )
            return
        }

        // Without an application context the call returns and the callback is never invoked.
        val context = AppContextHolder.appContext ?: return
        // While a job is active, later calls start nothing; their callbacks get that job's result.
        if (jobState.job?.isActive != true) {
            // Clears a flag left set by an earlier cancel, so the new job does not stop at once.
            jobState.cancelled.set(false)
            inProgress = true
            jobState.job = CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                SystemCacheScanCoroutine(jobState.cancelled).scanCache(context, scanType, wrappedCallback)
            }
        } else {
            joined.add(scanType to callback)
        }
    }

    override fun cancel(scanType: ScanType) {
        jobState.cancelled.set(true)
    }
}
