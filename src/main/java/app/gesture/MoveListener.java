/*
 * Callback that receives two float values.
 */
package app.gesture;

public interface MoveListener
{
    void onMove(float f, float f1);
}
