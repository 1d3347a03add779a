/*
 * Builds the sorted list of apps that can be opened. It takes each app the package manager
 * reports, drops this app, keeps those with a launch intent and sorts them by label.
 */
package app.applist

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/** Lists the apps of the package manager that can be opened, this app left out. */
object AppLister {
    @JvmStatic
    fun load(context: Context): List<AppEntry> {
        val pm = context.packageManager
        // Flag 0 asks for no extra metadata. On newer Android versions, which packages appear here
        // also depends on the app's package visibility declarations.
        return pm.getInstalledApplications(0)
            .filter { it.packageName != context.packageName }
            .mapNotNull { info ->
                pm.getLaunchIntentForPackage(info.packageName)?.let {
                    // Apps without a launch intent give null, and mapNotNull drops them. The icon
                    // may be null.
                    AppEntry(info, pm.getApplicationLabel(info), loadAppIcon(context, info), it)
                }
            }
            .sortedBy { it.label.toString() }
    }

    fun loadAppIcon(context: Context, info: ApplicationInfo): Drawable? =
        try {
            context.packageManager.getApplicationIcon(info)
        } catch (e: Exception) {
            // Any failure loading one icon gives null instead of failing the whole list.
            null
        }
}
