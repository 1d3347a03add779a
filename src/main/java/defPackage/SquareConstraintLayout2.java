/*
 * A ConstraintLayout whose height always follows its width. The constructor only adds a non-null
 * check on the context.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class SquareConstraintLayout2 extends ConstraintLayout {
    public SquareConstraintLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    // Measures with the width spec for both dimensions, keeping the layout square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any height from the layout params or the parent is ignored; for example, an exact width
        // of 300 px also gives an exact height of 300 px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
