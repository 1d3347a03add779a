/*
 * Scans one package's cache with a rule scanner and passes results and progress on to the caller's
 * listener. A non-empty cached result for type 130 is sent back instead, and no new scan runs.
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
import app.storage2.CoroutineScopeHolder
import app.prefetch.RuleScanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ActionSheetFragment : ScanEngine {
    private val ruleScanner = RuleScanner(false)
    override fun scan(scanType: ScanType, callback: ScanListener) {
        // Forwards only onResult and onProgress, so any other ScanListener callbacks from the rule
        // scanner are not passed on.
        val realCallback = object: ScanListener(){
            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                extras: Bundle?
            ) {
                callback.onResult(scanType, internalScanType, result, extras)
            }

            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                index: Int,
                scanPath: String,
                size: Long,
                extras: Bundle?
            ) {
                callback.onProgress(scanType, internalScanType, index, scanPath, size, extras)
            }
        }
        val cstype = 130
        val cstmp = ScanResultCache.instance.getCached(cstype)

        // The cached result is sent from an IO coroutine, so onResult can arrive after scan has
        // already returned.
        if (cstmp!=null && cstmp.items.isNotEmpty()){
            CoroutineScopeHolder.scope.launch(Dispatchers.IO){
                    callback.onResult(scanType, JunkCategory.SDCARD_CACHE, cstmp, ScanBundles.helper.createCacheBundle(true))
                }
            return
        }
        // Without a context, scan returns without calling the listener.
        val ctx = AppContextHolder.context?:return
        //扫描 org.telegram.messenger 缓存
        ruleScanner.scanPackage(ctx, "org.telegram.messenger", scanType, realCallback, cstype)
    }

    override fun cancel(scanType: ScanType) {
        // Ignores scanType and cancels the single shared rule scanner.
        ruleScanner.cancel()
    }
}
