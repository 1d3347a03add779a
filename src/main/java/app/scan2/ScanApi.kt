/*
 * Routes scan work by ScanType to per-type engines and relays the engines' callbacks to listeners
 * that callers register. addListener passes through registerListener, which parks a listener in
 * pendingListeners while a conflicting file scan runs; otherwise it stores the listener and
 * attaches the shared scanCallback to that type's engine. Each onResult from an engine forwards
 * the result and then releases one parked listener. performCleanup runs a ScanTask on the IO
 * dispatcher through the shared ScanState.
 */
package app.scan2

import android.os.Bundle
import android.util.ArrayMap
import app.callback2.ServiceRegistry
import app.clean.result.JunkItem
import app.clean2.ScanState
import app.cleanup.CleanupListener
import app.clean.result.CleanItem
import app.scan.grouping.model.ResultProvider
import app.scan.model.CleanError
import app.scan.model.ScanType
import app.storage2.CoroutineScopeHolder
import app.task2.ScanTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class ScanApi : ScanListener {

    private val state = ScanState()
    private var scanTask: ScanTask? = null


    /**
     * Built on first use. Any ScanType without an entry, such as BIG_FILE, makes stopScan a no-op,
     * makes isScanning return false, and means registering it stores the listener but attaches
     * scanCallback to no engine.
     */
    private val scanListeners : ArrayMap<ScanType, ScanListener> by lazy {
        return@lazy ArrayMap<ScanType, ScanListener>().apply {
            put(ScanType.FAST_SCAN, ScanManager(ServiceRegistry.`fastScanEngine$delegate`))
            put(ScanType.DEEP_CLEAN, ScanManager(ServiceRegistry.`scanCoordinator$delegate`))
            put(ScanType.APK, ApkScanController())
            put(ScanType.DUPLICATE_FILE, DuplicateFileScanner())
            put(ScanType.DOCUMENT, DocumentScanListener())
            put(ScanType.DOWNLOAD, DownloadScanListener())
            put(ScanType.IMAGE, ScanManager3())
            put(ScanType.WECHAT, ScanSession(ServiceRegistry.`wechatScanEngine$delegate`))
            put(ScanType.QQ, ScanSession(ServiceRegistry.`qqScanEngine$delegate`))
            put(ScanType.WHATSAPP, ScanSession(ServiceRegistry.`whatsAppScanEngine$delegate`))
            put(ScanType.FACEBOOK, ScanSession(ServiceRegistry.`faceBookScanEngine$delegate`))
            put(ScanType.LINE, ScanSession(ServiceRegistry.`lineScanEngine$delegate`))
            put(ScanType.KAKAO_TALK, ScanSession(ServiceRegistry.`kaKaoTalkScanEngine$delegate`))
            put(ScanType.TELEGRAM, ScanSession(ServiceRegistry.`scanProvider$delegate`))
            put(ScanType.VIBER, ScanSession(ServiceRegistry.`viberScanEngine$delegate`))
            put(ScanType.TIKTOK, ScanSession(ServiceRegistry.`tiktokScanEngine$delegate`))
            put(ScanType.YOUTUBE, ScanSession(ServiceRegistry.`youtubeScanEngine$delegate`))
            put(ScanType.SDCARD_INDEX_SCAN, SdcardIndexScanApi())
            put(ScanType.AUDIO, ScanRelay(lazyOf(app.scan4.MediaStoreScanner.AUDIO)))
            put(ScanType.VIDEO, ScanRelay(lazyOf(app.scan4.MediaStoreScanner.VIDEO)))
        }
    }

    /**
     * Holds one listener per type, so registering the same type again replaces the earlier
     * listener.
     */
    var listeners = ConcurrentHashMap<ScanType, app.scan.model.ScanListener>()
    /**
     * Holds at most one waiting listener per type; a second wait for the same type overwrites the
     * first.
     */
    private val pendingListeners = ConcurrentHashMap<ScanType, app.scan.model.ScanListener>()


    /**
     * A single instance is attached to every engine, so each method picks the caller's listener by
     * the scanType the engine reports.
     */
    private val scanCallback = object : app.callback2.ScanCallback {

        override fun onResult(
            scanType: ScanType,
            result: ArrayList<JunkItem>?,
            flag: Boolean
        ) {

            // The result reaches the listener only if it also implements
            // app.callback2.ScanCallback; the release of a waiting listener below happens either
            // way.
            val listener = listeners[scanType]
            if(listener is app.callback2.ScanCallback) {
                listener.onResult(scanType, result, flag)
            }

            // 一个扫描结束后，注册一个等待中的监听
            val iterator = pendingListeners.iterator()
            if(iterator.hasNext()) {
                val next = iterator.next()
                iterator.remove()
                val key = next.key
                val value = next.value
                registerListener(key, value, true)
            }

        }

        override fun onScanFinished(
            scanType: ScanType?,
            result: ResultProvider?,
            flag: Boolean
        ) {
            // The registered listener hears of the finish through the result list above.
        }

        override fun onGroupFound(
            scanType: ScanType,
            id: Int,
            group: JunkItem?
        ) {
            val listener = listeners[scanType]
            if ((listener != null)) {
                listener.onGroupFound(scanType, id, group)
            }
        }

        override fun onError(error: CleanError?) {
            // The !! throws NullPointerException on a null error before checkFail runs.
            app.scan.model.ScanListener.Checks.checkFail(this, error!!)
        }

        override fun onCleaned(scanType: ScanType, progress: Int) {
            val listener = listeners[scanType]
            if (listener != null) {
                listener.onCleaned(scanType, progress)
            }
        }

        override fun onCleanFinished(
            scanType: ScanType,
            scanPath: String,
            size: Long,
            extraData: Bundle?
        ) {
            val listener = listeners[scanType]
            if (listener != null) {
                listener.onCleanFinished(scanType, scanPath, size, extraData)
            }
        }

    }

    override fun stopScan(scanType: ScanType) {
        scanListeners[scanType]?.stopScan(scanType)
    }

    private fun registerListener(
        scanType: ScanType,
        listener: app.scan.model.ScanListener,
        isFromWait: Boolean
    ) {
        // Only DUPLICATE_FILE, APK, DEEP_CLEAN and BIG_FILE are checked, each against the other
        // three. For example, registering DUPLICATE_FILE while APK is scanning sets need2Wait to
        // true and parks the listener.
        var need2Wait = false
        if (!isFromWait) {
            when (scanType) {
                ScanType.DUPLICATE_FILE -> {
                    // 其他互斥的文件扫描正在进行时，需要等待
                    need2Wait = (isScanning(ScanType.DEEP_CLEAN)
                            || isScanning(ScanType.BIG_FILE)
                            || isScanning(ScanType.APK))
                }
                ScanType.APK -> {
                    need2Wait = (isScanning(ScanType.DEEP_CLEAN)
                            || isScanning(ScanType.DUPLICATE_FILE)
                            || isScanning(ScanType.BIG_FILE))
                }
                ScanType.DEEP_CLEAN -> {
                    need2Wait = (isScanning(ScanType.APK)
                            || isScanning(ScanType.DUPLICATE_FILE)
                            || isScanning(ScanType.BIG_FILE))
                }
                ScanType.BIG_FILE -> {
                    need2Wait = (isScanning(ScanType.DEEP_CLEAN)
                            || isScanning(ScanType.DUPLICATE_FILE)
                            || isScanning(ScanType.APK))
                }
                else -> {
                }
            }
        }

        if (need2Wait) {
            pendingListeners[scanType] = listener
            return
        }

        listeners[scanType] = listener
        scanListeners[scanType]?.addListener(scanType, scanCallback)
    }

    /**
     * Removes only the first entry whose value equals the listener, so a listener registered under
     * several types stays under the others. Waiting listeners are not touched, and null matches
     * nothing because ConcurrentHashMap holds no null values.
     */
    override fun removeListener(listener: app.scan.model.ScanListener?) {
        val iterator = listeners.entries.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value == listener) {
                iterator.remove()
                break
            }
        }
    }

    override fun addListener(scanType: ScanType, listener: app.scan.model.ScanListener) {
        registerListener(scanType, listener, false)
    }


    override fun performCleanup(
        items: ArrayList<CleanItem>?,
        callback: app.scan.model.ScanCallback
    ) {
        // Returns at once; the task is created and run later on an IO thread.
        CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
            // 终止之前的清理任务
            if (scanTask != null) state.stopped = true
            state.isCleaning = true

            // Throws ClassCastException inside the coroutine unless the callback is a
            // CleanupListener.
            scanTask = ScanTask(items, callback as CleanupListener)
            val task = scanTask!!
            state.execute(task)
        }
    }

    override fun isScanning(scanType: ScanType): Boolean {
        return scanListeners[scanType]?.isScanning(scanType) ?: false
    }

}
