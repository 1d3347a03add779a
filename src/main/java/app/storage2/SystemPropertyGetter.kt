/*
 * Finds android.os.SystemProperties.get(String, String) by reflection once, at object
 * initialization, and falls back to a default whenever the lookup is unavailable or fails.
 */
package app.storage2

import java.lang.reflect.Method

/**
 * Helper to access Android system properties via reflection.
 */
object SystemPropertyGetter {
    @JvmField
    var getMethod: Method? = null

    init {
        try {
            val method = Class.forName("android.os.SystemProperties")
                ?.getDeclaredMethod("get", String::class.java, String::class.java)
            getMethod = method
            method?.isAccessible = true
        } catch (_: Throwable) {
        }
    }

    /**
     * Passes null, not defVal, as the platform's own default, so defVal covers only a missing
     * method, a thrown error or a failed String cast.
     */
    fun getProperty(key: String?, defVal: String): String {
        try {
            getMethod?.let {
                return it.invoke(null, key, null) as String
            }
        } catch (_: Throwable) {
        }
        return defVal
    }
}
