/*
 * Loads a typeface from app assets once and keeps it in a static field.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontCache {
    public static Typeface cachedTypeface;

    public static Typeface loadTypeface(Context context, String fontAssetPath) {
        // Only the first successful load is kept, and later paths are ignored. A failure returns
        // null and leaves the cache empty, so the next call retries.
        if (cachedTypeface == null) {
            try {
                cachedTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
            } catch (Exception e) {
                return null;
            }
        }
        return cachedTypeface;
    }
}
