/*
 * Kotlin lazy initializer that ChildSectionAdapter runs to build the consent dialog through a
 * DialogBuilder.
 */
package app.dialog2;

import androidx.activity.ComponentActivity;

import com.selmelor.bjgjercts.R;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogFactory extends Lambda<QMUIDialog> implements Function0<QMUIDialog> {

    public final ComponentActivity activity;
    public final ChildSectionAdapter adapter;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;

    public DialogFactory(ComponentActivity componentActivity, ChildSectionAdapter adapter, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        super(0);
        this.activity = componentActivity;
        this.adapter = adapter;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final QMUIDialog invoke() {
        DialogBuilder builder = new DialogBuilder(this.adapter, this.onConfirm, this.activity, this.onCancel);
        builder.setLayout(R.layout.el);
        // The dialog uses the custom layout el and the style gh. Both cancel flags are off, so
        // back presses and outside taps leave it open, and it closes itself through its own
        // buttons.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        return builder.create(R.style.gh);
    }
}
