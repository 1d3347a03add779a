/*
 * Singleton helper that checks one decoded permission and shows a BottomDialog whose result is
 * handed to Kotlin lambdas. showPermissionDialog wraps the two lambdas in a ConfirmCallback, sets
 * it on the dialog and then shows the dialog.
 */
package app.prompt2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import com.lib.permission.ui.internal.PermissionManager;

public final class PermissionDialogHelper {
    public static final PermissionDialogHelper instance = new PermissionDialogHelper();

    public final boolean checkPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The result is the current grant state of the decoded permission for the given context.
        return PermissionManager.hasPermission(context, StringDecoder.decode(""));
    }

    public final void showPermissionDialog(BottomDialog<?> dialog, final Function0<Unit> onConfirm, final Function0<Unit> onCancel) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        // This replaces any callback already set on the dialog. Only one lambda runs per result,
        // and neither runs if the dialog's show finds no live activity.
        dialog.setCallback(new ConfirmCallback() {
            @Override
            public void onConfirm() {
                onConfirm.invoke();
            }

            @Override
            public void onCancel() {
                onCancel.invoke();
            }
        });
        dialog.show();
    }
}
