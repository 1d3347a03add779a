package app.clipboard.dialog;

import android.content.Context;

import app.common.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same shape as SubtitleLoader but reads STRING_28. The context must be non-null, and the resolved
 * string is checked non-null before it is returned through the shared INSTANCE.
 */
public final class TitleLoader extends Lambda<String> implements Function1<Context, String> {
    public static final TitleLoader INSTANCE = new TitleLoader();

    public TitleLoader() {
        super(1);
    }

    @Override
    public final String invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        String string = context.getString(Strings2.STRING_28);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
