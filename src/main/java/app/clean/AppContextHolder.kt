package app.clean

import android.app.Application
import android.content.Context
import app.clean.model.ScanLabels
import app.clean.model.ScanOptions
import java.util.concurrent.atomic.AtomicInteger

/**
 * The clean facade: the application the scan and clean engines work in, their state, and the
 * scan, clean and delete calls every feature goes through.
 */
object AppContextHolder {
    /** The facade itself, as the callers that name it `instance` reach it. */
    @JvmField
    val instance: AppContextHolder = this

    @Volatile
    private var cleaning = false

    private var app: Application? = null

    lateinit var apiConfig: ScanLabels

    @Volatile
    private var inProgress = false

    @JvmField
    var appId: String? = null

    lateinit var scanConfig: ScanOptions

    /**
     * -1 means init has not run; only 1 counts as initialized.
     */
    private val initState = AtomicInteger(-1)

    fun setApp(application: Application?) {
        app = application
    }

    val application: Application?
        get() = app

    @JvmStatic
    val context: Context?
        get() = application

    val isInitialized: Boolean
        get() = initState.get() == 1

    val isScanning: Boolean
        get() = inProgress

    val isBusy: Boolean
        get() = isScanning

    fun setScanState(flag: Boolean) {
        inProgress = flag
    }

    val isCleaning: Boolean
        get() = cleaning

    fun setScanningFlag(flag: Boolean) {
        cleaning = flag
    }

    /** The scan options init was given; engines read their limits from them. */
    @JvmStatic
    val config: ScanOptions
        get() = scanConfig

    @JvmStatic
    val appContext: Context?
        get() = application
}
