/*
 * Opens the system screen that lets this app modify system settings, and checks that grant with
 * Settings.System.canWrite.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import app.permission.JumpStrategy;
import app.permission.PermissionLogger;
import app.permission.SettingJumper;

public final class WriteSettingsRule extends JumpStrategy {
    @Override
    public boolean shouldSkipCheck() {
        return false;
    }

    @Override
    public boolean jump(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The package: URI points the screen at this app's own entry; if no activity handles it,
        // the app settings page opened by SettingJumper is used instead.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            PermissionLogger.log("jump_write_settings_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            SettingJumper.openAppSettings(activity);
        }
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        // Below API 23 this is an install-time permission, so the check reports it as granted.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.System.canWrite(context);
        }
        return true;
    }
}
