/*
 * Sends the user to a notification settings screen and checks whether notifications from this app
 * are enabled. jump first tries a system UI settings activity when RomDetector.isVivo() returns
 * true. It then falls back to the standard per-app notification settings action. check simply asks
 * NotificationManagerCompat.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import app.permission.OverlayPermissionApi;
import app.permission.PermissionLogger;
import app.permission.RomDetector;
import androidx.core.app.NotificationManagerCompat;

/**
 * vivo跳转通知设置
 */
public final class VivoNotificationRule extends OverlayPermissionApi {
    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent();
            // A successful launch in this branch returns at once. A failure is logged, and control
            // falls through to the generic page using the same Intent object.
            if (RomDetector.isVivo()) {
                intent.setComponent(new ComponentName("com.android.systemui",
                        "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity"));
                intent.putExtra("fragment", "com.vivo.systemui.statusbar.notification.settings.NotificationManageFragment");
                try {
                    activity.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    PermissionLogger.log("vivo_jump_notification_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                }
            }
            // Fallback: the app's notification settings page
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                PermissionLogger.log("jump_notification_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            }
            // True is returned even if the fallback launch fails, so callers cannot tell from the
            // result whether any screen opened.
            return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        NotificationManagerCompat helper = NotificationManagerCompat.from(context);
        return helper.areNotificationsEnabled();
    }
}
