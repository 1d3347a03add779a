/*
 * Tests whether a screen point lies within a view's on-screen bounds, using its measured size; x
 * and y must be screen coordinates.
 */
package app.files.opener;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ViewHitTester {
    public static final ViewHitTester instance = new ViewHitTester();

    public final boolean isInside(@NotNull View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int viewX = location[0];
        int viewY = location[1];
        int width = viewX + view.getMeasuredWidth();
        int height = viewY + view.getMeasuredHeight();
        // Both edges are inclusive: a 50×40 view at (100, 200) contains (150, 240).
        if (viewY <= y && y <= height && viewX <= x && x <= width) {
            return true;
        }
        return false;
    }
}
