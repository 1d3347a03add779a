/*
 * Looks up one fixed string resource via the supplied Context and returns it, exposed as a shared
 * Kotlin Function1 with no fields.
 */
package app.clipboard.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class StringLoader31 extends Lambda<String>
        implements Function1<Context, String> {
    public static final StringLoader31 INSTANCE = new StringLoader31();

    public StringLoader31() {
        // The base Lambda is told the function takes one parameter, matching the single Context
        // that invoke accepts.
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(ResIds.STRING_31);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
