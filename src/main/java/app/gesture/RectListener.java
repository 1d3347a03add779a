/*
 * Callback that receives a RectF.
 */
package app.gesture;

import android.graphics.RectF;

public interface RectListener
{
    void onRectChanged(RectF rectF);
}
