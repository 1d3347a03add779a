/*
 * Decline handler used once the second notice is showing: it dismisses the dialog first and then
 * runs the caller's cancel callback, so the callback runs after the close request.
 */
package app.dialog2;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import app.ui.click.ClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClick extends ClickListener {

    public final QMUIDialog dialog;
    public final Function0<Unit> onCancel;
    public CancelClick(QMUIDialog dialog, Function0<Unit> onCancel) {
               this.dialog = dialog;
        this.onCancel = onCancel;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        onCancel.invoke();
    }
}
