/*
 * Supplies two strings from the app's resources through the TextProvider interface, using one
 * shared instance. Each getter checks that the context is non-null, looks up one string resource
 * and checks that the lookup result is non-null before returning it.
 */
package app.dialog2;

import android.content.Context;

import com.selmelor.bjgjercts.R;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

import app.privacy.services.TextProvider;

public final class PolicyText implements TextProvider {
    public static final PolicyText INSTANCE = new PolicyText();

    @Override
    public String getPrimaryText(Context context) {
        // A null context makes the Kotlin intrinsic check throw before getString is reached.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a0y);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    @Override
    public String getSecondaryText(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(R.string.a1v);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
