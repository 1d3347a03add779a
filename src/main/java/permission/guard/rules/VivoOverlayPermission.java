/*
 * Overlay handling for vivo. It opens one of three permission-manager pages in turn before
 * jumpFallback, and checks the grant by querying two vendor content providers before the platform
 * checks. queryMode returns the provider's mode column for this package, or -1 when the row or
 * column cannot be read.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.permission.JumpTarget;
import app.permission.PermissionLogger;

/**
 * 悬浮窗权限 - vivo
 */
public final class VivoOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
        intent.setAction("secure.intent.action.softPermissionDetail");
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            try {
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                // The tabId extra is added here and stays on the intent for the third attempt as
                // well.
                intent.putExtra("tabId", "1");
                activity.startActivity(intent);
            } catch (Exception exx) {
                try {
                    intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.FloatWindowManagerActivity");
                    activity.startActivity(intent);
                } catch (Exception exxx) {
                    PermissionLogger.log("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    jumpFallback(activity, intent);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean isGranted(Context context) {
        int stat = queryMode(context, "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        // A non-negative mode counts as a provider answer. Only mode 0 means granted, so any other
        // mode returns false without trying the next source.
        if (stat >= 0) {
            return stat == 0;
        }

        stat = queryMode(context, "content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        if (stat >= 0) {
            return stat == 0;
        }

        // Both providers gave -1, so the failure is logged and the standard API-level check
        // decides.
        PermissionLogger.log("vivo_window_check_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        } else {
            return true;
        }
    }

    public static int queryMode(Context context, String auth) {
        Cursor cursor;
        try {
            cursor = context.getContentResolver()
                    .query(Uri.parse(auth),
                            null,
                            "pkgname = ?",
                            new String[]{context.getPackageName()},
                            null);

            // Returning here also keeps the finally block below from calling close on a null
            // cursor.
            if (cursor == null) {
                return -1;
            }
        } catch (Exception ignore) {
            return -1;
        }

        try {
            // Only the first matching row is read; an empty result skips to -1.
            if (cursor.moveToFirst()) {
                String columnName = "currentmode";
                // The iqoo provider's column is spelled currentlmode, while the permissionmanager
                // provider uses currentmode.
                if ("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp".equals(auth)) {
                    columnName = "currentlmode";
                }

                try {
                    // Any exception reading the column, such as one from a missing column, is
                    // swallowed, so the method returns -1 after the cursor is closed.
                    return cursor.getInt(cursor.getColumnIndex(columnName));
                } catch (Exception ignore) {
                }
            }
        } finally {
            cursor.close();
        }
        return -1;
    }
}
