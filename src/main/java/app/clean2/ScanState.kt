/*
 * Deletes the files behind a list of scan results and reports progress to a cleanup listener.
 * execute drives a full clean: it evicts cached results on a side thread, deletes each item
 * through MediaStoreDeleter, reports the total, then runs the media-store refresh and CacheTask on
 * a coroutine. deleteItems is a separate locked pass that also evicts cached results and reports
 * each deleted path through notifyPaths. The volatile stopped flag is shared by every loop, and
 * each loop checks it before each item and each delete info.
 */
package app.clean2

import android.content.Context
import app.callback2.Locks
import app.clean.AppContextHolder
import app.clean.result.CleanItem
import app.cleanup.CleanupListener
import app.cleanup.DeleteInfo
import app.cleanup.ScanFileDeleteInfoBuilder
import app.cleanup.ItemDeleter
import app.cleanup.MediaScanner
import app.cleanup.MediaStoreDeleter
import app.duplicate.DuplicateFinder
import app.scan.model2.ScanResultCache
import app.storage2.CoroutineScopeHolder
import app.storage2.DataPathHelper
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.concurrent.thread
import app.task2.ScanTask

class ScanState {


    /**
     * Held softly, so the listener can be collected while a clean runs; every callback goes
     * through get(), and a cleared reference drops notifications without error.
     */
    var listenerRef: SoftReference<CleanupListener>? = null
    val mediaScanner = MediaScanner()
    /**
     * Reset to false by execute and read by the deletion loops and the clean-cache thread, which
     * may run on other threads.
     */
    @Volatile
    var stopped = false
    @Volatile
    var isCleaning = false


    fun deleteItems(ctx: Context, list: ArrayList<CleanItem>): Long {
        var totalSize = 0L
        try {
            // The lock is held for the whole pass, so this loop does not overlap other code
            // synchronized on Locks.lock.
            synchronized(Locks.lock) {
                for (cleaned in list) {
                    if(stopped) break
                    val infos = ScanFileDeleteInfoBuilder.instance.buildDeleteInfos(cleaned)
                    if(infos.isNullOrEmpty()) continue

                    for (info in infos) {
                        if(stopped) break
                        // Types 101 and 124 also evict each other's cache entry, while 127 and 105
                        // clear the whole cache, and 127 also drops the duplicate finder's cached
                        // result.
                        ScanResultCache.instance.evict(info.type)
                        if(info.type == 101){
                            ScanResultCache.instance.evict(124)
                        }
                        else if(info.type == 124) {
                            ScanResultCache.instance.evict(101)
                        }
                        else if(info.type == 127){
                            ScanResultCache.instance.clear()
                            DuplicateFinder.cachedResult = null
                        }
                        else if(info.type == 105){
                            ScanResultCache.instance.clear()
                        }
                        totalSize+=info.size

                       notifyPaths(ctx, info)
                    }

                }
            }

            return totalSize
        } catch (e: Exception) {
            // A failure returns the size summed before it, so the caller still gets a partial
            // total.
            return totalSize
        }
    }

    fun notifyPaths(ctx: Context, info: DeleteInfo) {
        val filesToDelete = ArrayList<String?>()
        // Only one source is used, in this order: URIs first, then file paths, then directory
        // paths.
        if (info.uris != null) {
            for (uri in info.uris) {
                filesToDelete.add(DataPathHelper.resolveDataPath(ctx, uri))
            }
        } else if (info.filePaths != null) {
            for (e in info.filePaths) {
                filesToDelete.add(e)
            }
        } else if (info.dirPaths != null) {
            for (e in info.dirPaths) {
                filesToDelete.add(e)
            }
        }
        for (path in filesToDelete) {
            // Each path is reported with the whole info.size, so an info with three paths reports
            // its size three times.
            val size = info.size
            listenerRef?.get()?.onFileDeleted(path ?: "",size)
        }
    }

    suspend fun waitSDKScanComplete() {
        // Polls once a second with no time limit until the flag clears.
        while(AppContextHolder.isScanning){
            delay(1000)
        }
    }

    fun execute(task: ScanTask){
        stopped = false
        listenerRef = SoftReference(task.callback)
        listenerRef?.get()?.onComplete()

        val ctx = AppContextHolder.context
        // With no context or no results, progress is reported as 0 and nothing is deleted.
        if(ctx == null || task.results.isNullOrEmpty()) {
            listenerRef?.get()?.onProgress(0L,false)
            return
        }

        // This thread is not joined, so eviction runs alongside the deletion loop below.
        thread(name = "clean-cache") {
            for (item in task.results) {
                if (stopped) break
                ScanResultCache.instance.evict(item.iconId)
            }
        }


        var totalSize = 0L
        try {
            val deleter: ItemDeleter = MediaStoreDeleter()

            outer@for (item in task.results) {
                if(stopped) break
                val infos = ScanFileDeleteInfoBuilder.instance.buildDeleteInfos(item)
                if(infos.isNullOrEmpty()) continue


                for (info in infos) {
                    if(stopped){
                        break@outer
                    }
                    runCatching {
                        // The size is added before delete2 runs, so an info whose delete throws
                        // still counts toward the total.
                        totalSize+=info.size
                        deleter.delete2(ctx, info)
                    }
                }


            }
        }catch (_:Throwable){

        }
        // Reports the summed size and whether the run ended because stopped was set.
        listenerRef?.get()?.onItemProcessed(DeleteType.FILE,totalSize,stopped)
        try {
            // The media-store refresh, the wait for the scan flag and CacheTask run in that order
            // on the shared scope, after the result above has been reported.
            CoroutineScopeHolder.scope.launch(Dispatchers.Default) {
                mediaScanner.clearStores(ctx)
                waitSDKScanComplete()
                CacheTask(this@ScanState, ctx, task.results).invoke()
            }
        }catch (_:Exception){

        }


    }


}
