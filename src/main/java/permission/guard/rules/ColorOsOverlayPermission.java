/*
 * Overlay handling for ColorOS. It opens one of two security-center float-window list pages in
 * turn, then the generic fallback, and checks the grant by API level.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.permission.JumpTarget;
import app.permission.PermissionLogger;

public final class ColorOsOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        // Set before any launch so that jumpFallback can still lower it to TO_SETTING.
        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        intent.setAction("android.intent.action.MAIN");
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            try {
                // The first component failed to start, so the same intent is retried with the
                // second activity class in the same package before falling back.
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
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
        // API 23+ uses the platform check, 21–22 use the app-ops probe, and older releases report
        // granted.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        }
        return true;
    }
}
