package app.clipboard.core.dialog;

import android.content.Context;

import CleanerHelper.jvm.functions.ActionFunction;
import CleanerHelper.jvm.internal.Intrinsics;
import CleanerHelper.jvm.internal.Lambda;
import app.common.StringDecoder;

public final class ClipboardDialog$14 extends Lambda<String> implements ActionFunction<Context, String> {
    public static final ClipboardDialog$14 INSTANCE = new ClipboardDialog$14();

    public ClipboardDialog$14() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        String string = it.getString(ResIds.LABEL_3);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
