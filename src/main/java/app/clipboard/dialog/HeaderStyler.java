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

/**
 * Fills a TextView with two lines, each made of two decoded text pieces. Within a line the first
 * piece uses COLOR_3 and the second COLOR_4, all at 13 sp.
 */
public final class HeaderStyler extends Lambda<Unit> implements Function1<TextView, Unit> {
    public static final HeaderStyler INSTANCE = new HeaderStyler();

    public HeaderStyler() {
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
        // Each setter styles only the piece appended just before it, so every append is followed
        // by its own color, flag and size calls.
        SpanUtils styler = SpanUtils.with(textView);
        styler.append(StringDecoder.decode(""));
        styler.setForegroundColor(ContextCompat.getColor(context, ChildSectionAdapter.COLOR_3));
        // Exclusive-exclusive keeps a span from spreading onto text inserted at its edges, so
        // neighbouring pieces keep their own color.
        styler.setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styler.setFontSize(13, true);
        styler.append(StringDecoder.decode(""));
        styler.setForegroundColor(ContextCompat.getColor(context, ChildSectionAdapter.COLOR_4));
        styler.setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styler.setFontSize(13, true);
        // The line break sits after the second piece, which splits the four pieces two and two.
        styler.appendLine();
        styler.append(StringDecoder.decode(""));
        styler.setForegroundColor(ContextCompat.getColor(context, ChildSectionAdapter.COLOR_3));
        styler.setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styler.setFontSize(13, true);
        styler.append(StringDecoder.decode(""));
        styler.setForegroundColor(ContextCompat.getColor(context, ChildSectionAdapter.COLOR_4));
        styler.setFlag(Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styler.setFontSize(13, true);
        // Nothing is shown until create() runs, which builds the spannable and sets it on the
        // TextView.
        styler.create();
    }
}
