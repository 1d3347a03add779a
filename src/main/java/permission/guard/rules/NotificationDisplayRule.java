/*
 * Checks a runtime permission only from API 29, treating older levels as granted, and sends the
 * user to the app's settings page to change it; PermissionManager registers it under
 * PermissionKeys.BACKGROUND_LOCATION.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.permission.OverlayPermissionApi;
import app.permission.SettingJumper;
import androidx.core.content.PermissionChecker;

public final class NotificationDisplayRule extends OverlayPermissionApi {
    @Override
    public boolean jump(Activity activity) {
        SettingJumper.openAppSettings(activity);
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 29) {
            // 0 means the permission is granted
            return PermissionChecker.checkSelfPermission(context, permission) == 0;
        }
        return true;
    }
}
