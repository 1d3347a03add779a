package scan.impl.systemcache

import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The running system-cache scan of SystemScanManager: its job (a new scan starts only when none
 * is active) and the flag cancel sets, which the scan checks before each package.
 */
class ScanJobState {
    @JvmField
    var job: Job? = null

    @JvmField
    val cancelled = AtomicBoolean(false)
}
