/*
 * Looks for junk belonging to one fixed app package, answering from a cached result when that
 * result has items and otherwise running the rule scanner. scan first asks ScanResultCache for
 * entry 117. A non-empty hit goes to the listener on an IO coroutine, and no scan runs. Otherwise
 * scan needs the app context and hands the package to ruleScanner, with a proxy listener that
 * relays results and progress.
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

object FaceBookScanEngine : ScanEngine{

    /**
     * The same scanner instance serves every scan and cancel call on this singleton.
     */
    val ruleScanner = RuleScanner(false)
    /**
     * scanType is ignored, so any cancel stops whatever the shared scanner is running.
     */
    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanListener) {
        // Only onResult and onProgress are overridden, and both pass their arguments to the caller
        // unchanged.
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

        var cacheData = ScanResultCache.instance.getCached(117)
        // A null entry and an entry with an empty item list both fall through to a fresh scan.
        if (cacheData != null && cacheData.items.isNotEmpty()) {
            // The cached result arrives asynchronously, after scan has already returned to its
            // caller.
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
        // Without a context the method returns without calling the listener at all.
        if (context == null) {
            return
        }
        // The number 117 given here is the same one used for the cache lookup above.
        ruleScanner.scanPackage(
            context,
            "com.facebook.katana",
            scanType,
            callback = proxyListener,
            117
        )
    }

}
