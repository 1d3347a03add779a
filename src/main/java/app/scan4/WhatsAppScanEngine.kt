/*
 * Scans WhatsApp's package with one shared RuleScanner, unless a non-empty cached result under key
 * 116 exists. In that case the cached result is sent to the listener on an IO coroutine, tagged
 * SDCARD_CACHE, with a cache bundle. A scan passes the scanner a bridge listener that forwards
 * results and progress unchanged. Cancel is sent to the same scanner instance.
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

object WhatsAppScanEngine : ScanEngine
{
    // A single instance is used by both scan and cancel, so cancel reaches the scanner that scan
    // started.
    @JvmField
    val scanner: RuleScanner = RuleScanner(false)


    override fun cancel(scanType: ScanType)
    {
        scanner.cancel()
    }

    override fun scan(scanType: ScanType, callback: ScanListener)
    {
        // Forwards the rule scanner's events to the caller's listener
        val bridge = object : ScanListener()
        {
            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                data: Bundle?
            )
            {
                // Forwarded as is, including a null result or null data.
                callback.onResult(scanType, internalScanType, result, data)
            }

            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                count: Int,
                scanningPath: String,
                size: Long,
                data: Bundle?
            )
            {
                callback.onProgress(scanType, internalScanType, count, scanningPath, size, data)
            }
        }


        val cached = ScanResultCache.instance.getCached(116)

        // A non-empty cached result is delivered directly instead of scanning again
        if (cached != null && cached.items.isNotEmpty())
        {
            // An empty cached result falls through to a fresh scan, whereas DocumentScanEngine
            // reuses any non-null cached result.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO)
            {
                callback.onResult(scanType, JunkCategory.SDCARD_CACHE, cached,  ScanBundles.helper.createCacheBundle(true))
            }
        }
        else
        {

            val ctx = AppContextHolder.context
            // Without an application context no scan starts and the listener is never called back.
            if (ctx == null)
            {

                return
            }


            // The last argument, 116, matches the cache key read above.
            scanner.scanPackage(ctx, "com.whatsapp", scanType,bridge, 116)
        }
    }
}
