package app.dialog2;

import android.view.View;

import app.ui.anim.bottomsheet.AttributionContext;
import app.ui.click.ClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmClick extends ClickListener {

    public final AttributionContext dialog;
    public final Function0<Unit> onConfirm;
    public ConfirmClick(AttributionContext dialog, Function0<Unit> onConfirm) {
               this.dialog = dialog;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        onConfirm.invoke();
    }
}
