/*
 * Requests screen-capture consent and reports it as granted once projectionIntent holds a value.
 * jump starts the system consent screen for a result with request code 10001. check does not query
 * the system; it only looks at the field.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import app.permission.OverlayPermissionApi;
import app.permission.PermissionLogger;

public final class MediaProjectionRule extends OverlayPermissionApi {
    /**
     * Nothing in this class assigns it; check treats null as not granted.
     */
    public Intent projectionIntent;
    @Override
    public boolean jump(Activity activity) {
        MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService
                (Context.MEDIA_PROJECTION_SERVICE);
        try {
            activity.startActivityForResult(manager.createScreenCaptureIntent(), 10001);
            return true;
        } catch (Exception e) {
            PermissionLogger.log("jump_media_projection_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
            return false;
        }
    }

    @Override
    public boolean check(Context context, String permission) {
        return projectionIntent != null;
    }
}
