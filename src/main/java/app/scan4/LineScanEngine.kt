/*
 * Scans the storage of the package "jp.naver.line.android" for junk and reports results and
 * progress to the caller's ScanListener. scan first asks ScanResultCache for the entry under 128.
 * A non-empty cached result is sent on an IO coroutine, tagged JunkCategory.SDCARD_CACHE.
 * Otherwise a live scan runs on the shared RuleScanner through a delegate listener. cancel ignores
 * its scan type and stops that one scanner.
 */
package app.scan4

import android.os.Bundle
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.clean.AppContextHolder
import app.clean.result.ScanBundles
import app.prefetch.RuleScanner
import app.scan.model.ScanType
import app.scan.model2.ScanResultCache
import app.scan.model2.TypedScanResult
import app.storage2.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LineScanEngine : ScanEngine {
    @JvmField
    val ruleScanner = RuleScanner(false)

    override fun scan(scanType: ScanType, callback: ScanListener) {
        // The delegate passes onResult and onProgress through to the caller unchanged.
        val delegate = object : ScanListener() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, bundle)
            }

            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                size: Long,
                extras: Bundle?
            ) {
                callback.onProgress(scanType, internalScanType, progress, scanPath, size, extras)
            }
        }

        // A non-empty cached result is delivered directly instead of scanning again.
        val cachedResult = ScanResultCache.instance.getCached(128)
        if (cachedResult != null && cachedResult.items.isNotEmpty()) {
            // Delivery is asynchronous, so the callback may fire after scan has returned, on an IO
            // thread rather than the caller's.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                callback.onResult(
                    scanType,
                    JunkCategory.SDCARD_CACHE,
                    cachedResult,
                    ScanBundles.helper.createCacheBundle(true)
                )
            }
            return
        }

        // With no application context, scan returns silently and the listener gets no callback at
        // all.
        val context = AppContextHolder.context ?: return
        // Uses the same 128 as the cache lookup above.
        ruleScanner.scanPackage(context, "jp.naver.line.android", scanType, delegate, 128)
    }

    override fun cancel(scanType: ScanType) {
        // The scanType argument plays no part.
        ruleScanner.cancel()
    }
}
