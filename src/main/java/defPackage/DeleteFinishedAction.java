/*
 * Runs when deletion finishes: closes the activity's progress dialog if one exists, then finishes
 * the activity, ending the bulk-delete screen.
 */
package defPackage;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFinishedAction extends Lambda implements Function0 {
    public final BulkDeleteActivity activity;

    public DeleteFinishedAction(BulkDeleteActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the dialog before finish() so that no open dialog outlives the activity.
     */
    public final void invoke_2() {
        Dialog progressDialog = activity.getProgressDialog();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        activity.finish();
    }
}
