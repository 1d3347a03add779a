/*
 * Overlay handling for Qihoo devices. It opens the standard overlay page on API 23+ or a settings
 * overlay activity below it, then the Qihoo security app, then jumpFallback.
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
 * 悬浮窗权限 - Qihoo
 */
public final class QihooOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= 23) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            // The $ marks a nested activity class inside Settings, as class names for inner
            // classes require.
            intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        }

        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            try {
                // setClassName replaces only the component, so on API 23+ the overlay action and
                // package data set above stay on the retried intent.
                intent.setClassName("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
                activity.startActivity(intent);
            } catch (Exception exx) {
                PermissionLogger.log("oem_jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                jumpFallback(activity, intent);
            }
        }
        return true;
    }

    @Override
    public final boolean isGranted(Context context) {
        // Same API-level split as the default handler: the platform check on 23+, the app-ops
        // probe on 21–22, and granted below that.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        }
        return true;
    }
}
