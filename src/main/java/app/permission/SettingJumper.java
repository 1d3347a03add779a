/*
 * Decides whether to send the user to settings and opens the app details screen for this package
 * or another one. openPackageSettings tries a "package:" URI, retries with a URI built by
 * Uri.fromParts if starting fails, and logs when both attempts fail.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;


public class SettingJumper {
    public static boolean shouldJump(Activity activity, String permission) {
        // A null activity or empty permission gives false.
        if (activity != null && !TextUtils.isEmpty(permission)) {
            boolean granted = PermissionKeys.isGranted(activity, permission);
            // True when the permission was never marked as applied or is already granted; applied
            // but not granted gives false.
            return !PrefsHelper.getApplyFlag(activity, permission) || granted;
        }
        return false;
    }

    public static void openAppSettings(Context context) {
        openPackageSettings(context, context.getPackageName());
    }

    public static void openPackageSettings(Context context, String packageName) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + packageName));
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is required when starting an activity from a
        // context that is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.fromParts("package", packageName, null));
            try {
                context.startActivity(intent);
            } catch (Exception e2) {
                PermissionLogger.log("jump_setting_open_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
        }
    }
}
