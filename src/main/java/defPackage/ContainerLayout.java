/*
 * A ConstraintLayout that measures with its own width spec passed as the height spec too, so its
 * height follows whatever width it is given.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class ContainerLayout extends ConstraintLayout {
    public ContainerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    // Both dimensions are measured with the width spec.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
