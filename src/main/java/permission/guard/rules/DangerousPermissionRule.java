/*
 * Shared rule for runtime permissions: check asks PermissionChecker about the exact permission
 * string, and jump sends the user to the app's settings page to grant it by hand.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import app.permission.JumpStrategy;
import app.permission.SettingJumper;
import androidx.core.content.PermissionChecker;

public final class DangerousPermissionRule extends JumpStrategy {
    /**
     * One instance serves every runtime permission key mapped in PermissionManager.
     */
    public static final DangerousPermissionRule INSTANCE = new DangerousPermissionRule();

    @Override
    public boolean shouldSkipCheck() {
        return true;
    }

    @Override
    public boolean jump(Activity activity) {
        SettingJumper.openAppSettings(activity);
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            // 0 means the permission is granted
            return PermissionChecker.checkSelfPermission(context, permission) == 0;
        }
        return true;
    }
}
