package app.clipboard.core.dialog;

import android.view.View;

import CleanerHelper.Unit;
import CleanerHelper.jvm.functions.ActionFunction;
import CleanerHelper.jvm.internal.Intrinsics;
import CleanerHelper.jvm.internal.Lambda;
import app.common.StringDecoder;

public final class ClipboardDialog$13 extends Lambda implements ActionFunction {
    public static final ClipboardDialog$13 INSTANCE = new ClipboardDialog$13();

    public ClipboardDialog$13() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        logChange((View) obj);
        return Unit.INSTANCE;
    }

    public final void logChange(View it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("Chg="));
    }
}
