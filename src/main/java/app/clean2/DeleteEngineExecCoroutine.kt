/*
 * Runs the engine's delete, then clears the scan result cache and afterwards the delete tracker.
 */
package app.clean2

import app.cleanup.DeleteTracker
import app.scan.model2.ScanResultCache

suspend fun deleteEngineExecCoroutine(engine: DeleteEngineImpl) {
    engine.runDelete()
    ScanResultCache.instance.clear()
    DeleteTracker.instance.clear2()
}
