package app.scan2

import android.os.Bundle
import android.os.SystemClock
import app.callback2.JunkCategory
import app.callback2.ResultListener
import app.callback2.ScanCompletionListener
import app.callback2.ScanListener
import app.fileindex.AttributionContext
import app.scan.model2.TypedScanResult
import app.scanutil.requireCallback
import app.storage2.CoroutineScopeHolder
import app.clean.AppContextHolder
import core.clean.model.ResultsCallback
import core.clean.model.ScanCallback
import app.scan.model.ScanType
import app.clean.result.CleanItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SdcardIndexScanApi : ScanApi {
    @JvmField
    var running = false

    @JvmField
    var stopped = false

    override fun startScan(scanType: ScanType, listener: ScanCallback?) {
        val wrappedListener = object : ScanListener() {
            override fun onItemFound(
                scanType: ScanType,
                internalScanType: JunkCategory,
                itemIndex: Int,
                scanPath: String,
                sizeBytes: Long,
                extras: Bundle?
            ) {
                listener?.onFileFound(scanType, scanPath, sizeBytes, extras)
            }

            override fun onScanComplete(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                extras: Bundle?
            ) {
                // Completion reaches only listeners that also implement ScanCompletionListener;
                // stopped tells them whether stopScan ran.
                val completion = listener as? ScanCompletionListener
                completion?.onResult(scanType, null, stopped)
                // Cleared after onResult, so isRunning still returns true inside that callback.
                running = false
            }
        }

        // Both flags reset so that a stop from an earlier run does not mark this one stopped.
        stopped = false
        running = true
        SystemClock.elapsedRealtime()

        // Every call launches another coroutine, even while a scan is running.
        CoroutineScopeHolder.getScope().launch(Dispatchers.IO) {
            AttributionContext.setActive(true)
            AttributionContext.attach(AppContextHolder.appContext(), object : ResultListener {
                override fun onFinished(success: Boolean) {
                    // Completion always uses these fixed types, whatever scanType was requested,
                    // and ignores success.
                    wrappedListener.onScanComplete(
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
        // Only sets the flags and deactivates; the launched coroutine is not cancelled here.
        AttributionContext.setActive(false)
    }

    override fun onResults(list: ArrayList<CleanItem>?, listener: ResultsCallback?) {
        requireCallback(this, listener)
    }

    override fun setListener(listener: ScanCallback?) {
        // No-op.
    }

    override fun isRunning(scanType: ScanType): Boolean = running
}
