/*
 * Overlay handling for Meizu. It opens the standard overlay page on API 23+ or the Meizu security
 * app action below it, with jumpFallback as the only retry.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.permission.JumpTarget;
import app.permission.PermissionLogger;

/**
 * 悬浮窗权限 - 魅族
 */
public final class MeizuOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            // Below API 23 this action relies only on the packagename extra added above to
            // identify the app.
            intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
        }

        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            PermissionLogger.log("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            jumpFallback(activity, intent);
        }
        return true;
    }

    @Override
    public final boolean isGranted(Context context) {
        // Unlike most other handlers, API 23+ devices also go through the app-ops probe rather
        // than Settings.canDrawOverlays; below 21 the permission counts as granted.
        if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        }
        return true;
    }
}
