/*
 * Fills a TextView with one fixed resource string styled bold, 14sp and in a resource colour.
 * invoke casts its argument and delegates to applyStyle, so the shared INSTANCE fits any
 * one-argument callback slot.
 */
package app.clipboard.dialog;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import androidx.core.content.ContextCompat;
import com.blankj.utilcode.util.SpanUtils;

public final class TextViewStyleAction extends Lambda implements Function1 {
    public static final TextViewStyleAction INSTANCE = new TextViewStyleAction();

    public TextViewStyleAction() {
        super(1);
    }

    public final void applyStyle(TextView tv) {
        Intrinsics.checkNotNullParameter(tv, StringDecoder.decode(""));
        Context ctx = tv.getContext();

        SpanUtils styler = SpanUtils.with(tv);
        // The colour, size and bold settings that follow apply to this appended segment.
        styler.append(ctx.getString(ResIds.STRING_36));
        styler.setForegroundColor(ContextCompat.getColor(ctx, ChildSectionAdapter.COLOR_3));
        // true makes 14 a scale-independent size rather than raw pixels.
        styler.setFontSize(14, true);
        styler.setBold();
        // Nothing reaches the view until create builds the spans and sets them as its text.
        styler.create();
    }

    @Override
    public Object invoke(Object p1) {
        applyStyle((TextView) p1);
        return Unit.INSTANCE;
    }
}
