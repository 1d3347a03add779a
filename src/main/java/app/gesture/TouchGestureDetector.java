/*
 * Turns raw touch events into drag, fling and zoom callbacks on one GestureListener. onTouchEvent
 * passes each event first to a ScaleGestureDetector, whose listener reports pinch factors as
 * zooms, and then to handleMotion, which follows a single active pointer. handleMotion keeps
 * lastX/lastY, the dragging flag and a VelocityTracker across events: ACTION_DOWN starts them,
 * ACTION_MOVE reports deltas once movement passes the touch slop, and ACTION_UP turns a fast
 * enough release into a fling. After every event it looks up the active pointer's index again for
 * the next event.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class TouchGestureDetector
{
    /**
     * Becomes true once movement from the last reference point reaches touchSlop; reset only on
     * ACTION_DOWN.
     */
    public boolean dragging;
    /**
     * Density-scaled values from ViewConfiguration: fling speed in pixels per second, slop in
     * pixels.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    /**
     * Active pointer position at touch-down, at the last reported drag step, or at a pointer
     * handover.
     */
    public float lastX, lastY;
    public VelocityTracker velocityTracker;
    /**
     * -1 means no active pointer; set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer in the current event, recomputed at the end of every
     * handleMotion call.
     */
    public int activePointerIndex = 0;
    public final GestureListener listener;
    public final ScaleGestureDetector scaleDetector;

    public TouchGestureDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Returning false for a NaN or infinite factor lets the detector keep accumulating
                // instead of starting a new factor from this event.
                if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                // Zero still passes; a negative factor is not reported but still counts as
                // handled.
                if (factor >= 0) {
                    listener.onZoom(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {}
        };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    /**
     * When activePointerIndex is not valid for this event, getX() for the first pointer is used
     * instead.
     */
    public final float getActiveX(MotionEvent motionEvent) {
        try {
            return motionEvent.getX(activePointerIndex);
        } catch (Exception e) {
            return motionEvent.getX();
        }
    }

    public final float getActiveY(MotionEvent motionEvent) {
        try {
            return motionEvent.getY(activePointerIndex);
        } catch (Exception e) {
            return motionEvent.getY();
        }
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    /**
     * Always returns true, so every event counts as consumed.
     */
    public final boolean handleMotion(MotionEvent motionEvent) {
        float x, y;
        int index;
        int pointerIndex;
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_POINTER_UP:
                index = BigFileCleaner.subList(motionEvent.getAction());
                // Hand the drag over to the remaining pointer when the active one lifts
                if (motionEvent.getPointerId(index) == activePointerId) {
                    // The survivor is index 1 if index 0 lifted, otherwise index 0; resetting
                    // lastX/lastY to it keeps the next delta from jumping by the distance between
                    // the fingers.
                    pointerIndex = index == 0 ? 1 : 0;
                    activePointerId = motionEvent.getPointerId(pointerIndex);
                    lastX = motionEvent.getX(pointerIndex);
                    lastY = motionEvent.getY(pointerIndex);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                activePointerId = motionEvent.getPointerId(0);
                // A new tracker for each gesture, with the down event as its first sample.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(motionEvent);
                }
                lastX = getActiveX(motionEvent);
                lastY = getActiveY(motionEvent);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                x = getActiveX(motionEvent);
                y = getActiveY(motionEvent);
                float dx = x - lastX;
                float dy = y - lastY;
                // Until the drag starts, lastX/lastY stay at the down point, so the slop is
                // measured from there: with touchSlop 8, moves to (3,4) and then (6,8) from the
                // down point give distances 5 and 10, and only the second starts the drag and
                // reports (6,8).
                if (!dragging) {
                    dragging = Math.sqrt(dx * dx + dy * dy) >= (double) touchSlop;
                }
                if (dragging) {
                    // The third argument is true only when a single finger is down.
                    boolean singleDrag = motionEvent.getPointerCount() <= 1;
                    listener.onDrag(dx, dy, singleDrag);
                    lastX = x;
                    lastY = y;
                    // Samples are added only after the drag starts, so movement inside the slop
                    // does not feed the fling velocity.
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(motionEvent);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the tracker without any fling; dragging stays as it is until the
                // next down.
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (dragging && velocityTracker != null) {
                    lastX = getActiveX(motionEvent);
                    lastY = getActiveY(motionEvent);
                    velocityTracker.addMovement(motionEvent);
                    // Units of 1000 give the velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    x = velocityTracker.getXVelocity();
                    y = velocityTracker.getYVelocity();
                    float absMax = Math.max(Math.abs(x), Math.abs(y));
                    // The faster axis decides: vx -1200 and vy 300 with a minimum of 50 pass on
                    // 1200, and the listener gets (1200, -300) because both values are negated.
                    if (absMax >= minFlingVelocity) {
                        listener.onFlingVelocity(lastX, lastY, -x, -y);
                    }
                }
                // Recycled on every up, dragged or not, so the next gesture starts with a new
                // tracker.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Resolve the index of the active pointer for the next event
        pointerIndex = activePointerId != -1 ? activePointerId : 0;
        activePointerIndex = motionEvent.findPointerIndex(pointerIndex);
        return true;
    }

    /**
     * Scale detection sees each event before drag handling. An IllegalArgumentException from
     * either step is swallowed, and the event is still reported as consumed.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            scaleDetector.onTouchEvent(motionEvent);
            return handleMotion(motionEvent);
        } catch (IllegalArgumentException ignored) {}
        return true;
    }

}
