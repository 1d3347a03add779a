/*
 * Gathers device, app and locale details into a string map keyed by report names, for a DeviceInfo
 * obtained through the double-checked singleton in InstanceHolder. On an instance's first
 * collectParams call the package name and screen metrics are read and kept in fields, so later
 * calls reuse them, while locale, time and zone are read fresh each time. The client id lives in
 * the shared companion field sysCacheUuid, backed by PrefsStore, so every instance reports the
 * same id. Version code comes from AppVersionInfo, refreshed only when its cached code is not
 * positive.
 */
package app.device

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.clean.AppContextHolder
import app.core.SdkFacade
import app.prefs.PrefsStore
import app.storage2.AppVersionInfo
import app.storage2.DigestUtils
import app.storage2.HexUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class DeviceInfo : Runnable {
    private var screenWidth = 0
    private var screenHeight = 0
    private var screenDpi = 0
    /**
     * An empty packageName marks that the one-time package and screen lookup in collectParams has
     * not run yet; until then the screen fields stay 0.
     */
    private var packageName = ""

    override fun run() {
    }

    fun collectParams(context: Context): Map<String, String> {
        // The enum defines more values, but only these twelve reach the map, each under its own
        // report name rather than the enum name.
        val paramKeys = arrayOf(
            ParamKey.client_id,
            ParamKey.product_id,
            ParamKey.channel_id,
            ParamKey.version_code,
            ParamKey.version_name,
            ParamKey.locale,
            ParamKey.pkg,
            ParamKey.width,
            ParamKey.height,
            ParamKey.densityDpi,
            ParamKey.locale_time,
            ParamKey.locale_zone
        )
        val resultMap = HashMap<String, String>()
        val applicationContext = context.applicationContext
        // Runs once per instance: afterwards packageName is non-empty, so the screen size reported
        // is the one seen on the first call even if the display later rotates.
        if (TextUtils.isEmpty(packageName)) {
            val packageManager = context.packageManager
            packageName = context.packageName
            var str: String? = null
            // The try covers only the signature lookup, so a failure there still lets the screen
            // metrics below be read.
            try {
                // 64 = PackageManager.GET_SIGNATURES; the hash is computed but not reported
                val packageInfo = packageManager.getPackageInfo(packageName, 64)
                val signatures = packageInfo?.signatures
                if (signatures != null && signatures.isNotEmpty()) {
                    val signature = signatures[0].toByteArray()
                    if (signature != null && signature.isNotEmpty()) {
                        str = HexUtils.toHex(DigestUtils.digestBytes("MD5", signature))
                    }
                }
            } catch (e: Exception) {
            }
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
            screenDpi = displayMetrics.densityDpi
        }
        for (paramKey in paramKeys) {
            when (paramKey) {
                ParamKey.client_id -> {
                    // Lookup order is memory, then PrefsStore, then a new random UUID that is
                    // saved, so the id stays the same across calls and instances.
                    if (TextUtils.isEmpty(sysCacheUuid)) {
                        sysCacheUuid = PrefsStore.getString("sysCacheMap_uuid", "")
                    }
                    if (TextUtils.isEmpty(sysCacheUuid)) {
                        val randomUUID = UUID.randomUUID().toString()
                        sysCacheUuid = randomUUID
                        PrefsStore.putString("sysCacheMap_uuid", randomUUID)
                    }
                    resultMap["clientId"] = sysCacheUuid
                }
                ParamKey.product_id -> {
                    resultMap["pid"] = AppContextHolder.appId.toString()
                }
                ParamKey.channel_id -> {
                    resultMap["channelId"] = SdkFacade.getChannel()
                }
                ParamKey.version_code -> {
                    resultMap["versionCode"] = getVersionCodeString(applicationContext)
                }
                ParamKey.version_name -> {
                    // A missing package or a null versionName both yield an empty string rather
                    // than an exception.
                    resultMap["versionName"] = try {
                        applicationContext.packageManager
                            .getPackageInfo(applicationContext.packageName, 0).versionName ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                }
                ParamKey.locale -> {
                    var str = ""
                    val locale = Locale.getDefault()
                    if (locale != null) {
                        // Language and country joined by an underscore and lowercased, e.g. en and
                        // US give en_us; an empty country leaves a trailing underscore, as in en_.
                        str = (locale.language + "_" + locale.country).lowercase(Locale.ROOT)
                    }
                    resultMap["local"] = str
                }
                ParamKey.pkg -> {
                    resultMap["packageName"] = packageName
                }
                ParamKey.width -> {
                    resultMap["screenWidth"] = screenWidth.toString()
                }
                ParamKey.height -> {
                    resultMap["screenHeight"] = screenHeight.toString()
                }
                ParamKey.densityDpi -> {
                    resultMap["screenDpi"] = screenDpi.toString()
                }
                ParamKey.locale_time -> {
                    val time = Calendar.getInstance().time
                    // A new formatter is built per call, giving 14 digits from year down to second
                    // in local time.
                    val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                    val format = simpleDateFormat.format(time)
                    resultMap["localeTime"] = format
                }
                ParamKey.locale_zone -> {
                    // rawOffset ignores daylight saving; e.g. 19800000 ms converts to 330 minutes
                    // and -18000000 ms to -300.
                    val rawOffset = Calendar.getInstance().timeZone.rawOffset
                    val minutes = TimeUnit.MINUTES.convert(rawOffset.toLong(), TimeUnit.MILLISECONDS)
                    resultMap["localeZone"] = minutes.toString()
                }
                else -> resultMap["default"] = ""
            }
        }
        return resultMap
    }

    /**
     * Returns the cached AppVersionInfo code as decimal text, asking AppVersionInfo to refresh
     * from the context first when that code is 0 or negative; whatever the refresh leaves is
     * returned unchecked.
     */
    fun getVersionCodeString(context: Context): String {
        val sb = StringBuilder()
        var versionCode = AppVersionInfo.versionCode
        if (versionCode <= 0) {
            AppVersionInfo.update(context, null)
            versionCode = AppVersionInfo.versionCode
        }
        sb.append(versionCode)
        sb.append("")
        return sb.toString()
    }

    enum class ParamKey {
        client_id,
        android_id,
        product_id,
        channel_id,
        version_code,
        version_name,
        mode,
        manufacturer,
        sdk,
        os,
        network,
        country_code,
        locale,
        sigHash,
        pkg,
        width,
        height,
        densityDpi,
        installSource,
        network_int,
        locale_time,
        locale_zone
    }

    /**
     * Hands out the shared DeviceInfo with double-checked locking on the DeviceInfo class; the
     * holder keeps no state, so every holder returns the same object.
     */
    class InstanceHolder {

        val instance: DeviceInfo?
            get() {
                // The unlocked check skips synchronization once the instance exists; the second
                // check inside the lock stops two threads from each creating one.
                if (DeviceInfo.instance == null) {
                    synchronized(DeviceInfo::class.java) {
                        if (DeviceInfo.instance == null) {
                            DeviceInfo.instance = DeviceInfo()
                        }
                    }
                }
                return DeviceInfo.instance
            }
    }

    companion object {
        val instanceHolder = InstanceHolder()
        /**
         * Shared by all instances; empty until client_id is first requested.
         */
        var sysCacheUuid = ""
        /**
         * Volatile so a thread passing the unlocked null check sees a fully built instance.
         */
        @Volatile
        var instance: DeviceInfo? = null
    }
}
