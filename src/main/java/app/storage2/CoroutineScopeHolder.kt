/*
 * Supplies one shared main-dispatcher scope with a supervisor job, built on first access, so one
 * failing child doesn't cancel the others.
 */
package app.storage2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeHolder {
    @JvmField
    val lazyScope = lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    val scope: CoroutineScope by lazyScope
}
