/*
 * Declares a service for opening information and scanning screens and reading the app version, and
 * finds its single implementation lazily through java.util.ServiceLoader. Callers go through
 * getOrThrow, which returns the cached instance without locking once it is set. Otherwise it
 * counts the registered providers under a lock, throws NotImplementedError for zero or several,
 * and caches the one provider for later calls.
 */
package trade.cleanup.matrices.main.spi

import android.content.Context
import app.common.StringDecoder
import app.parcel.Frame
import com.google.common.collect.Iterables
import java.util.ServiceLoader
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

interface CleanupMatrixWPService {
    fun startAboutUsActivity(context: Context)
    fun getAppVersion(context: Context): String?
    fun startUserAgreementActivity(context: Context)
    fun startPrivacyPolicyActivity(context: Context)
    fun startPersonalInfoManifestActivity(context: Context)
    fun startThirdPartyInfoManifestActivity(context: Context)
    fun fornax(context: Context): Boolean
    fun startPaidCoolDownScanningActivity(context: Context, processScanActivity:Frame)

    companion object {
        // Volatile so that the unlocked read in getOrThrow sees an instance written by another
        // thread inside the lock.
        @Volatile
        private var instance: CleanupMatrixWPService? = null
        private val LOCK = ReentrantLock()

        fun getOrThrow(): CleanupMatrixWPService {
            // The field is read once into a local, so the null check and the return use the same
            // value.
            val localInstance = instance
            if (localInstance != null) {
                return localInstance
            }

            LOCK.withLock {
                // Checked again under the lock because another thread may have set the instance
                // while this one waited; without it the providers would be loaded a second time.
                if (instance == null) {
                    val serviceLoader = ServiceLoader.load(CleanupMatrixWPService::class.java)
                    // Exactly one implementation has to be registered.
                    val size = Iterables.size(serviceLoader)
                    if (size == 0) {
                        throw NotImplementedError(StringDecoder.decode("")
                                + CleanupMatrixWPService::class.java + ".")
                    }
                    if (size != 1) {
                        throw NotImplementedError(StringDecoder.decode("")
                                + size + StringDecoder.decode("")
                                + CleanupMatrixWPService::class.java + ".")
                    }
                    instance = serviceLoader.first()
                }
            }
            // Non-null here, because the locked block either found the field already set, assigned
            // it, or threw.
            return instance!!
        }
    }
}
