/*
 * Builds interpolator objects once, when the class is first loaded, and exposes three of them as
 * shared constants: two from the AndroidX interpolator library and one polynomial curve defined
 * inline.
 */
package app.ui.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    /**
     * Holds a FastOutLinearInInterpolator, assigned in the static block below.
     */
    public static final Interpolator anticipateInterpolator;
    /**
     * Holds a LinearOutSlowInInterpolator, assigned in the static block below.
     */
    public static final Interpolator overshootInterpolator;

    // quint-out: 1 + (t - 1)^5
    public static final Interpolator quintOutInterpolator;

    static {

        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        anticipateInterpolator = new FastOutLinearInInterpolator();
        overshootInterpolator = new LinearOutSlowInInterpolator();

        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();

        // The anonymous class keeps no fields, so a single instance can be shared by every caller.
        quintOutInterpolator = new Interpolator() { // custom-polynomial
            @Override
            public float getInterpolation(float p) {

                // Shifting by one pins the ends: p=0 gives t=-1 and returns 0, p=0.5 returns
                // 0.96875, and p=1 returns 1.
                float t = p - 1.0F;

                // Input is not clamped, so p=2 gives t=1 and returns 2.
                return (1.0F + (t * t * t * t * t));
            }
        };
    }
}
