/*
 * Shared base for the per-ROM overlay-window permission handlers. Each subclass opens a settings
 * page, checks the grant, and records in themeAttrs which kind of page the user was sent to.
 * jumpFallback is their last resort after vendor pages fail, and checkAppOps is the app-ops probe
 * they all share.
 */
package permission.guard.rules;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.lang.reflect.Method;

import app.permission.JumpTarget;
import app.permission.PermissionLogger;
import app.permission.SettingJumper;

/**
 * Overlay Window Permission Strategy
 */
public abstract class BaseOverlayPermission {

    /**
     * Starts as TO_ERROR. Subclasses set TO_PERMISSION_INFO before launching, and jumpFallback
     * lowers it to TO_SETTING when its own launch fails.
     */
    public JumpTarget themeAttrs = JumpTarget.TO_ERROR;

    public abstract boolean openPermissionPage(Activity activity);

    public abstract boolean isGranted(Context context);

    public final JumpTarget themeAttrs() {
        return themeAttrs;
    }

    public final void jumpFallback(Context context, Intent intent) {
        // On API 23+ the caller's intent is pointed at the standard overlay page for this package;
        // below that it is launched exactly as the caller left it.
        if (Build.VERSION.SDK_INT >= 23) {
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }

        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            PermissionLogger.log("jump_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);

            themeAttrs = JumpTarget.TO_SETTING;
            SettingJumper.openAppSettings(context);
        }
    }

    public static boolean checkAppOps(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            String methodName = new String(Base64.decode("Y2hlY2tPcA==", Base64.DEFAULT));
            // The method name is decoded at runtime and looked up by reflection with an (int, int,
            // String) signature.
            Method method = AppOpsManager.class.getDeclaredMethod(methodName, int.class, int.class, String.class);
            int result = (int) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ex) {
            PermissionLogger.log("check_window_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
        }
        // Reached only after an exception, so a failed probe counts as granted.
        return true;
    }
}
