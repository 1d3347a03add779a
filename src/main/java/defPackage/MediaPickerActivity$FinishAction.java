/*
 * Completion callback for the grid-mode delete: after staging ends, it dismisses the activity's
 * progress dialog, if one exists, and closes the activity.
 */
package defPackage;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaPickerActivity$FinishAction extends Lambda implements Function0 {
    public final MediaPickerActivity activity;

    public MediaPickerActivity$FinishAction(MediaPickerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        AppCompatDialog dialog = activity.getProgressDialog();
        // progressDialog is null until showProgressDialog has run; in that case only finish runs.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
