/*
 * Receives drag deltas, fling start and velocity, and pinch zoom with its focus point.
 */
package app.gesture;

public interface GestureListener
{
    void onDrag(float f, float f1, boolean z);
    void onFlingVelocity(float x, float y, float vX, float vY);

    void onZoom(float f, float f1, float f2);
}
