package core.main.ui.base.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.selmelor.bjgjercts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to confirm: the confirm action runs on OK, the cancel action on cancel or back. */
public final class PermissionDialog {
    public static final PermissionDialog INSTANCE = new PermissionDialog();

    private PermissionDialog() {
    }

    public final void show(Activity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.invoke())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.invoke())
                .setOnCancelListener(dialog -> onCancel.invoke())
                .show();
    }
}
