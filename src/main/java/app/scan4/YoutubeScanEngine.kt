/*
 * Finds junk for one fixed app package, reusing a cached result when it holds items and otherwise
 * running a rule-based scan. scan looks up ScanResultCache entry 136. A non-empty hit is reported
 * to the listener from an IO coroutine, and the method returns without scanning. Otherwise the app
 * context and package go to ruleScanner, whose results and progress reach the caller through a
 * forwarding listener.
 */
package app.scan4

import android.os.Bundle
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.clean.AppContextHolder
import app.clean.result.ScanBundles
import app.scan.model.ScanType
import app.scan.model2.ScanResultCache
import app.scan.model2.TypedScanResult
import app.prefetch.RuleScanner
import app.storage2.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object YoutubeScanEngine: ScanEngine{
    /**
     * One scanner is shared by all scan and cancel calls on this object.
     */
    val ruleScanner = RuleScanner(false)

    /**
     * The scanType argument plays no part, and cancelling stops the shared scanner whatever it is
     * doing.
     */
    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanListener) {
        // Forwards only onResult and onProgress, passing every argument through unchanged.
        val proxyListener = object : ScanListener() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                extra: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, extra)
            }

            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                size: Long,
                extra: Bundle?
            ) {
                callback.onProgress(
                    scanType,
                    internalScanType,
                    progress,
                    scanPath,
                    size,
                    extra
                )
            }
        }

        var cacheData = ScanResultCache.instance.getCached(136)
        // A missing entry and an entry whose items list is empty both lead to a new scan.
        if (cacheData != null && cacheData.items.isNotEmpty()) {
            // Delivery happens on a coroutine, so the listener hears of the cached result only
            // after scan returns.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    JunkCategory.SDCARD_CACHE,
                    cacheData,
                    ScanBundles.helper.createCacheBundle(true)
                )
            }
            return
        }

        val context = AppContextHolder.context
        // If no context is held, scan ends quietly and the listener receives no callback.
        if (context == null) {
            return
        }
        // 136 is passed here as well, matching the key used for the cache lookup.
        ruleScanner.scanPackage(
            context,
            "com.google.android.youtube",
            scanType,
            callback = proxyListener,
            136
        )
    }
}
