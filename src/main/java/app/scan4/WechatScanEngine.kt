/*
 * Scans one fixed package with a shared RuleScanner, using 120 both as the ScanResultCache key and
 * as the id passed to scanPackage, so a non-empty earlier result short-circuits the scan. Scanner
 * callbacks pass through an anonymous listener that relays progress and results to the caller as
 * they are. A cache hit is reported asynchronously on the IO dispatcher, once, with no progress
 * calls. cancel ends the scan.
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

object WechatScanEngine : ScanEngine {
    @JvmField
    val ruleScanner = RuleScanner(false)
    override fun scan(scanType: ScanType, callback: ScanListener) {
        val listener = object : ScanListener() {
            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                i: Int,
                scanPath: String,
                l: Long,
                bundle: Bundle?
            ) {
                callback.onProgress(scanType, internalScanType, i, scanPath, l, bundle)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                cache: TypedScanResult?,
                bundle: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, cache, bundle)
            }
        }
        // A non-empty cached result is reported directly instead of scanning again.
        val cachedResult = ScanResultCache.instance.getCached(120)
        if (cachedResult != null && cachedResult.items.isNotEmpty()) {
            val scope = CoroutineScopeHolder.scope
            scope.launch (Dispatchers.IO){
                // Delivered after scan returns and on an IO thread, so callers cannot rely on the
                // result arriving synchronously. The category is always SDCARD_CACHE on this path.
                callback.onResult(scanType, JunkCategory.SDCARD_CACHE, cachedResult, ScanBundles.helper.createCacheBundle(true))
            }
            return
        }
        // When no context is set, scan returns silently and the caller gets neither progress nor a
        // result.
        val context = AppContextHolder.context ?: return
        ruleScanner.scanPackage(context, "com.tencent.mm", scanType, listener, 120)
    }

    override fun cancel(scanType: ScanType) {
        // This cancels the single shared scanner regardless of the scanType given.
        ruleScanner.cancel()
    }
}
