package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

/**
 * Storage rule. Before API 30 storage is a runtime permission asked through the system dialog;
 * from API 30 it is the all-files access the user turns on in a settings screen.
 */
public final class StoragePermissions extends JumpStrategy {
    public static final StoragePermissions STORAGE = new StoragePermissions();

    /** Where the last jump led; TO_PERMISSION_INFO when this app's own access screen opened. */
    public JumpTarget jumpTarget = JumpTarget.TO_PERMISSION_INFO;

    public JumpTarget getJumpTarget() {
        return jumpTarget;
    }

    @Override
    public boolean shouldSkipCheck() {
        return Build.VERSION.SDK_INT < 30;
    }

    @Override
    public boolean jump(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())));
                jumpTarget = JumpTarget.TO_PERMISSION_INFO;
                return true;
            } catch (Exception e) {
                try {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                    jumpTarget = JumpTarget.TO_WINDOW_MANAGER;
                    return true;
                } catch (Exception e2) {
                    PermissionLogger.log("jump_storage_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                }
            }
        }
        jumpTarget = JumpTarget.TO_SETTING;
        SettingJumper.openAppSettings(activity);
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
    }
}
