/*
 * Callback receiving a scale value and a focus point.
 */
package app.gesture;

public interface ScaleListener
{
    void onScale(float scale, float focusX, float focusY);
}
