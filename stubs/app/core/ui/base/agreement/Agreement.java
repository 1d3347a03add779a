package app.core.ui.base.agreement;

import android.content.Context;

/**
 * Stand-in for the log SDK's privacy-agreement switch (not served): app.ui.base.AttributionContext
 * tells it once the user agrees; it notes that and sends nothing.
 */
public final class Agreement {
    public static final Companion Companion = new Companion();
    public static boolean agreed;

    public static final class Companion {
        public void agree(Context context) {
            agreed = true;
        }
    }
}
