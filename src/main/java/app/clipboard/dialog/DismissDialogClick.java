/*
 * Close-icon handler that dismisses the dialog it was built with; since that dialog is
 * non-cancelable, this is how the shown UI closes it.
 */
package app.clipboard.dialog;

import android.app.Dialog;
import android.view.View;

import app.common.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogClick extends Lambda implements Function1 {
    public final Dialog $this_apply;

    public DismissDialogClick(Dialog dialog) {
        super(1);
        $this_apply = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((View) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("Chg="));
        // dismiss only hides the dialog, and the lazy delegate keeps the same instance, so a later
        // show reuses it.
        $this_apply.dismiss();
    }
}
