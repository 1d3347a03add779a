/*
 * Fills a TextView with one styled run of text: the string from resource LABEL_9, colored with
 * ChildSectionAdapter.COLOR_4, sized 14 sp and bold, built through SpanUtils bound to that same
 * view.
 */
package app.clipboard.core.dialog;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.common.StringDecoder;
import com.blankj.utilcode.util.SpanUtils;
import androidx.core.content.ContextCompat;
import app.clipboard.dialog.ChildSectionAdapter;

public final class ClipboardDialog$17 extends Lambda implements Function1 {
    public static final ClipboardDialog$17 INSTANCE = new ClipboardDialog$17();

    public ClipboardDialog$17() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        styleLabel((TextView) obj);
        return Unit.INSTANCE;
    }

    public final void styleLabel(TextView it) {
        Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
        // Both the string and the color are resolved from the TextView's own Context, so the
        // caller passes nothing else.
        Context context = it.getContext();
        SpanUtils sheet = SpanUtils.with(it);
        sheet.append(context.getString(ResIds.LABEL_9));
        // SpanUtils applies these setters to the text appended just before, so they have to come
        // after the append.
        sheet.setForegroundColor(ContextCompat.getColor(context, ChildSectionAdapter.COLOR_4));
        // The true flag makes 14 a scaled-pixel size rather than raw pixels.
        sheet.setFontSize(14, true);
        sheet.setBold();
        // create flushes the pending run and sets the result on the TextView; leave it out and the
        // view keeps its old text.
        sheet.create();
    }
}
