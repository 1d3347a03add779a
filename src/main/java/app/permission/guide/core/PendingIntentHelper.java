package app.permission.guide.core;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import app.permission.PermissionLogger;

/**
 * Opens a guide page through a PendingIntent, for when starting it directly did not show it.
 */
public final class PendingIntentHelper {
    private PendingIntentHelper() {
    }

    public static void setPendingIntent(Context context, PendingIntent pendingIntent) {
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            PermissionLogger.log("pending_intent_send_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
    }
}
