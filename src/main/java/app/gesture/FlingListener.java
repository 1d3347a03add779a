/*
 * Callback shaped like a fling handler: two motion events, two velocities, boolean result.
 */
package app.gesture;

import android.view.MotionEvent;

public interface FlingListener
{
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
