package app.gesture;

import android.view.View;

/**
 * Callback that receives a scrolled view and two float values.
 */
public interface ViewScrollListener
{
    void onScroll(View view, float f1, float f2);
}
