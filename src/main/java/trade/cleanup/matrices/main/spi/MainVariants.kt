/*
 * Declares an internal set of boolean switches whose implementation is optional and found through
 * ServiceLoader. getOrNull loads it with the same double-checked locking as
 * CleanupMatrixWPService. It returns null when no provider is registered and throws
 * NotImplementedError when several are. A null result is not cached, so each later call without a
 * provider takes the lock and counts the providers again.
 */
package trade.cleanup.matrices.main.spi

import app.common.StringDecoder
import com.google.common.base.Optional
import com.google.common.collect.Iterables
import java.util.ServiceLoader
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal interface MainVariants {
    fun doVipOneStepLogin(): Boolean
    fun shouldShowHornAudio(): Boolean
    fun shouldShowPennyPurchaseDialog(): Boolean
    fun shouldDefaultAddPayHomeFragment(): Boolean

    companion object {
        @Volatile
        private var instance: MainVariants? = null
        private val LOCK = ReentrantLock()

        /**
         * Absent when getOrNull returns null; a NotImplementedError from getOrNull reaches the
         * caller.
         */
        fun get(): Optional<MainVariants> {
            return Optional.fromNullable(getOrNull())
        }

        fun getOrNull(): MainVariants? {
            val localInstance = instance
            if (localInstance != null) {
                return localInstance
            }

            LOCK.withLock {
                // Checked again under the lock, because another thread may have stored a provider
                // while this one waited.
                if (instance == null) {
                    val serviceLoader = ServiceLoader.load(MainVariants::class.java)
                    // No registered implementation yields null; more than one is an error.
                    val size = Iterables.size(serviceLoader)
                    instance = if (size != 0) {
                        if (size != 1) {
                            throw NotImplementedError(StringDecoder.decode("")
                                    + size + StringDecoder.decode("")
                                    + MainVariants::class.java + ".")
                        }
                        serviceLoader.first()
                    } else {
                        null
                    }
                }
            }
            return instance
        }
    }
}
