/*
 * A square view that draws a progress arc covering current percent of a circle, stroked with a
 * two-color sweep gradient. initAttrs reads stroke width, start position and colors once at
 * construction and builds the single Paint. onDraw rebuilds the gradient from current on every
 * draw. setCurrent redraws at once, while animateProgress drives setCurrent from 0 to a target and
 * reports each new integer to the listener.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.init.AttrIds;

public class CircleProgressView extends View {

    /**
     * Rounds to the nearest pixel: 4 dp at density 2.625 gives 10.5 + 0.5, which truncates to 11.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public OnAnimProgressListener listener;

    public interface OnAnimProgressListener {

        void onValueChanged(int progress);
    }

    public Paint paint;
    public float startAngle;

    public float strokeWidth;

    public int startPosition;
    public int progressColorStart = -1;
    public int progressColorEnd = -1;
    public int current;
    public ValueAnimator animator;
    public int lastValue = -1;

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    public int getCurrent() {
        return current;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The oval is inset by half the stroke width so the stroke stays inside the view bounds.
        RectF arcRectF = new RectF(strokeWidth / 2, strokeWidth / 2,
                getWidth() - strokeWidth / 2,
                getHeight() - strokeWidth / 2);

        // The arithmetic is done in integers before the conversion to float: current 33 gives
        // 11880 / 100 = 118 degrees, and current 50 gives 180.
        float offset = current * 360 / 100;

        int[] colors = {progressColorStart, progressColorEnd};
        // The end color sits at the fraction of the circle the arc covers, for example 0.5 for 180
        // degrees.
        float[] positions = new float[]{0, offset / 360f};
        SweepGradient gradient = new SweepGradient(
                getWidth() / 2f,
                getHeight() / 2f,
                colors, positions);

        Matrix matrix = new Matrix();
        // Turns the gradient's zero angle by 264 degrees about the centre; the arc itself begins
        // at startAngle.
        matrix.setRotate(264, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        gradient.setLocalMatrix(matrix);

        paint.setShader(gradient);

        canvas.drawArc(arcRectF,
                startAngle,
                offset,
                false,
                paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Both sides take the smaller requested size, so a 300 by 500 request measures 300 by 300;
        // the spec modes are ignored.
        if (widthSize < heightSize) {
            heightSize = widthSize;
        } else {
            widthSize = heightSize;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener listener) {
        this.listener = listener;
    }

    public void setProgressColorEnd(int progressColorEnd) {
        this.progressColorEnd = progressColorEnd;
    }

    public void setProgressColorStart(int progressColorStart) {
        this.progressColorStart = progressColorStart;
    }

    public void animateProgress(int target, int duration) {
        // Always starts from 0, not from current, with linear timing.
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator value) {
                int progress = (int) value.getAnimatedValue();
                // Several frames can round to the same integer, so repeats are skipped and the
                // view and listener update once per step. lastValue is not reset between calls.
                if (lastValue == progress) {
                    return;
                }

                lastValue = progress;

                setCurrent(progress);
                if (listener != null) {
                    listener.onValueChanged(progress);
                }
            }
        });

        animator.start();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.themeAttrs);

        startPosition = array.getInt(AttrIds.ATTR_0, 1);
        strokeWidth = array.getDimension(AttrIds.ATTR_1, dpToPx(context, 4f));

        progressColorStart = array.getColor(AttrIds.ATTR_2, progressColorStart);
        // If the end color has no attribute of its own, it falls back to the start color just
        // read.
        progressColorEnd = array.getColor(AttrIds.ATTR_3, progressColorStart);

        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // 1 starts at the left (-180), 2 at the top (-90), 3 at the right (0) and 4 at the bottom
        // (90); any other value leaves startAngle at 0.
        switch (startPosition) {
            case 1:
                startAngle = -180;
                return;
            case 2:
                startAngle = -90;
                return;
            case 3:
                startAngle = 0;
                return;
            case 4:
                startAngle = 90;
        }

    }
}
