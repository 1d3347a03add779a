/*
 * Coordinates one junk scan across several scanner services and funnels all their output through a
 * single wrapping listener to the caller. prepare() primes every scanner and sets a flag. scan()
 * clears that flag, uses cached results and free memory to decide whether the cache scanner must
 * run or cached results can be replayed, then starts the four listed engines and the scan cache
 * helper. The wrapper passes most categories straight through, but it answers a FULL_SCAN by
 * merging the shared ScanGroups lists into twelve cached results and emitting each one. The flag
 * is read again when the scan cache helper reports, to choose between running the garbage scanner
 * and replaying cached system garbage.
 */
package app.scan4

import android.os.Bundle
import android.os.SystemClock
import app.callback2.JunkCategory
import app.callback2.ScanListener
import app.callback2.ServiceRegistry
import app.clean.AppContextHolder
import app.clean.result.ScanBundles
import app.scan.cache.CacheUtils
import app.scan.model.ScanType
import app.scan.model2.ScanResultCache
import app.scan.model2.TypedScanResult
import app.storage2.CoroutineScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Being an object, the prepared flag and the engines list are shared by every caller of this
 * engine.
 */
object FastScanEngine : ScanEngine {

    /**
     * Set by prepare() and cleared at the start of scan(). The scan cache helper's result handler
     * reads it, so the value seen there depends on whether prepare() was called again after scan()
     * began.
     */
    private var prepared = false

    /**
     * Built once, when the object is first used, in this order; prepare() and scan() walk it in
     * the same order. The cache, garbage and scan cache helper scanners are kept out of it because
     * scan() drives them separately.
     */
    private val engines: ArrayList<ScanEngine> = arrayListOf(
        ServiceRegistry.getMemoryScanner(),
        ServiceRegistry.getResidualScanner(),
        ServiceRegistry.getDefaultScanEngine(),
        ServiceRegistry.getSystemScanManager()
    )

    override fun prepare(scanType: ScanType) {
        prepared = true
        engines.forEach { it.prepare(scanType) }
        // These three are not in engines, so they are primed one by one here.
        ServiceRegistry.getCacheScanner().prepare(scanType)
        ServiceRegistry.getGarbageScanner().prepare(scanType)
        ServiceRegistry.getScanCacheHelper().prepare(scanType)
    }

    /**
     * Starts work in a fixed order: the cache scanner or a cached replay first, then the listed
     * engines, then the scan cache helper.
     */
    override fun scan(scanType: ScanType, callback: ScanListener) {
        // Cleared first so that, unless prepare() runs again before the scan cache helper reports,
        // that report starts a fresh garbage scan instead of replaying cached system garbage.
        prepared = false

        // Cached results are reused only when all of them exist and none of their limits is exceeded
        val cached103 = ScanResultCache.instance.getCached(103)
        val cached125 = ScanResultCache.instance.getCached(125)
        val cached126 = ScanResultCache.instance.getCached(126)
        val cached124 = ScanResultCache.instance.getCached(124)
        val cached110 = ScanResultCache.instance.getCached(110)
        val cached119 = ScanResultCache.instance.getCached(119)
        // True if any of these six cached results is missing; ids 111, 112, 113, 115, 118 and 122
        // are merged later but play no part in this check.
        var runCleanScan = cached103 == null || cached125 == null || cached126 == null ||
                cached124 == null || cached110 == null || cached119 == null

        val freeMb = AppContextHolder.memoryInfo.freeMemoryMb()
        // A result that is present also forces a fresh scan when free memory in MB is above its
        // total. With freeMb 800 and cached103.total 500 this line sets the flag, while totals of
        // 1000 for all six leave it false.
        if (cached103 != null && freeMb > cached103.total) runCleanScan = true
        if (cached125 != null && freeMb > cached125.total) runCleanScan = true
        if (cached126 != null && freeMb > cached126.total) runCleanScan = true
        if (cached124 != null && freeMb > cached124.total) runCleanScan = true
        if (cached110 != null && freeMb > cached110.total) runCleanScan = true
        if (cached119 != null && freeMb > cached119.total) runCleanScan = true

        // Every scanner below reports through this listener, so it is the single point where
        // results reach the caller.
        val wrapper = object : ScanListener() {
            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                elapsed: Long,
                bundle: Bundle?
            ) {
                callback.onProgress(scanType, internalScanType, progress, scanPath, elapsed, bundle)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                // Any category not listed here and not FULL_SCAN falls to the empty else branch
                // and is not passed on.
                when (internalScanType) {
                    JunkCategory.MORE,
                    JunkCategory.MEMORY,
                    JunkCategory.SDCARD_CACHE,
                    JunkCategory.SYSTEM_GARBAGE,
                    JunkCategory.RESIDUAL,
                    JunkCategory.ADV,
                    JunkCategory.SYSTEM_CACHE -> {
                        callback.onResult(scanType, internalScanType, result, bundle)
                    }
                    // The result argument is not used here; each block builds its answer from the
                    // cached result for one id plus one ScanGroups list.
                    JunkCategory.FULL_SCAN -> {
                        // Merge the grouped entries into each cached result, skipping paths already present
                        val cache103 = ScanResultCache.instance.getCached(103) ?: TypedScanResult(103)
                        // The snapshot is taken before adding, so only paths cached before the
                        // merge are skipped. With /a and /b cached and the group holding /b and
                        // /c, only /c is added, and totalSize is summed over /a, /b and /c.
                        val existing103 = cache103.items.toList()
                        for (item in app.scan.model2.ScanGroups.items) {
                            if (existing103.none { it.path == item.path }) {
                                cache103.items.add(item)
                            }
                        }
                        cache103.totalSize = CacheUtils.sumFileSizes(cache103.items)
                        // The callback receives one FULL_SCAN result per id, twelve in all, each
                        // sent with the incoming bundle.
                        callback.onResult(scanType, internalScanType, cache103, bundle)

                        val cache125 = ScanResultCache.instance.getCached(125) ?: TypedScanResult(125)
                        val existing125 = cache125.items.toList()
                        for (item in app.scan.model2.ScanGroups.logFiles) {
                            if (existing125.none { it.path == item.path }) {
                                cache125.items.add(item)
                            }
                        }
                        cache125.totalSize = CacheUtils.sumFileSizes(cache125.items)
                        callback.onResult(scanType, internalScanType, cache125, bundle)

                        val cache126 = ScanResultCache.instance.getCached(126) ?: TypedScanResult(126)
                        val existing126 = cache126.items.toList()
                        for (item in app.scan.model2.ScanGroups.tempEntries) {
                            if (existing126.none { it.path == item.path }) {
                                cache126.items.add(item)
                            }
                        }
                        cache126.totalSize = CacheUtils.sumFileSizes(cache126.items)
                        callback.onResult(scanType, internalScanType, cache126, bundle)

                        val cache124 = ScanResultCache.instance.getCached(124) ?: TypedScanResult(124)
                        val existing124 = cache124.items.toList()
                        for (item in app.scan.model2.ScanGroups.extraEntries) {
                            if (existing124.none { it.path == item.path }) {
                                cache124.items.add(item)
                            }
                        }
                        cache124.totalSize = CacheUtils.sumFileSizes(cache124.items)
                        callback.onResult(scanType, internalScanType, cache124, bundle)

                        val cache110 = ScanResultCache.instance.getCached(110) ?: TypedScanResult(110)
                        val existing110 = cache110.items.toList()
                        for (item in app.scan.model2.ScanGroups.emptyFiles) {
                            if (existing110.none { it.path == item.path }) {
                                cache110.items.add(item)
                            }
                        }
                        cache110.totalSize = CacheUtils.sumFileSizes(cache110.items)
                        callback.onResult(scanType, internalScanType, cache110, bundle)

                        val cache111 = ScanResultCache.instance.getCached(111) ?: TypedScanResult(111)
                        val existing111 = cache111.items.toList()
                        for (item in app.scan.model2.ScanGroups.videoFiles) {
                            if (existing111.none { it.path == item.path }) {
                                cache111.items.add(item)
                            }
                        }
                        cache111.totalSize = CacheUtils.sumFileSizes(cache111.items)
                        callback.onResult(scanType, internalScanType, cache111, bundle)

                        val cache112 = ScanResultCache.instance.getCached(112) ?: TypedScanResult(112)
                        val existing112 = cache112.items.toList()
                        for (item in app.scan.model2.ScanGroups.audioItems) {
                            if (existing112.none { it.path == item.path }) {
                                cache112.items.add(item)
                            }
                        }
                        cache112.totalSize = CacheUtils.sumFileSizes(cache112.items)
                        callback.onResult(scanType, internalScanType, cache112, bundle)

                        val cache113 = ScanResultCache.instance.getCached(113) ?: TypedScanResult(113)
                        val existing113 = cache113.items.toList()
                        for (item in app.scan.model2.ScanGroups.fileItems) {
                            if (existing113.none { it.path == item.path }) {
                                cache113.items.add(item)
                            }
                        }
                        cache113.totalSize = CacheUtils.sumFileSizes(cache113.items)
                        callback.onResult(scanType, internalScanType, cache113, bundle)

                        val cache115 = ScanResultCache.instance.getCached(115) ?: TypedScanResult(115)
                        val existing115 = cache115.items.toList()
                        for (item in app.scan.model2.ScanGroups.imageEntries) {
                            if (existing115.none { it.path == item.path }) {
                                cache115.items.add(item)
                            }
                        }
                        cache115.totalSize = CacheUtils.sumFileSizes(cache115.items)
                        callback.onResult(scanType, internalScanType, cache115, bundle)

                        val cache118 = ScanResultCache.instance.getCached(118) ?: TypedScanResult(118)
                        val existing118 = cache118.items.toList()
                        for (item in app.scan.model2.ScanGroups.largeImages) {
                            if (existing118.none { it.path == item.path }) {
                                cache118.items.add(item)
                            }
                        }
                        cache118.totalSize = CacheUtils.sumFileSizes(cache118.items)
                        callback.onResult(scanType, internalScanType, cache118, bundle)

                        val cache119 = ScanResultCache.instance.getCached(119) ?: TypedScanResult(119)
                        val existing119 = cache119.items.toList()
                        for (item in app.scan.model2.ScanGroups.docEntries) {
                            if (existing119.none { it.path == item.path }) {
                                cache119.items.add(item)
                            }
                        }
                        cache119.totalSize = CacheUtils.sumFileSizes(cache119.items)
                        callback.onResult(scanType, internalScanType, cache119, bundle)

                        val cache122 = ScanResultCache.instance.getCached(122) ?: TypedScanResult(122)
                        val existing122 = cache122.items.toList()
                        for (item in app.scan.model2.ScanGroups.copyQueue) {
                            if (existing122.none { it.path == item.path }) {
                                cache122.items.add(item)
                            }
                        }
                        cache122.totalSize = CacheUtils.sumFileSizes(cache122.items)
                        callback.onResult(scanType, internalScanType, cache122, bundle)

                        // Cleared only after all twelve merges, since each block reads a different
                        // list from the shared groups.
                        app.scan.model2.ScanGroups.clear()
                    }
                    else -> {}
                }
            }
        }

        // The cache scanner reports through the wrapper like every other scanner.
        if (runCleanScan) {
            ServiceRegistry.getCacheScanner().scan(scanType, wrapper)
        } else {
            // Otherwise a FULL_SCAN with a null result and a cache bundle is posted on the IO
            // dispatcher, which makes the wrapper replay the cached results merged with
            // ScanGroups. It runs on another thread, so it may arrive after the engines started
            // below have reported.
            CoroutineScopeHolder.scope.launch(Dispatchers.IO) {
                wrapper.onResult(
                    scanType,
                    JunkCategory.FULL_SCAN,
                    null,
                    ScanBundles.helper.createCacheBundle(true)
                )
            }
        }

        // Started after the cache decision, in list order, all sharing the wrapper.
        engines.forEach { engine ->
            engine.scan(scanType, wrapper)
        }

        // The helper gets its own listener so that each of its results can also trigger the system
        // garbage step.
        ServiceRegistry.getScanCacheHelper().scan(scanType, object : ScanListener() {
            override fun onProgress(
                scanType: ScanType,
                internalScanType: JunkCategory,
                progress: Int,
                scanPath: String,
                elapsed: Long,
                bundle: Bundle?
            ) {
                wrapper.onProgress(scanType, internalScanType, progress, scanPath, elapsed, bundle)
            }

            override fun onResult(
                scanType: ScanType,
                internalScanType: JunkCategory,
                result: TypedScanResult?,
                bundle: Bundle?
            ) {
                wrapper.onResult(scanType, internalScanType, result, bundle)
                // This check runs on every result the helper reports, so several reports made
                // while the flag is still false start the garbage scanner several times.
                if (!prepared) {
                    ServiceRegistry.getGarbageScanner().scan(scanType, wrapper)
                } else {
                    // If prepare() was called after scan() began, the cached id 123 result is
                    // replayed with a cache bundle when it has items. Otherwise an empty id 123
                    // result with no bundle is sent, so the caller still receives a SYSTEM_GARBAGE
                    // answer.
                    val systemCached = ScanResultCache.instance.getCached(123)
                    if (systemCached != null && systemCached.items.isNotEmpty()) {
                        wrapper.onResult(
                            scanType,
                            JunkCategory.SYSTEM_GARBAGE,
                            systemCached,
                            ScanBundles.helper.createCacheBundle(true)
                        )
                    } else {
                        wrapper.onResult(
                            scanType,
                            JunkCategory.SYSTEM_GARBAGE,
                            TypedScanResult(123),
                            null
                        )
                    }
                }
            }
        })

        SystemClock.elapsedRealtime()
    }
}
