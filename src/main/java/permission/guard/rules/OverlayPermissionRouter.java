/*
 * Picks one overlay handler per device at construction by checking ROM types in a fixed order,
 * then delegates jumps and grant checks to it. After each jump it copies the handler's themeAttrs
 * into jumpTarget so callers can see which kind of page was reached.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;

import app.permission.JumpTarget;
import app.permission.OverlayPermissionApi;
import app.permission.RomDetector;

public final class OverlayPermissionRouter extends OverlayPermissionApi {

    public final BaseOverlayPermission strategy;
    public JumpTarget jumpTarget = JumpTarget.TO_ERROR;

    public OverlayPermissionRouter() {
        // Order matters when more than one detector could match: the first true check wins, and
        // unmatched devices get DefaultOverlayPermission.
        if (RomDetector.isHuawei()) {
            strategy = new HuaweiOverlayPermission();
        } else if (RomDetector.isVivo()) {
            strategy = new VivoOverlayPermission();
        } else if (RomDetector.isColorOs()) {
            strategy = new ColorOsOverlayPermission();
        } else if (RomDetector.isMiui()) {
            strategy = new MiuiOverlayPermission();
        } else if (RomDetector.isMeizu()) {
            strategy = new MeizuOverlayPermission();
        } else if (RomDetector.isQihoo()) {
            strategy = new QihooOverlayPermission();
        } else {
            strategy = new DefaultOverlayPermission();
        }
    }

    @Override
    public final boolean jump(Activity activity) {
        strategy.openPermissionPage(activity);
        jumpTarget = strategy.themeAttrs();
        return true;
    }

    @Override
    public final boolean check(Context context, String permission) {
        // The permission string is not used; only the overlay grant is reported.
        return strategy.isGranted(context);
    }
}
