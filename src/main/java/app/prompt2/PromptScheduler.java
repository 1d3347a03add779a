/*
 * Singleton that decides how to ask for a permission. isEnabled checks the permission through
 * PermissionManager. schedule wraps the two actions in one ConfirmCallback, then either shows the
 * given prompt dialog or starts the target permission activity. The time the dialog was last shown
 * is stored with PrefsClient under PREFS_NAME and KEY_LAST_SHOWN, and that stored time decides
 * which route is taken.
 */
package app.prompt2;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.common.StringDecoder;
import com.lib.permission.ui.internal.PermissionManager;
import app.cache.aidl.PrefsClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PromptScheduler {
    public static final String PREFS_NAME = StringDecoder.decode("");
    public static final String KEY_LAST_SHOWN = StringDecoder.decode("");
    public static final PromptScheduler INSTANCE = new PromptScheduler();

    public final boolean isEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        return PermissionManager.hasPermission(context,StringDecoder.decode(""));
    }


    public final void schedule(final Activity hostActivity, Class<? extends PermissionActivity2<?>> targetActivity, final BindingDialog<?> promptDialog, final Function0<Unit> confirmAction, final Function0<Unit> cancelAction) {
        Intrinsics.checkNotNullParameter(hostActivity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(targetActivity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(promptDialog, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(confirmAction, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(cancelAction, StringDecoder.decode(""));
        ConfirmCallback promptCallback = new ConfirmCallback() {
            @Override
            public void onConfirm() {
                confirmAction.invoke();
            }

            @Override
            public void onCancel() {
                cancelAction.invoke();
            }
        };
        // the prompt dialog is shown at most once per 24 hours, otherwise the target activity opens directly
        if (System.currentTimeMillis() - PrefsClient.getLong(hostActivity, PREFS_NAME, KEY_LAST_SHOWN, 0L) > TimeUnit.HOURS.toMillis(24L)) {
            // The time is stored before the dialog is shown, so a dialog the user only cancels
            // still starts a new 24-hour window.
            PrefsClient.putLong(hostActivity, PREFS_NAME, KEY_LAST_SHOWN, System.currentTimeMillis());
            promptDialog.setCallback(promptCallback);
            promptDialog.show();
            return;
        }
        // The same callback goes to the activity, so confirmAction and cancelAction are reached
        // from either route.
        PermissionActivity2.Companion.start(hostActivity, targetActivity, promptCallback);
    }
}
