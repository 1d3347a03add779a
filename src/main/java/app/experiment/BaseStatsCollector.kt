/*
 * Assembles a deflated, cacheable binary stats payload from device, app and SDK details.
 * Subclasses call the add helpers, and each helper appends one string to a BinaryPacket and
 * returns the Int that addString gives back. The type code, the encoding flag and the short
 * written by writeExtra are fixed constants. The cache key is built from the context and the
 * monitor's app key. The companion helpers read process-wide ProbeState, so they need no instance.
 */
package app.experiment

import android.content.Context
import app.message.binary.BinaryPacket
import bytes.ByteSink
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import sdk.env.probe.ProbeState
import app.env.probe.device.DeviceInfo
import app.env.probe.device.LocationCache
import app.env.probe.device.PackageHelper
import app.env.probe.device.SimCountryUtil
import app.env.probe.device.TimeZoneUtil
import app.info2.CpuAbiReader
import app.info2.IdentityUtils
import app.net.transport.DeflatedPayload
import sdk.net.monitor.config.NetMonitor
import app.tag.TagManager

abstract class BaseStatsCollector(context: Context, name: String, monitor: NetMonitor)
    : DeflatedPayload(context, name) {

    @JvmField
    val listener: NetMonitor = monitor

    override fun getTypeCode(): Byte = TYPE

    override fun getEncodingFlag(): Byte = ENCODING

    override fun isBodyEncoded(): Boolean = true

    /**
     * Throws NullPointerException if the monitor's appKey is still null.
     */
    override fun getCacheKey(): String = IdentityUtils.buildKey(context, listener.appKey!!)

    /**
     * Always adds a string: the signature hash when DeviceInfo has stored data, otherwise an empty
     * string.
     */
    fun addDeviceKey(binary: BinaryPacket): Int =
        binary.addString(if (!DeviceInfo.isStoredEmpty())
            PackageHelper.getSignatureHashString(context) else "")

    fun addPackageName(binary: BinaryPacket): Int = binary.addString(context.packageName)

    fun addPrefsValue(binary: BinaryPacket): Int =
        binary.addString(PrefsHelper.readString(context, "t", null))

    /**
     * The sink must be non-null, and the constant short 0x2018 is written on every call.
     */
    override fun writeExtra(out: ByteSink?) { out!!.writeShort(0x2018) }

    fun addNetworkOperator(binary: BinaryPacket): Int =
        binary.addString(SimCountryUtil.getNetworkOperator(context))

    fun addNetworkCountry(binary: BinaryPacket): Int =
        binary.addString(SimCountryUtil.getCachedNetworkCountry(context))

    override fun isCacheable(): Boolean = true

    companion object {

        private const val TYPE = 0x06.toByte()

        private const val ENCODING = 0x65.toByte()

        @JvmStatic
        @Throws(JSONException::class)
        fun putSessionInfo(json: JSONObject): Boolean {
            // Does nothing unless more than 5000 ms have passed since ProbeState's update time; an
            // update 3000 ms ago means nothing is added and false is returned.
            if (System.currentTimeMillis() - ProbeState.getUpdateTime() > 5000) {
                val location = LocationCache.load(ProbeState.getMonitorListener())
                if (location != null) {
                    json.put("cip", "")
                    json.put("sta", JSONObject(location.cellToJson()))
                    json.put("ps", JSONObject(location.wifiToJson()))
                    // The three keys stay in json even when false is returned, for example when
                    // the longitude is 0.0 or below.
                    if (location.longitude > 0.0) return true
                }
            }
            return false
        }

        @JvmStatic
        fun getIntervalMinutes(): Short =
            TimeZoneUtil.getTimeZoneOffset(TimeUnit.MINUTES).toShort()

        @JvmStatic
        fun addProductKey(binary: BinaryPacket): Int = binary.addString(ProbeState.getProductKey())

        @JvmStatic
        fun encodeList(binary: BinaryPacket): IntArray? = ProbeState.getAbiList()?.let { CpuAbiReader.write(binary, it) }

        @JvmStatic
        fun addSdkVersion(binary: BinaryPacket): Int = binary.addString(ProbeState.getSdkVersion())

        @JvmStatic
        fun addLibVersion(binary: BinaryPacket): Int = binary.addString(ProbeState.getLibVersion())

        @JvmStatic
        fun addLocale(binary: BinaryPacket): Int = binary.addString(Locale.getDefault().toString())

        @JvmStatic
        fun addChannel(binary: BinaryPacket): Int = binary.addString(ProbeState.getChannel())

        @JvmStatic
        fun addAppId(binary: BinaryPacket): Int = binary.addString(ProbeState.getAppId())

        @JvmStatic
        fun encodeParams(binary: BinaryPacket): IntArray? {
            // Returns null for a null or empty tag map; otherwise it returns one writeItem result
            // per entry, in the map's key iteration order.
            val map = TagManager.cachedMap()
            val size = map?.size ?: 0
            return if (size > 0) {
                val results = IntArray(size)
                var i = 0
                for (key in map.keys) {
                    // A null or non-CharSequence value makes this cast throw.
                    val value = map[key] as CharSequence
                    // The key and value strings are added to the packet before writeItem receives
                    // their results.
                    results[i] = PropertyItem.writeItem(binary, binary.addString(key), binary.addString(value))
                    i ++
                }
                results
            } else null
        }
    }
}
