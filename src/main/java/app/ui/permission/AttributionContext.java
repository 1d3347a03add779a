/*
 * Sets up the permission library through the singleton INSTANCE. init builds a PermissionConfig
 * with a primary colour from the app's resources and cancelable prompts, then hands it to
 * PermissionManager. It then sets the manager's tag and registers a CrashLogManager as the rule
 * for one permission key. The colour is resolved against the Application passed in.
 */
package app.ui.permission;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import com.lib.permission.ui.internal.PermissionConfig;
import com.lib.permission.ui.internal.PermissionManager;
import androidx.core.content.ContextCompat;

import app.permission.PermissionKeys;
import app.res.extra.ExtraIds;

public final class AttributionContext {
    public static final AttributionContext INSTANCE = new AttributionContext();

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        PermissionConfig.Builder builder = new PermissionConfig.Builder();
        builder.primaryColor(ContextCompat.getColor(application, ExtraIds.extraId));
        builder.cancelable(true);
        PermissionManager.init(builder.build());
        PermissionManager.setTag(StringDecoder.decode(""));
        PermissionKeys.setRule(StringDecoder.decode(""), new CrashLogManager());
    }
}
