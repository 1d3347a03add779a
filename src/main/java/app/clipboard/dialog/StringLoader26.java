/*
 * Reads one fixed string resource through the Context it is given and returns it, wrapped as a
 * one-argument Kotlin function so callers can reuse INSTANCE.
 */
package app.clipboard.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class StringLoader26 extends Lambda<String>
        implements Function1<Context, String> {
    public static final StringLoader26 INSTANCE = new StringLoader26();

    public StringLoader26() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        // Fails at once if a Java caller passes a null Context, before any resource lookup is
        // tried.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(ResIds.STRING_26);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
