/*
 * A plain view that runs the default measurement and then replaces it with the width spec and an
 * exact spec built from the size DimenResolver returns for the context.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.dimens.DimenResolver;

public class SquareView extends View {
    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int size = DimenResolver.resolveDimen(getContext());

        setMeasuredDimension(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
