package app.applist

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/** An app that can be opened: its label, icon and launch intent. */
data class AppEntry(val info: ApplicationInfo, val label: CharSequence, val icon: Drawable?, val intent: Intent)
