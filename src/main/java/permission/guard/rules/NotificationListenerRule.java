/*
 * Detects whether this app is an enabled notification listener and opens the screen where the user
 * can enable it. check parses the secure setting enabled_notification_listeners, a ':'-separated
 * list of component names. jump tries the public settings action before an explicit settings
 * activity.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.permission.OverlayPermissionApi;
import app.permission.PermissionLogger;

public final class NotificationListenerRule extends OverlayPermissionApi {
    public final String action;
    /**
     * Reused across check calls, so each call resets it with setString before iterating.
     */
    public final TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');

    public NotificationListenerRule() {
        action = "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS";
    }

    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent(action);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Reached when no activity handles the action: the same intent is retargeted at a
            // settings activity with a fragment extra, and a second failure is only logged.
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$NotificationAccessSettingsActivity"));
            intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                PermissionLogger.log("jump_notification_listen_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (flat != null) {
            splitter.setString(flat);
            while (splitter.hasNext()) {
                //java.lang.IllegalArgumentException: Encountered invalid delimited string.
                // at android.text.TextUtils$SimpleStringSplitter.next(TextUtils.java:930)
                final String value;
                try {
                    value = splitter.next();
                } catch (Exception e) {
                    // A malformed entry ends the scan with false, even if a later entry would have
                    // matched.
                    return false;
                }
                // Entries look like package/class, so matching on the package plus '/' skips
                // packages that merely share a prefix. For package com.b, the list
                // com.a/com.a.L:com.b/com.b.L matches its second entry, while com.bb/X would not
                // match.
                if (value != null && value.trim().startsWith(pkgName + "/")) {
                    return true;
                }
            }
        } else {
            PermissionLogger.log("check_notification_listen_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return false;
    }
}
