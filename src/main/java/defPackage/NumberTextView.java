/*
 * Shows a float as text through the String.format pattern held in format, until setLastText pins a
 * fixed text, after which setNumber calls are ignored. The constructor applies a typeface by font
 * name through FontCache and keeps the default typeface when the name is empty or loading yields
 * null. On detach, any animator held in animator is cancelled.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.Arrays;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.font.FontCache;
import app.common.StringDecoder;

public final class NumberTextView extends AppCompatTextView {
    public static final String PLAIN_FORMAT;
    public ValueAnimator animator;
    public String format = StringDecoder.decode("");
    public boolean hasLastText;

    public NumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        applyTypeface(context, StringDecoder.decode(""));
    }

    /**
     * Returns early on an empty name or a null typeface, so a failed lookup leaves the inherited
     * typeface in place.
     */
    public final void applyTypeface(Context context, String fontName) {
        if (TextUtils.isEmpty(fontName)) return;
        Typeface typeface = FontCache.loadTypeface(context, fontName);
        if (typeface == null) return;
        setTypeface(typeface);
    }

    /**
     * The value is boxed into a one-element varargs array for String.format. When format matches
     * PLAIN_FORMAT by content, a fixed substring is then removed with a case-sensitive replace.
     * Any other pattern returns the formatted text unchanged.
     */
    public final String formatNumber(float number) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String str = String.format(this.format, Arrays.copyOf(new Object[]{Float.valueOf(number)}, 1));
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        return Intrinsics.areEqual(PLAIN_FORMAT, this.format) ? StringsKt.replace(str, StringDecoder.decode(""), "", false) : str;
    }

    public final void setNumber(float number) {
        // hasLastText is only ever set to true, so once a fixed text is shown, later number
        // updates never overwrite it.
        if (this.hasLastText) return;
        setText(formatNumber(number));
    }

    public final void setLastText(String lastText) {
        this.hasLastText = true;
        setText(lastText);
    }

    public final void setDuration(long duration) {
    }

    public final ValueAnimator getAnimator() {
        return this.animator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator == null) return;
        if (valueAnimator == null) return;
        // Cancelling on detach stops the animator from updating a view that is no longer on
        // screen.
        valueAnimator.cancel();
    }

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        PLAIN_FORMAT = StringDecoder.decode("");
    }
}
