/*
 * Posts a runnable to run with the view's next animation frame on API 16 and later, and falls back
 * to a 16 ms delayed post on older platforms.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.view.View;

public class AnimationUtil
{

    public static void postSafely(View view, Runnable runnable)
    {
        if (android.os.Build.VERSION.SDK_INT >= 16)
        {
            postAnimated(view, runnable);
            return;
        } else
        {
            // Roughly one frame at 60 fps on older platforms
            view.postDelayed(runnable, 16L);
            return;
        }
    }

    /**
     * Call this only on API 16 or later, since postOnAnimation does not exist below that.
     */
    @TargetApi(16)
    public static void postAnimated(View view, Runnable runnable)
    {
        view.postOnAnimation(runnable);
    }
}
