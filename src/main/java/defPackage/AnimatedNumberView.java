/*
 * A text view that counts from the number it last showed to a new one. animateTo keeps the given
 * pattern in format and runs a ValueAnimator from currentValue to the target. On each frame it
 * calls setNumber, which formats the value through one Formatter shared by every instance and sets
 * the text. Detaching from the window cancels any running animation.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Formatter;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.StringDecoder;
import trade.cleanup.matrices.ixdezo.ui.FontLoader;

public class AnimatedNumberView extends AppCompatTextView {
    public long duration = 1500;

    public ValueAnimator valueAnimator;
    public float currentValue;
    public String format;

    public AnimatedNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.loadTypeface(context, StringDecoder.decode(""));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The value is stored first so that a later animateTo starts from what is on screen. The
     * shared builder must be emptied because Formatter appends to it; without this the text would
     * grow on every frame.
     */
    public void setNumber(float number) {
        currentValue = number;

        FORMAT_BUILDER.delete(0, FORMAT_BUILDER.length());

        String numberString = formatter.format(format, number).toString();

        // Only the default pattern gets this extra removal of a substring from the formatted
        // result.
        if (DEFAULT_FORMAT.equals(format)) {
            numberString = numberString.replace(StringDecoder.decode(""), "");
        }

        setText(numberString);
    }

    public void animateTo(float number, String format) {
        this.format = TextUtils.isEmpty(format) ? EMPTY_FORMAT : format;

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        // Starting from currentValue rather than zero lets a new call continue from wherever a
        // cancelled animation stopped.
        valueAnimator = ValueAnimator.ofFloat(currentValue, number);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNumber((float) animation.getAnimatedValue());
            }
        });

        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        valueAnimator.start();
    }

    public void loadTypeface(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Typeface typeface = FontLoader.load(context, key);
        if (typeface == null) {
            return;
        }

        setTypeface(typeface);
    }

    public static final String EMPTY_FORMAT = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String DEFAULT_FORMAT = StringDecoder.decode("");

    public static final StringBuilder FORMAT_BUILDER = new StringBuilder();
    public static final Formatter formatter = new Formatter(FORMAT_BUILDER);
}
