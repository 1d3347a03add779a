/*
 * Answers a scan request for one app package from a result cache when that cache holds items, and
 * otherwise runs a rule scanner whose results and progress are relayed to the caller's listener.
 * Every call shares the single scanner, so cancel stops it whatever scan type is passed.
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

object KaKaoTalkScanEngine : ScanEngine {

    private val ruleScanner = RuleScanner(false)

    override fun scan(scanType: ScanType, callback: ScanListener) {
        // Relays result and progress events to the caller's listener without changing them.
        val next = object : ScanListener() {
            override fun onResult(scanType: ScanType, internalScanType: JunkCategory, scanResult: TypedScanResult?, bundle: Bundle?) {
                callback.onResult(scanType, internalScanType, scanResult, bundle)
            }

            override fun onProgress(scanType: ScanType, internalScanType: JunkCategory, junkCount: Int, scanPath: String, progress: Long, bundle: Bundle?) {
                callback.onProgress(scanType, internalScanType, junkCount, scanPath, progress, bundle)
            }
        }
        // A non-empty cached result under key 129, the same key passed to the scanner, skips
        // scanning. It is delivered on an IO coroutine, so scan returns before onResult fires, and
        // an empty cached list falls through to a fresh scan.
        ScanResultCache.instance.getCached(129)?.let {
            if (it.items.isNotEmpty()) {
                CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                    callback.onResult(scanType, JunkCategory.SDCARD_CACHE, it, ScanBundles.helper.createCacheBundle(true))
                }
                return
            }
        }
        // Without a context the call ends and the listener gets no event.
        val context = AppContextHolder.context ?: return
        ruleScanner.scanPackage(context, "com.kakao.talk", scanType, next, 129)
    }

    override fun cancel(scanType: ScanType) {
        ruleScanner.cancel()
    }
}
