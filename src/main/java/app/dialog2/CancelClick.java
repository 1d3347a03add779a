package app.dialog2;

import android.view.View;

import app.ui.anim.bottomsheet.AttributionContext;
import app.ui.click.ClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClick extends ClickListener {

    public final AttributionContext dialog;
    public final Function0<Unit> onCancel;
    public CancelClick(AttributionContext dialog, Function0<Unit> onCancel) {
               this.dialog = dialog;
        this.onCancel = onCancel;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        onCancel.invoke();
    }
}
