/*
 * Overlay handling for Huawei. It builds an intent for the standard overlay page on API 23+, or
 * for an EMUI system-manager page chosen by EMUI version, then tries two more components before
 * jumpFallback. getEmuiVersion parses the EMUI build property into a number.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.permission.JumpTarget;
import app.permission.PermissionLogger;
import app.permission.RomDetector;

/**
 * 悬浮窗权限 - 华为
 */
public final class HuaweiOverlayPermission extends BaseOverlayPermission {

    @Override
    public final boolean openPermissionPage(Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("packagename", activity.getPackageName());

        themeAttrs = JumpTarget.TO_PERMISSION_INFO;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
        } else {
            // Only an exact 3.1 selects the add-view monitor page; any other parsed value,
            // including the 4.0 default, selects the notification management page.
            intent.setComponent(new ComponentName(
                    "com.huawei.systemmanager",
                    getEmuiVersion() == 3.1 ?
                            "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"
                            : "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
        }

        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            try {
                // The retries keep any action and data set above and change only the component.
                intent.setComponent(new ComponentName(
                        "com.huawei.systemmanager",
                        "com.huawei.permissionmanager.ui.MainActivity"));
                activity.startActivity(intent);
            } catch (Exception exx) {
                try {
                    intent.setComponent(new ComponentName("com.Android.settings", "com.android.settings.permission.TabItem"));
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
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            return checkAppOps(context);
        }

        return true;
    }

    public static double getEmuiVersion() {
        try {
            String version = RomDetector.getSystemProperty("ro.build.version.emui");
            // Keeps the text after the first underscore; with no underscore, indexOf gives -1 and
            // the whole string is kept. For example, "EmotionUI_3.1" parses to 3.1.
            version = version.substring(version.indexOf("_") + 1);
            return Double.parseDouble(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 4.0;
    }
}
