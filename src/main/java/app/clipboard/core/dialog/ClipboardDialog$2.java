/*
 * Gives back the localized string in resource LABEL_5 for any non-null Context, as a one-argument
 * function shared through INSTANCE.
 */
package app.clipboard.core.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.StringDecoder;

public final class ClipboardDialog$2 extends Lambda<String> implements Function1<Context, String> {
    /**
     * Stateless, so every caller can use this single instance.
     */
    public static final ClipboardDialog$2 INSTANCE = new ClipboardDialog$2();

    public ClipboardDialog$2() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        // Throws immediately if the Context is null.
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        String string = it.getString(ResIds.LABEL_5);
        // Throws instead of letting a null string leave this function, whose result is typed as
        // non-null.
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
