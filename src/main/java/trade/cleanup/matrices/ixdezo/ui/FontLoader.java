/*
 * Loads an asset Typeface once into a static field; later calls return it whatever path they pass.
 */
package trade.cleanup.matrices.ixdezo.ui;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface typeface;

    public static Typeface load(Context context, String path) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (Exception e) {
                // A failure caches nothing, so the next call retries.
                return null;
            }
        }

        return typeface;
    }
}
