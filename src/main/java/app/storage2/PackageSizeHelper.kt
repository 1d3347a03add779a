/*
 * Keeps one process-wide cache of installed PackageInfo entries and uses it to list package names
 * and load app labels. It also checks system flags and starts per-package storage size queries.
 * getAppLabel reads only packageInfoCache, so it returns an empty string for every real package
 * until getInstalledPackageNames has filled that cache. On API 26+ getPackageSize asks
 * StorageStatsManager for the stats and passes them straight to Callback. On older releases it
 * looks up a hidden PackageManager method by reflection once, under a class lock, and the size
 * arrives through the observer.
 */
package app.storage2

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.storage.StorageManager
import android.text.TextUtils
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import android.content.pm.IPackageStatsObserver

/**
 * 包大小查询 Helper Object
 * 负责：
 * - 获取已安装应用包名列表
 * - 判断包是否为系统应用
 * - 获取应用标签（名称）
 * - 查询应用存储大小（API 26+ 使用 StorageStatsManager，旧版本反射调用）
 */
internal object PackageSizeHelper {

    /**
     * Keyed by package name; it is filled in one pass by getInstalledPackageNames and never
     * cleared anywhere below, so apps installed after the first fill stay absent.
     */
    private val packageInfoCache = ConcurrentHashMap<String, PackageInfo>()
    /**
     * Holds only non-empty labels, so a package whose label loaded empty is tried again on the
     * next call.
     */
    private val labelCache = ConcurrentHashMap<String, String>()

    /**
     * Set by the first pre-26 getPackageSize call; sizeMethod is the two-argument form (name,
     * observer), sizeMethodWithUser the three-argument form (name, userId, observer).
     */
    private var sizeMethod: Method? = null
    private var sizeMethodWithUser: Method? = null

    /**
     * Set to true even when the search finds nothing or throws, so the reflective lookup runs at
     * most once per process.
     */
    private var initialized = false

    /**
     * 获取已安装应用包名列表（带缓存）
     *
     * @return 包名列表
     */
    @JvmStatic
    fun getInstalledPackageNames(context: Context?): List<String> {
        if (context == null) {
            return emptyList()
        }
        val packageNames = mutableListOf<String>()
        // The cache is queried only while it is empty; a failed query that stored nothing lets the
        // next call try again.
        if (packageInfoCache.size == 0) {
            packageInfoCache.clear()
            try {
                for (info in context.packageManager.getInstalledPackages(0)) {
                    packageInfoCache[info.packageName] = info
                }
            } catch (e: Exception) {
                // Ignore package query errors
            }
        }
        // Copies the cached names into a new list in map iteration order; an empty cache gives an
        // empty list.
        return try {
            for (info in packageInfoCache.values) {
                packageNames.add(info.packageName)
            }
            packageNames
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 判断包是否为系统应用
     *
     * @param cxt        Context
     * @param packageName 包名
     * @return true 表示系统应用或已更新的系统应用
     */
    @JvmStatic
    fun isSystemPackage(cxt: Context, packageName: String?): Boolean {
        return try {
            // A null packageName throws at !!, and an unknown package throws
            // NameNotFoundException; both end in the catch and give false.
            val pkgInfo = cxt.packageManager.getPackageInfo(packageName!!, 0)
            // True if either FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is set, so updated built-in
            // apps count as system packages.
            if (pkgInfo == null) {
                false
            } else (pkgInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                    || (pkgInfo.applicationInfo!!.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 获取系统垃圾包名列表
     *
     * @return 系统垃圾包名列表
     */
    @JvmStatic
    fun systemGarbagePackages(): List<String> {
        // The same pseudo package name that getAppLabel checks for at its start.
        return listOf("internal.weak.app.system.garbage")
    }

    /**
     * 获取应用标签（名称）
     *
     * @param context     Context
     * @param packageName 包名
     * @return 应用标签
     */
    @JvmStatic
    fun getAppLabel(context: Context?, packageName: String?): String {
        if (context == null) {
            return ""
        }
        if (packageName == null) {
            return ""
        }
        // This name has no PackageInfo, so it gets a fixed string before any cache lookup.
        if ("internal.weak.app.system.garbage" == packageName) {
            return "str_res_alis_system_junk"
        }
        val label = labelCache[packageName]
        if (!TextUtils.isEmpty(label)) {
            return label!!
        }
        // Packages missing from packageInfoCache return "" without asking PackageManager.
        val pkg = packageInfoCache[packageName] ?: return ""
        var result = ""
        try {
            // Returned even when empty; only a non-empty label is cached.
            val loaded = pkg.applicationInfo!!.loadLabel(context.packageManager).toString()
            if (!TextUtils.isEmpty(loaded)) {
                labelCache[packageName] = loaded
            }
            result = loaded
        } catch (e: Exception) {
            // Ignore label loading errors
        }
        return result
    }

    /**
     * 查询应用存储大小
     * API 26+ 使用 StorageStatsManager
     * 旧版本通过反射调用隐藏方法 getPackageSizeInfo / getPackageSizeInfoAsUser
     *
     * @param packageManager 包管理器
     * @param packageName     包名
     * @param userId          用户 ID（旧版）
     * @param context         Context（API 26+ 使用）
     * @param observer        回调（旧版）
     * @param isDataPath      为 false 时 API 26+ 不查询
     * @param callback        统计回调（API 26+ 使用，为 null 时返回 false）
     * @return 是否成功发起查询
     */
    fun getPackageSize(
        packageManager: PackageManager?,
        packageName: String?,
        userId: Int,
        context: Context,
        observer: IPackageStatsObserver?,
        isDataPath: Boolean,
        callback: Callback?
    ): Boolean {
        // On API 26+ the reflection path and observer are never used; a call with isDataPath false
        // returns false at once.
        if (Build.VERSION.SDK_INT >= 26) {
            if (isDataPath) {
                val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                return try {
                    val uuid = StorageManager.UUID_DEFAULT
                    // Stats are for the default volume and the current process user, so the userId
                    // argument is ignored here. The query still runs when callback is null, and
                    // the call then returns false.
                    val st = storageStatsManager.queryStatsForPackage(uuid, packageName!!, android.os.Process.myUserHandle())
                    if (callback != null) {
                        callback.onStatsLoaded(packageName, st)
                        true
                    } else {
                        false
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    false
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    false
                }
            }
            return false
        }

        if (packageManager == null) {
            return false
        }
        // The class lock makes concurrent first calls do a single search. Later calls read the two
        // Method fields outside the lock.
        synchronized(PackageSizeHelper::class.java) {
            if (!initialized) {
                try {
                    // declaredMethods lists only methods declared on the runtime PackageManager
                    // class, not inherited ones.
                    val methods = packageManager.javaClass.declaredMethods
                    for (method in methods) {
                        // The first getPackageSizeInfo with two or three parameters is kept, and
                        // break ends the loop, so this loop sets at most one of the two fields.
                        if ("getPackageSizeInfo" == method.name) {
                            if (method.parameterTypes.size == 2) {
                                sizeMethod = method
                                method.isAccessible = true
                                break
                            } else if (method.parameterTypes.size == 3) {
                                sizeMethodWithUser = method
                                method.isAccessible = true
                                break
                            }
                        }
                    }
                    // getPackageSizeInfoAsUser is searched only when no getPackageSizeInfo variant
                    // was found.
                    if (sizeMethod == null && sizeMethodWithUser == null) {
                        for (method in methods) {
                            if ("getPackageSizeInfoAsUser" == method.name) {
                                if (method.parameterTypes.size == 2) {
                                    sizeMethod = method
                                    method.isAccessible = true
                                    break
                                } else if (method.parameterTypes.size == 3) {
                                    sizeMethodWithUser = method
                                    method.isAccessible = true
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Ignore reflection errors
                }
                initialized = true
            }
        }
        // True means only that invoke returned without throwing; the size itself is delivered to
        // observer.
        if (sizeMethodWithUser != null) {
            try {
                sizeMethodWithUser!!.invoke(packageManager, packageName, userId, observer)
                return true
            } catch (e: Exception) {
                // 降级到无 userId 的方法
            }
        }
        if (sizeMethod != null) {
            try {
                sizeMethod!!.invoke(packageManager, packageName, observer)
                return true
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    /** 包大小统计回调 */
    interface Callback {
        /**
         * Receives the package name and its StorageStats on the thread that called getPackageSize.
         */
        fun onStatsLoaded(packageName: String, stats: StorageStats)
    }
}
