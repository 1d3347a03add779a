/*
 * A one-argument function on a View that checks its argument for null, does nothing else and
 * returns Unit.
 */
package app.clipboard.core.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.StringDecoder;

public final class ClipboardDialog$13 extends Lambda implements Function1 {
    public static final ClipboardDialog$13 INSTANCE = new ClipboardDialog$13();

    public ClipboardDialog$13() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException if the argument is not a View.
        logChange((View) obj);
        return Unit.INSTANCE;
    }

    public final void logChange(View it) {
        // Only the null check runs: a null View throws, and any other View returns with no effect.
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode("Chg="));
    }
}
