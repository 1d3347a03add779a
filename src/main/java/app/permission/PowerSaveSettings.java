/*
 * Jump strategy for exempting this app from battery optimizations. jump first asks the system to
 * exempt the package directly and, if that screen cannot start, opens the general battery
 * optimization list and records this in target. check asks PowerManager whether the package is
 * already exempt.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import app.core.SdkFacade;

public final class PowerSaveSettings extends JumpStrategy {
    public PowerManager powerManager;
    /**
     * Starts as TO_PERMISSION_INFO and changes only when the fallback screen opens; nothing here
     * resets it.
     */
    public JumpTarget target = JumpTarget.TO_PERMISSION_INFO;

    public PowerSaveSettings() {
        powerManager = (PowerManager) SdkFacade.getContext().getSystemService(Context.POWER_SERVICE);
    }

    public final JumpTarget getTarget() {
        return target;
    }

    @Override
    public final boolean shouldSkipCheck() {
        return false;
    }

    @Override
    public final boolean jump(Activity activity) {
        // Below API 23 nothing is opened and false is returned.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    .setData(Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                // Fall back to the battery optimization list when the direct request is unavailable
                intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS").setData(null);
                try {
                    activity.startActivity(intent);
                    target = JumpTarget.TO_WINDOW_MANAGER;
                    return true;
                } catch (Exception e2) {
                    // Both screens failed to start; device brand, model and release are logged.
                    PermissionLogger.log("jump_power_strategy_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean check(Context context, String permission) {
        // Before API 23 the check returns true, so the exemption counts as held.
        if (Build.VERSION.SDK_INT >= 23) {
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return true;
    }
}
