/*
 * Coordinates one cleanup scan across several sub-engines and scanners, routing every callback
 * through one composite listener before it reaches the caller. prepare must run first: it sets the
 * running flag and prepares every engine and scanner; scan then clears that flag, renews the latch
 * and records the start time. The composite listener holds a FULL_SCAN result back for up to seven
 * seconds from that start, or until a MEDIA, LOG or DUPLICATE result arrives. It then merges the
 * ScanGroups lists into each cached per-id result, reports each one and empties ScanGroups.
 * Whether FULL_SCAN comes from cached results or from the cache scanner depends on eight caches
 * and the device memory class, and a final deep-scan pass either starts a garbage scan or replays
 * a cached SYSTEM_GARBAGE result.
 */
package app.scan4

import android.os.Bundle
import android.os.SystemClock
import app.scan.cache.CacheUtils
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.callback2.ServiceRegistry
import app.duplicate.DuplicateFinder
import app.scan.model2.ScanGroups
import app.scan.model2.ScanResultCache
import app.scan.model2.TypedScanResult
import app.storage2.CoroutineScopeHolder
import app.clean.AppContextHolder
import app.scan.model.ScanType
import app.clean.result.ScanBundles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A single shared coordinator. Its engines list and startTime persist across every scan run in the
 * process, and the latch is renewed at the start of each run.
 */
object ScanCoordinator : ScanEngine {

    // prepare 时置为 true，execute 开始时置为 false
    var isRunning: Boolean = false

    // 参与扫描的子引擎列表
    val engines = arrayListOf<ScanEngine>(
        ServiceRegistry.getSystemScanManager(),
        ServiceRegistry.getMemoryScanner(),
        ServiceRegistry.getResidualScanner(),
        ServiceRegistry.getMediaScanner(),
        ServiceRegistry.getDefaultScanEngine()
    )

    // FULL_SCAN 结果最多等待 7 秒，MEDIA/LOG/DUPLICATE 结果到达时放行
    var latch = CountDownLatch(1)

    // 用于计算整体扫描耗时
    var startTime = 0L

    /**
     * Sets isRunning before any engine is prepared. scan resets it to false, so the deep-scan
     * callback in scan sees true only if prepare is called again while that scan is still running.
     */
    override fun prepare(scanType: ScanType) {
        isRunning = true
        for (engine in engines) {
            engine.prepare(scanType)
        }
        // 预热各专项扫描器
        ServiceRegistry.getCacheScanner().prepare(scanType)
        // Like the cache scanner above, the garbage scanner and the scan cache helper are prepared
        // here because scan starts them itself rather than through the engines loop.
        ServiceRegistry.getGarbageScanner().prepare(scanType)
        ServiceRegistry.getScanCacheHelper().prepare(scanType)
    }

    /**
     * The order of steps matters: the composite listener is built first, then the run state is
     * reset, then the FULL_SCAN source, every engine and finally the deep-scan helper are started,
     * all reporting into the one composite listener.
     */
    override fun scan(scanType: ScanType, listener: ScanListener) {
        // Wraps the caller's listener. FULL_SCAN is gated by the latch and rebuilt from caches,
        // seven categories pass straight through, and MEDIA, LOG, DUPLICATE and any other category
        // only touch the latch or are dropped.
        val compositeListener = object : ScanListener() {
            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                context: Bundle?
            ) {
                // The first when handles only timing and the second decides what the caller sees.
                // Both run on the thread that called onResult, so a FULL_SCAN callback blocks that
                // thread during the wait.
                when (internalScanType) {
                    JunkCategory.FULL_SCAN -> {
                        // Despite its name, endTime is the time elapsed since scan set startTime.
                        // Example: a FULL_SCAN arriving 2500 ms after start waits at most 4500 ms,
                        // and one arriving at 7000 ms or later skips the wait.
                        val endTime = SystemClock.elapsedRealtime() - startTime
                        if (endTime < 7000L) {
                            val delay = 7000L - endTime
                            try {
                                // await returns as soon as the latch reaches zero. A timeout lets
                                // the merge go ahead without the other results, and a caught
                                // interrupt also lets it go ahead.
                                latch.await(delay, TimeUnit.MILLISECONDS)
                            } catch (e: InterruptedException) {
                            }
                        }
                    }

                    // These three categories are never forwarded to the caller, because the second
                    // when sends them to its else branch, so their only effect is this countDown.
                    JunkCategory.MEDIA,
                    JunkCategory.LOG,
                    JunkCategory.DUPLICATE -> {
                        // The latch count is 1, so the first of these three releases any waiter.
                        // The latch is renewed only when a scan starts, so after this every later
                        // FULL_SCAN await in the same run returns at once.
                        latch.countDown()
                    }

                    else -> {}
                }
                when (internalScanType) {
                    // Only these seven categories reach the caller unchanged, with the original
                    // result and context.
                    JunkCategory.MORE,
                    JunkCategory.MEMORY,
                    JunkCategory.SDCARD_CACHE,
                    JunkCategory.SYSTEM_GARBAGE,
                    JunkCategory.RESIDUAL,
                    JunkCategory.ADV,
                    JunkCategory.SYSTEM_CACHE -> {
                        listener.onResult(scanType, internalScanType, result, context)
                    }

                    // The incoming FULL_SCAN result is never read here. The caller gets fifteen
                    // rebuilt results instead, one per cache id, each sent with FULL_SCAN as its
                    // category and the incoming context.
                    JunkCategory.FULL_SCAN -> {
                        //重复文件
                        val duplicateCache =
                            ScanResultCache.instance.getCached(103)
                                ?: TypedScanResult(103)
                        // The snapshot is taken before any add, so the path check compares new
                        // items only with what the cache held on entry. Two ScanGroups items
                        // sharing a path are both added.
                        val duplicateExisting = ArrayList(duplicateCache.items)

                        // Example: the cache holds /a and /b and ScanGroups.items holds /b and /c,
                        // so only /c is added and the result has three items. The inner loop keeps
                        // going after a match, so each item costs one full pass over the snapshot.
                        for (item in ScanGroups.items) {
                            var alreadyExists = false
                            for (existing in duplicateExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                duplicateCache.items.add(item)
                            }
                        }

                        // totalSize is recomputed over the whole merged list rather than adjusted,
                        // so it covers cached and newly added items alike.
                        duplicateCache.totalSize =
                            CacheUtils.sumFileSizes(duplicateCache.items)
                        // Each merged result goes to the caller before the next id is processed,
                        // so the caller sees fifteen FULL_SCAN callbacks in this fixed order.
                        listener.onResult(
                            scanType,
                            internalScanType,
                            duplicateCache,
                            context
                        )

                        //APK
                        val apkCache =
                            ScanResultCache.instance.getCached(125)
                                ?: TypedScanResult(125)
                        val apkExisting = ArrayList(apkCache.items)

                        // The same merge repeats for every remaining id. Only the cache id and the
                        // ScanGroups list differ, so adding a group means pairing a new id with
                        // its list here, and also adding it to the cache check in scan if it
                        // should affect the cached path.
                        for (item in ScanGroups.logFiles) {
                            var alreadyExists = false
                            for (existing in apkExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                apkCache.items.add(item)
                            }
                        }
                        apkCache.totalSize =
                            CacheUtils.sumFileSizes(apkCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            apkCache,
                            context
                        )

                        //安装残留
                        val residualCache =
                            ScanResultCache.instance.getCached(126)
                                ?: TypedScanResult(126)
                        val residualExisting = ArrayList(residualCache.items)

                        for (item in ScanGroups.tempEntries) {
                            var alreadyExists = false
                            for (existing in residualExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                residualCache.items.add(item)
                            }
                        }
                        residualCache.totalSize =
                            CacheUtils.sumFileSizes(residualCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            residualCache,
                            context
                        )

                        //空目录
                        val emptyFolderCache =
                            ScanResultCache.instance.getCached(101)
                                ?: TypedScanResult(101)
                        val emptyFolderExisting =
                            ArrayList(emptyFolderCache.items)

                        for (item in ScanGroups.entries) {
                            var alreadyExists = false
                            for (existing in emptyFolderExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                emptyFolderCache.items.add(item)
                            }
                        }
                        emptyFolderCache.totalSize =
                            CacheUtils.sumFileSizes(emptyFolderCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            emptyFolderCache,
                            context
                        )

                        //大文件
                        val bigFileCache =
                            ScanResultCache.instance.getCached(124)
                                ?: TypedScanResult(124)
                        val bigFileExisting = ArrayList(bigFileCache.items)

                        for (item in ScanGroups.extraEntries) {
                            var alreadyExists = false
                            for (existing in bigFileExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                bigFileCache.items.add(item)
                            }
                        }
                        bigFileCache.totalSize =
                            CacheUtils.sumFileSizes(bigFileCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            bigFileCache,
                            context
                        )

                        //系统垃圾
                        val systemGarbageCache =
                            ScanResultCache.instance.getCached(110)
                                ?: TypedScanResult(110)
                        val systemGarbageExisting =
                            ArrayList(systemGarbageCache.items)

                        for (item in ScanGroups.emptyFiles) {
                            var alreadyExists = false
                            for (existing in systemGarbageExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                systemGarbageCache.items.add(item)
                            }
                        }
                        systemGarbageCache.totalSize =
                            CacheUtils.sumFileSizes(systemGarbageCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            systemGarbageCache,
                            context
                        )

                        //临时文件
                        val tempFileCache =
                            ScanResultCache.instance.getCached(105)
                                ?: TypedScanResult(105)
                        val tempFileExisting = ArrayList(tempFileCache.items)

                        for (item in ScanGroups.largeQueue) {
                            var alreadyExists = false
                            for (existing in tempFileExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                tempFileCache.items.add(item)
                            }
                        }
                        tempFileCache.totalSize =
                            CacheUtils.sumFileSizes(tempFileCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            tempFileCache,
                            context
                        )

                        //空目录
                        val sdcardEmptyFolderCache =
                            ScanResultCache.instance.getCached(111)
                                ?: TypedScanResult(111)
                        val sdcardEmptyFolderExisting =
                            ArrayList(sdcardEmptyFolderCache.items)

                        for (item in ScanGroups.videoFiles) {
                            var alreadyExists = false
                            for (existing in sdcardEmptyFolderExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                sdcardEmptyFolderCache.items.add(item)
                            }
                        }
                        sdcardEmptyFolderCache.totalSize =
                            CacheUtils.sumFileSizes(sdcardEmptyFolderCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            sdcardEmptyFolderCache,
                            context
                        )

                        //垃圾
                        val sdcardJunkCache =
                            ScanResultCache.instance.getCached(112)
                                ?: TypedScanResult(112)
                        val sdcardJunkExisting = ArrayList(sdcardJunkCache.items)

                        for (item in ScanGroups.audioItems) {
                            var alreadyExists = false
                            for (existing in sdcardJunkExisting) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                sdcardJunkCache.items.add(item)
                            }
                        }
                        sdcardJunkCache.totalSize =
                            CacheUtils.sumFileSizes(sdcardJunkCache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            sdcardJunkCache,
                            context
                        )

                        // This id and 124, 111, 112, 115, 118 and 122 are not among the eight
                        // caches scan checks, so their absence never forces the cache scanner. A
                        // missing one simply starts from an empty TypedScanResult with that id.
                        val group113Cache =
                            ScanResultCache.instance.getCached(113)
                                ?: TypedScanResult(113)
                        val group113Existing = ArrayList(group113Cache.items)

                        for (item in ScanGroups.fileItems) {
                            var alreadyExists = false
                            for (existing in group113Existing) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                group113Cache.items.add(item)
                            }
                        }
                        group113Cache.totalSize =
                            CacheUtils.sumFileSizes(group113Cache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            group113Cache,
                            context
                        )

                        val group115Cache =
                            ScanResultCache.instance.getCached(115)
                                ?: TypedScanResult(115)
                        val group115Existing = ArrayList(group115Cache.items)

                        for (item in ScanGroups.imageEntries) {
                            var alreadyExists = false
                            for (existing in group115Existing) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                group115Cache.items.add(item)
                            }
                        }
                        group115Cache.totalSize =
                            CacheUtils.sumFileSizes(group115Cache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            group115Cache,
                            context
                        )

                        val group118Cache =
                            ScanResultCache.instance.getCached(118)
                                ?: TypedScanResult(118)
                        val group118Existing = ArrayList(group118Cache.items)

                        for (item in ScanGroups.largeImages) {
                            var alreadyExists = false
                            for (existing in group118Existing) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                group118Cache.items.add(item)
                            }
                        }
                        group118Cache.totalSize =
                            CacheUtils.sumFileSizes(group118Cache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            group118Cache,
                            context
                        )

                        val group119Cache =
                            ScanResultCache.instance.getCached(119)
                                ?: TypedScanResult(119)
                        val group119Existing = ArrayList(group119Cache.items)

                        for (item in ScanGroups.docEntries) {
                            var alreadyExists = false
                            for (existing in group119Existing) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                group119Cache.items.add(item)
                            }
                        }
                        group119Cache.totalSize =
                            CacheUtils.sumFileSizes(group119Cache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            group119Cache,
                            context
                        )

                        val group122Cache =
                            ScanResultCache.instance.getCached(122)
                                ?: TypedScanResult(122)
                        val group122Existing = ArrayList(group122Cache.items)

                        for (item in ScanGroups.copyQueue) {
                            var alreadyExists = false
                            for (existing in group122Existing) {
                                if (item.path == existing.path) {
                                    alreadyExists = true
                                }
                            }
                            if (!alreadyExists) {
                                group122Cache.items.add(item)
                            }
                        }
                        group122Cache.totalSize =
                            CacheUtils.sumFileSizes(group122Cache.items)
                        listener.onResult(
                            scanType,
                            internalScanType,
                            group122Cache,
                            context
                        )

                        //下载
                        val downloadCache =
                            ScanResultCache.instance.getCached(127)
                                ?: TypedScanResult(127)
                        // Unlike the other ids, this one merges ScanGroups.groups into its groups
                        // map with putAll, so any key already present is replaced by the
                        // ScanGroups value rather than combined.
                        val downloadMap = downloadCache.groups
                        downloadMap.putAll(ScanGroups.groups)
                        // totalSize still sums only items, which this branch never changes, so
                        // entries added to groups do not change it.
                        downloadCache.totalSize =
                            CacheUtils.sumFileSizes(downloadCache.items)
                        // This is the last merge. ScanGroups is cleared only after it because
                        // every merge above reads from ScanGroups, and clearing earlier would
                        // leave the later ids nothing to add.
                        listener.onResult(
                            scanType,
                            internalScanType,
                            downloadCache,
                            context
                        )

                        // 刷新扫描组
                        ScanGroups.clear()

                        // 非重复文件扫描时保存结果
                        if (scanType != ScanType.DUPLICATE_FILE) {
                            // This local shadows the Bundle parameter. The non-null assertion
                            // throws if AppContextHolder has no context yet, after all fifteen
                            // results have already been sent.
                            val context = AppContextHolder.context!!
                            // The merged download result, groups included, is passed to
                            // DuplicateFinder unless the run itself is a DUPLICATE_FILE scan.
                            DuplicateFinder.INSTANCE.findDuplicates(
                                context,
                                downloadCache
                            )
                        }
                    }

                    else -> {}
                }
            }


            // Progress is forwarded for every category with no latch wait and no category filter,
            // unlike onResult.
            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                timeMs: Long,
                context: Bundle?
            ) {
                listener.onProgress(
                    scanType,
                    internalScanType,
                    progress,
                    scanPath,
                    timeMs,
                    context
                )
            }
        }

        // Cleared here so that the deep-scan callback below starts the garbage scanner, unless
        // prepare runs again before that callback arrives.
        isRunning = false
        // Each run gets a fresh latch because the previous run's latch may already be at zero,
        // which would let this run's FULL_SCAN skip the wait entirely.
        latch = CountDownLatch(1)
        // Set before any scanner starts, because the FULL_SCAN wait measures its seven seconds
        // from this moment.
        startTime = SystemClock.elapsedRealtime()

        // These eight lookups only choose between the cached path and the cache scanner. The
        // FULL_SCAN merge fetches every cache again itself.
        val duplicateCached = ScanResultCache.instance.getCached(103)
        val apkCached =
            ScanResultCache.instance.getCached(125)
        val residualCached =
            ScanResultCache.instance.getCached(126)
        val emptyFolderCached =
            ScanResultCache.instance.getCached(101)

        val systemGarbageCached =
            ScanResultCache.instance.getCached(110)
        val group119Cached =
            ScanResultCache.instance.getCached(119)

        val downloadCached =
            ScanResultCache.instance.getCached(127)

        val tempFileCached =
            ScanResultCache.instance.getCached(105)

        val caches = listOf(
            duplicateCached,
            apkCached,
            residualCached,
            emptyFolderCached,
            systemGarbageCached,
            group119Cached,
            downloadCached,
            tempFileCached
        )

        // The && short-circuits, so if any cache is missing, source is false and no total is read.
        val allCached = caches.all { it != null }
        // Example: with memoryClass 256, totals of 512 and 256 and six more of at least 256 allow
        // the cached path. A single total of 192 fails 256 <= 192 and sends the run to the cache
        // scanner.
        val memoryClass = AppContextHolder.getDeviceInfo().memoryClass
        // Every cache must allow the current memoryClass. One cache with a lower stamp (total)
        // disables the cached path.
        val source = allCached && caches.filterNotNull()
            .all { memoryClass <= it.total }

        // The cached FULL_SCAN path is taken only when all eight caches exist and the device
        // memoryClass is at or below every cache's stamp (total). It then replays FULL_SCAN with a
        // null result, and the merge below rebuilds everything from the caches and ScanGroups. In
        // every other case the cache scanner runs instead.
        if (source == true) {
            // Launched on the IO dispatcher because this replay runs the latch wait, which here
            // can last close to the full seven seconds since startTime was just set. The engines
            // below are started without waiting for it.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                compositeListener.onResult(
                    scanType,
                    JunkCategory.FULL_SCAN,
                    null,
                    ScanBundles.helper.createCacheBundle(true)
                )
            }
        } else {
            // The cache scanner reports into the same composite listener, so its FULL_SCAN result
            // goes through the same wait and merge.
            ServiceRegistry.getCacheScanner().scan(scanType, compositeListener)
        }

        // 启动各子引擎
        // All sub-engines share compositeListener. Their results pass through the latch gating and
        // the category filter before reaching the caller.
        for (engine in engines) {
            engine.scan(scanType, compositeListener)
        }

        // 启动深度扫描
        ServiceRegistry.getScanCacheHelper().scan(scanType, object : ScanListener() {
            // Each result the helper reports passes through compositeListener and then reaches the
            // branch below. A helper that reports several times therefore starts several garbage
            // scans or several SYSTEM_GARBAGE replays.
            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                context: Bundle?
            ) {
                // 分发深度扫描结果
                compositeListener.onResult(scanType, internalScanType, result, context)

                if (!isRunning) {
                    // The garbage scanner also reports into compositeListener, so its results
                    // reach the caller only for the seven pass-through categories or FULL_SCAN.
                    ServiceRegistry.getGarbageScanner().scan(scanType, compositeListener)
                } else {
                    // 以缓存结果（为空时以空结果）回报 SYSTEM_GARBAGE
                    val fallbackCache = ScanResultCache.instance.getCached(123)
                    // A cached result is replayed only when it holds items. A missing cache and an
                    // empty one both lead to a fresh empty result keyed 123.
                    if (fallbackCache != null && fallbackCache.items.isNotEmpty()) {
                        compositeListener.onResult(
                            scanType,
                            JunkCategory.SYSTEM_GARBAGE,
                            fallbackCache,
                            ScanBundles.helper.createCacheBundle(true)
                        )
                    } else {
                        // The empty result is still sent so the caller gets a SYSTEM_GARBAGE
                        // callback. It carries a null context instead of the cache bundle.
                        val empty = TypedScanResult(123)
                        compositeListener.onResult(
                            scanType,
                            JunkCategory.SYSTEM_GARBAGE,
                            empty,
                            null
                        )
                    }
                }
            }

            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                timeMs: Long,
                context: Bundle?
            ) {
                // Deep-scan progress goes through compositeListener, which passes it to the caller
                // unchanged.
                compositeListener.onProgress(
                    scanType,
                    internalScanType,
                    progress,
                    scanPath,
                    timeMs,
                    context
                )
            }
        })
    }
}
