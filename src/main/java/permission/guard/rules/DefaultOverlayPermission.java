/*
 * Handles ROMs the router does not recognise. It opens the overlay page through jumpFallback alone
 * and checks the grant by API level.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.permission.JumpTarget;

/**
 * 悬浮窗权限默认处理
 */
public final class DefaultOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        // Set before jumpFallback, which replaces it with TO_SETTING if the overlay page cannot
        // start.
        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        jumpFallback(activity, intent);
        return true;
    }

    @Override
    public final boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        }
        // Below API 21 there is no check here, so the permission counts as granted.
        return true;
    }
}
