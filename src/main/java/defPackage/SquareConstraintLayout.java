package defPackage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SquareConstraintLayout extends ConstraintLayout {
    public SquareConstraintLayout(Context context,
    AttributeSet attrs) {
        super(context, attrs);
    }

    // Uses the width spec for both dimensions so the layout stays square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
