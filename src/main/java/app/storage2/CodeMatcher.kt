package app.storage2

import android.content.Context
import android.net.Uri

/**
 * Tells whose data a document under Android/data is: package name, the app's label and the
 * category the rest of the path names (the folder right below the package, e.g. "cache").
 */
object CodeMatcher {
    @JvmStatic
    fun lookup(context: Context, path: String): Array<String>? {
        val decoded = Uri.decode(path)
        val marker = "Android/data/"
        val start = decoded.indexOf(marker)
        if (start < 0) return null
        val rest = decoded.substring(start + marker.length).split('/')
        val packageName = rest[0]
        if (packageName.isEmpty()) return null
        val category = if (rest.size > 2) rest[1] else ""
        return arrayOf(packageName, PackageSizeHelper.getAppLabel(context, packageName), category)
    }
}
