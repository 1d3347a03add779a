/*
 * Overlay handling for MIUI. On API 23+ it opens the standard overlay page; below that it picks a
 * security-center permission editor by MIUI version, or for V5 goes straight to app settings.
 * Failed launches end in jumpFallback.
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
import app.permission.RomDetector;
import app.permission.SettingJumper;

/**
 * 悬浮窗权限 - MIUI
 */
public final class MiuiOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= 23) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            int version = getMiuiVersion();
            if (version == 5) {
                // MIUI V5 直接跳转到应用设置页
                themeAttrs = JumpTarget.TO_SETTING;
                SettingJumper.openAppSettings(activity);
                // Returns before any launch, so themeAttrs stays TO_SETTING and no logging or
                // fallback happens.
                return true;
            }

            intent.setAction("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            // Version 8 uses PermissionsEditorActivity; every other version, including -1 from an
            // unreadable property, uses AppPermissionsEditorActivity.
            if (version == 8) {
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            } else {
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            }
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
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        } else {
            return true;
        }
    }

    public static int getMiuiVersion() {
        String version = RomDetector.getSystemProperty("ro.miui.ui.version.name");
        if (version != null) {
            try {
                // Drops the first character and parses the rest, so "V8" gives 8 and "V10" gives
                // 10. Text that is not an integer falls through to -1.
                return Integer.parseInt(version.substring(1));
            } catch (Exception ignore) {
            }
        }
        // -1 also covers a missing property, and it matches neither 5 nor 8 in openPermissionPage.
        return -1;
    }

}
