/*
 * Turns a Context into one fixed resource string and returns it, wrapped as a stateless Kotlin
 * function so the INSTANCE singleton serves all callers.
 */
package app.clipboard.dialog;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class StringLoader32 extends Lambda<String>
        implements Function1<Context, String> {
    public static final StringLoader32 INSTANCE = new StringLoader32();

    public StringLoader32() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(ResIds.STRING_32);
        // Checks that getString did not hand back null before returning, so the non-null String
        // result promised to Kotlin callers holds.
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
