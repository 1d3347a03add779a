/*
 * Drawn in code with one stroked paint: onDraw paints a 270-degree arc at angle while angle is at
 * least 0, and otherwise a circle with a tick or cross revealed left to right by progress. prepare
 * drives angle through an endless 800 ms turn; playAnimation sets angle to -1 and drives progress
 * from 0 to 1 in 400 ms, telling the listener at start and end. Both first call stop, so at most
 * one animator runs.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Status mark of a row: a turning arc while the row is being worked on (prepare), then a tick,
 * or a cross, drawn in (playAnimation). The listener hears when the mark starts and ends.
 */
public class StatusImageView extends View {
    public interface StateChangedListener {
        void onStart();

        void onStop();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public StateChangedListener listener;
    public ValueAnimator spinner;
    public ValueAnimator mark;
    public boolean success;
    /** Angle of the turning arc, or -1 once the mark is drawn instead. */
    public float angle = -1f;
    public float progress;

    public StatusImageView(Context context) {
        this(context, null);
    }

    public StatusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A 3dp stroke, for example 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStateChangedListener(StateChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the turning arc until playAnimation. */
    public void prepare() {
        // Also cancels a running mark; a cancelled animator still reports its end, so the listener
        // may hear onStop here.
        stop();
        // Cleared so a later mark starts undrawn.
        progress = 0f;
        angle = 0f;
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(800);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinner.start();
    }

    /** Replaces the arc with a tick (success) or a cross drawn in. */
    public void playAnimation(boolean success) {
        stop();
        this.success = success;
        // -1 switches onDraw from the arc to the mark.
        angle = -1f;
        mark = ValueAnimator.ofFloat(0f, 1f);
        mark.setDuration(400);
        mark.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mark.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onStop();
                }
            }
        });
        mark.start();
    }

    private void stop() {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
        if (mark != null) {
            mark.cancel();
            mark = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves no animator redrawing a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the whole stroke inside the view's edges.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (angle >= 0f) {
            canvas.drawArc(bounds, angle, 270f, false, paint);
            return;
        }
        canvas.drawOval(bounds, paint);
        float w = bounds.width();
        float h = bounds.height();
        path.reset();
        if (success) {
            // In a 100 × 100 box the tick runs from (25, 50) down to (45, 70) and up to (75, 35),
            // measured from the box's corner.
            path.moveTo(bounds.left + w * 0.25f, bounds.top + h * 0.5f);
            path.lineTo(bounds.left + w * 0.45f, bounds.top + h * 0.7f);
            path.lineTo(bounds.left + w * 0.75f, bounds.top + h * 0.35f);
        } else {
            // Two separate strokes, split by a second moveTo, form the cross.
            path.moveTo(bounds.left + w * 0.3f, bounds.top + h * 0.3f);
            path.lineTo(bounds.left + w * 0.7f, bounds.top + h * 0.7f);
            path.moveTo(bounds.left + w * 0.7f, bounds.top + h * 0.3f);
            path.lineTo(bounds.left + w * 0.3f, bounds.top + h * 0.7f);
        }
        canvas.save();
        // Only the part of the path left of w × progress shows; with bounds 100 wide and progress
        // 0.5 the clip ends 50 px in, so the mark grows from left to right.
        canvas.clipRect(bounds.left, bounds.top, bounds.left + w * progress, bounds.bottom);
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
