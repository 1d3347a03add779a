/*
 * Holds one named record made of a count, a comma-joined list of integers and some timestamps,
 * built from raw values, a BufferTable or a ModuleRecord. toContentValues turns it into storage
 * columns, writing the key only after encode. encode XORs each UTF-8 byte with a fixed byte and
 * Base64-encodes the result, and decode undoes both steps. intValues parses data back into
 * integers.
 */
package app.experiment

import android.content.ContentValues
import android.text.TextUtils
import android.util.Base64

class ActionSheetFragment(val key: String) {

    var data: String = ""
    var count: Int = 0
    var lastTime: Long = 0
    var mi: Int = 0
    var lastSync: Long = 0

    constructor(key: String, count: Int, data: String, lastTime: Long, mi: Int) : this(key) {
        this.count = count
        this.data = data
        this.lastTime = lastTime
        this.mi = mi
    }

    /**
     * Joins the table's values in index order with commas. For example, values 3, 7 and 9 give
     * "3,7,9", and a size of zero leaves data empty. lastTime keeps its default of 0.
     */
    constructor(table: BufferTable) : this(table.nameInTable) {
        count = table.count
        mi = table.mi
        lastSync = table.lastSync

        val size = table.size
        val sb = StringBuilder()
        var idx = 0
        while (idx < size) {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(table.getValueAt(idx))
            idx++
        }
        data = sb.toString()
    }

    constructor(record: ModuleRecord) : this(TABLE_NAME) {
        count = 0
        mi = 0
        lastSync = 0L
        data = record.moduleData()
    }

    override fun toString(): String {
        return super.toString()
    }

    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put("m_n", encode(key))
            put("c3", count)
            put("d", data)
            put("l_s_t", lastTime)
            put("m_i", mi)
        }
    }

    fun intValues(): IntArray? {
        if (TextUtils.isEmpty(data)) {
            return null
        }
        // Empty or null data gives null. A blank or non-numeric token between commas makes toInt
        // throw NumberFormatException.
        val tokens = data.split(",".toRegex())
        // trailing empty entries are dropped
        val realTokens = tokens.dropLastWhile { it.isEmpty() }.toTypedArray()
        val values = IntArray(realTokens.size)
        realTokens.indices.forEach { i ->
            values[i] = realTokens[i].toInt()
        }
        return values
    }

    companion object {
        const val TABLE_NAME = "module_m_b_a"

        fun tableName(): String = TABLE_NAME

        /**
         * Changes the given array in place and returns that same array. Applying it twice restores
         * the input, which is how decode reverses encode.
         */
        fun xor(data: ByteArray): ByteArray {
            data.indices.forEach { i ->
                data[i] = (data[i].toInt() xor 0x23).toByte()
            }
            return data
        }

        fun encode(text: String): String {
            val bytes = xor(text.toByteArray(charset("UTF-8")))
            // Flag 0 is Base64.DEFAULT, so the output is line-wrapped and ends with a newline.
            return Base64.encodeToString(bytes, 0)
        }

        fun decode(text: String): String {
            val decoded = Base64.decode(text, 0)
            xor(decoded)
            return String(decoded, charset("UTF-8"))
        }
    }
}
