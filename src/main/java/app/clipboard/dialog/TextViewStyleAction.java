package app.clipboard.dialog;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import iconkit.resource.loader.IconResolver;
import app.util.TextStyler;

public final class TextViewStyleAction extends Lambda implements Function1 {
    public static final TextViewStyleAction INSTANCE = new TextViewStyleAction();

    public TextViewStyleAction() {
        super(1);
    }

    public final void applyStyle(TextView tv) {
        Intrinsics.checkNotNullParameter(tv, StringDecoder.decode(""));
        Context ctx = tv.getContext();

        TextStyler styler = TextStyler.of(tv);
        styler.setText(ctx.getString(ResIds.STRING_36));
        styler.setIcon(IconResolver.resolveIcon(ctx, ChildSectionAdapter.ICON));
        styler.setTextSize(14, true);
        styler.setBold();
        styler.build();
    }

    @Override
    public Object invoke(Object p1) {
        applyStyle((TextView) p1);
        return Unit.INSTANCE;
    }
}
