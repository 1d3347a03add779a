package app.info;

import android.content.Context;

/**
 * Supplies a string derived from a context.
 */
public interface ContextStringProvider {
    /**
     * @param context context
     * @return the provided string
     */
    String provide(Context context);
}
