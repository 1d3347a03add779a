/*
 * Sets a TextView's text to one styled span: the STRING_30 resource in the COLOR_3 color at 14 sp.
 * The shared INSTANCE can be passed anywhere a one-argument TextView callback is expected, and
 * invoke simply delegates to applyStyle.
 */
package app.clipboard.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.StringDecoder;
import android.text.Spanned;
import com.blankj.utilcode.util.SpanUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final ButtonStyler INSTANCE = new ButtonStyler();

    public ButtonStyler() {
        super(1);
    }

    @Override
    public Unit invoke(TextView textView) {
        applyStyle(textView);
        return Unit.INSTANCE;
    }

    public final void applyStyle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, StringDecoder.decode(""));
        Context context = textView.getContext();
        // SpanUtils setters style the text appended just before them, so color, size and flag must
        // follow append; create() then builds the text and puts it on the view.
        SpanUtils styler = SpanUtils.with(textView);
        styler.append(context.getString(Strings2.STRING_30));
        styler.setForegroundColor(ContextCompat.getColor(context, ChildSectionAdapter.COLOR_3));
        // The true argument makes 14 a scaled-pixel size, so it follows the user's font scale.
        styler.setFontSize(14, true);
        styler.setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styler.create();
    }
}
