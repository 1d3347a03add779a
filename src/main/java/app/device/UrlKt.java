/*
 * Builds HTTPS addresses from the host and paths in the shared configuration held by
 * AppContextHolder. Each URL method joins the host with one of three paths (primary, backup or
 * fallback) and returns an empty string when either part is empty.
 */
package app.device;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UrlKt {
    // Always true: either the host is empty, or the constant comparison below holds.
    public static final boolean isHostMissing() {
        return TextUtils.isEmpty(app.clean.AppContextHolder.INSTANCE.getConfig().getHost()) ? true : !TextUtils.isEmpty("2") ? Intrinsics.areEqual("2", "2") : true;
    }
    public static final String primaryUrl() {
        final String primaryPath = app.clean.AppContextHolder.INSTANCE.getConfig().getPath(); 
        final String host = app.clean.AppContextHolder.INSTANCE.getConfig().getHost();
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(primaryPath)) {
            return "https://" + host + "/" + primaryPath;
        }
        return "";
    }
    /**
     * Same rule as primaryUrl, using the backup path.
     */
    public static final String backupUrl() {
        final String backupPath = app.clean.AppContextHolder.INSTANCE.getConfig().getBackupPath();
        final String host = app.clean.AppContextHolder.INSTANCE.getConfig().getHost();
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(backupPath)) {
            return "https://" + host + "/" + backupPath;
        }
        return "";
    }
    /**
     * Same rule as primaryUrl, using the fallback path.
     */
    public static final String fallbackUrl() {
        final String fallbackPath = app.clean.AppContextHolder.INSTANCE.getConfig().getFallbackPath();
        final String host = app.clean.AppContextHolder.INSTANCE.getConfig().getHost();
        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(fallbackPath)) {
            return "https://" + host + "/" + fallbackPath;
        }
        return "";
    }
}
