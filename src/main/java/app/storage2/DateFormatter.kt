/*
 * Formats timestamps as yyyy-MM-dd dates through one shared, mutable SimpleDateFormat and counts
 * whole days elapsed since a timestamp.
 */
package app.storage2

import java.text.DateFormat
import java.text.SimpleDateFormat

object DateFormatter {
    @JvmField
    val patternFormatter = PatternFormatter()

    @JvmField
    var dateFormat: SimpleDateFormat = DateFormat.getDateInstance() as SimpleDateFormat

    @JvmStatic
    fun daysSince(timestamp: Long): Long {
        // Integer division by 86,400,000 ms per day drops the fraction, so a timestamp 1.9 days
        // old gives 1. Future timestamps give zero or negative values.
        return (System.currentTimeMillis() - timestamp) / 86400000L
    }

    class PatternFormatter {
        fun format2(timestamp: Long): String {
            try {
                // This rewrites the shared dateFormat field, so later users of it also get this
                // pattern.
                dateFormat.applyPattern("yyyy-MM-dd")
                val formatted: String? = dateFormat.format(timestamp)
                if (formatted != null) return formatted
            } catch (_: Throwable) {
                // ignore
            }
            return ""
        }
    }
}
