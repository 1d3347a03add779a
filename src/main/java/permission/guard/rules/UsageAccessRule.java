/*
 * Opens the usage-access settings screen and checks, through AppOpsManager, whether this app may
 * read usage statistics.
 */
package permission.guard.rules;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.permission.OverlayPermissionApi;
import app.permission.PermissionLogger;

/**
 * 是否有使用情况统计权限
 */
public final class UsageAccessRule extends OverlayPermissionApi {
    @Override
    public boolean jump(Activity activity) {
        try {
            // A missing settings screen is only logged; the method still returns true.
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (Exception e) {
            PermissionLogger.log("jump_usage_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        int checkOp;
        try {
            // checkOp needs the app's own uid, taken from its ApplicationInfo. A failed lookup or
            // service call is logged and counted as not granted.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager)
                    context.getSystemService(Context.APP_OPS_SERVICE);
            checkOp = appOpsManager.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, context.getPackageName());
        } catch (Exception e) {
            PermissionLogger.log("check_usage_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            return false;
        }
        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // return false.
        return checkOp == AppOpsManager.MODE_ALLOWED;
    }
}
