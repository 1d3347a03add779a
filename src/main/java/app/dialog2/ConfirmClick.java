/*
 * Confirm handler for the consent dialog: it dismisses the dialog first and then runs the caller's
 * confirm callback, so the callback runs after the close request.
 */
package app.dialog2;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import app.ui.click.ClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClick extends ClickListener {

    public final QMUIDialog dialog;
    public final Function0<Unit> onConfirm;
    public ConfirmClick(QMUIDialog dialog, Function0<Unit> onConfirm) {
               this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        onConfirm.invoke();
    }
}
