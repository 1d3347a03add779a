/*
 * Runs an SD-card index scan by enabling AttributionContext and refreshing it on the IO
 * dispatcher, and reports to a listener through a wrapper. running and stopped hold the state of
 * the latest run: addListener sets them, stopScan marks the run stopped and disables
 * AttributionContext, and the refresh's finish callback clears running. Progress events are
 * forwarded as onCleanFinished calls with the path and size.
 */
package app.scan2

import android.os.Bundle
import android.os.SystemClock
import app.callback2.JunkCategory
import app.callback2.ResultListener
import app.callback2.ScanListener
import app.fileindex.AttributionContext
import app.scan.model2.TypedScanResult
import app.scan.cache.CacheUtils
import app.storage2.CoroutineScopeHolder
import app.clean.AppContextHolder
import app.scan.model.ScanType
import app.clean.result.CleanItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdcardIndexScanApi : app.scan2.ScanListener {
    @JvmField
    var running = false

    @JvmField
    var stopped = false

    override fun addListener(scanType: ScanType, listener: app.scan.model.ScanListener?) {
        val wrappedListener = object : ScanListener() {
            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                itemIndex: Int,
                scanPath: String,
                sizeBytes: Long,
                extras: Bundle?
            ) {
                listener?.onCleanFinished(scanType, scanPath, sizeBytes, extras)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                extras: Bundle?
            ) {
                // Completion reaches only listeners that also implement app.callback2.ScanCallback;
                // stopped tells them whether stopScan ran.
                val completion = listener as? app.callback2.ScanCallback
                completion?.onResult(scanType, null, stopped)
                // Cleared after onResult, so isScanning still returns true inside that callback.
                running = false
            }
        }

        stopped = false
        running = true
        SystemClock.elapsedRealtime()

        CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            AttributionContext.setEnabled(true)
            AttributionContext.refresh(AppContextHolder.appContext, object : ResultListener {
                override fun onFinished(success: Boolean) {
                    // Reported whether or not the refresh succeeded, since success is not passed
                    // on; the result always names SDCARD_INDEX_SCAN and FULL_SCAN, whatever scan
                    // type was requested.
                    wrappedListener.onResult(
                        ScanType.SDCARD_INDEX_SCAN,
                        JunkCategory.FULL_SCAN,
                        null,
                        null
                    )
                }
            })
        }
    }

    override fun stopScan(scanType: ScanType) {
        stopped = true
        AttributionContext.setEnabled(false)
    }

    override fun performCleanup(list: ArrayList<CleanItem>?, listener: app.scan.model.ScanCallback?) {
        // Cleanup is delegated entirely to CacheUtils.checkListener with this instance.
        CacheUtils.checkListener(this, listener)
    }

    override fun removeListener(listener: app.scan.model.ScanListener?) {
        // No-op.
    }

    /**
     * The scan type is ignored, so every type reports the single running flag.
     */
    override fun isScanning(scanType: ScanType): Boolean = running
}
