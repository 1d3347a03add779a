/*
 * String extensions for separator-terminated paths and comma-separated lists.
 */
package app.storage2

import android.text.TextUtils
import java.io.File

/**
 * An empty string becomes the bare separator; "/a" -> "/a/", while "/a/" is left as is.
 */
fun String.ensureTrailingSeparator(): String {
    return if (TextUtils.isEmpty(this)) {
        File.separator
    } else {
        if (this[length - 1] != File.separatorChar) {
            "${this}${File.separatorChar}"
        } else {
            this
        }
    }
}

/**
 * null gives an empty array, while "" gives one empty element.
 */
fun String?.splitCommaList(): Array<String> {
    return this?.split(",")?.toTypedArray() ?: emptyArray()
}

/**
 * Drops one trailing separator, then appends '0': "/a/" -> "/a0", "" -> "0".
 */
fun String.withZeroSuffix(): String {
    return if (TextUtils.isEmpty(this)) {
        "0"
    } else {
        val base = if (this[length - 1] == File.separatorChar) {
            substring(0, length - 1)
        } else {
            this
        }
        "${base}0"
    }
}
