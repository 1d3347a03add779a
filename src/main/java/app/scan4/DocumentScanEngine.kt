/*
 * Scans for document junk: when the cache holds a result under key 119, it is sent to the listener
 * on an IO coroutine along with a cache bundle, otherwise a FileItem built from the listener and
 * scan type runs on a new named thread.
 */
package app.scan4

import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.clean.result.ScanBundles
import app.scan.model.ScanType
import app.scan.model2.ScanResultCache
import app.storage2.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.concurrent.thread

object DocumentScanEngine : ScanEngine
{

    // Set by cancel and cleared when each scan starts; JvmField exposes it as a plain field
    // instead of accessors.
    @JvmField
    var cancelled = false

    override fun cancel(scanType: ScanType)
    {
        this.cancelled = true
    }

    override fun scan(scanType: ScanType, callback: ScanListener)
    {
        // Cleared before the cache check so that a cancel from an earlier scan does not mark this
        // one as cancelled.
        cancelled = false

        // Reuse a cached result when there is one, otherwise scan on a new thread
        val cached = ScanResultCache.instance.getCached(119)
        if(cached == null)
        {

            thread(name = "scan-document", block = FileItem(callback, scanType))
        }
        else
        {
            CoroutineScopeHolder.scope.launch(Dispatchers.IO)
            {
                callback.onResult(scanType, JunkCategory.DOCUMENT, cached,  ScanBundles.helper.createCacheBundle(true))
            }
        }

    }
}
