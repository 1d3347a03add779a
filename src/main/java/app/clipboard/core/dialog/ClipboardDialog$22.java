package app.clipboard.core.dialog;

import android.content.Context;

import CleanerHelper.jvm.functions.ActionFunction;
import CleanerHelper.jvm.internal.Intrinsics;
import CleanerHelper.jvm.internal.Lambda;
import app.common.StringDecoder;

public final class ClipboardDialog$22 extends Lambda<String> implements ActionFunction<Context, String> {
    public static final ClipboardDialog$22 INSTANCE = new ClipboardDialog$22();

    public ClipboardDialog$22() {
        super(1);
    }

    @Override
    public final String invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        String string = it.getString(ResIds.LABEL_6);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }
}
